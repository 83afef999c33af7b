/*
 * Click handler reused by every button of the placeholder keypad, with caseIndex choosing the
 * action. Digit keys go through the fragment's appendDigit, and the other keys clear the input,
 * delete its last character, cancel, or confirm. Clear and delete also remove any error on
 * txtPlaceholder. Confirm passes at once when the order already has a placeholder. Otherwise it
 * checks the configuration for the current mode, and unless that mode's placeholder is OPTIONAL it
 * focuses the input and shows the placeholder_missing error instead of notifying the listener.
 */
package com.torvifen.fenlevia.totem.ui.fragment;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.torvifen.fenlevia.bl.settings.entity.PlaceholderConfiguration;
import com.torvifen.fenlevia.bl.settings.entity.enumeration.PlaceholderType;
import com.torvifen.fenlevia.totem.R;
import com.torvifen.fenlevia.totem.viewmodel.PlaceholderViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PlaceholderKeypadListener implements View.OnClickListener{

    public final PlaceholderFragment fragment;
    /**
     * 0 confirms, 3 clears, 4 deletes and 5 cancels. 1, 2 and 6 to 12 type a digit, and any other
     * value types 8.
     */
    public final int caseIndex;

    public PlaceholderKeypadListener(PlaceholderFragment fragment, int caseIndex){

        this.caseIndex = caseIndex;
        this.fragment = fragment;

    }

    @Override
    public final void onClick(View view){

        // The index selects which keypad button this listener serves.
        switch(caseIndex){

            case 1:

                fragment.appendDigit("9");
                break;

            case 2:

                fragment.appendDigit("0");
                break;

            case 3:

                fragment.getBinding().txtPlaceholder.setText("");
                fragment.getBinding().txtPlaceholder.setError(null);
                break;

            case 4:

                TextView input = fragment.getBinding().txtPlaceholder;
                CharSequence text = fragment.getBinding().txtPlaceholder.getText();
                // dropLast removes one trailing character and returns empty text for empty input,
                // so delete on an empty field is harmless.
                input.setText(StringsKt.dropLast(text, 1));
                fragment.getBinding().txtPlaceholder.setError(null);
                break;

            case 5:

                PlaceholderViewModel viewModel = fragment.mViewModel;
                // The view model's placeholder is reset even when there is no listener to receive
                // onCancel.
                viewModel.setPlaceholder(null);
                PlaceholderFragment.Listener fragmentListener = fragment.listener;
                if (fragmentListener != null) {
                    fragmentListener.onCancel();
                }
                break;

            case 6:

                fragment.appendDigit("1");
                break;

            case 7:

                fragment.appendDigit("2");
                break;

            case 8:

                fragment.appendDigit("3");
                break;

            case 9:

                fragment.appendDigit("4");
                break;

            case 10:

                fragment.appendDigit("5");
                break;

            case 11:

                fragment.appendDigit("6");
                break;

            case 12:

                fragment.appendDigit("7");
                break;

            // Any unlisted index, such as 13 or -1, lands here.
            default:

                fragment.appendDigit("8");
                break;

            // Case order does not matter in a switch, so index 0 still reaches this branch even
            // though it comes after default.
            case 0:


                PlaceholderConfiguration placeholderConfig = fragment.mPlaceholderConfigurationManager.getConfiguration();
                // A missing order is treated like an order whose placeholder is empty.
                String orderPlaceholder = fragment.order != null ? fragment.order.getOrderPlaceholder() : null;
                if (orderPlaceholder == null || orderPlaceholder.length() == 0) {
                    // areEqual with TRUE makes a null takeAway follow the eat-in rule.
                    if (Intrinsics.areEqual(fragment.takeAway, Boolean.TRUE)) {
                        // Any PlaceholderType other than OPTIONAL counts as not satisfied and
                        // shows the error.
                        if (placeholderConfig.getTakeAwayPlaceholder().compareTo(PlaceholderType.OPTIONAL) == 0) {
                            PlaceholderFragment.Listener listener = fragment.listener;
                            if (listener != null) {
                                listener.onConfirm();
                            }
                        } else {
                            fragment.getBinding().txtPlaceholder.requestFocus();
                            TextView placeholderView = fragment.getBinding().txtPlaceholder;
                            Context context = fragment.getContext();
                            // Without a context the error text is null, so only the focus moves.
                            CharSequence errorMessage = context != null ? context.getText(R.string.placeholder_missing) : null;
                            placeholderView.setError(errorMessage);
                        }
                    } else if (placeholderConfig.getEatInPlaceholder().compareTo(PlaceholderType.OPTIONAL) == 0) {
                        PlaceholderFragment.Listener listener = fragment.listener;
                        if (listener != null) {
                            listener.onConfirm();
                        }
                    } else {
                        fragment.getBinding().txtPlaceholder.requestFocus();
                        TextView placeholderView = fragment.getBinding().txtPlaceholder;
                        Context context = fragment.getContext();
                        CharSequence errorMessage = context != null ? context.getText(R.string.placeholder_missing) : null;
                        placeholderView.setError(errorMessage);
                    }
                } else {
                    // Example: an order placeholder of "12" confirms here without reading either
                    // mode setting.
                    PlaceholderFragment.Listener listener = fragment.listener;
                    if (listener != null) {
                        listener.onConfirm();
                    }
                }


        }

    }

}
