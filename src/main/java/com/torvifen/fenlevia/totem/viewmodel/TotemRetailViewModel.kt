/*
 * Order ViewModel for the totem retail screen that hands SKU strings to the current order
 * repository, and holds a LiveData SKU list plus the latest search subscription.
 */
package com.torvifen.fenlevia.totem.viewmodel

import androidx.lifecycle.MutableLiveData
import com.torvifen.fenlevia.bl.items.entity.Sku
import com.torvifen.fenlevia.self.commons.repository.LayoutRepository
import com.torvifen.fenlevia.self.commons.repository.SkuRepository
import com.torvifen.fenlevia.self.commons.viewmodel.BaseOrderViewModel
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class TotemRetailViewModel @Inject constructor(): BaseOrderViewModel() {

    @Inject
    internal lateinit var mLayoutRepository: LayoutRepository

    @Inject
    internal lateinit var mSkuRepository: SkuRepository

    val skus = MutableLiveData<List<Sku>>()

    /**
     * The last search's subscription; the next search disposes it, and its query with it.
     */
    var searchDisposable: Disposable? = null

    /**
     * addSku, updateSku and removeSku each hand the raw string to the current order repository
     * unchanged; nothing here validates or trims it, so empty strings go through as they are.
     */
    fun addSku(sku: String) {
        mCurrentOrderRepository.setOrderNote(sku)
    }

    fun updateSku(sku: String) {
        mCurrentOrderRepository.applyPromoCode(sku)
    }

    fun removeSku(sku: String) {
        mCurrentOrderRepository.removePromoCode(sku)
    }

    /**
     * Base cleanup runs first, then the SKU repository's receiver is unregistered.
     */
    override fun onCleared() {
        super.onCleared()
        mSkuRepository.unregisterReceiver()
    }

}
