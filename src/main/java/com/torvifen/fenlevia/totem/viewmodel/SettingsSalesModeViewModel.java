/*
 * Settings screen model for choosing the sales mode: it turns repository streams (placeholder
 * configuration, totem status, live sales modes) into LiveData delivered on the main thread,
 * persists the chosen sales mode through the shared SalesModeManager, and toggles the take-away
 * flag in the placeholder configuration. Every subscription is collected in disposables, which
 * onCleared disposes before telling the repositories to stop listening. Each getter call makes a
 * new LiveData and a new subscription, so calling a getter again adds a subscription instead of
 * reusing one.
 */
package com.torvifen.fenlevia.totem.viewmodel;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torvifen.fenlevia.bl.items.entity.SalesMode;
import com.torvifen.fenlevia.bl.items.entity.impl.SalesModeFilterImpl;
import com.torvifen.fenlevia.bl.settings.entity.PlaceholderConfiguration;
import com.torvifen.fenlevia.bl.settings.entity.impl.PlaceholderConfigurationImpl;
import com.torvifen.fenlevia.manager.SalesModeManager;
import com.torvifen.fenlevia.self.commons.repository.OrderRepository;
import com.torvifen.fenlevia.totem.manager.PlaceholderConfigurationManager;
import com.torvifen.fenlevia.totem.repository.PlaceholderConfigurationRepository;
import com.torvifen.fenlevia.totem.repository.SalesModeRepository;
import com.torvifen.fenlevia.totem.repository.TotemStatusRepository;

import java.io.FileOutputStream;
import java.nio.charset.Charset;

import javax.inject.Inject;

import org.daltelin.framework.serialization.JSONSerializer;
import query.SortOrder;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class SettingsSalesModeViewModel extends ViewModel {


    @Inject
    PlaceholderConfigurationRepository mPlaceholderConfigurationRepository;

    @Inject
    TotemStatusRepository mTotemStatusRepository;

    @Inject
    SalesModeRepository mSalesModeRepository;

    @Inject
    OrderRepository mCurrentOrderRepository;

    public final CompositeDisposable disposables = new CompositeDisposable();

    @Inject
    public SettingsSalesModeViewModel() {}


    /**
     *
     * @return a liveData which represents the place holder configuration
     */
    public final LiveData<PlaceholderConfiguration> getPlaceholderConfiguration() {
        MutableLiveData<PlaceholderConfiguration> data = new MutableLiveData<>();
        // The returned disposable goes into disposables so onCleared can end this subscription;
        // observeOn moves emissions to the main thread before they reach data.
        disposables.add(androidx.fragment.app.l_2.subscribeLiveData(data, 28, mPlaceholderConfigurationRepository.getConfiguration()
                    .observeOn(AndroidSchedulers.mainThread()))
            );
        return data;
    }

    /**
     *
     * @return a liveData which represents the totem status
     */
    public final MutableLiveData getTotemStatus() {
        MutableLiveData data = new MutableLiveData<>();
        disposables.add(androidx.fragment.app.l_2.subscribeLiveData(data, 29, mTotemStatusRepository.observeSalesModes()
                .observeOn(AndroidSchedulers.mainThread()))
        );
        return data;
    }

    /**
     *
     * @return a liveData which represents the list of live sales modes sorted by description
     */
    public final MutableLiveData getSalesModes() {
        MutableLiveData data = new MutableLiveData<>();
        // The filter's live field is set to TRUE and the results are ordered by the description
        // key.
        SalesModeFilterImpl filterSalesmode = new SalesModeFilterImpl();
        filterSalesmode.live = Boolean.TRUE;
        SortOrder order = new SortOrder();
        order.put("description", "1");
        disposables.add(mSalesModeRepository.loadSalesModes(filterSalesmode, order)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ListLiveDataConsumer(data, 0))
        );
        return data;
    }


    /**
     * Saves the selection under the SalesModeManager lock, so the file, the cached salesMode and
     * the broadcast change together; passing null deletes the file and clears the cache instead.
     */
    public final void saveCurrentSalesMode(SalesMode mode) {
        SalesModeManager manager = SalesModeManager.getInstance();
        synchronized (manager) {
            if (mode == null) {
                manager.context.deleteFile("current_sales_mode");
                manager.salesMode = null;
            } else {
                // MODE_PRIVATE overwrites the file rather than appending to it.
                try (FileOutputStream stream = manager.context.openFileOutput("current_sales_mode", Context.MODE_PRIVATE)) {
                    String json = JSONSerializer.getInstance().getJSON(mode).toString();
                    Charset charset = Charset.forName("UTF-8");
                    byte[] bytes = json.getBytes(charset);
                    stream.write(bytes);
                    // The cache is updated only after the bytes are written, so a failed write
                    // leaves the previous sales mode cached.
                    manager.salesMode = mode;
                } catch (Exception e) {
                    // the sales mode stays unsaved when the file can't be written
                }
            }
            // Sent from both branches, and also after a failed write, so listeners are notified
            // even when nothing was saved.
            LocalBroadcastManager.getInstance(manager.context)
                    .sendBroadcast(new Intent(SalesModeManager.Constants.ON_UPDATE).putExtra("key", "sales_mode"));
        }
        // Runs after the lock is released; the current order is reset every time a sales mode is
        // saved or cleared.
        mCurrentOrderRepository.resetOrder();
    }


    /**
     * Utility method to change take away enabled configuration in the placeholder preferences
     * @param takeAwayEnabled whether take away is enabled
     */
    public final void updateTakeAwayEnabled(Boolean takeAwayEnabled) {
        // Unboxing makes a null takeAwayEnabled throw NullPointerException here.
        boolean enabled = takeAwayEnabled;
        PlaceholderConfigurationManager manager = mPlaceholderConfigurationRepository.getMPlaceholderConfigurationManager();
        PlaceholderConfigurationImpl configuration = manager.getConfiguration();
        configuration.setTakeAwayEnabled(enabled);
        // The whole configuration read above is saved back with only the take-away flag changed.
        manager.saveConfiguration(configuration);
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        // Disposing first stops LiveData updates before the repositories are told to stop
        // listening.
        this.disposables.dispose();
        this.mTotemStatusRepository.stopListening();
        this.mSalesModeRepository.stopListening();
        this.mTotemStatusRepository.stopListening();
    }
}
