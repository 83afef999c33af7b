/*
 * Totem version of the current-order repository, built on ACurrentOrderRepository, with a static
 * builder for a new empty order and a clearCart that replaces the current order. buildNewOrder
 * sets repository.currency from the activation account, takes the current operator and the sales
 * mode read under SalesModeManager's lock, and builds an OrderImpl with a code from the order
 * ticket configuration, first-course counters, waiting status and a random id. It then emits that
 * order wrapped in Optional. clearCart runs a RepositoryFetchTask on the single-thread scheduler,
 * then publishes its result to orderState and an empty promo list to promos.
 */
package com.torvifen.fenlevia.totem.repository;

import com.torvifen.fenlevia.bl.fidelity.entity.TempPromo;
import com.torvifen.fenlevia.bl.items.entity.SalesMode;
import com.torvifen.fenlevia.bl.managment.entity.User;
import com.torvifen.fenlevia.bl.risto.entity.Order;
import com.torvifen.fenlevia.bl.risto.entity.enumeration.OrderStatus;
import com.torvifen.fenlevia.bl.risto.entity.enumeration.OrderTicketStatus;
import com.torvifen.fenlevia.bl.risto.entity.impl.OrderImpl;
import com.torvifen.fenlevia.manager.ActivationManager;
import com.torvifen.fenlevia.manager.AppConfigManager;
import com.torvifen.fenlevia.manager.DispatchingCallback;
import com.torvifen.fenlevia.manager.SalesModeManager;
import com.torvifen.fenlevia.self.commons.manager.OperatorManager;
import com.torvifen.fenlevia.self.commons.repository.ACurrentOrderRepository;
import com.torvifen.fenlevia.self.commons.repository.RepositoryFetchTask;
import com.torvifen.fenlevia.totem.manager.TotemStatusManager;

import service.ServiceException;
import app.helpers.LicenseUtils;
import app.ticket.OrderTicketConfiguration;
import billing.pricing.OrderTotals;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;

import javax.inject.Inject;
import javax.inject.Singleton;
import io.reactivex.disposables.Disposable;
import com.google.common.base.Optional;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;

@Singleton
public class TotemCurrentOrderRepository extends ACurrentOrderRepository {

    @Inject
    ActivationManager mActivationManager;

    @Inject
    OperatorManager mOperatorManager;

    @Inject
    TotemStatusManager mTotemStatusManager;

    @Inject
    public TotemCurrentOrderRepository() {
    }

    public static void buildNewOrder(TotemCurrentOrderRepository repository, SingleEmitter emitter) throws ServiceException {
        // The currency is stored on the repository and is reused below to compute the order total.
        repository.currency = repository.mActivationManager.getActivation().getAccount().getCurrency();

        User user = repository.mOperatorManager.getCurrentUser();
        SalesModeManager salesModeManager = SalesModeManager.getInstance();
        SalesMode currentSalesMode;
        // read the current sales mode under the manager's lock
        synchronized (salesModeManager) {
            // Takes a snapshot of the sales mode under the same lock that SalesModeManager users
            // take; the value may be null.
            currentSalesMode = salesModeManager.salesMode;
        }
        // A null sales mode gives an absent Optional, so both idSalesMode and salesMode on the
        // order become null.
        Optional salesMode = Optional.fromNullable(currentSalesMode);
        String idDepartment = (String) salesMode.transform(new DispatchingCallback(19)).orNull();

        // The code is prefix followed by nextNumber: prefix "T" and nextNumber 42 give "T42".
        // nextNumber is only read here and is not advanced.
        OrderTicketConfiguration orderTicketConfiguration = AppConfigManager.getInstance().orderTicketConfiguration;

        Order order = (Order) new OrderImpl()
                .setCode(orderTicketConfiguration.prefix + orderTicketConfiguration.nextNumber)
                .setPaidCovers(0)
                .setCurrentCourse(1)
                .setMaxCourse(1)
                .setNextMenuNumber(1)
                .setOrderTicketStatus(OrderTicketStatus.PROCESSED.toString())
                .setOpeningTime(new Date())
                .setIdSalesMode(idDepartment)
                .setSalesMode((SalesMode) salesMode.orNull())
                .setIdUser(user.getId())
                .setUser(user)
                .setSeatsBusy(0)
                .setStatus(OrderStatus.WAITING_FOR_ORDER.toString())
                .setOrderItems(new LinkedList<>())
                .setLive(true)
                .setClock(0L)
                .setLastUpdate(new Date())
                .setId(LicenseUtils.randomUuid());

        // The total is computed after every field is set, on an order whose item list is still
        // empty.
        order.setAmount(OrderTotals.getOrderTotal(order, repository.currency));

        // The emitted Optional is present whenever the build finishes without throwing.
        emitter.onSuccess(Optional.of(order));
    }

    @Override
    public final void clearCart() {
        RepositoryFetchTask task = new RepositoryFetchTask(this, 2);
        // The task runs on the single-thread scheduler, so the callbacks below run on that thread.
        Single.create(task).subscribeOn(Schedulers.single()).subscribe(new SingleObserver<Object>() {
            @Override
            public final void onSubscribe(Disposable s) {
            }

            @Override
            public final void onSuccess(Object o) {
                Optional orderResource = (Optional) o;
                orderState.onNext(orderResource);

                ArrayList<TempPromo> tempPromos = new ArrayList<>();
                // Promos are reset to an empty list together with each new order, so no promotion
                // from the old cart carries over.
                promos.onNext(tempPromos);
            }

            @Override
            public final void onError(Throwable e) {
                // A failure goes to orderState's onError, and promos are left unchanged.
                orderState.onError(e);
            }
        });

    }

}
