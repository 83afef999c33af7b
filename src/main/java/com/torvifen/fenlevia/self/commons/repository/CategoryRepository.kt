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
import dao.CategoryDao
import app.database.SharedDatabase
import locale.LocaleProvider
import locale.LocalizedStringService
import localstore.LocalizedStringReader
import query.Pagination
import query.SortOrder
import app.settings.ItemListSettingLoader
import javax.inject.Inject

class CategoryRepository @Inject constructor() {

    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mCategoryConfigurationManager: CategoryConfigurationManager

    /**
     * Every observer added here is reloaded on each broadcast, for as long as the repository
     * lives.
     */
    private val subscribers = mutableListOf<CategoryObserver>()

    private var registered = false

    /**
     * Any sync event reloads every subscriber, whatever its extras.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            subscribers.forEach { nk.l_2.e(it).l(dl.a_2.a).c(it) }
        }
    }
    private val configReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Only the "category" key triggers a reload; other config keys are ignored.
            when (intent.getStringExtra(CategoryConfigurationManager.Event.KEY)) {
                "category" -> {
                    subscribers.forEach { nk.l_2.e(it).l(dl.a_2.a).c(it) }
                }
            }
        }
    }

    fun observeCategories(itemFilter: CategoryFilterImpl?, pageRequest: SortOrder?): el.e_2<List<Category>> {
        // Both receivers are registered once, on the first observe after creation or after
        // unregister().
        if (!registered) {
            j1.a_2.a(mApplication).b(
                receiver,
                IntentFilter("com.torvifen.fenlevia.sync.repository.event.EVENT")
            )
            j1.a_2.a(mApplication).b(
                configReceiver,
                IntentFilter(CategoryConfigurationManager.Event.updateAction)
            )
            registered = true
        }
        // Each call gets its own result, fed by the initial load and by every later broadcast.
        val result = el.a_2<List<Category>>().u()
        val observer = CategoryObserver(itemFilter, pageRequest, result)
        subscribers.add(observer)
        // Runs the first load immediately instead of waiting for a broadcast.
        nk.l_2.e(observer).l(dl.a_2.a).c(observer)
        return result
    }

    /**
     * Only stops the broadcasts; the existing subscribers stay and resume once observeCategories
     * registers again.
     */
    fun unregister() {
        if (registered) {
            j1.a_2.a(mApplication).d(receiver)
            j1.a_2.a(mApplication).d(configReceiver)
        }
        registered = false
    }

    /** Loads the categories in the background and forwards them to the result subject. */
    class CategoryObserver(
        itemFilter: CategoryFilterImpl?,
        private val pageRequest: SortOrder?,
        emitter: el.e_2<List<Category>>
    ) : nk.n_2<List<Category>>, nk.m_2<List<Category>> {

        private val filter: CategoryFilter? = itemFilter
        /**
         * Always null, so categories are loaded without pagination.
         */
        private val paging: Pagination? = null
        private val emitter: nk.j_2<List<Category>> = emitter

        override fun a(d: pk.b_2) {
            emitter.a(d)
        }

        override fun b(e: Throwable) {
            emitter.b(e)
        }

        override fun c(resultEmitter: yk.a_2.a_3) {
            val filter = filter
            val database = SharedDatabase.getInstance().acquire()
            val language = LocaleProvider.getLanguage()
            val converter = CategoryConverter(CategoryDao(database!!, language), null)
            converter.localizer = LocalizedStringService(LocalizedStringReader(database))
            try {
                // Without an explicit delivery flag, fall back to the item list setting
                if (filter!!.enableForDelivery == null) {
                    val setting: u5.e_2<ItemListSettingValue> =
                        ItemListSettingLoader(SqliteSettingDao(database)).loadItemListSetting()
                    if (setting.c()) {
                        val value = setting.b().value
                        // The setting can only switch delivery on; a false value leaves the flag
                        // null.
                        if (value) {
                            filter.enableForDelivery = true
                        }
                    }
                }
                val records = converter.getCategories(paging, pageRequest, filter).records
                resultEmitter.b(ArrayList(records))
            } finally {
                // Releases the database acquired above even when loading throws.
                SharedDatabase.getInstance().release()
            }
        }

        override fun onSuccess(categoryList: List<Category>) {
            emitter.d(categoryList)
        }
    }
}
