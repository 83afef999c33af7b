package com.torvifen.fenlevia.totem.ui.fragment

import android.view.View
import com.torvifen.fenlevia.bl.fidelity.entity.FidelityPointsProgram

internal class PointsListHandler(
    private val fragment: PaymentPointReloadFragment,
) : (List<FidelityPointsProgram>) -> Unit {

    override fun invoke(points: List<FidelityPointsProgram>) {
        // An empty list leaves the campaign group hidden as set in onViewCreated.
        if (points.isEmpty()) return

        // Campaigns available, show the adapter
        fragment.binding.grpCampaign.visibility = View.VISIBLE

        // Show program list
        fragment.campaignAdapter.programs = points

        // Update adapter
        fragment.campaignAdapter.notifyDataSetChanged()

        // Show if any of the given campaigns are not combinable
        val notCombinableFound = points.any { !it.combinable }
        // One non-combinable program among many is enough to show the notice.
        fragment.binding.txtCombinable.visibility = if (notCombinableFound) View.VISIBLE else View.GONE
    }
}
