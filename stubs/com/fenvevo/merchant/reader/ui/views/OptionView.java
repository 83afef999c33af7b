// Stand-in for the card-reader SDK's OptionView (not served by any registry): only what the tree's
// card-reader code (com.fenvevo.merchant) sets and calls.
package com.fenvevo.merchant.reader.ui.views;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.fenvevo.merchant.reader.R;
import com.google.android.material.card.MaterialCardView;

public class OptionView extends FrameLayout {
    /** A card row: icon, name and a check mark, with the ids that BtResetOptionAdapter looks up. */
    public OptionView(Context context) {
        super(context);
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        MaterialCardView card = new MaterialCardView(context);
        card.setId(R.id.option_card_view);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        ImageView image = new ImageView(context);
        image.setId(R.id.iv_option_image);
        TextView name = new TextView(context);
        name.setId(R.id.tv_option_name);
        ImageView check = new ImageView(context);
        check.setId(R.id.iv_option_checkmark);
        check.setImageResource(android.R.drawable.checkbox_on_background);
        row.addView(image);
        row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        row.addView(check);
        card.addView(row);
        addView(card);
    }
}
