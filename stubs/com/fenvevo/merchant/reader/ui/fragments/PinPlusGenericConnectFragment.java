// Stand-in for the card-reader SDK's PinPlusGenericConnectFragment (not served by any registry): only what the tree's
// card-reader code (com.fenvevo.merchant) sets and calls.
package com.fenvevo.merchant.reader.ui.fragments;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;

public abstract class PinPlusGenericConnectFragment extends Fragment {
    public abstract Drawable getStatusImageBackground();

    public abstract Drawable getStatusImageIcon();

    public abstract String getStatusText();

    /** The status screen: the icon on its coloured background, and the text below. */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(requireContext());
        LinearLayout column = new LinearLayout(requireContext());
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER);
        ImageView image = new ImageView(requireContext());
        image.setBackground(getStatusImageBackground());
        image.setImageDrawable(getStatusImageIcon());
        TextView text = new TextView(requireContext());
        text.setText(getStatusText());
        column.addView(image);
        column.addView(text);
        root.addView(column, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }
}
