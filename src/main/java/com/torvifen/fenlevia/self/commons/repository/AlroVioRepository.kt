/*
 * Exposes payment devices, device model descriptions and card-style custom payments as RxJava
 * streams, and writes device changes back to the shared database. Each query class implements both
 * SingleOnSubscribe and SingleObserver. One instance is passed to Single.create to run the query
 * on the io scheduler, and the same instance is passed to subscribe to forward the single result
 * as onNext or onError to a longer-lived Observer. Every query acquires the shared database and
 * releases it in a finally block. Device observers are kept and re-run on each local sync or
 * drawer-change broadcast, which saving a device sends itself. A second receiver pushes payment
 * configuration updates into a BehaviorSubject.
 */
package com.torvifen.fenlevia.self.commons.repository

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.torvifen.fenlevia.app.db.settings.entity.PaymentVisibilitySetting
import com.torvifen.fenlevia.bl.entity.PaymentSystem
import com.torvifen.fenlevia.bl.entity.PaymentSystemSourceType
import com.torvifen.fenlevia.bl.payment.device.entity.AlroVio
import com.torvifen.fenlevia.bl.payment.entity.enumeration.PaymentType
import com.torvifen.fenlevia.bl.payment.device.entity.AlroVioFilter
import com.torvifen.fenlevia.bl.payment.device.entity.AlroVioModelDescription
import com.torvifen.fenlevia.bl.payment.device.entity.impl.AlroVioFilterImpl
import com.torvifen.fenlevia.bl.payment.device.entity.impl.AlroVioMapFilterImpl
import com.torvifen.fenlevia.bl.payment.device.entity.impl.AlroVioModelDescriptionImpl
import com.torvifen.fenlevia.bl.payment.entity.CustomPayment
import com.torvifen.fenlevia.bl.payment.entity.impl.CustomPaymentFilterImpl
import com.torvifen.fenlevia.bl.service.entity.enumeration.ModuleName
import com.torvifen.fenlevia.alrovio.drawer.cashinfinity.CashinfinityManager
import com.torvifen.fenlevia.self.commons.manager.PaymentConfigurationManager
import com.torvifen.fenlevia.storage.StorageHandle
import app.ticket.SettingKey
import app.db.payment.CustomPaymentReader
import app.device.db.AlroVioDao
import app.device.db.AlroVioMapQuery
import payment.device.AlroVioService
import payment.device.AlroVioMapService
import app.database.SharedDatabase
import app.payment2.PaymentConfiguration
import com.torvifen.fenlevia.bl.storage.StorageManager
import dataaccess.DataAccessException
import app.bill.ReceiptUtils
import service.ServiceException
import io.reactivex.Observer
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleObserver
import io.reactivex.SingleOnSubscribe
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import locale.LocalizedStringService
import localstore.LocalizedStringReader
import payment.mapping.DefaultCustomPaymentLoader
import query.SortOrder
import query.FieldSelection
import app.res.StringResources
import java.util.LinkedList
import javax.inject.Inject

/**
 * The getters and receivers read the lateinit fields below, so the injector must fill them before
 * any method that touches application or configuration is called.
 */
class AlroVioRepository @Inject constructor() {

    /**
     * Read through the application getter. Any access before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mApplication: Application

    @Inject
    lateinit var mCashinfinityManager: CashinfinityManager

    @Inject
    lateinit var mPaymentConfigurationManager: PaymentConfigurationManager

    /**
     * Set by observeDevices after it registers mReceiver, and cleared by unregisterReceivers, so a
     * later observeDevices call registers the receiver again.
     */
    var isReceiverRegistered = false

    /**
     * Same guard for mPaymentManagerBroadcastReceiver, set by the configurationObservable getter.
     */
    var isPaymentReceiverRegistered = false

    /**
     * Every observer handed out by observeDevices is kept here and re-queried on each received
     * broadcast; entries whose subject no longer has observers are removed on the next broadcast.
     */
    private val subscriptions: LinkedList<DeviceObserver> = LinkedList<DeviceObserver>()
    private val cachedDevices: LinkedList<CustomPaymentObserver> = LinkedList<CustomPaymentObserver>()

    /**
     * Created on first access with the configuration current at that moment. As a BehaviorSubject
     * it replays the latest value to each new subscriber.
     */
    private val lazyConfigurationSubject: Lazy<Subject<Any>> = lazy {
        BehaviorSubject.createDefault<Any>(paymentConfigurationManager.configuration)
    }

    /**
     * Builds the selectable device models, one entry per enabled module, and delivers them to
     * listener as a single onNext.
     */
    class ModelDescriptionObserver(val application: Application, private val listener: Observer<List<AlroVioModelDescription>>) : SingleOnSubscribe<List<AlroVioModelDescription>>, SingleObserver<List<AlroVioModelDescription>> {
        override fun onSubscribe(d: Disposable) {
            this.listener.onSubscribe(d)
        }

        override fun onError(e: Throwable) {
            this.listener.onError(e)
        }

        override fun onSuccess(alroVioModelDescriptionList: List<AlroVioModelDescription>) {
            this.listener.onNext(alroVioModelDescriptionList)
        }

        override fun subscribe(emitter: SingleEmitter<List<AlroVioModelDescription>>) {
            val result: LinkedList<AlroVioModelDescription> = LinkedList()

            // The order of these checks is the order of the emitted list. Example: with only
            // cash_infinity and vne_cash enabled, the list is CASHINFINITY, GLORY CI-10, SUMUP,
            // VNE_AUTOMATIC_CASH.
            if (ReceiptUtils.isModuleEnabled(ModuleName.cashmatic.toString())) {
                result.add(
                        AlroVioModelDescriptionImpl(
                                "CASHMATIC",
                                this.application.getString(StringResources.payment_device_model_cashmatic),
                                true, false, false, false, true, false, false, true, false, false
                        )
                )
            }

            if (ReceiptUtils.isModuleEnabled(ModuleName.midenix.toString())) {
                result.add(
                        AlroVioModelDescriptionImpl(
                                "MIDENIX",
                                this.application.getString(StringResources.payment_device_model_midenix),
                                true, false, true, true, true, false, false, false, false, false
                        )
                )
            }

            // This one module adds two models that share the same flag values and differ only in
            // code and label.
            if (ReceiptUtils.isModuleEnabled(ModuleName.cash_infinity.toString())) {
                result.add(
                        AlroVioModelDescriptionImpl(
                                "CASHINFINITY",
                                this.application.getString(StringResources.drawer_model_glory_ci_5),
                                true, true, false, false, true, false, false, true, false, false
                        )
                )
                result.add(
                        AlroVioModelDescriptionImpl(
                                "GLORY CI-10",
                                this.application.getString(StringResources.drawer_model_glory_ci_10),
                                true, true, false, false, true, false, false, true, false, false
                        )
                )
            }

            if (ReceiptUtils.isModuleEnabled(ModuleName.ingenico_emv.toString())) {
                result.add(
                        AlroVioModelDescriptionImpl(
                                "INGENICO_EMV_IT",
                                this.application.getString(StringResources.payment_device_model_ingenico),
                                true, true, false, false, false, true, true, false, true, true
                        )
                )
            }

            // SUMUP is added without a module check, so the emitted list always has at least one
            // entry.
            result.add(
                    AlroVioModelDescriptionImpl(
                            "SUMUP",
                            this.application.getString(StringResources.payment_device_model_sumup),
                            false, false, false, false, false, true, true, false, false, false
                    )
            )

            if (ReceiptUtils.isModuleEnabled(ModuleName.vne_cash.toString())) {
                result.add(
                        AlroVioModelDescriptionImpl(
                                "VNE_AUTOMATIC_CASH",
                                this.application.getString(StringResources.payment_device_model_vne),
                                true, false, false, false, true, false, false, true, false, false
                        )
                )
            }

            if (ReceiptUtils.isModuleEnabled(ModuleName.quanenex.toString())) {
                result.add(
                        AlroVioModelDescriptionImpl(
                                "QUANENEX",
                                this.application.getString(StringResources.payment_device_model_quanenex),
                                true, true, false, false, true, false, false, true, false, false
                        )
                )
            }

            // onSuccess forwards this list as onNext, so the listener never receives onComplete
            // from this path.
            emitter.onSuccess(result)
        }

    }

    /**
     * The constructor parameter named emitter is the downstream Observer. It is distinct from the
     * SingleEmitter that subscribe receives.
     */
    class CustomPaymentObserver(val emitter: Observer<List<CustomPayment>>) : SingleOnSubscribe<List<CustomPayment>>, SingleObserver<List<CustomPayment>> {
        override fun onSubscribe(d: Disposable) {
            this.emitter.onSubscribe(d)
        }

        override fun onError(e: Throwable) {
            this.emitter.onError(e)
        }

        override fun onSuccess(customPaymentList: List<CustomPayment>) {
            this.emitter.onNext(customPaymentList)
        }

        override fun subscribe(emitter: SingleEmitter<List<CustomPayment>>){
            // Acquired before the try block, so the finally release pairs with exactly this
            // acquire. If acquire itself throws, release is not reached.
            val database = SharedDatabase.getInstance().acquire()


            try
            {
                val storage = StorageHandle.getInstance()
                // Null when no visibility setting is stored. In that case every SATISPAY or TSPAY
                // payment passes the filter below.
                val paymentsVisibility = StorageHandle.execute(SettingKey.PaymentsVisibility.INSTANCE) as PaymentVisibilitySetting?
                val StringAdapter = LocalizedStringReader(database)
                val stringService = LocalizedStringService(StringAdapter)
                val paymentReader = CustomPaymentReader(database)
                val paymentLoader = DefaultCustomPaymentLoader(paymentReader)
                paymentLoader.descriptionLoader = stringService
                val customPaymentFilter = CustomPaymentFilterImpl()
                // Restricts the query to payments flagged as payment gateway.
                customPaymentFilter.setPaymentGateway(true)
                val customPaymentResult = paymentLoader.queryCustomPayments(null, null, null, customPaymentFilter)
                // Keeps payments whose paymentSystem string equals the SATISPAY or TSPAY enum
                // name. The cast assumes records holds CustomPayment values.
                val onlyCardsRawCustomPayment = (customPaymentResult.records as Collection<CustomPayment>).filter { it.paymentSystem == PaymentSystem.SATISPAY.toString() || it.paymentSystem == PaymentSystem.TSPAY.toString() }
                val onlyCardsWhitelistedRawCustomPayment = mutableListOf<CustomPayment>()

                // Filtrare i CustomPayment eliminando i hidden
                onlyCardsRawCustomPayment.forEach {
                    // With a visibility list, a payment passes when its id appears there with
                    // isVisible true or null. Example: entries (1,true), (2,false), (3,null) keep
                    // payments 1 and 3 and drop 2. They also drop any payment whose id is absent,
                    // such as 4.
                    if (paymentsVisibility?.payments != null) {
                        val ids = paymentsVisibility.payments!!.filter { it.isVisible != false }.map { it.id }
                        if (ids.contains(it.id)) {
                            onlyCardsWhitelistedRawCustomPayment.add(it)
                        }
                    } else {
                        onlyCardsWhitelistedRawCustomPayment.add(it)
                    }
                }
                // Source types come from the Tspay setting. When none are stored, they default to
                // CREDIT_CARD and PAYPAL.
                var paymentSources =
                    (StorageHandle.execute(SettingKey.Tspay.INSTANCE) as List<String>?) ?: listOf(
                        PaymentSystemSourceType.CREDIT_CARD.toString(),
                        PaymentSystemSourceType.PAYPAL.toString()
                    )

                // set the source types of the TSPAY payment system
                val onlyCardsFilteredRawCustomPayment = onlyCardsWhitelistedRawCustomPayment.map { if (it.paymentSystem == PaymentSystem.TSPAY.toString()) it.setSourceTypes(paymentSources) else it }

                // The emitted list holds whatever setSourceTypes returned for each TSPAY entry,
                // which the types require to be a CustomPayment. Other entries pass through as is.
                emitter.onSuccess(
                    onlyCardsFilteredRawCustomPayment
                )
            }
            finally
            {
                // Runs even when loading throws. Single.create then turns the exception into
                // onError for the listener.
                SharedDatabase.getInstance().release()
            }

        }

    }

    /**
     * Queries the payment devices matching [filter] and propagates them to [listener].
     */
    class DeviceObserver(
            private val filter: AlroVioFilter
            , private val options: SortOrder?
            , val listener: Observer<List<AlroVio>>) : SingleOnSubscribe<List<AlroVio>>, SingleObserver<List<AlroVio>> {

        /**
         * A null val passed as the field selection to findPaymentDevices, so every run uses the
         * same null value.
         */
        private val queryOptions: FieldSelection? = null

        /**
         * Each run, including re-runs started by broadcasts, hands its new Disposable to the same
         * listener.
         */
        override fun onSubscribe(d: Disposable) {
            this.listener.onSubscribe(d)
        }

        override fun onError(e: Throwable) {
            this.listener.onError(e)
        }

        /**
         * Called once per run, so a subject returned by observeDevices gets a fresh list on each
         * broadcast and never completes.
         */
        override fun onSuccess(alroVioList: List<AlroVio>) {
            this.listener.onNext(alroVioList)
        }

        @Throws(ServiceException::class)
        override fun subscribe(emitter: SingleEmitter<List<AlroVio>>) {
            val deviceFilter = filter

            val database = SharedDatabase.getInstance().acquire()

            try {
                val dao = AlroVioDao(database)
                val deviceLoader = AlroVioService(dao)

                val deviceMapQuery = AlroVioMapQuery(database)

                val deviceMapLoader = AlroVioMapService(deviceMapQuery, null)
                deviceLoader.mapService = deviceMapLoader

                // This writes into the caller's filter object. Later re-runs for this observer
                // reuse the stored model unless getEnabledCashDevices returned null.
                if (deviceFilter.model == null) {
                    deviceFilter.model = ReceiptUtils.getEnabledCashDevices(null)
                }

                val result = deviceLoader.findPaymentDevices(queryOptions, options, deviceFilter)

                // The records are copied into a new ArrayList before emitting.
                emitter.onSuccess(ArrayList(result.records))
            }
            finally {
                SharedDatabase.getInstance().release()
            }
        }

    }


    /**
     * Throws UninitializedPropertyAccessException if read before injection.
     */
    val application: Application
        get() = mApplication

    val paymentConfigurationManager: PaymentConfigurationManager
        get() = mPaymentConfigurationManager

    /**
     * Receiver of local broadcasts about `payment` configuration updates.
     */
    private val mPaymentManagerBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            // Only the extra key "payment" triggers a push, with the configuration as read when
            // the broadcast arrives. Other keys are ignored.
            when (intent.getStringExtra("key")) {
                "payment" -> this@AlroVioRepository.lazyConfigurationSubject.value.onNext(this@AlroVioRepository.paymentConfigurationManager.configuration)
            }
        }

    }

    /**
     * Registers the payment receiver on the first access, and again after unregisterReceivers,
     * then returns the shared subject. New subscribers get the current configuration at once and
     * each later update.
     */
    val configurationObservable: Subject<Any> get() {
        if (!isPaymentReceiverRegistered) {
            LocalBroadcastManager.getInstance(application).registerReceiver(
                    this.mPaymentManagerBroadcastReceiver
                    , IntentFilter(PaymentConfigurationManager.Event.updateAction)
            )
            isPaymentReceiverRegistered = true
        }

        return this.lazyConfigurationSubject.value
    }



    /**
     * Receiver of local broadcasts about sync events and drawer changes; queries the devices again for every subscriber.
     */
    private val mReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // An explicit iterator lets stale entries be removed while the list is being walked.
            val iterator = this@AlroVioRepository.subscriptions.iterator()
            while (iterator.hasNext()) {
                val subscriber = iterator.next()
                // A Subject listener with no observers is dropped. For a listener that is not a
                // Subject, the safe cast yields null, which is not false, so that entry is kept.
                if ((subscriber.listener as? Subject<*>)?.hasObservers() == false) {
                    iterator.remove()
                    continue
                }
                // Each re-run is asynchronous on the io scheduler, so results for different
                // observers can arrive in any order.
                Single.create(subscriber).subscribeOn(Schedulers.io()).subscribe(subscriber)
            }
        }
    }

    /**
     * Returns a new BehaviorSubject per call. The first query starts immediately, and a new list
     * follows every sync or drawer-change broadcast until the subject loses its observers.
     */
    fun observeDevices(filter: AlroVioFilter, options: SortOrder?): BehaviorSubject<List<AlroVio>> {
        if (!isReceiverRegistered) {
            //Registra il receiver
            val filter = IntentFilter()
            filter.addAction("com.torvifen.fenlevia.sync.repository.event.EVENT")
            filter.addAction("com.torvifen.fenlevia.action.ACTION_DRAWER_CHANGES")

            LocalBroadcastManager.getInstance(application).registerReceiver(mReceiver, filter)
            isReceiverRegistered = true
        }

        val result = BehaviorSubject.create<List<AlroVio>>()

        val observer = DeviceObserver(filter, options, result)

        // Added before the first query starts, so a broadcast that arrives meanwhile re-runs this
        // observer too.
        this.subscriptions.add(observer)

        Single.create(observer).subscribeOn(Schedulers.io()).subscribe(observer)


        return result
    }

    /**
     * Both flags are cleared whatever their state. subscriptions is kept, so existing observers
     * resume re-running once observeDevices registers mReceiver again.
     */
    fun unregisterReceivers() {

        if (this.isReceiverRegistered) {
            LocalBroadcastManager.getInstance(application).unregisterReceiver(this.mReceiver)
        }
        if (this.isPaymentReceiverRegistered) {
            LocalBroadcastManager.getInstance(application).unregisterReceiver(this.mPaymentManagerBroadcastReceiver)
        }
        this.isReceiverRegistered = false
        this.isPaymentReceiverRegistered = false
    }

    /**
     * Stores the device with its payment type maps in one transaction, then tells the device
     * observers (ACTION_DRAWER_CHANGES) to query again.
     */
    fun saveAlroVio(alroVio: AlroVio) {
        val database = SharedDatabase.getInstance().acquire()
        // If saving throws, setTransactionSuccessful is skipped, so endTransaction does not commit
        // the device or its maps.
        database.beginTransaction()
        try {
            val storageManager = StorageManager.getInstance()
            storageManager.saveAlroVio(false, alroVio, database)
            // A null alroVioMap saves the device alone. Each map entry uses the same database
            // handle and transaction.
            alroVio.alroVioMap?.forEach { storageManager.saveAlroVioMap(false, it, database) }
            database.setTransactionSuccessful()
        } catch (e: DataAccessException) {
            // The DataAccessException is wrapped, and the finally block still closes the
            // transaction and releases the database before it propagates.
            throw ServiceException(e)
        } finally {
            // The transaction is ended before release, while the database is still held.
            database.endTransaction()
            SharedDatabase.getInstance().release()
        }
        // Reached only when no exception was thrown, so a failed save notifies no observer.
        LocalBroadcastManager.getInstance(application).sendBroadcast(Intent("com.torvifen.fenlevia.action.ACTION_DRAWER_CHANGES"))
    }

    /**
     * Same path as a save, including the drawer-change broadcast.
     */
    fun updateAlroVio(alroVio: AlroVio) = saveAlroVio(alroVio)

    /**
     * A removed device stays stored, no longer live, so the removal is synchronized too.
     */
    fun disableAlroVio(alroVio: AlroVio) {
        // These changes are made on the caller's object before saving, so they stay on it even if
        // the save fails.
        alroVio.setLive(false)
        alroVio.setClock(null)
        saveAlroVio(alroVio)
    }

    /**
     * Each option setter reads the current configuration, rebuilds it with one of its five fields
     * replaced, and assigns it back. Example: (true,false,true,false,true) with
     * setPaymentOptionTwo(true) becomes (true,true,true,false,true). These setters do not push to
     * the configuration subject themselves.
     */
    fun setPaymentOptionOne(enabled: Boolean) = paymentConfigurationManager.configuration.let {
        paymentConfigurationManager.configuration = PaymentConfiguration(enabled, it.fidelityCardPay, it.satispay, it.tsPayCard, it.tsPayPaypal)
    }

    /**
     * Replaces fidelityCardPay, the second constructor argument.
     */
    fun setPaymentOptionTwo(enabled: Boolean) = paymentConfigurationManager.configuration.let {
        paymentConfigurationManager.configuration = PaymentConfiguration(it.cashRegisterPay, enabled, it.satispay, it.tsPayCard, it.tsPayPaypal)
    }

    /**
     * Replaces satispay, the third constructor argument.
     */
    fun setPaymentOptionThree(enabled: Boolean) = paymentConfigurationManager.configuration.let {
        paymentConfigurationManager.configuration = PaymentConfiguration(it.cashRegisterPay, it.fidelityCardPay, enabled, it.tsPayCard, it.tsPayPaypal)
    }

    /**
     * Replaces tsPayCard, the fourth constructor argument.
     */
    fun setPaymentOptionFour(enabled: Boolean) = paymentConfigurationManager.configuration.let {
        paymentConfigurationManager.configuration = PaymentConfiguration(it.cashRegisterPay, it.fidelityCardPay, it.satispay, enabled, it.tsPayPaypal)
    }

    /**
     * Replaces tsPayPaypal, the fifth constructor argument.
     */
    fun setPaymentOptionFive(enabled: Boolean) = paymentConfigurationManager.configuration.let {
        paymentConfigurationManager.configuration = PaymentConfiguration(it.cashRegisterPay, it.fidelityCardPay, it.satispay, it.tsPayCard, enabled)
    }

    companion object {

        /**
         * Return the list of device with at least one of the payment type list provided.
         */
        @JvmStatic
        fun queryDevicesByPaymentTypes(paymentTypes: List<PaymentType>, options: AlroVioFilterImpl): ArrayList<AlroVio> {
            val database = SharedDatabase.getInstance().acquire()

            try {
                val dao = AlroVioDao(database)

                val alroVioLoader = AlroVioService(dao)

                val deviceMapQuery = AlroVioMapQuery(database)

                val mapFilter = AlroVioMapFilterImpl()
                // Unlike DeviceObserver, which passes a null map filter, the map service here gets
                // a filter with live set to true.
                mapFilter.live = true

                val deviceMapLoader = AlroVioMapService(deviceMapQuery, mapFilter)
                alroVioLoader.mapService = deviceMapLoader

                // This writes into the caller's options, as DeviceObserver does with its filter.
                if (options.model == null) {
                    options.model = ReceiptUtils.getEnabledCashDevices(null)
                }

                val result = alroVioLoader.findPaymentDevices(null, null, options).records

                return ArrayList(result)
                        .filterTo(ArrayList()) {
                            // A device with a null alroVioMap is excluded. Example: with
                            // paymentTypes [A], a device whose maps carry A, or A and B, is kept,
                            // and one carrying only B is dropped.
                            it.alroVioMap?.any { map -> paymentTypes.contains(map.paymentType) } ?: false
                        }

            } catch (ex: ServiceException) {
                // A ServiceException yields an empty list. Other exceptions propagate after the
                // finally release.
                return arrayListOf()
            } finally {
                SharedDatabase.getInstance().release()
            }
        }
    }

}
