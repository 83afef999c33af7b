package com.torvifen.fenlevia.totem.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torvifen.fenlevia.bl.fidelity.entity.FidelityPointsProgram
import com.torvifen.fenlevia.totem.entity.ProcedureStepStatus
import com.torvifen.fenlevia.totem.repository.BillProcedureRepository
import app.billing.workflow.FidelityCampaignStep
import javax.inject.Inject

class PaymentPointReloadViewModel @Inject constructor(
    billProcedureRepository: BillProcedureRepository
) : ViewModel() {

    val disposables = pk.a_2()

    val points = MutableLiveData<List<FidelityPointsProgram>>()

    var reloadStep: FidelityCampaignStep? = null

    init {
        // Starts with an empty list so observers never receive null before the first reload step
        // arrives.
        points.value = ArrayList()
        // Follows the procedure state and publishes the programs of a point reload step waiting for input
        disposables.a(billProcedureRepository.stateSubject
                .m(ok.a_2.a())
                .o {
                    // Any other status leaves points and reloadStep unchanged, so they keep the
                    // last reload step's values.
                    if (it.c() && it.b()!!.status == ProcedureStepStatus.STEPINPUT) {
                        val paymentState = it.b()!!
                        // Input steps of any other type are ignored.
                        if (paymentState.step.b() is FidelityCampaignStep) {
                            // The step is stored alongside its campaigns so later input refers to
                            // the same step whose programs are shown.
                            reloadStep = paymentState.step.b() as FidelityCampaignStep
                            points.value = (paymentState.step.b() as FidelityCampaignStep).campaigns
                        }
                    }
                })
    }

    override fun onCleared() {
        super.onCleared()
        disposables.d()
    }
}
