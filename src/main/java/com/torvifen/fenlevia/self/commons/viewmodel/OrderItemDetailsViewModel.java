/*
 * Builds order items keyed by id, each held as an Optional in a BehaviorSubject inside the builder
 * repository's orderItemSubjects map, and exposes activation, layout, settings, item and order
 * streams as LiveData. The required call order is createObserver(id), then createOrderItem or
 * createOrderItemFromItem, and only after that removeOptionValue or updateNote; calls out of order
 * throw RuntimeException. Every direct access to the map here locks the repository object.
 * onCleared disposes this class's subscriptions and then releases the activation and item
 * repositories.
 */
package com.torvifen.fenlevia.self.commons.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torvifen.fenlevia.bl.items.entity.Item;
import com.torvifen.fenlevia.bl.items.entity.OptionValueBinding;
import com.torvifen.fenlevia.bl.items.entity.Sku;
import com.torvifen.fenlevia.bl.items.entity.impl.ItemFilterImpl;
import com.torvifen.fenlevia.bl.risto.entity.Order;
import com.torvifen.fenlevia.bl.risto.entity.OrderItem;
import com.torvifen.fenlevia.bl.risto.entity.OrderItemOptionValue;
import com.torvifen.fenlevia.manager.DispatchingCallback;
import com.torvifen.fenlevia.self.commons.repository.ActivationRepository;
import com.torvifen.fenlevia.self.commons.repository.ItemRepository;
import com.torvifen.fenlevia.self.commons.repository.LayoutRepository;
import com.torvifen.fenlevia.self.commons.repository.OrderItemBuilderRepository;
import com.torvifen.fenlevia.self.commons.repository.OrderRepository;
import com.torvifen.fenlevia.self.commons.repository.OptionValueMatcher;

import java.math.BigDecimal;
import java.util.List;

import javax.inject.Inject;

import com.google.common.collect.Iterables;
import com.google.common.base.Optional;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.BehaviorSubject;

public class OrderItemDetailsViewModel extends ViewModel {
  @Inject
  OrderItemBuilderRepository mOrderItemBuilderRepository;

  @Inject
  OrderRepository mCurrentOrderRepository;

  @Inject
  ItemRepository mItemRepository;

  @Inject
  ActivationRepository mActivationRepository;

  @Inject
  LayoutRepository mLayoutRepository;

  /**
   * Owned by this class and disposed in onCleared, so every load subscription made here ends with
   * the view model.
   */
  public final CompositeDisposable disposables = new CompositeDisposable();

  @Inject
  public OrderItemDetailsViewModel() {
  }

  /**
   * The item is built before the subject lookup, so a missing createObserver(id) throws only after
   * building. The new item replaces whatever the subject held, so after repeated calls only the
   * latest remains.
   */
  public final void createOrderItem(String id, Sku sku, String category, Integer quantity, BigDecimal price, String note, String categoryId, OrderItem parentItem, BigDecimal discount){
    OrderItemBuilderRepository repository = this.mOrderItemBuilderRepository;
    synchronized (repository) {
      OrderItem orderItem = OrderItemBuilderRepository.buildOrderItem(id, sku, category, quantity, price, note, categoryId, parentItem, discount);
      BehaviorSubject processor = repository.orderItemSubjects.get(id);
      if (processor == null) {
        throw new RuntimeException("can't call initOrderItemMenuEntry before create an observer for this id");
      }
      processor.onNext(Optional.of(orderItem));
    }
  }

  /**
   * Same flow as createOrderItem, but the item is built from an Item instead of a Sku.
   */
  public final void createOrderItemFromItem(String id, Item item, String category, Integer quantity, BigDecimal price, String note, String categoryId, OrderItem parentItem,
      BigDecimal discount){
    OrderItemBuilderRepository repository = this.mOrderItemBuilderRepository;
    synchronized (repository) {
      OrderItem orderItem = OrderItemBuilderRepository.buildOrderItemFromItem(id, item, category, quantity, price, note, categoryId, parentItem, discount);
      BehaviorSubject processor = repository.orderItemSubjects.get(id);
      if (processor == null) {
        throw new RuntimeException("can't call initOrderItemMenuEntry before create an observer for this id");
      }
      processor.onNext(Optional.of(orderItem));
    }
  }

  public final void addOptionValue(String parentId,OptionValueBinding selectedOptionValue){
    mOrderItemBuilderRepository.addOptionValue(parentId, selectedOptionValue);
  }

  /**
   * Needs both a subject and a built item for parentId, otherwise it throws. Every option value
   * matching the binding is removed from the item's own list in place, and then the same instance
   * is emitted again so subscribers are notified.
   */
  public final void removeOptionValue(String parentId, OptionValueBinding selectedOptionValue){
    OrderItemBuilderRepository repository = this.mOrderItemBuilderRepository;
    synchronized (repository) {
      BehaviorSubject processor = repository.orderItemSubjects.get(parentId);
      if (processor == null || !((Optional) processor.getValue()).isPresent()) {
        throw new RuntimeException("can't call removeOptionValue before create an order item for this id");
      }
      OrderItem item = (OrderItem) ((Optional) processor.getValue()).get();
      List<OrderItemOptionValue> orderItemOptionValues = item.getOrderItemOptionValues();
      Iterables.removeIf(orderItemOptionValues, new OptionValueMatcher(selectedOptionValue, 0));
      processor.onNext(Optional.of(item));
    }
  }

  /**
   * Puts a new subject holding absent, replacing any subject already stored for the id together
   * with the item it held.
   */
  public final void createObserver(String id){
    OrderItemBuilderRepository repository = this.mOrderItemBuilderRepository;
    synchronized (repository) {
      repository.orderItemSubjects.put(id, BehaviorSubject.createDefault(Optional.absent()));
    }
  }

  /**
   * Afterwards the create, remove-option and note methods throw for this id until createObserver
   * runs again.
   */
  public final void removeObserver(String id){
    OrderItemBuilderRepository repository = this.mOrderItemBuilderRepository;
    synchronized (repository) {
      repository.orderItemSubjects.remove(id);
    }
  }

  public final MutableLiveData loadActivation() {
    final MutableLiveData activations = new MutableLiveData<>();

    disposables.add(
        androidx.fragment.app.l_2.subscribeLiveData(activations, 28,
            mActivationRepository.observeActivation()
                .map(new DispatchingCallback(8))
                .observeOn(AndroidSchedulers.mainThread()))
    );
    return activations;
  }


  public final MutableLiveData loadDetailLayout() {
    final MutableLiveData detailLayout = new MutableLiveData<>();

    disposables.add(
        androidx.fragment.app.l_2.subscribeLiveData(detailLayout, 0,
            mLayoutRepository.observeCustomizeDishLabel()
                .map(new DispatchingCallback(9))
                .observeOn(AndroidSchedulers.mainThread()))
    );

    return detailLayout;
  }

  public final MutableLiveData loadDetailSettings() {
    final MutableLiveData detailSettings = new MutableLiveData<>();

    disposables.add(
        androidx.fragment.app.l_2.subscribeLiveData(detailSettings, 29,
            mLayoutRepository.observeEnableNotesField()
                .observeOn(AndroidSchedulers.mainThread()))
    );

    return detailSettings;
  }

  public final MutableLiveData loadItem(String id) {
    final MutableLiveData item = new MutableLiveData<>();

    final ItemFilterImpl itemFilter = new ItemFilterImpl();
    // Filters by id only, and loadItems receives a null sort order.
    itemFilter.id = new String[]{id};

    disposables.add(
        androidx.fragment.app.l_2.subscribeLiveData(item, 27,
            mItemRepository.loadItems(itemFilter, null)
                .observeOn(AndroidSchedulers.mainThread())));

    return item;
  }

  public final MutableLiveData loadCurrentOrder() {
    final MutableLiveData order = new MutableLiveData<>();

    disposables.add(
        androidx.fragment.app.l_2.subscribeLiveData(order, 26,
            mCurrentOrderRepository.getOrder()
                .observeOn(AndroidSchedulers.mainThread())));

    return order;
  }

  /**
   * Observes the repository's stream for id on the main thread; this method does not create the
   * subject.
   */
  public final MutableLiveData loadOrderItemBuilder(String id) {
    final MutableLiveData orderItemEmptyOptional = new MutableLiveData<>();

    disposables.add(
        androidx.fragment.app.l_2.subscribeLiveData(orderItemEmptyOptional, 1,
            mOrderItemBuilderRepository.observeOrderItem(id)
                .observeOn(AndroidSchedulers.mainThread()))
    );
    return orderItemEmptyOptional;
  }

  public final void setBuilderItem(String id, Item item, Order order){
    mOrderItemBuilderRepository.initOrderItem(id,item,order);
  }

  public final void updateBuilderSku(String id, Sku sku, Order order){
    mOrderItemBuilderRepository.updateSku(id, sku, order);
  }

  public final void updateBuilderItem(String id, OrderItem item){
    mOrderItemBuilderRepository.setOrderItem(id, item);
  }

  @Override
  public final void onCleared() {
    super.onCleared();
    // Disposing first stops the load subscriptions before the activation and item repositories are
    // released.
    disposables.dispose();
    mActivationRepository.release();
    mItemRepository.unregisterReceiver();
  }

  /**
   * Same precondition as removeOptionValue: a built item must exist for id. The note is set on the
   * held instance, and that same instance is emitted again.
   */
  public final void updateNote(String id, String note) {
    OrderItemBuilderRepository repository = this.mOrderItemBuilderRepository;
    synchronized (repository) {
      BehaviorSubject processor = repository.orderItemSubjects.get(id);
      if (processor == null || !((Optional) processor.getValue()).isPresent()) {
        throw new RuntimeException("can't call updateNote before create an order item for this id");
      }
      OrderItem item = (OrderItem) ((Optional) processor.getValue()).get();
      item.setNote(note);
      processor.onNext(Optional.of(item));
    }
  }

  public final void updateItemByIndex(int itemIndex, String note) {
    mOrderItemBuilderRepository.updateItemByIndex(itemIndex, note);
  }

  public final String getBuilderId() {
    return mOrderItemBuilderRepository.newPlaceholderId();
  }
}
