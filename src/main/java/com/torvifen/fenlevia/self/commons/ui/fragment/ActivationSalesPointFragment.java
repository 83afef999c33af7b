/*
 * Shows the sales points to choose from during activation, in a RecyclerView backed by a
 * SalesPointAdapter that reports selections to this fragment. onCreate builds the adapter and a
 * fragment-scoped ActivationViewModel. onCreateView wires up the list, the retry button and the
 * content and loading views. onActivityCreated observes the view model's activationCodeLiveData
 * and then writes activationCode. The retry button writes activationCode again and shows the list
 * in its own place. A host that implements SalesPointListener is kept as listener.
 */
package com.torvifen.fenlevia.self.commons.ui.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvifen.fenlevia.bl.service.entity.License;
import com.torvifen.fenlevia.bl.service.entity.SalesPoint;
import com.torvifen.fenlevia.self.commons.R;
import com.torvifen.fenlevia.self.commons.viewmodel.ActivationViewModel;
import com.torvifen.fenlevia.self.commons.viewmodel.factory.ViewModelFactory;

import app.adapters.SalesPointAdapter;
import app.feature.state.DividerItemDecoration;

import javax.inject.Inject;

@SuppressWarnings("WeakerAccess")
public class ActivationSalesPointFragment extends HiltSalesPointBaseFragment
        implements SalesPointAdapter.SalesPointSelectionListener, View.OnClickListener {

    /**
     * Kind code for salesPointsObserver; pageObserver uses 1.
     */
    public static final int initialValue = 0x0;

    public final ActivationSalesPointObserver salesPointsObserver = new ActivationSalesPointObserver(this, initialValue);
    public final ActivationSalesPointObserver pageObserver = new ActivationSalesPointObserver(this, 0x1);

    public SalesPointAdapter salesPointAdapter;
    public SalesPointListener listener;
    public RecyclerView recyclerView;
    public Button retryButton;

    @Inject
    ViewModelFactory mViewModelFactory;
    public ActivationViewModel viewModel;
    public View contentView;
    public View loadingView;

    public SalesPoint selectedSalesPoint;

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The observer is registered before activationCode is written below.
        viewModel.activationCodeLiveData.observe(getViewLifecycleOwner(), salesPointsObserver);

        viewModel.activationCode.setValue("");
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // If the host does not implement SalesPointListener, listener stays null.
        if (context instanceof SalesPointListener) {
            listener = (SalesPointListener) context;
        }
    }

    @Override
    public final void onClick(View v) {
        int vid = v.getId();
        // Only the retry button is handled; any other view routed here is ignored.
        if (R.id.btnRetry == vid) {
            viewModel.activationCode.setValue("");
            recyclerView.setVisibility(View.VISIBLE);
            retryButton.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Built in onCreate rather than onCreateView, so each recreated view reuses the same
        // adapter.
        salesPointAdapter = new SalesPointAdapter();
        // Points the adapter's selection callbacks at this fragment, which implements
        // SalesPointSelectionListener.
        salesPointAdapter.listener = this;

        viewModel = new ViewModelProvider(this, mViewModelFactory).get(ActivationViewModel.class);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View fragmentView = inflater.inflate(R.layout.fragment_activation_sales_points, container, false);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(requireContext());
        Drawable drawable = androidx.core.content.ContextCompat.getDrawable(getContext(), R.drawable.separetor_activation_sales_point_item);
        // The drawable is set on the decoration before the decoration is added to the list.
        dividerItemDecoration.setDivider(drawable);



        final RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());

        recyclerView = (RecyclerView) fragmentView.findViewById(R.id.recyclerView);
        // Declares that adapter changes do not alter the RecyclerView's own size, which lets it
        // skip a full layout pass when they happen.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(salesPointAdapter);
        recyclerView.addItemDecoration(dividerItemDecoration);


        retryButton = (Button) fragmentView.findViewById(R.id.btnRetry);
        retryButton.setOnClickListener(this);
        contentView = fragmentView.findViewById(R.id.content);
        loadingView = fragmentView.findViewById(R.id.loading);

        return fragmentView;
    }

    public interface SalesPointListener {

        void onSalesPointSelected(License license, SalesPoint salesPoint);
    }
}
