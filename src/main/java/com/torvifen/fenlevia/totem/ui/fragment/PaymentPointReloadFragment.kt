/*
 * Shows the points programs the customer can pick during a reload step. The view starts with the
 * campaign group hidden. The points LiveData of the activity-scoped PaymentPointReloadViewModel
 * feeds PointsListHandler, which reveals the group and fills the CampaignAdapter only for a
 * non-empty list. The continue button resumes the step's procedure.
 */
package com.torvifen.fenlevia.totem.ui.fragment

import app.settings.adapters.CampaignAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bugsnag.android.n_2
import com.torvifen.fenlevia.totem.R
import com.torvifen.fenlevia.totem.viewmodel.PaymentPointReloadViewModel
import com.torvifen.fenlevia.totem.viewmodel.factory.ViewModelFactory
import javax.inject.Inject

class PaymentPointReloadFragment : PaymentPointReloadFragmentBase() {

    companion object

    @Inject
    internal lateinit var mViewModelFactory: ViewModelFactory

    val binding by n_2.viewBinding(this, PaymentPointReloadFragmentBinder)

    val viewModel by lazy {
        ViewModelProvider(requireActivity(), mViewModelFactory)[PaymentPointReloadViewModel::class.java]
    }

    /**
     * Created on first use; its selection listener receives this fragment.
     */
    internal val campaignAdapter by lazy {
        CampaignAdapter(PaymentPointProgramSelectListener(this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_payment_point_reload, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Hide the content, we will show it in case points programs exist
        binding.grpCampaign.visibility = View.GONE

        // If reloadStep or its procedure is null, the tap does nothing.
        binding.btnContinue.setOnClickListener {
            // Resumes the points step with the programs as selected here: it sends the points.
            viewModel.reloadStep?.procedure?.resume()
        }

        binding.lstCampaign.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.lstCampaign.adapter = campaignAdapter
        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed; the
        // wrapper lets a plain function act as the Observer.
        viewModel.points.observe(viewLifecycleOwner, LiveDataObserverWrapper(PointsListHandler(this)))
    }
}
