/*
 * Turns a menu input into a LiveData for a MenuViewModel, with the kind chosen at construction
 * selecting the query: kind 0 takes a Category, and any other kind takes a barcode string. Both
 * queries sort on description. Both register their subscription in the view model's disposables,
 * so it ends with the view model, and both deliver results on the main thread.
 */
package com.torvifen.fenlevia.self.commons.viewmodel;

import com.torvifen.fenlevia.bl.items.entity.Category;
import com.torvifen.fenlevia.bl.items.entity.impl.ItemFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.ItemQueryFilterImpl;

import app.cashdrawer.TaskDispatcher;
import app.printer2.ReceiptTotalsPrinter;
import query.SortOrder;

import kotlin.jvm.functions.Function1;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class MenuQueryFunction implements Function1 {
    /**
     * 0 selects the category query, and every other value selects the barcode lookup.
     */
    public final int kind;
    public final MenuViewModel viewModel;

    public MenuQueryFunction(MenuViewModel menuViewModel, int i) {
        this.kind = i;
        this.viewModel = menuViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        MenuViewModel menuViewModel = this.viewModel;
        Boolean bool = Boolean.TRUE;
        switch (i) {
            case 0:
                Category category = (Category) obj;
                // Throws NullPointerException here, before any work starts, if the view model is
                // null.
                menuViewModel.getClass();
                final androidx.lifecycle.MutableLiveData mutableLiveData = new androidx.lifecycle.MutableLiveData();
                SortOrder sortOrder = new SortOrder();
                sortOrder.put("description", 1);
                // For each emission of observeCollapsedCategories, ReceiptTotalsPrinter receives
                // the view model, the category and the sort, and flatMap merges what it returns.
                menuViewModel.disposables.add(androidx.fragment.app.l_2.subscribeLiveData(mutableLiveData, 22, menuViewModel.mLayoutRepository.observeCollapsedCategories().flatMap(new ReceiptTotalsPrinter(menuViewModel, category, sortOrder, 1)).observeOn(AndroidSchedulers.mainThread())));
                return mutableLiveData;
            default:
                String barcode = (String) obj;
                menuViewModel.getClass();
                final androidx.lifecycle.MutableLiveData mutableLiveData2 = new androidx.lifecycle.MutableLiveData();
                ItemQueryFilterImpl itemQueryFilterImpl = new ItemQueryFilterImpl();
                itemQueryFilterImpl.barcode = barcode;
                ItemFilterImpl itemFilterImpl = new ItemFilterImpl();
                itemFilterImpl.query = itemQueryFilterImpl;
                // Only items marked salable and live can match, and the barcode is the sole query
                // condition.
                itemFilterImpl.salable = bool;
                itemFilterImpl.live = bool;
                // A TOTEM app also requires kiosk enablement and a SELF_ORDER app requires
                // self-order menu enablement, while other app types add neither condition.
                switch (menuViewModel.mAppType) {
                    case TOTEM:
                        itemFilterImpl.enableForKiosk = bool;
                        break;
                    case SELF_ORDER:
                        itemFilterImpl.enableForSelfOrderMenu = bool;
                        break;
                    default:
                        break;
                }
                SortOrder sortOrder2 = new SortOrder();
                sortOrder2.put("description", 1);
                menuViewModel.disposables.add(menuViewModel.mItemRepository.observeItems(itemFilterImpl, sortOrder2).observeOn(AndroidSchedulers.mainThread()).subscribe(new TaskDispatcher(barcode, 4, mutableLiveData2)));
                return mutableLiveData2;
        }
    }
}
