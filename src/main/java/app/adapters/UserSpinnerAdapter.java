/*
 * Feeds a spinner with the usernames in the users list, using the same single-TextView layout for
 * the closed spinner and its drop-down. getView and getDropDownView reuse a recycled view by
 * keeping a SpinnerHolder in its tag. A null list reports zero rows, so neither method is asked
 * for a view.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.res.ResourceIds2;

import com.torvifen.fenlevia.bl.managment.entity.User;

import java.util.List;

public final class UserSpinnerAdapter extends BaseAdapter {

    public List<User> users;

    @Override
    public int getCount() {
        return users != null ? users.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return users != null ? users.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids do not tell users apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SpinnerHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(ResourceIds2.view_listitem_spinner, parent, false);
            holder = new SpinnerHolder();
            // The layout's root must itself be a TextView, since the inflated view is cast
            // directly.
            holder.label = (TextView) convertView;
            convertView.setTag(holder);
        } else {
            // A recycled view came from the inflate branch of this adapter, so its tag is a
            // SpinnerHolder.
            holder = (SpinnerHolder) convertView.getTag();
        }
        User user = users.get(position);
        holder.label.setText(user.getUsername());
        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        SpinnerHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(ResourceIds2.view_listitem_spinner, parent, false);
            holder = new SpinnerHolder();
            holder.label = (TextView) convertView;
            convertView.setTag(holder);
        } else {
            holder = (SpinnerHolder) convertView.getTag();
        }
        User user = users.get(position);
        holder.label.setText(user.getUsername());
        return convertView;
    }

    public static final class SpinnerHolder {

        public TextView label;
    }
}
