/*
 * Follows the bill procedure state from init until onCleared. When the current step is a fidelity
 * campaign step waiting for input, it publishes that step's point programs and keeps the step in
 * reloadStep.
 */
package com.torvifen.fenlevia.totem.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torvifen.fenlevia.bl.fidelity.entity.FidelityPointsProgram
import com.torvifen.fenlevia.totem.entity.ProcedureStepStatus
import com.torvifen.fenlevia.totem.repository.BillProcedureRepository
import app.billing.workflow.FidelityCampaignStep
import javax.inject.Inject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class PaymentPointReloadViewModel @Inject constructor(
    billProcedureRepository: BillProcedureRepository
) : ViewModel() {

    val disposables = CompositeDisposable()

    /**
     * Starts as an empty list, so observers see no programs before a reload step arrives.
     */
    val points = MutableLiveData<List<FidelityPointsProgram>>()

    /**
     * Null until a matching step is seen, then the latest such step; later states do not reset it.
     */
    var reloadStep: FidelityCampaignStep? = null

    init {
        points.value = ArrayList()
        // Follows the procedure state and publishes the programs of a point reload step waiting for input
        disposables.add(billProcedureRepository.stateSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // An empty state or any other status leaves points and reloadStep at their
                    // last values.
                    if (it.isPresent && it.get()!!.status == ProcedureStepStatus.STEPINPUT) {
                        val paymentState = it.get()!!
                        if (paymentState.step.get() is FidelityCampaignStep) {
                            reloadStep = paymentState.step.get() as FidelityCampaignStep
                            points.value = (paymentState.step.get() as FidelityCampaignStep).campaigns as List<FidelityPointsProgram>
                        }
                    }
                })
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }
}
