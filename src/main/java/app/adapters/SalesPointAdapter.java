/*
 * Lists sales points in a RecyclerView. A single loading row shows while salesPoints is null, and
 * a single empty row shows when it has no entries. The view type is the layout resource id and is
 * inflated directly. Each bound row stores its SalesPoint as a view tag. A tap reads the tag back
 * and casts the listener to the activation fragment, then records the choice, swaps the content
 * for the loading view, observes the view model and pushes the selection into it.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.helpers.AddressFormatter;
import app.res.ResourceIds;
import app.res.ResourceIds2;

import com.torvifen.fenlevia.bl.service.entity.SalesPoint;
import com.torvifen.fenlevia.self.commons.ui.fragment.ActivationSalesPointFragment;

import java.util.List;

public final class SalesPointAdapter extends RecyclerView.Adapter {

    public static final int ITEM_LAYOUT = ResourceIds2.view_listitem_activation_sales_point;
    public static final int LOADING_LAYOUT = ResourceIds2.view_listitem_loading;
    public static final int EMPTY_LAYOUT = ResourceIds2.view_listitem_empty;

    public List<SalesPoint> salesPoints;
    /**
     * Handed to each SalesPointHolder when it is created, so it must be set before rows are
     * created; assigning it later does not reach existing holders.
     */
    public SalesPointSelectionListener listener;

    /**
     * Declares no methods. The click handler reaches the fragment by casting the listener rather
     * than by calling through this interface.
     */
    public interface SalesPointSelectionListener {

    }

    @Override
    public int getItemCount() {
        if (salesPoints == null) {
            return 1;
        } else if (salesPoints.size() == 0) {
            return 1;
        } else {
            return salesPoints.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (salesPoints == null) {
            return LOADING_LAYOUT;
        } else if (salesPoints.size() == 0) {
            return EMPTY_LAYOUT;
        } else {
            return ITEM_LAYOUT;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BaseSalesPointHolder baseSalesPointHolder = (BaseSalesPointHolder) holder;
        // Skips the placeholder row so PlaceholderHolder.bind, which throws, is never called.
        if (salesPoints != null && position < salesPoints.size()) {
            baseSalesPointHolder.bind(salesPoints.get(position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        BaseSalesPointHolder baseSalesPointHolder;
        view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        if (viewType == ITEM_LAYOUT) {
            SalesPointHolder salesPointHolder = new SalesPointHolder(view);
            baseSalesPointHolder = salesPointHolder;
            salesPointHolder.listener = listener;
            salesPointHolder.nameView = view.findViewById(ResourceIds.txtName);
            salesPointHolder.addressView = view.findViewById(ResourceIds.txtAddress);
            // The holder itself is the click listener, so a tap is handled using the tag stored by
            // its last bind.
            baseSalesPointHolder.itemView.setOnClickListener(salesPointHolder);
        } else {
            baseSalesPointHolder = new PlaceholderHolder(view);
        }
        return baseSalesPointHolder;
    }

    public static abstract class BaseSalesPointHolder extends RecyclerView.ViewHolder {

        public BaseSalesPointHolder(@NonNull View itemView) {
            super(itemView);
        }

        public abstract void bind(SalesPoint salesPoint);
    }

    public static final class PlaceholderHolder extends BaseSalesPointHolder {

        public PlaceholderHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void bind(SalesPoint salesPoint) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class SalesPointHolder extends BaseSalesPointHolder implements View.OnClickListener {

        public SalesPointSelectionListener listener;
        public TextView nameView;
        public TextView addressView;

        public SalesPointHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void bind(SalesPoint salesPoint) {
            nameView.setText(salesPoint.getName());
            addressView.setText(AddressFormatter.formatAddress(salesPoint));
            // onClick reads this tag back. It is rewritten on every bind, so a recycled row
            // reports the sales point it currently shows.
            itemView.setTag(ResourceIds.tag_item_value, salesPoint);
        }

        @Override
        public void onClick(View view) {
            // A row clicked before any bind has no tag and is ignored.
            if (view.getTag(ResourceIds.tag_item_value) instanceof SalesPoint) {
                SalesPoint salesPoint = ((SalesPoint)view.getTag(ResourceIds.tag_item_value));
                // The listener is always the hosting activation fragment
                ActivationSalesPointFragment fragment = (ActivationSalesPointFragment) listener;
                fragment.selectedSalesPoint = salesPoint;
                fragment.loadingView.setVisibility(View.VISIBLE);
                fragment.contentView.setVisibility(View.GONE);
                // The page observer is registered before the selection is set, so it is already in
                // place when the new value reaches the view model.
                fragment.viewModel.salesPointLiveData.observe(fragment, fragment.pageObserver);
                fragment.viewModel.salesPoint.setValue(salesPoint);
            }
        }
    }
}
