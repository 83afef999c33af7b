/*
 * Shows the available payment choices as tiles, one per PaymentState in paymentOptions.
 * getItemViewType maps each state kind to a layout resource id, which onCreateViewHolder inflates
 * directly, so the state kind decides the tile layout. Before each bind the adapter writes the
 * current option count into the holder. bind uses that count to size the tile, fills text and icon
 * for custom payments, and routes clicks through ClickDispatcher with the bound state. The adapter
 * hands its listener to every holder it creates.
 */
package app.settings.adapters;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvifen.fenlevia.bl.entity.PaymentSystem;
import com.torvifen.fenlevia.bl.entity.PaymentSystemSourceType;
import com.torvifen.fenlevia.bl.locale.entity.LocalizedString;
import com.torvifen.fenlevia.bl.payment.entity.CustomPayment;
import com.torvifen.fenlevia.bl.payment.entity.enumeration.PaymentType;
import com.torvifen.fenlevia.self.commons.repository.PaymentState;
import com.torvifen.fenlevia.totem.R;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.helpers.ResourceUtils;
import locale.LocaleProvider;
import app.ui.ClickDispatcher;

import kotlin.NoWhenBranchMatchedException;

import kotlin.collections.CollectionsKt;


public final class PaymentOptionAdapter extends RecyclerView.Adapter {

    // PUBLIC
    public static final PaymentOptionCompanion Companion = new PaymentOptionCompanion();
    public interface PaymentOptionListener {

    }

    /**
     * Starts with an empty list, so getItemCount is zero until paymentOptions is replaced.
     */
    public PaymentOptionAdapter(PaymentOptionListener mListener) {
        super();
        Intrinsics.checkNotNullParameter(mListener, "mListener");
        paymentOptions = CollectionsKt.emptyList();
        this.listener = mListener;
    }

    public final int getItemCount() {
        return paymentOptions.size();
    }

    public final int getItemViewType(int position) {
        final int result;

        // An empty list selects the empty-device layout instead of reading a position.
        if (paymentOptions.isEmpty()) {
            result = R.layout.payment_device_list_empty;
        } else {
            PaymentState paymentState = paymentOptions.get(position);
            // State kinds map to layouts. Custom payments use payment_custom, device states split
            // on payment type, Reset uses the fidelity card layout and Idle the cash register
            // layout. Any other PaymentState subtype throws NoWhenBranchMatchedException, so a new
            // subtype needs its own branch here.
            if (paymentState instanceof PaymentState.CustomPaymentState) {
                result = R.layout.payment_custom;
            } else if (paymentState instanceof PaymentState.DevicePaymentState) {
                PaymentState.DevicePaymentState devicePaymentState = (PaymentState.DevicePaymentState)paymentState;
                // Only PaymentType.CASH gets the cash layout; every other device payment type
                // falls to the card layout.
                result = devicePaymentState.paymentType == PaymentType.CASH  ? R.layout.payment_cash : R.layout.payment_card;
            } else if (paymentState instanceof PaymentState.Reset) {
                result = R.layout.payment_fidelity_card;
            } else if (paymentState instanceof PaymentState.Idle) {
                result = R.layout.payment_cash_register;
            } else {
                throw new NoWhenBranchMatchedException();
            }
        }

        return result;
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast to PaymentOptionViewHolder matches onCreateViewHolder, which builds only that
        // holder type.
        BasePaymentOptionViewHolder vh = (BasePaymentOptionViewHolder)holder;
        Intrinsics.checkNotNullParameter(vh, "holder");

        // Positions outside the current list are ignored.
        if (position < paymentOptions.size()) {
            // The count is written into the holder before bind because bind sizes the tile from
            // it. For example, after the list grows from 2 to 3 options, a recycled holder
            // switches from 360 to 240 dp width.
            PaymentState paymentOption = paymentOptions.get(position);

            ((PaymentOptionViewHolder) vh).size = paymentOptions.size();
            vh.bind(paymentOption);
        }
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        Intrinsics.checkNotNullParameter(parent, "parent");
        View v = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        Intrinsics.checkNotNull(v);
        // The option count given here is refreshed on every bind, so a recycled holder uses the
        // current count.
        holder = new PaymentOptionViewHolder(v, this.listener, this.paymentOptions.size());

        return holder;
    }

    public static final class PaymentOptionCompanion
    {
    }

    public static final class PaymentOptionViewHolder extends BasePaymentOptionViewHolder {

        // PUBLIC
        public PaymentOptionViewHolder(View view, PaymentOptionListener listener, int size)
        {
            super(view);
            Intrinsics.checkNotNullParameter(listener, "listener");

            this.listener = listener;
            this.size = size;
        }

        @Override
        public final void bind(PaymentState paymentOption) {
            String result;
            Intrinsics.checkNotNullParameter(paymentOption, "paymentOption");
            // The existing LayoutParams object is changed in place and then set back on the view.
            ViewGroup.LayoutParams params = this.itemView.getLayoutParams();
            Intrinsics.checkNotNullExpressionValue(params, "getLayoutParams(...)");

            // Tile sizes are in dp and multiplied by the screen density; with density 2.0 and
            // three options the tile becomes 480 by 1000 pixels.
            float scale = this.itemView.getContext().getResources().getDisplayMetrics().density;

            // Tile size depends on how many payment options are shown
            switch (size) {
                // One option gives a 500 dp square. Two and three options share a 500 dp height,
                // with 360 and 240 dp widths, and four switch to 360 by 300 dp. Any other count,
                // including zero or five and more, leaves params untouched, so the view keeps its
                // layout size or the size from an earlier bind.
                case 1:
                    params.width = (int)(500 * scale);
                    params.height = params.width;

                    break;
                case 2:
                    params.width = (int)(360 * scale);
                    params.height = (int)(500 * scale);

                    break;
                case 3:
                    params.width = (int)(240 * scale);
                    params.height = (int)(500 * scale);

                    break;
                case 4:
                    params.width = (int)(360 * scale);
                    params.height = (int)(300 * scale);

                    break;
            }

            this.itemView.setLayoutParams(params);

            if (paymentOption instanceof PaymentState.CustomPaymentState) {
                PaymentState.CustomPaymentState customPaymentState = (PaymentState.CustomPaymentState) paymentOption;

                // For TSPAY the label comes from the source types instead of the description; this
                // comparison uses the payment system string exactly as stored.
                boolean isTsPay = Intrinsics.areEqual(customPaymentState.customPayment.getPaymentSystem(), PaymentSystem.TSPAY.toString());
                if (isTsPay) {
                    List<String> sourceTypes = customPaymentState.customPayment.getSourceTypes();
                    Intrinsics.checkNotNullExpressionValue(sourceTypes, "getSourceTypes(...)");
                    Iterable<String> sourceTypeIterable = sourceTypes;

                    // An empty source type list gives an empty label.
                    if (sourceTypeIterable instanceof Collection && ((Collection) sourceTypeIterable).isEmpty()) {
                        result = "";
                    } else {
                        Iterator<String> iterator = sourceTypeIterable.iterator();

                        // The first entry equal to CREDIT_CARD sets the card label; if no entry
                        // matches, the loop ends with the first source type's text. For example, a
                        // list whose second entry is CREDIT_CARD yields the card string, while a
                        // list without it shows its first entry.
                        while(true) {
                            if (!iterator.hasNext()) {
                                result = customPaymentState.customPayment.getSourceTypes().get(0).toString();

                                break;
                            }

                            String sourceType = iterator.next();
                            if (Intrinsics.areEqual(sourceType, PaymentSystemSourceType.CREDIT_CARD.toString())) {
                                result = ResourceUtils.getString2(R.string.payment_selection_card);
                                break;
                            }
                        }
                    }
                } else {

                    CustomPayment customPayment = customPaymentState.customPayment;
                    // The description is picked by current language. Each localized entry's locale
                    // is lowercased with Locale.ROOT and compared to the language exactly as
                    // LocaleProvider returns it.
                    String locale = LocaleProvider.getLanguage();
                    Intrinsics.checkNotNullParameter( customPayment, "<this>");
                    List<LocalizedString> localizedDescriptions = customPayment.getLocalizedDescriptions();
                    String description;

                    if (localizedDescriptions != null) {
                        LocalizedString localizedDescription = null;

                        // The first matching entry wins; later entries with the same locale are
                        // never looked at.
                        for (LocalizedString candidate : localizedDescriptions) {
                            String candidateLocale = candidate.getLocale();
                            Intrinsics.checkNotNullExpressionValue(candidateLocale, "getLocale(...)");
                            String lowerCaseLocale = candidateLocale.toLowerCase(Locale.ROOT);
                            Intrinsics.checkNotNullExpressionValue(lowerCaseLocale, "toLowerCase(...)");

                            if (Intrinsics.areEqual(lowerCaseLocale, locale)) {
                                localizedDescription = candidate;

                                break;
                            }
                        }

                        // A match with a null value, no match and a null list all fall back to the
                        // plain description, and a null description becomes an empty label.
                        if (localizedDescription != null) {
                            String value = localizedDescription.getValue();
                            description = null != value ? value : customPayment.getDescription();
                        } else {
                            description = customPayment.getDescription();
                        }
                    } else {
                        description = customPayment.getDescription();
                    }
                    if (description == null) {
                        description = "";
                    }

                    result = description;
                }

                ((TextView)this.itemView.findViewById(R.id.txtPayment)).setText((CharSequence)result);

                // The icon choice compares an uppercased copy of the payment system, so letter
                // case in the stored value does not matter here; null stays null.
                String paymentSystem = customPaymentState.customPayment.getPaymentSystem();


                if (null != paymentSystem) {
                    paymentSystem = paymentSystem.toUpperCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(paymentSystem, "toUpperCase(...)");
                }

                int ic;

                // Satispay, TSPAY and Coverflex get their own drawables; any other or null payment
                // system shows the fidelity card icon.
                if (Intrinsics.areEqual(paymentSystem, PaymentSystem.SATISPAY.toString())) {
                    ic = R.drawable.pay_satispay;
                } else if (Intrinsics.areEqual(paymentSystem, PaymentSystem.TSPAY.toString())) {

                    List<String> sourceTypes = customPaymentState.customPayment.getSourceTypes();
                    Intrinsics.checkNotNullExpressionValue(sourceTypes, "getSourceTypes(...)");
                    Iterable<String> sourceTypeIterable = sourceTypes;
                    // A TSPAY payment with no source types shows the PayPal drawable.
                    if (sourceTypeIterable instanceof Collection && ((Collection) sourceTypeIterable).isEmpty()) {
                        ic = R.drawable.pay_paypal;
                    } else {
                        Iterator<String> iterator = sourceTypeIterable.iterator();

                        // Any CREDIT_CARD entry selects the card drawable; when the iterator runs
                        // out without one, the PayPal drawable is used.
                        while(true) {
                            if (iterator.hasNext()) {
                                String sourceType = iterator.next();
                                if (!Intrinsics.areEqual(sourceType, PaymentSystemSourceType.CREDIT_CARD.toString())) {
                                    continue;
                                }

                                ic = R.drawable.pay_card;

                                break;

                            }

                            ic = R.drawable.pay_paypal;
                            break;
                        }
                    }
                } else {
                    ic = Intrinsics.areEqual(paymentSystem, PaymentSystem.COVERFLEX.toString()) ? R.drawable.pay_coverflex : R.drawable.ic_fidelity_card;
                }
                
                {
                    ImageView view = (ImageView)this.itemView.findViewById(R.id.imgPayment);
                    Context context = this.itemView.getContext();
                    view.setImageDrawable(ContextCompat.getDrawable(context, ic));
                }
            }
            // Every state kind gets a click handler, while text and icon are filled only for
            // custom payments; other layouts keep what they are inflated with.
            this.itemView.setOnClickListener(new ClickDispatcher(this,7, paymentOption));
        }
        // DATA MEMBERS
        public static final int viewType = 0;
        public final PaymentOptionListener listener;
        /**
         * The current option count, set before each bind, which bind uses to pick the tile size.
         */
        public int size;
    }

    public static abstract class BasePaymentOptionViewHolder extends RecyclerView.ViewHolder {

        public BasePaymentOptionViewHolder(View view) {
            super(view);
        }

        /**
         * Implemented by PaymentOptionViewHolder, which onCreateViewHolder always creates.
         */
        public abstract void bind(PaymentState paymentOption);
    }

    /**
     * Replaced from outside; getItemCount, getItemViewType and onBindViewHolder all read the
     * current list.
     */
    public List<? extends PaymentState> paymentOptions;
    public final PaymentOptionListener listener;

}
