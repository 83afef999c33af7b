/*
 * Keeps an in-progress order item in OrderItemBuilderRepository and edits its menu entries, while
 * exposing activation, item, order and order-item streams to the UI as LiveData. Each load method
 * subscribes to a repository stream, moves delivery to the Android main thread and fills a fresh
 * MutableLiveData. Most of these subscriptions go into disposables, which onCleared disposes. The
 * menu methods share the repository's orderItemSubjects map, from order item id to a
 * BehaviorSubject holding an Optional OrderItem. An id must hold a present item that passes the
 * menu check before addMenuEntry, updateMenuEntry, removeMenuEntry or addCourseChoice is called,
 * or those methods throw RuntimeException.
 */
package com.torvifen.fenlevia.self.commons.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.torvifen.fenlevia.bl.items.entity.Item;
import com.torvifen.fenlevia.bl.items.entity.Sku;
import com.torvifen.fenlevia.bl.items.entity.impl.ItemFilterImpl;
import com.torvifen.fenlevia.bl.risto.entity.Order;
import com.torvifen.fenlevia.bl.risto.entity.OrderItem;
import com.torvifen.fenlevia.manager.DispatchingCallback;
import com.torvifen.fenlevia.self.commons.repository.ActivationRepository;
import com.torvifen.fenlevia.self.commons.repository.ItemRepository;
import com.torvifen.fenlevia.self.commons.repository.MenuCourseRepository;
import com.torvifen.fenlevia.self.commons.repository.OrderItemBuilderRepository;
import com.torvifen.fenlevia.self.commons.repository.OrderItemIdPredicate;
import com.torvifen.fenlevia.self.commons.repository.OrderRepository;
import app.helpers.LicenseUtils;
import app.menu.CourseChoiceItem;
import com.google.common.collect.Iterables;
import com.google.common.base.Optional;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;

import java.math.BigDecimal;
import java.util.List;

import javax.inject.Inject;

public class OrderItemMenuDetailsViewModel extends ViewModel {

    /**
     * Field injection sets these after the constructor returns, so the constructor must not touch
     * them; onCleared and every load method rely on them being set.
     */
    @Inject
    OrderRepository mCurrentOrderRepository;

    @Inject
    ActivationRepository mActivationRepository;

    @Inject
    ItemRepository mItemRepository;

    @Inject
    OrderItemBuilderRepository mOrderItemBuilderRepository;

    @Inject
    MenuCourseRepository mMenuCourseRepository;

    /**
     * Holds the subscriptions made by loadItem, loadOrder and loadOrderItem. Each call adds one
     * more, so loading twice keeps two live subscriptions. clear in onCleared disposes them but
     * leaves the container usable.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Built by switchMap: each new mCategoryId value makes the function produce a new source, and
     * only the latest source's values are forwarded. It emits nothing until mCategoryId has been
     * set at least once.
     */
    public final LiveData mCategory;

    public final MutableLiveData<String> mCategoryId = new MutableLiveData<>();

    @Inject
    public OrderItemMenuDetailsViewModel() {
        // Only mCategoryId is read here, because the injected fields are still null while the
        // constructor runs.
        mCategory = Transformations.switchMap(mCategoryId, new ViewModelActionFunction(this, 0));
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        // Subscriptions are disposed before the repositories below are released, so no pipeline
        // writes into a LiveData during or after the release.
        disposables.clear();

        mActivationRepository.release();
        mItemRepository.unregisterReceiver();
        mMenuCourseRepository.unregisterReceiver();
    }

    public final String getId() {
        // No caching happens here, so each call asks the repository again and may return a
        // different id.
        return mOrderItemBuilderRepository.newPlaceholderId();
    }

    public final void clearOrderItem(String idOrderItem) {
        OrderItemBuilderRepository repository = this.mOrderItemBuilderRepository;
        // Every method that edits orderItemSubjects locks the same repository object, so this map
        // write cannot interleave with their check-then-modify blocks.
        synchronized (repository) {
            // Replaces any existing subject for the id with one seeded with absent. The menu
            // methods then throw for this id until the subject again holds a present item.
            repository.orderItemSubjects.put(idOrderItem, BehaviorSubject.createDefault(Optional.absent()));
        }
    }

    public final void removeOrderItem(String idOrderItem) {
        OrderItemBuilderRepository repository = this.mOrderItemBuilderRepository;
        synchronized (repository) {
            // After removal, get returns null for this id, and the menu methods throw until a
            // subject is stored under it again.
            repository.orderItemSubjects.remove(idOrderItem);
        }
    }

    public final MutableLiveData loadActivation() {
        MutableLiveData result = new MutableLiveData<>();
        // Values pass through DispatchingCallback, reach the main thread and are written into
        // result by LiveDataUpdateConsumer.
        mActivationRepository.observeActivation()
            .map(new DispatchingCallback(11))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new LiveDataUpdateConsumer(result, 6));
        return result;
    }

    public final MutableLiveData loadItem(String idItem) {
        MutableLiveData result = new MutableLiveData<>();
        ItemFilterImpl filter = new ItemFilterImpl();
        // The id array holds only the requested id, so the filter carries that single id.
        filter.id = new String[]{idItem};
        // The stream is moved to the main thread before it reaches result, and the subscription is
        // kept so onCleared can end it.
        Disposable subscription = androidx.fragment.app.l_2.subscribeLiveData(result, 2, this.mItemRepository
            .observeItems(filter, null)
            .map(new DispatchingCallback(10)).observeOn(AndroidSchedulers.mainThread()));
        this.disposables.add(subscription);

        return result;
    }

    public final MutableLiveData loadOrder() {
        MutableLiveData result = new MutableLiveData<>();
        Disposable subscription = androidx.fragment.app.l_2.subscribeLiveData(result, 3, this.mCurrentOrderRepository.getOrder().observeOn(AndroidSchedulers.mainThread()));
        this.disposables.add(subscription);

        return result;
    }

    public final MutableLiveData loadOrderItem(String idOrderItem) {
        MutableLiveData result = new MutableLiveData<>();
        // Follows the subject stream for this id, so edits made by the menu methods reach this
        // LiveData on the main thread.
        Disposable subscription = androidx.fragment.app.l_2.subscribeLiveData(result, 5, this.mOrderItemBuilderRepository
            .observeOrderItem(idOrderItem).observeOn(AndroidSchedulers.mainThread()));
        this.disposables.add(subscription);
        return result;
    }

    public final void initOrderItem(String idOrderItem, Item item, Order order) {
        this.mOrderItemBuilderRepository.initOrderItem(idOrderItem, item, order);
    }

    public final void setOrderItem(String idOrderItem, OrderItem orderItem) {
        this.mOrderItemBuilderRepository.setOrderItem(idOrderItem, orderItem);
    }

    /**
     * Drops the entries that OrderItemIdPredicate matches for orderItem, then re-emits the same
     * menu item. It throws if the id has no subject, holds absent, or fails the menu check.
     */
    public final void removeMenuEntry(String idOrderItem, OrderItem orderItem) {
        OrderItemBuilderRepository repository = this.mOrderItemBuilderRepository;
        synchronized (repository) {
            BehaviorSubject subject = repository.orderItemSubjects.get(idOrderItem);
            // The null check runs first, so getValue is only called on a subject that exists. A
            // subject holding absent is refused with the same message.
            if (subject == null || !((Optional) subject.getValue()).isPresent()) {
                throw new RuntimeException("can't call removeMenuEntry before create an order item for this id");
            }
            OrderItem menuOrderItem = (OrderItem) ((Optional) subject.getValue()).get();
            // Accepted when the item is a menu or when n_2.isComposition accepts it; only items failing both
            // are refused.
            if (!menuOrderItem.getMenu() && !androidx.emoji2.text.n_2.isComposition(menuOrderItem)) {
                throw new RuntimeException("can't call removeMenuEntry on a non menu order item");
            }
            List<OrderItem> menuEntriesOrderItems = menuOrderItem.getMenuEntriesOrderItems();
            OrderItemIdPredicate predicate = new OrderItemIdPredicate(orderItem, 0);
            // Iterables.removeIf removes every matching entry, not just the first. With no match,
            // the list is unchanged but the item is still re-emitted.
            Iterables.removeIf(menuEntriesOrderItems, predicate);
            // The list was changed in place, which notifies nobody. onNext pushes the same object
            // again so subscribers and the subject's cached value show the edit.
            subject.onNext(Optional.of(menuOrderItem));
        }
    }

    /**
     * Swaps the first entry matched for orderItem with orderItem itself and re-emits the menu
     * item; the guards are the same as in removeMenuEntry.
     */
    public final void updateMenuEntry(String idOrderItem, OrderItem orderItem) {
        OrderItemBuilderRepository repository = this.mOrderItemBuilderRepository;
        synchronized (repository) {
            BehaviorSubject subject = repository.orderItemSubjects.get(idOrderItem);
            if (subject == null || !((Optional) subject.getValue()).isPresent()) {
                throw new RuntimeException("can't call updateMenuEntry before create an order item for this id");
            }
            OrderItem menuOrderItem = (OrderItem) ((Optional) subject.getValue()).get();
            if (!menuOrderItem.getMenu() && !androidx.emoji2.text.n_2.isComposition(menuOrderItem)) {
                throw new RuntimeException("can't call updateMenuEntry on a non menu order item");
            }
            List<OrderItem> menuEntriesOrderItems = menuOrderItem.getMenuEntriesOrderItems();
            // replace the matching entry in place
            int index = Iterables.indexOf(menuEntriesOrderItems, new OrderItemIdPredicate(orderItem, 1));
            // Removing and then inserting at the same index keeps the position: entries [A, B, C]
            // with B matched become [A, B', C]. If nothing matches, indexOf gives -1 and remove
            // throws IndexOutOfBoundsException before the list changes.
            menuEntriesOrderItems.remove(index);
            menuEntriesOrderItems.add(index, orderItem);
            subject.onNext(Optional.of(menuOrderItem));
        }
    }

    public final void setOrderItemStatus(int status, String orderItemId) {
        this.mOrderItemBuilderRepository.updateItemByIndex(status, orderItemId);
    }

    public final void addMenuEntry(String idOrderItem, OrderItem orderItem) {
        OrderItemBuilderRepository repository = this.mOrderItemBuilderRepository;
        synchronized (repository) {
            BehaviorSubject subject = repository.orderItemSubjects.get(idOrderItem);
            if (subject == null || !((Optional) subject.getValue()).isPresent()) {
                throw new RuntimeException("can't call addMenuEntry before create an order item for this id");
            }
            OrderItem menuOrderItem = (OrderItem) ((Optional) subject.getValue()).get();
            if (!menuOrderItem.getMenu() && !androidx.emoji2.text.n_2.isComposition(menuOrderItem)) {
                throw new RuntimeException("can't call addMenuEntry on a non menu order item");
            }
            // Appended at the end with no duplicate check, so adding the same entry twice lists it
            // twice.
            menuOrderItem.getMenuEntriesOrderItems().add(orderItem);
            subject.onNext(Optional.of(menuOrderItem));
        }
    }

    /**
     * Builds the new entry from a course choice instead of taking a finished order item. It uses
     * the chosen item's first SKU and a fresh random UUID, copies the user and sales mode from the
     * menu item, and passes the menu item as the parent.
     */
    public final void addCourseChoice(String idOrderItem, CourseChoiceItem courseChoiceItem) {
        OrderItemBuilderRepository repository = this.mOrderItemBuilderRepository;
        synchronized (repository) {
            BehaviorSubject subject = repository.orderItemSubjects.get(idOrderItem);
            if (subject == null || !((Optional) subject.getValue()).isPresent()) {
                throw new RuntimeException("can't call addMenuEntry before create an order item for this id");
            }
            OrderItem menuOrderItem = (OrderItem) ((Optional) subject.getValue()).get();
            if (!menuOrderItem.getMenu() && !androidx.emoji2.text.n_2.isComposition(menuOrderItem)) {
                throw new RuntimeException("can't call addMenuEntry on a non menu order item for this id");
            }
            // get(0) throws IndexOutOfBoundsException when the item has no SKU, before anything is
            // added or emitted.
            Sku sku = courseChoiceItem.item.getSku().get(0);
            String name = courseChoiceItem.courseId;
            Integer quantity = courseChoiceItem.course;
            BigDecimal price = courseChoiceItem.quantity;
            String idUser = menuOrderItem.getIdUser();
            String idSalesMode = menuOrderItem.getIdSalesMode();
            BigDecimal extraPrice = courseChoiceItem.price;
            OrderItem menuEntry = OrderItemBuilderRepository.buildOrderItem(LicenseUtils.randomUuid(), sku, name, quantity,
                    price, idUser, idSalesMode, menuOrderItem, extraPrice);
            // As in addMenuEntry, the entry goes to the end of the list and the same menu item is
            // re-emitted so observers see it.
            menuOrderItem.getMenuEntriesOrderItems().add(menuEntry);
            subject.onNext(Optional.of(menuOrderItem));
        }
    }
}
