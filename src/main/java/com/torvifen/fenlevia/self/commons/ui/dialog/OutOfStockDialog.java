/*
 * Filters the order passed in its arguments down to the items that StockHelpersKt.isBelowStock
 * flags, and shows them in a vertical list with a close button.
 */
package com.torvifen.fenlevia.self.commons.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvifen.fenlevia.bl.risto.entity.Order;
import com.torvifen.fenlevia.bl.risto.entity.OrderItem;

import java.util.ArrayList;
import java.util.List;

import app.adapters.OutOfStockAdapter;
import app.res.ResourceIds;
import app.res.ResourceIds2;
import app.sales.support.StockHelpersKt;

/**
 * Lists the items of the order (argument "order") whose quantity is above the stock left.
 */
public class OutOfStockDialog extends InjectableDialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(ResourceIds2.dialog_out_of_stock, container, false);
        // The dialog needs an Order under the key order; without it, the loop below fails.
        Order order = requireArguments().getParcelable("order");
        List<OrderItem> outOfStock = new ArrayList<>();
        for (OrderItem orderItem : order.getOrderItems()) {
            // An order with no flagged items gives an empty list.
            if (StockHelpersKt.isBelowStock(orderItem)) {
                outOfStock.add(orderItem);
            }
        }
        RecyclerView recyclerView = view.findViewById(ResourceIds.out_of_stock_order_items);
        // LinearLayoutManager gives a vertical list, with one row per flagged item in the order's
        // own sequence.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new OutOfStockAdapter(outOfStock));
        view.findViewById(ResourceIds.btnClose).setOnClickListener(v -> dismiss());
        return view;
    }
}
