/*
 * Checks one scanned or typed code two ways at once, as a fidelity identifier and as a talrotix
 * authenticator, and merges the two answers into a single FidelityResult posted to fidelityState.
 * The retail-mode flag from the layout repository is kept in fidelityEnabled by the init block,
 * and its inverse goes into every fidelity lookup. Every Rx subscription goes into one
 * CompositeDisposable. onCleared first unregisters the configuration repository and then disposes
 * that CompositeDisposable.
 */
package com.torvifen.fenlevia.self.commons.viewmodel

import androidx.lifecycle.viewModelScope
import com.torvifen.fenlevia.self.commons.repository.FidelityResult
import com.torvifen.fenlevia.self.commons.repository.TalrotixFlowCollector
import com.torvifen.fenlevia.self.commons.repository.TalrotixRequestFunction
import com.torvifen.fenlevia.self.commons.repository.QrResolveTask
import com.torvifen.fenlevia.self.commons.repository.UnknownErrorMapper
import app.helpers.ResourceUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asObservable
import talrotix.ReadRequest
import res.R

public class FidelityViewModel @javax.inject.Inject public constructor(
    layoutRepository: com.torvifen.fenlevia.self.commons.repository.LayoutRepository
) : androidx.lifecycle.ViewModel() {

    private val disposables: CompositeDisposable = CompositeDisposable()

    public val fidelityState: androidx.lifecycle.MutableLiveData<com.torvifen.fenlevia.self.commons.repository.FidelityResult> = androidx.lifecycle.MutableLiveData()

    @javax.inject.Inject
    lateinit var fidelityConfigurationRepository: com.torvifen.fenlevia.self.commons.repository.FidelityConfigurationRepository

    @javax.inject.Inject
    lateinit var fidelityRepository: com.torvifen.fenlevia.self.commons.repository.FidelityRepository

    @javax.inject.Inject
    lateinit var talrotixRepository: com.torvifen.fenlevia.self.commons.repository.MenuTalrotixRepository

    @javax.inject.Inject
    lateinit var currentOrderRepository: com.torvifen.fenlevia.self.commons.repository.OrderRepository

    /**
     * This field is written on the main thread by the layout subscription. Until a present value
     * arrives it stays false, so a read made before then passes true (!false) to QrResolveTask.
     */
    private var fidelityEnabled: Boolean = false

    init {
        disposables.add(
            layoutRepository.observeTotemRetailMode().observeOn(AndroidSchedulers.mainThread()).subscribe { value ->
                if (value.isPresent()) {
                    fidelityEnabled = value.get()
                }
            }
        )
    }

    /**
     * Called to validate the inserted fidelity/talrotix fidelity code.
     * @param code the inserted fidelity code
     */
    fun onRead(code: String?) {
        // A null or empty code posts an identifier error and returns before any request is built
        // or any lookup starts.
        if (code == null || code == "") {
            val res = ResourceUtils.getString2(R.string.error_dialog_fidelity_empty_code)
            fidelityState.value = FidelityResult.FidelityIdentifierError(res)
            return
        }
        // The request asks for both fidelity and talrotix on the single scanned code.
        val readRequest = ReadRequest().apply {
            codes = java.util.ArrayList<String>(
                listOf(code)
            )
            useFidelity = true
            useTalrotix = true
        }
        viewModelScope.launch {
            // The async blocks only build the Observables. fromCallable defers QrResolveTask until
            // zip subscribes, so both lookups start together there.
            val fidelityDeferred = async {
                // Any fidelity failure becomes NoResult(code), so an error cannot end the zip
                // before the talrotix side is combined.
                Observable.fromCallable<FidelityResult>(
                    QrResolveTask(
                        code,
                        fidelityRepository,
                        !fidelityEnabled
                    )
                )
                    .subscribeOn(Schedulers.io())
                    .onErrorReturnItem(FidelityResult.NoResult(code))
            }
            val talrotixDeferred = async {
                val delegate = flow<FidelityResult>(
                    TalrotixRequestFunction(
                        talrotixRepository,
                        readRequest
                    )
                )
                // flowOn runs the talrotix request on the IO dispatcher. Errors from it are turned
                // into a result by UnknownErrorMapper rather than ending the zip.
                val source = delegate.flowOn(Dispatchers.IO)
                TalrotixFlowCollector(
                    source,
                    readRequest,
                    talrotixRepository
                )
                    .asObservable()
                    .onErrorReturn { UnknownErrorMapper.INSTANCE.invoke(it) as FidelityResult }
            }
            val fidelitySource: Observable<FidelityResult> = fidelityDeferred.await()
            val talrotixSource: Observable<FidelityResult> = talrotixDeferred.await()
            // zip pairs the nth item of each source. Since fromCallable emits once, at most one
            // merged result is posted per read, and none if the talrotix side completes without
            // emitting.
            disposables.add(
                Observable.zip(
                    fidelitySource,
                    talrotixSource,
                    BiFunction<FidelityResult, FidelityResult, FidelityResult> { fidelity, talrotix ->
                        val fidelityOk = fidelity is FidelityResult.FidelityIdentifier
                        val fidelityError = fidelity is FidelityResult.FidelityIdentifierError
                        // The branches are checked in order. For example, fidelity NoResult with
                        // TalrotixAuthenticatorError yields the talrotix error, and NoResult on
                        // both sides falls to else and yields NoResult(code).
                        when {
                            // The same code matching both a fidelity identifier and a talrotix
                            // authenticator is treated as a conflict, not as a success of either.
                            fidelityOk && talrotix is FidelityResult.TalrotixAuthenticator ->
                                FidelityResult.TalrotixFidelityError(
                                    ResourceUtils.getString2(R.string.error_dialog_talrotix_fidelity_code_match))

                            (fidelityError || fidelity is FidelityResult.NoResult) && talrotix is FidelityResult.TalrotixAuthenticator ->
                                talrotix

                            // A fidelity match wins when the talrotix lookup failed or found
                            // nothing.
                            fidelityOk && (talrotix is FidelityResult.TalrotixAuthenticatorError || talrotix is FidelityResult.NoResult) ->
                                fidelity

                            (fidelityError && talrotix is FidelityResult.TalrotixAuthenticatorError) ||
                                    (fidelityError && talrotix is FidelityResult.NoResult) ||
                                    (fidelity is FidelityResult.NoResult && talrotix is FidelityResult.TalrotixAuthenticatorError) ->
                                talrotix

                            else -> FidelityResult.NoResult(code)
                        }
                    }
                ).observeOn(AndroidSchedulers.mainThread())
                    .subscribe { fidelityState.value = it }
            )
        }
    }

    /**
     * The identification settings (barcode and manual entry on or off, the message) as they
     * change; the subscription ends with the ViewModel.
     */
    fun observeFidelityEnabled(): androidx.lifecycle.MutableLiveData<fidelity.FidelityState> {
        // Each call creates its own LiveData and its own subscription. These stay in disposables
        // until onCleared.
        val liveData = androidx.lifecycle.MutableLiveData<fidelity.FidelityState>()
        disposables.add(
            fidelityConfigurationRepository.observeFidelity().observeOn(AndroidSchedulers.mainThread())
                .subscribe { liveData.value = it }
        )
        return liveData
    }

    public override fun onCleared() {
        super.onCleared()
        // The configuration repository is unregistered before the subscriptions on it are
        // disposed.
        fidelityConfigurationRepository.unregister()
        disposables.dispose()
    }

    public companion object {
        public const val FIDELITY_DIALOG_LOADING: String = "com.torvifen.fenlevia.self.commons.viewmodel.FidelityViewModel:FIDELITY_DIALOG_LOADING"
    }
}
