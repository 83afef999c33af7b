/*
 * Backs the totem's payment screen. It turns the current order into a bill, starts a payment
 * procedure for that bill, and exposes the streams the screen observes as LiveData. Each load
 * method creates a fresh LiveData, subscribes it to a repository stream delivered on the main
 * thread, and keeps the subscription in disposables, which onCleared clears before releasing the
 * repositories. The pay methods read the order with a blocking call, build the bill through
 * createBill and hand it to the bill procedure repository as a local or network procedure.
 * payWithFidelity expects the FidelityPaymentAllowed, with its prepaid transaction, that
 * updatePaymentOptions publishes into paymentStatus.
 */
package com.torvifen.fenlevia.totem.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.bill.BillBuilder
import app.bill.ReceiptUtils
import com.torvifen.fenlevia.bl.bill.entity.Bill
import com.torvifen.fenlevia.bl.customer.entity.Customer
import com.torvifen.fenlevia.bl.fidelity.entity.FidelityPrepaidAccount
import com.torvifen.fenlevia.bl.fidelity.entity.enumeration.FidelityPrepaidTransactionType
import com.torvifen.fenlevia.bl.fidelity.entity.enumeration.FidelitySystem
import com.torvifen.fenlevia.bl.fidelity.entity.impl.FidelityPrepaidTransactionImpl
import com.torvifen.fenlevia.bl.talrotix.entity.SalesPointCircuitBinding
import com.torvifen.fenlevia.bl.talrotix.entity.impl.TalrotixPrepaidTransactionImpl
import com.torvifen.fenlevia.bl.talrotix.entity.impl.SalesPointCircuitBindingFilterImpl
import com.torvifen.fenlevia.bl.payment.device.entity.impl.AlroVioFilterImpl
import com.torvifen.fenlevia.bl.payment.entity.CustomPayment
import com.torvifen.fenlevia.bl.payment.entity.Payment
import com.torvifen.fenlevia.bl.payment.entity.enumeration.PaymentType
import com.torvifen.fenlevia.bl.payment.entity.impl.PaymentImpl
import com.torvifen.fenlevia.bl.risto.entity.Order
import com.torvifen.fenlevia.bl.risto.entity.ComandiError
import com.torvifen.fenlevia.printer.ReceiptType
import com.torvifen.fenlevia.bl.risto.entity.OrderSummary
import com.torvifen.fenlevia.bl.risto.entity.impl.OrderSummaryImpl
import com.torvifen.fenlevia.bl.service.entity.Currency
import app.payment2.Promo
import com.torvifen.fenlevia.manager.ActivationManager
import com.torvifen.fenlevia.manager.BillPromoApplier
import com.torvifen.fenlevia.manager.CurrencyManager
import com.torvifen.fenlevia.self.commons.repository.ActivationRepository
import com.torvifen.fenlevia.self.commons.repository.FidelityConfigurationRepository
import com.torvifen.fenlevia.self.commons.repository.IndexedFunction
import com.torvifen.fenlevia.self.commons.repository.MenuTalrotixRepository
import com.torvifen.fenlevia.self.commons.repository.OrderRepository
import com.torvifen.fenlevia.self.commons.repository.AlroVioRepository
import com.torvifen.fenlevia.self.commons.repository.PaymentState
import com.torvifen.fenlevia.self.commons.viewmodel.BiFunctionAdapter
import com.torvifen.fenlevia.totem.repository.BillProcedureRepository
import com.torvifen.fenlevia.totem.repository.ReceiptDocumentSettingsRepository
import com.torvifen.fenlevia.totem.repository.TotemNetworkRepository
import app.salespoint.sqlite.SalesPointCircuitBindingReader as DatabaseConnection
import service.ServiceException
import util.async.GaldatecExecutor
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import com.google.common.base.Optional as Resource
import app.payment2.PaymentAllowance
import app.billing.workflow.DrawerPaymentStep
import app.billing.workflow.DrawerWithdrawalCallback
import app.billing.workflow.ReceiptListStep
import state.PaymentStepState as BillProcedureState
import app.database.SharedDatabase
import app.helpers.LicenseUtils as UuidUtils
import com.torvifen.fenlevia.bl.fidelity.entity.TempPromo
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.math.BigDecimal
import java.util.Date
import java.util.LinkedList
import javax.inject.Inject

/**
 * All repositories are field-injected lateinit properties, so no method may run before injection
 * has filled them; calling one earlier throws an uninitialized property error.
 */
class PaymentViewModel @Inject constructor() : ViewModel() {

    @Inject
    lateinit var mActivationRepository: ActivationRepository

    @Inject
    lateinit var mBillProcedureRepository: BillProcedureRepository

    @Inject
    lateinit var mTotemNetworkRepository: TotemNetworkRepository

    @Inject
    lateinit var mAlroVioRepository: AlroVioRepository

    @Inject
    lateinit var mTalrotixRepository: MenuTalrotixRepository

    @Inject
    lateinit var mFidelityConfigurationRepository: FidelityConfigurationRepository

    @Inject
    lateinit var mCurrentOrderRepository: OrderRepository

    @Inject
    lateinit var mReceiptDocumentSettingsRepository: ReceiptDocumentSettingsRepository

    /**
     * Holds the subscriptions made by the load methods, so onCleared can dispose them all in one
     * call.
     */
    val disposables = CompositeDisposable()

    companion object {
        // Builds a bill for the order together with a new live order summary. Items are marked as
        // not risto, and promos are applied only when the list is non-null and non-empty. The
        // total is then recomputed from the items, so the bill amount, the summary amount and the
        // single payment all carry the same post-promo figure. With a null paymentType the bill
        // gets no payment list, which is how payWithTotemNetwork calls it. The receipt counter
        // advances on every call.
        @JvmStatic
        fun createBill(order: Order, paymentType: PaymentType?, promos: List<TempPromo>?, customPayment: CustomPayment?, supportFidelityWallet: Boolean): Bill {
            // The summary gets a fresh id and the order's amount; that amount is overwritten below
            // with the recomputed items total.
            val orderSummary = OrderSummaryImpl()
                    .setOpeningTime(order.openingTime)
                    .setClosingTime(order.openingTime)
                    .setCovers(order.seatsBusy)
                    .setIdOpenerUser(order.idUser)
                    .setAmount(order.amount)
                    .setCode(order.code)
                    .setLive(true)
                    .setLastUpdate(Date())
                    .setId(UuidUtils.randomUuid()) as OrderSummary
            val bill = BillBuilder.createBill(order, orderSummary, true)

            for (billItem in bill.items) {
                billItem.setRisto(false)
            }

            // takeUnless turns an empty list into null, so the applier is never called with
            // nothing to apply.
            promos?.takeUnless { it.isEmpty() }?.let {
                BillPromoApplier.applyPromos(bill, it)
            }

            // The total is taken after the promos have been applied, so whatever the applier
            // changed on the items shows up in the summary, the payment and the bill.
            ReceiptUtils.computeItemsTotal(bill.items).also { total ->
                orderSummary.amount = total

                // The single payment covers the whole total with zero change. Its fidelity system
                // is WALLET only when supportFidelityWallet is true, which payWithFidelity passes
                // when the allowance carries a talrotix transaction.
                paymentType?.let {
                    bill.payments = LinkedList<Payment>().apply {
                        add(PaymentImpl()
                                .setAmount(total)
                                .setIdBill(bill.id)
                                .setIdCustomPayment(customPayment?.id)
                                .setCustomPayment(customPayment)
                                .setPaymentType(paymentType)
                                .setChange(BigDecimal.ZERO)
                                .setId(UuidUtils.randomUuid())
                                .setFidelitySystem(if (supportFidelityWallet) FidelitySystem.WALLET else null))
                    }
                }

                // Whatever the payment type, the bill is a document, not tax free, and has zero
                // change.
                bill.change = BigDecimal.ZERO
                bill.amount = total
                bill.idUserApp = order.idUser
                bill.document = true
                bill.taxFree = false
                bill.orderSummary = orderSummary
                bill.orderPlaceholder = order.orderPlaceholder
                bill.takeAway = order.takeAway
                // Both the reference and the id point at the same summary built above.
                bill.idOrderSummary = orderSummary.id

                ReceiptUtils.advanceReceiptCounter()
            }
            return bill
        }
    }

    /**
     * Does nothing when the repository holds no procedure. Otherwise, the first call pauses the
     * procedure and moves it to a receipt list step. A call while it is already paused sets the
     * step to null instead. The drawer withdrawal below is checked on every call, before either
     * step change.
     */
    fun reloadBill() {
        mBillProcedureRepository.run {
            procedure?.apply {
                // Withdraw the change the drawer still owes before leaving the payment step
                (currentStepOrNull as? DrawerPaymentStep)?.let {
                    // Only a positive missing change triggers a withdrawal; a null or zero value
                    // leaves the drawer untouched.
                    it.drawerStatus.missingChange?.let { missingChange ->
                        if (missingChange > BigDecimal.ZERO) {
                            // The amount to withdraw is the payment amount minus the change
                            // already recorded, with a null change counted as zero. For example, a
                            // payment of 20.00 with 5.00 of change recorded gives 15.00.
                            val change = it.payment.amount.subtract(it.drawerStatus.change ?: BigDecimal.ZERO)
                            GaldatecExecutor.execute(DrawerWithdrawalCallback(it, change, true))
                        }
                    }
                }
                if (!paused) {
                    paused = true
                    // The receipt list step is built from this same procedure and its context.
                    changeStep(ReceiptListStep(this, context))
                } else {
                    changeStep(null)
                }
            }
        }
    }

    /**
     * Only updatePaymentOptions sets this value. It stays empty until that method runs and finds a
     * placed order.
     */
    val paymentStatus = MutableLiveData<PaymentAllowance>()

    /**
     * Each call makes a new LiveData and a new subscription, which stays in disposables until
     * onCleared. The currency extraction runs before observeOn, on whatever thread the activation
     * stream emits; only the setter runs on the main thread.
     */
    fun loadCurrency(): MutableLiveData<Currency> {
        val currency = MutableLiveData<Currency>()
        mActivationRepository.listenForActivation()
                .map(CallbackDispatcher(8, ActivationCurrencyExtractor.INSTANCE))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CallbackDispatcher(9, CurrencySetter(currency)))
                .let(disposables::add)
        return currency
    }

    /**
     * The kind of electronic receipt that the receipt document settings ask for.
     */
    fun loadReceiptDocumentConfig(): MutableLiveData<ReceiptType> {
        val receiptType = MutableLiveData<ReceiptType>()
        // Same pattern as loadCurrency. The mapping runs on the settings stream's thread, and the
        // LiveData is set on the main thread.
        mReceiptDocumentSettingsRepository.observeSettings()
                .map(CallbackDispatcher(11, ReceiptTypeMapper.INSTANCE))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CallbackDispatcher(12, ReceiptTypeSetter(receiptType)))
                .let(disposables::add)
        return receiptType
    }

    /**
     * Reads the placed order, not the order stream. Returns null when no order has been placed or
     * the placed order has no customer.
     */
    fun currentCustomer(): Customer? =
            if (mCurrentOrderRepository.placedOrder.isPresent) mCurrentOrderRepository.placedOrder.get().customer else null

    fun loadOrderWithCurrency(): MutableLiveData<Pair<Order, Currency>> {
        val orderCurrencyPair = MutableLiveData<Pair<Order, Currency>>()
        // zip pairs the n-th order with the n-th activation, so a new pair appears only after both
        // streams have emitted again. LATEST keeps only the newest order while the zip waits for
        // an activation.
        Flowable.zip(mCurrentOrderRepository.order.toFlowable(BackpressureStrategy.LATEST), mActivationRepository.listenForActivation(),
                BiFunctionAdapter(ResultPairCombiner.INSTANCE, 1))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CallbackDispatcher(6, OrderCurrencyPairSetter(orderCurrencyPair)))
                .let(disposables::add)
        return orderCurrencyPair
    }

    fun loadPaymentDevices(): MutableLiveData<List<PaymentState>> {
        val paymentDevices = MutableLiveData<List<PaymentState>>()
        // Only live devices are observed; the second argument is passed as null.
        val filter = AlroVioFilterImpl().setLive(true)
        val devices = mAlroVioRepository.observeDevices(filter, null)
        val configuration = mAlroVioRepository.configurationObservable
        // The custom payments are loaded once into a BehaviorSubject, which replays its last list
        // to combineLatest even if the load finishes before the combine subscribes.
        val customPayments = BehaviorSubject.create<List<CustomPayment>>()
        val customPaymentObserver = AlroVioRepository.CustomPaymentObserver(customPayments)
        // The load runs on the single scheduler; this subscription is not added to disposables.
        Single.create(customPaymentObserver).subscribeOn(Schedulers.single()).subscribe(customPaymentObserver)
        // combineLatest emits nothing until devices, configuration and custom payments have each
        // emitted at least once. After that it emits again whenever any one of them changes.
        Observable.combineLatest(devices, configuration, customPayments,
                IndexedFunction(PaymentMethodsBuilder.INSTANCE, 1))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CallbackDispatcher(7, PaymentListObserver(paymentDevices)))
                .let(disposables::add)
        return paymentDevices
    }

    fun loadBills(): MutableLiveData<Resource<BillProcedureState>> {
        val procedureState = MutableLiveData<Resource<BillProcedureState>>()
        // The same subject receives the absent value pushed by cancelProcedure, so observers of
        // this LiveData also see the reset.
        mBillProcedureRepository.stateSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CallbackDispatcher(5, ResourceObserver(procedureState)))
                .let(disposables::add)
        return procedureState
    }

    /**
     * The order is read with blockingFirst, so the call waits until the order stream emits; an
     * absent order makes it a no-op. The bill has no payment list and no wallet support. A
     * ServiceException from building the bill or starting the network procedure is swallowed, and
     * the method simply returns.
     */
    fun payWithTotemNetwork() {
        val promos = mCurrentOrderRepository.promo
        val orderResource = mCurrentOrderRepository.order.blockingFirst()
        if (orderResource.isPresent) {
            try {
                val order = orderResource.get()!!
                val bill = createBill(order, null, promos.let { if (it.isPresent) it.get().promos else null }, null, false)
                mBillProcedureRepository.startNetworkProcedure(bill, mTotemNetworkRepository, order)
            } catch (ignored: ServiceException) {

            }
        }
    }

    /**
     * Same flow as payWithTotemNetwork, but the bill carries one payment of the given type, and
     * the optional custom payment, for the whole total, and it starts a local procedure.
     */
    fun payWithPaymentType(paymentType: PaymentType, customPayment: CustomPayment?) {
        val promos = mCurrentOrderRepository.promo
        val orderResource = mCurrentOrderRepository.order.blockingFirst()
        if (orderResource.isPresent) {
            try {
                val order = orderResource.get()
                val bill = createBill(order, paymentType, promos.let { if (it.isPresent) it.get().promos else null }, customPayment, false)
                mBillProcedureRepository.startLocalProcedure(bill)
            } catch (ignored: ServiceException) {

            }
        }
    }

    /**
     * Pays the current order with the customer's fidelity credit that updatePaymentOptions found
     * enough: the bill carries the prepaid transaction of the card or of the wallet.
     */
    fun payWithFidelity(allowance: PaymentAllowance.FidelityPaymentAllowed) {
        val promos = mCurrentOrderRepository.promo
        val orderResource = mCurrentOrderRepository.order.blockingFirst()
        if (orderResource.isPresent) {
            // Wallet support is true exactly when the allowance has a talrotix transaction. The
            // payment's fidelity system is therefore WALLET for wallet payments and null for card
            // payments.
            val bill = createBill(orderResource.get(), PaymentType.FIDELITYCARD, promos.let { if (it.isPresent) it.get().promos else null }, null, allowance.talrotixPrepaidTransaction != null)
            // Both setters are called. updatePaymentOptions fills only one of the two
            // transactions, so the other one is set to null here.
            bill.setFidelityPrepayedTransaction(allowance.fidelityPrepaidTransaction)
            bill.setTalrotixPrepayedTransaction(allowance.talrotixPrepaidTransaction)
            mBillProcedureRepository.startLocalProcedure(bill)
        }
    }

    /**
     * Drops the finished procedure, so that the next payment screen starts with none running.
     */
    fun cancelProcedure() {
        // Once the field is null, a later reloadBill finds no procedure and does nothing.
        mBillProcedureRepository.procedure = null
        mBillProcedureRepository.stateSubject.onNext(Resource.absent())
    }

    /**
     * The errors that the cash register sends back for the orders sent to it.
     */
    fun getTotemNetworkError(): MutableLiveData<Resource<ComandiError>> {
        val error = MutableLiveData<Resource<ComandiError>>()
        mTotemNetworkRepository.bus
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CallbackDispatcher(10, ComandiErrorLiveDataSetter(error)))
                .let(disposables::add)
        return error
    }

    /**
     * Publishes into paymentStatus what the placed order's customer may pay with. With no customer
     * it publishes MissingCustomer with the fidelity message; otherwise it publishes a card
     * allowance, a wallet allowance or MissingCredit. Both the fidelity configuration and the
     * activation are read with blockingFirst, so the call waits for both streams. The fidelity
     * read happens even when no order is placed, in which case nothing is published.
     */
    fun updatePaymentOptions() {
        val optResource = mCurrentOrderRepository.placedOrder
        val fidelity = mFidelityConfigurationRepository.observeFidelity().blockingFirst()
        if (optResource.isPresent) {
            val customer = optResource.get().customer
            if (customer == null) {
                paymentStatus.setValue(PaymentAllowance.MissingCustomer(fidelity.message))
            } else {
                val amount = optResource.get().amount

                val customerS = optResource.get().customer

                // The activation account's currency code is turned into its display symbol;
                // Currency.getInstance throws for a code that is not a known ISO 4217 code.
                val currency = java.util.Currency.getInstance(mActivationRepository.listenForActivation().blockingFirst().get().account.currency.code).symbol

                // A fidelity card takes precedence over a talrotix wallet. Only the first
                // identifier is used.
                if (customerS.fidelityCustomer != null && customerS.fidelityCustomer.fidelityIdentifiers != null && !customerS.fidelityCustomer.fidelityIdentifiers.isEmpty()) {
                    // finalAmount is the prepaid balance of the first identifier. The order is
                    // refused only when its amount is strictly greater, so an amount equal to the
                    // balance is accepted.
                    val finalAmount = ReceiptUtils.getPrepaidBalance(customerS.fidelityCustomer.fidelityIdentifiers[0])
                    if (amount > finalAmount) {
                        paymentStatus.setValue(PaymentAllowance.MissingCredit(finalAmount, currency))
                    } else {
                        // The card transaction is a SALE tied to the first identifier and, when
                        // there is one, to the first prepaid account.
                        val transaction = FidelityPrepaidTransactionImpl()
                        val identifier = customerS.fidelityCustomer.fidelityIdentifiers?.get(0)
                        var account: FidelityPrepaidAccount? = null
                        if (identifier != null) {
                            account = if (customerS.fidelityCustomer.prepaidAccounts != null && !customerS.fidelityCustomer.prepaidAccounts.isEmpty()) customerS.fidelityCustomer.prepaidAccounts[0] else null
                            transaction.setIdAppCustomerDevice(identifier.idAppCustomerDevice)
                            transaction.setIdFidelityCard(identifier.idFidelityCard)
                            transaction.setCardValue(if (identifier.fidelityCard != null) identifier.fidelityCard?.code else null)
                            transaction.setIdFidelityIdentifier(identifier.id)
                        }
                        transaction.setFidelityIdentifier(identifier)
                        if (account != null) {
                            // This account-based updated balance is overwritten further down by
                            // balance minus sale amount.
                            transaction.setUpdatedBalance(account.amount)
                        } else {
                            transaction.setUpdatedBalance(BigDecimal.ZERO)
                        }

                        val balance = ReceiptUtils.getPrepaidBalance(identifier)
                        transaction.setFidelityPrepaidTransactionType(FidelityPrepaidTransactionType.SALE)
                        // saleAmount is the smaller of balance and amount. In this branch the
                        // amount never exceeds the balance, so it ends up equal to the amount. For
                        // example, a balance of 30.00 and an amount of 12.50 give a sale of 12.50
                        // and an updated balance of 17.50.
                        var saleAmount = balance
                        if (balance <= amount) {
                            saleAmount = balance
                        } else {
                            saleAmount = amount
                        }
                        transaction.setAmount(saleAmount)
                        transaction.setUpdatedBalance(balance - saleAmount)

                        // The allowance carries the card balance as finalAmount and only the card
                        // transaction; the talrotix transaction slot is null.
                        paymentStatus.setValue(
                                PaymentAllowance.FidelityPaymentAllowed(
                                        customerS, amount, currency, finalAmount, transaction, null))
                    }
                } else if (customerS.talrotixIdentifier != null && customerS.talrotixIdentifier.walletBalance != null) {
                    // This branch is reached only when the customer has no usable fidelity
                    // identifier but the talrotix identifier reports a wallet balance.
                    val walletBalance = customerS.talrotixIdentifier.walletBalance
                    if (amount > walletBalance) {
                        paymentStatus.setValue(PaymentAllowance.MissingCredit(walletBalance, currency))
                    }
                    val identifier = customerS.talrotixIdentifier

                    // Looks up the binding between this sales point and the identifier's circuit
                    // to find the receiving wallet. Only live bindings match, and only the first
                    // result is used.
                    val database = SharedDatabase.getInstance().acquire()
                    val activation = ActivationManager.getInstance().getActivation()
                    val salesPointId = activation?.salesPointId
                    val filter = SalesPointCircuitBindingFilterImpl()
                    filter.idSalesPoint = arrayOf(salesPointId)
                    filter.idCircuit = arrayOf(identifier.idCircuit)
                    filter.live = true
                    val results = androidx.navigation.DaoLoader(DatabaseConnection(database)).findSalesPointCircuitBindings(null, null, null, null, filter).records
                    // With no matching binding, spcb is null and the receiver wallet below is left
                    // null.
                    val spcb = results.firstOrNull() as SalesPointCircuitBinding?

                    val talrotixTransaction = TalrotixPrepaidTransactionImpl()
                    val balance = identifier.walletBalance
                    // Same min rule as for the card. A wallet of 8.00 against an amount of 10.00
                    // gives a sale of 8.00 and an updated balance of 0.00; a wallet of 20.00
                    // against 10.00 gives 10.00 and 10.00.
                    val saleAmount: BigDecimal?
                    if (balance != null) {
                        if (balance <= amount) {
                            saleAmount = balance
                        } else {
                            saleAmount = amount
                        }
                    } else {
                        saleAmount = null
                    }

                    talrotixTransaction.setId(UuidUtils.randomUuid())
                    talrotixTransaction.setIdCircuit(identifier.idCircuit)
                    talrotixTransaction.setIdAuthenticator(identifier.authenticatorId)
                    talrotixTransaction.setIdReceiverWallet(spcb?.idWallet)
                    talrotixTransaction.setIdSenderWallet(identifier.idWallet)
                    talrotixTransaction.setFidelityPrepaidTransactionType(FidelityPrepaidTransactionType.SALE)
                    talrotixTransaction.setExternalIdAuthenticator(identifier.authenticatorExternalId)
                    talrotixTransaction.setNote(null)
                    // The transaction's currency code comes from CurrencyManager, while the symbol
                    // shown to the customer comes from the activation account.
                    talrotixTransaction.setCurrency(CurrencyManager.getInstance().getCurrency().code)
                    talrotixTransaction.setDate(Date())
                    talrotixTransaction.setDevice(ActivationManager.getInstance().getDeviceId()?.toString())
                    talrotixTransaction.setIdCustomer(customerS.id)
                    talrotixTransaction.setCustomer(customerS)
                    talrotixTransaction.setOrigin("Kiosk-Android-App")
                    talrotixTransaction.setAmount(saleAmount)
                    talrotixTransaction.setUpdatedBalance(balance?.subtract(saleAmount))

                    // The allowance carries the wallet balance as finalAmount and only the
                    // talrotix transaction; the card transaction slot is null.
                    paymentStatus.setValue(PaymentAllowance.FidelityPaymentAllowed(customerS, amount, currency, walletBalance, null, talrotixTransaction))
                } else {
                    // The customer has neither a fidelity identifier nor a wallet balance, so the
                    // reported available credit is zero.
                    paymentStatus.setValue(PaymentAllowance.MissingCredit(BigDecimal.ZERO, currency))
                }
            }
        }
    }

    /**
     * Disposes every load subscription first, then has each repository drop its own listeners,
     * receivers and registrations.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.clear()
        mActivationRepository.release()
        mAlroVioRepository.unregisterReceivers()
        mFidelityConfigurationRepository.unregister()
        mReceiptDocumentSettingsRepository.stopListening()
    }
}
