/*
 * Feeds a RecyclerView with BtResetOption rows, each paired with a flag that decides whether its
 * checkmark shows. Every row is an OptionView. The ViewHolder looks up the card, icon, name and
 * checkmark views once, and bind fills them from a pair and sends card clicks to the Listener
 * given to the adapter's constructor.
 */
package com.fenvevo.merchant.reader.troubleshooting;

import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.fenvevo.merchant.reader.R;
import com.fenvevo.merchant.reader.troubleshooting.model.BtResetOption;
import com.fenvevo.merchant.reader.ui.views.OptionView;

import java.util.List;

public class BtResetOptionAdapter extends RecyclerView.Adapter<BtResetOptionAdapter.ViewHolder> {

    /**
     * In each pair, first is the option and second decides the checkmark's visibility; a null
     * second would throw when unboxed in bind.
     */
    private final List<Pair<BtResetOption, Boolean>> mOptions;
    private Listener mListener;

    public BtResetOptionAdapter(List<Pair<BtResetOption, Boolean>> options, Listener listener) {
        mOptions = options;
        mListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, giving zero rows instead of a NullPointerException.
        return mOptions == null ? 0 : mOptions.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Pair<BtResetOption, Boolean> option = mOptions.get(position);
        // A null entry is skipped, so the holder keeps the contents and click listener from its
        // last bind.
        if (option != null) {
            holder.bind(option, mListener);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored: every row is the same OptionView, built in code.
        OptionView optionView = new OptionView(parent.getContext());
        return new ViewHolder(optionView);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public MaterialCardView mBtResetOptionCardView;
        public ImageView mBtResetOptionImage;
        public TextView mBtResetOptionName;
        public ImageView mBtResetOptionCheckmark;

        public ViewHolder(View itemView) {
            super(itemView);
            // These ids must exist inside OptionView; otherwise findViewById returns null and bind
            // fails.
            mBtResetOptionCardView = itemView.findViewById(R.id.option_card_view);
            mBtResetOptionImage = itemView.findViewById(R.id.iv_option_image);
            mBtResetOptionName = itemView.findViewById(R.id.tv_option_name);
            mBtResetOptionCheckmark = itemView.findViewById(R.id.iv_option_checkmark);
        }

        public void bind(Pair<BtResetOption, Boolean> option, Listener listener) {
            final BtResetOption btResetOption = option.first;
            mBtResetOptionName.setText(btResetOption.getText());
            mBtResetOptionImage.setImageResource(btResetOption.getIcon());

            // INVISIBLE rather than GONE keeps the checkmark's space, so the row layout does not
            // shift between checked and unchecked.
            mBtResetOptionCheckmark.setVisibility(
                    option.second ? View.VISIBLE : View.INVISIBLE
            );
            // Each bind sets a new listener, replacing the one left from the holder's previous
            // position; it captures this row's option.
            mBtResetOptionCardView.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onBtResetOptionSelected(btResetOption);
                        }
                    });
        }
    }

    public interface Listener {
        void onBtResetOptionSelected(BtResetOption option);
    }
}
