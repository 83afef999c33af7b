/*
 * Forwards review-screen edits (customer, order note, promo code, emptying the cart) to
 * mCurrentOrderRepository, which comes from BaseOrderViewModel along with disposables. It also
 * exposes the order as LiveData.
 */
package com.torvifen.fenlevia.self.commons.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.torvifen.fenlevia.bl.customer.entity.Customer
import com.torvifen.fenlevia.bl.risto.entity.Order
import com.torvifen.fenlevia.self.commons.repository.FidelityConfigurationRepository
import com.torvifen.fenlevia.self.commons.repository.LayoutRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

class OrderReviewViewModel @Inject constructor() : BaseOrderViewModel() {
    @Inject
    lateinit var mApplication: Application

    @Inject
    lateinit var mFidelityConfigurationRepository: FidelityConfigurationRepository

    @Inject
    lateinit var mLayoutRepository: LayoutRepository
    fun assignCustomer(customer: Customer?) {
        mCurrentOrderRepository.setCustomer(customer)
    }

    fun setOrderNote(orderNote: String?) {
        mCurrentOrderRepository.setOrderNote(orderNote)
    }

    /**
     * This reads the placed order, not the live order that getOrderLiveData streams. It is null
     * when no order has been placed.
     */
    val customer: Customer?
        get() = if (mCurrentOrderRepository.placedOrder.isPresent()) mCurrentOrderRepository.placedOrder.get().getCustomer() else null

    fun getOrderLiveData(): MutableLiveData<Order> {
        val observer = MutableLiveData<Order>()
        // An empty Optional is posted as null. Every call adds another subscription that lasts
        // until the ViewModel is cleared.
        disposables.add(mCurrentOrderRepository.order.observeOn(AndroidSchedulers.mainThread()).subscribe { res ->
            observer.value = if (res.isPresent()) res.get() else null
        })
        return observer
    }

    fun setOrderCode(code: String?) {
        mCurrentOrderRepository.applyPromoCode(code)
    }

    /**
     * Empties the cart, as discarding the order on the review screen asks.
     */
    fun clearOrder() {
        mCurrentOrderRepository.clearCart()
    }

    fun clearCustomer() {
        // Passing null to setCustomer detaches the customer, the same path assignCustomer uses.
        mCurrentOrderRepository.setCustomer(null)
    }

    override fun onCleared() {
        super.onCleared()
        // This runs after the base cleanup, and releases the configuration repository this class
        // injects.
        mFidelityConfigurationRepository.unregister()
    }
}
