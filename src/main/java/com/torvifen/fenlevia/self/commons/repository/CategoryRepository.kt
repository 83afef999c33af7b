/*
 * Supplies category lists as Rx subjects and reloads them when the data changes. observeCategories
 * registers two local broadcast receivers the first time it is called: one for sync events and one
 * for category configuration updates. It then creates a CategoryObserver for the caller and starts
 * the first load. Each observer is both the Single's source and its consumer. It loads a page from
 * the shared database on Schedulers.single() and pushes the result into the caller's subject.
 * Every later broadcast re-runs every stored observer.
 */
package com.torvifen.fenlevia.self.commons.repository

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.catalog.CategoryConverter
import com.torvifen.fenlevia.app.db.settings.entity.ItemListSettingValue
import com.torvifen.fenlevia.bl.items.entity.Category
import com.torvifen.fenlevia.bl.items.entity.CategoryFilter
import com.torvifen.fenlevia.bl.items.entity.impl.CategoryFilterImpl
import com.torvifen.fenlevia.self.commons.manager.CategoryConfigurationManager
import app.dal.sqlite.SqliteSettingDao
import app.dao2.CategoryQuery
import app.database.SharedDatabase
import locale.LocaleProvider
import locale.LocalizedStringService
import localstore.LocalizedStringReader
import query.FieldSelection
import query.SortOrder
import app.settings.ItemListSettingLoader
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.common.base.Optional
import io.reactivex.Observer
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleObserver
import io.reactivex.SingleOnSubscribe
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

class CategoryRepository @Inject constructor() {

    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mCategoryConfigurationManager: CategoryConfigurationManager

    /**
     * Observers are added and never removed here, so each reload re-runs every subject ever handed
     * out.
     */
    private val subscribers = mutableListOf<CategoryObserver>()

    private var registered = false

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Any intent with the sync action triggers a reload, whatever its extras.
            subscribers.forEach { Single.create(it).subscribeOn(Schedulers.single()).subscribe(it) }
        }
    }
    private val configReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Only the "category" key triggers a reload; other keys are ignored.
            when (intent.getStringExtra(CategoryConfigurationManager.Event.KEY)) {
                "category" -> {
                    subscribers.forEach { Single.create(it).subscribeOn(Schedulers.single()).subscribe(it) }
                }
            }
        }
    }

    fun observeCategories(itemFilter: CategoryFilterImpl?, pageRequest: SortOrder?): Subject<List<Category>> {
        if (!registered) {
            LocalBroadcastManager.getInstance(mApplication).registerReceiver(
                receiver,
                IntentFilter("com.torvifen.fenlevia.sync.repository.event.EVENT")
            )
            LocalBroadcastManager.getInstance(mApplication).registerReceiver(
                configReceiver,
                IntentFilter(CategoryConfigurationManager.Event.updateAction)
            )
            registered = true
        }
        // The BehaviorSubject replays the latest list to new subscribers. Serializing it keeps
        // onNext calls safe when they come from the scheduler thread.
        val result = BehaviorSubject.create<List<Category>>().toSerialized()
        val observer = CategoryObserver(itemFilter, pageRequest, result)
        subscribers.add(observer)
        // Starts the first load right away, so the subject gets a list without waiting for a
        // broadcast.
        Single.create(observer).subscribeOn(Schedulers.single()).subscribe(observer)
        return result
    }

    /**
     * After this call, the next observeCategories call registers the receivers again.
     */
    fun unregister() {
        if (registered) {
            LocalBroadcastManager.getInstance(mApplication).unregisterReceiver(receiver)
            LocalBroadcastManager.getInstance(mApplication).unregisterReceiver(configReceiver)
        }
        registered = false
    }

    /** Loads the categories in the background and forwards them to the result subject. */
    class CategoryObserver(
        itemFilter: CategoryFilterImpl?,
        private val pageRequest: SortOrder?,
        emitter: Subject<List<Category>>
    ) : SingleOnSubscribe<List<Category>>, SingleObserver<List<Category>> {

        private val filter: CategoryFilter? = itemFilter
        /**
         * Always null, so fetchPage gets no field selection.
         */
        private val paging: FieldSelection? = null
        private val emitter: Observer<List<Category>> = emitter

        /**
         * Passes the Single's disposable to the subject, so the subject receives an onSubscribe
         * for every reload.
         */
        override fun onSubscribe(d: Disposable) {
            emitter.onSubscribe(d)
        }

        /**
         * A failed load ends the subject with an error, and later onNext calls on that subject
         * have no effect.
         */
        override fun onError(e: Throwable) {
            emitter.onError(e)
        }

        /**
         * Runs on the single scheduler thread, so loads for all observers happen one after
         * another. The database is released in finally only after the try block has been entered.
         */
        override fun subscribe(resultEmitter: SingleEmitter<List<Category>>) {
            val filter = filter
            val database = SharedDatabase.getInstance().acquire()
            val language = LocaleProvider.getLanguage()
            val converter = CategoryConverter(CategoryQuery(database!!), null)
            converter.localizer = LocalizedStringService(LocalizedStringReader(database))
            try {
                // Without an explicit delivery flag, fall back to the item list setting
                if (filter!!.enableForDelivery == null) {
                    val setting: Optional<ItemListSettingValue> =
                        ItemListSettingLoader(SqliteSettingDao(database)).loadItemListSetting()
                    if (setting.isPresent) {
                        val value = setting.get().value
                        if (value) {
                            filter.enableForDelivery = true
                        }
                    }
                }
                val records = converter.fetchPage(paging, pageRequest, filter).records
                // Copies the records into a new ArrayList before it is emitted.
                resultEmitter.onSuccess(ArrayList(records))
            } finally {
                SharedDatabase.getInstance().release()
            }
        }

        /**
         * Each successful load becomes one onNext on the caller's subject.
         */
        override fun onSuccess(categoryList: List<Category>) {
            emitter.onNext(categoryList)
        }
    }
}
