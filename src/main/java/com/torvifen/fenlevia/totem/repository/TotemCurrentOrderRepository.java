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
import app.helpers.IdUtils;
import app.ticket.OrderTicketConfiguration;
import billing.pricing.OrderTotals;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;

import javax.inject.Inject;
import javax.inject.Singleton;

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

    /**
     * Builds a fresh empty order on the calling thread and emits it wrapped; the currency is
     * stored on the repository for later totals.
     */
    public static void buildNewOrder(TotemCurrentOrderRepository repository, yk.a_2.a_3 emitter) throws ServiceException {
        repository.currency = repository.mActivationManager.getActivation().getAccount().getCurrency();

        User user = repository.mOperatorManager.getCurrentUser();
        SalesModeManager salesModeManager = SalesModeManager.getInstance();
        SalesMode currentSalesMode;
        // read the current sales mode under the manager's lock
        synchronized (salesModeManager) {
            currentSalesMode = salesModeManager.salesMode;
        }
        u5.e_2 salesMode = u5.e_2.a(currentSalesMode);
        // This value is set as the order's sales mode id below, even though the variable is called
        // idDepartment.
        String idDepartment = (String) salesMode.h(new DispatchingCallback(19)).g();

        OrderTicketConfiguration orderTicketConfiguration = AppConfigManager.getInstance().orderTicketConfiguration;

        // The code joins the ticket prefix and the next number, e.g. prefix "T" and number 12 give
        // "T12".
        Order order = (Order) new OrderImpl()
                .setCode(orderTicketConfiguration.prefix + orderTicketConfiguration.nextNumber)
                .setPaidCovers(0)
                .setCurrentCourse(1)
                .setMaxCourse(1)
                .setNextMenuNumber(1)
                .setOrderTicketStatus(OrderTicketStatus.PROCESSED.toString())
                .setOpeningTime(new Date())
                .setIdSalesMode(idDepartment)
                .setSalesMode((SalesMode) salesMode.g())
                .setIdUser(user.getId())
                .setUser(user)
                .setSeatsBusy(0)
                .setStatus(OrderStatus.WAITING_FOR_ORDER.toString())
                .setOrderItems(new LinkedList<>())
                .setLive(true)
                .setClock(0L)
                .setLastUpdate(new Date())
                .setId(IdUtils.randomUuid());

        // The amount is computed after the order is built, from its empty item list and the
        // current currency.
        order.setAmount(OrderTotals.getOrderTotal(order, repository.currency));

        emitter.b(new u5.h_2<>(order));
    }

    @Override
    public final void createOrder() {
        // Mode 2 of the fetch task is handed this repository; the callback below publishes what it
        // produces.
        RepositoryFetchTask task = new RepositoryFetchTask(this, 2);
        nk.l_2.e(task).l(dl.a_2.a).c(new nk.m_2() {
            @Override
            public final void a(pk.b_2 s) {
            }

            @Override
            public final void onSuccess(Object o) {
                u5.e_2 orderResource = (u5.e_2) o;
                // The new order is published first, then the promo list is reset to empty for it.
                orderState.d(orderResource);

                ArrayList<TempPromo> tempPromos = new ArrayList<>();
                promos.d(tempPromos);
            }

            @Override
            public final void b(Throwable e) {
                orderState.b(e);
            }
        });

    }

}
