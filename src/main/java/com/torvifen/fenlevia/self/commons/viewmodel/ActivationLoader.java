/*
 * Builds, for one input, a LiveData that an ActivationViewModel repository call fills later, with
 * the kind fixed at construction picking the call. Kind 0 sends Credentials to the access-token
 * repository, and kind 1 starts a sales-point fetch. Any other kind passes a sales point's id to
 * the license repository. The LiveData is returned empty while the work runs in the background,
 * and the value is later set on the main thread through LiveDataValueConsumer, whose kinds 2, 3
 * and 4 cast it to Either.
 */
package com.torvifen.fenlevia.self.commons.viewmodel;

import com.torvifen.fenlevia.bl.service.entity.Credentials;
import com.torvifen.fenlevia.bl.service.entity.SalesPoint;
import com.torvifen.fenlevia.self.commons.repository.AccessTokenRepository;
import com.torvifen.fenlevia.self.commons.repository.LicenseRepository;
import com.torvifen.fenlevia.self.commons.repository.RepositoryCallable;
import com.torvifen.fenlevia.self.commons.repository.RepositoryFetchTask;
import com.torvifen.fenlevia.self.commons.repository.SalesPointRepository;

import kotlin.jvm.functions.Function1;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.Single;

public final class ActivationLoader implements Function1 {
    /**
     * Chooses the branch of invoke: 0 and 1 are distinct, and every other value takes the license
     * branch.
     */
    public final int kind;
    /**
     * Supplies the repositories and the disposables; it must be non-null, as every branch
     * dereferences it.
     */
    public final ActivationViewModel viewModel;

    public ActivationLoader(ActivationViewModel activationViewModel, int i) {
        this.kind = i;
        this.viewModel = activationViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        LicenseRepository licenseRepository;
        int i = this.kind;
        ActivationViewModel activationViewModel = this.viewModel;
        // Every branch subscribes on Schedulers.io() and observes on AndroidSchedulers.mainThread(), and adds the
        // subscription to the view model's disposables so it ends with the view model.
        switch (i) {
            case 0:
                Credentials credentials = (Credentials) obj;
                // Returned before the call completes, so observers see no value until the result
                // is delivered; if the call fails, no value is ever set and the error goes to
                // ON_ERROR_MISSING.
                androidx.lifecycle.MutableLiveData mutableLiveData = new androidx.lifecycle.MutableLiveData();
                AccessTokenRepository accessTokenRepository = activationViewModel.mAccessTokenRepository;
                activationViewModel.disposables.add(Single.create(new RepositoryCallable(accessTokenRepository, 0, credentials)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new LiveDataValueConsumer(mutableLiveData, 3), Functions.ON_ERROR_MISSING));
                return mutableLiveData;
            case 1:
                String str = (String) obj;
                androidx.lifecycle.MutableLiveData mutableLiveData2 = new androidx.lifecycle.MutableLiveData();
                SalesPointRepository salesPointRepository = activationViewModel.mSalesPointRepository;
                activationViewModel.disposables.add(Single.create(new RepositoryFetchTask(salesPointRepository, 1)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new LiveDataValueConsumer(mutableLiveData2, 2), Functions.ON_ERROR_MISSING));
                return mutableLiveData2;
            default:
                // This cast throws ClassCastException if anything but a SalesPoint reaches a kind
                // other than 0 or 1.
                SalesPoint salesPoint = (SalesPoint) obj;
                androidx.lifecycle.MutableLiveData mutableLiveData3 = new androidx.lifecycle.MutableLiveData();
                licenseRepository = activationViewModel.mLicenseRepository;
                activationViewModel.disposables.add(Single.create(new RepositoryCallable(licenseRepository, 1, salesPoint.getId())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new LiveDataValueConsumer(mutableLiveData3, 4), Functions.ON_ERROR_MISSING));
                return mutableLiveData3;
        }
    }
}
