/*
 * Keeps one cached, serialized BehaviorSubject of receipt settings that is filled from
 * ReceiptDocumentSettingsManager, and offers setters that write single fields back through that
 * manager. observeSettings registers a local broadcast receiver for the manager's update event
 * once, and on its first call it creates the subject and loads the current settings on RxJava's
 * single-thread scheduler. Each later update broadcast reloads the settings into the same subject.
 * Each setter reads, compares, changes and saves while holding the manager's monitor, and it skips
 * the save when the value is unchanged.
 */
package com.torvifen.fenlevia.totem.repository;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.torvifen.fenlevia.bl.documents.entity.BillDocumentSettings;
import com.torvifen.fenlevia.bl.documents.entity.ReceiptDocumentSettings;
import com.torvifen.fenlevia.manager.BillDocumentSettingsManager;
import com.torvifen.fenlevia.totem.manager.ReceiptDocumentSettingsManager;

import javax.inject.Inject;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.SingleEmitter;
import io.reactivex.Observer;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import io.reactivex.subjects.Subject;

public class ReceiptDocumentSettingsRepository {

    @Inject
    Application mApplication;

    @Inject
    ReceiptDocumentSettingsManager mReceiptDocumentSettingsManager;

    /**
     * Tracks whether updateReceiver is currently registered, so observeSettings registers it at
     * most once until stopListening clears the flag.
     */
    public boolean registered = false;
    /**
     * Stays null until the first observeSettings call and is reused after that; the receiver
     * checks for null, so broadcasts that arrive earlier trigger no load.
     */
    public Subject<ReceiptDocumentSettings> settings;

    @Inject
    public ReceiptDocumentSettingsRepository() {
    }

    public Subject observeSettings() {
        if (!registered) {
            LocalBroadcastManager.getInstance(mApplication).registerReceiver(updateReceiver, new IntentFilter(ReceiptDocumentSettingsManager.Event.ON_UPDATE));
            registered = true;
        }
        if (settings == null) {
            // create the subject once and load the current settings in the background
            settings = BehaviorSubject.<ReceiptDocumentSettings>create().toSerialized();
            SettingsObserver observer = new SettingsObserver(mReceiptDocumentSettingsManager, settings);
            // The same object is both source and observer: subscribe calls manager.getSettings on
            // the shared single-thread scheduler and onSuccess pushes the result into the subject.
            // Because that scheduler has one thread, the initial load and later reloads run one
            // after another in submission order.
            Single.create(observer).subscribeOn(Schedulers.single()).subscribe(observer);

        }
        return settings;
    }

    /**
     * Bridges a one-shot Single load of the settings to a long-lived Subject: each instance is
     * used for exactly one load and then discarded.
     */
    public static final class SettingsObserver implements SingleOnSubscribe<ReceiptDocumentSettings>, SingleObserver<Object> {

        public final ReceiptDocumentSettingsManager manager;
        public final Observer<ReceiptDocumentSettings> downstream;

        public SettingsObserver(ReceiptDocumentSettingsManager manager, Subject downstream) {
            this.manager = manager;
            this.downstream = downstream;
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
            // Hands the Single's Disposable to the subject, as the Observer contract requires
            // before any onNext.
            downstream.onSubscribe(disposable);
        }

        @Override
        public final void onSuccess(Object value) {
            ReceiptDocumentSettings receiptSettings = (ReceiptDocumentSettings) value;
            downstream.onNext(receiptSettings);
        }

        @Override
        public final void onError(Throwable e) {
            // Under the Rx contract, onError terminates the subject, so after a failed load its
            // observers receive no further settings.
            downstream.onError(e);
        }

        @Override
        public final void subscribe(SingleEmitter emitter) {
            // Runs on the scheduler thread; an exception thrown by getSettings is routed by
            // Single.create to onError above.
            emitter.onSuccess(manager.getSettings());
        }
    }

    public final SettingsReceiver updateReceiver = new SettingsReceiver();

    public class SettingsReceiver extends BroadcastReceiver {

        @Override
        public final void onReceive(Context context, Intent intent) {
            if (settings != null) {
                SettingsObserver observer = new SettingsObserver(mReceiptDocumentSettingsManager, settings);
                Single.create(observer).subscribeOn(Schedulers.single()).subscribe(observer);
            }
        }
    };

    public void stopListening() {
        if (registered) {
            LocalBroadcastManager.getInstance(mApplication).unregisterReceiver(updateReceiver);
        }
        // The flag is cleared even when nothing was registered, but the subject is kept, so a
        // later observeSettings call registers the receiver again and returns the same subject
        // without reloading.
        registered = false;
    }

    public void setPrintVatIntoReceipt(boolean value) {
        ReceiptDocumentSettingsManager manager = mReceiptDocumentSettingsManager;
        // All setters lock the same manager instance, so one read-modify-save cannot interleave
        // with another setter's on the same manager.
        synchronized (manager) {
            ReceiptDocumentSettings old = mReceiptDocumentSettingsManager.getSettings();
            // Saving only on a real change avoids a write, and any update event that the save may
            // cause, when the value is already set.
            if (old.getPrintVatIntoReceipt() != value) {
                old.setPrintVatIntoReceipt(value);
                mReceiptDocumentSettingsManager.saveSettings(old);
            }
        }
    }

    public void setIdPrinter(String idPrinter) {
        ReceiptDocumentSettingsManager manager = mReceiptDocumentSettingsManager;
        // update old seetings and save
        synchronized (manager) {
            ReceiptDocumentSettings old = mReceiptDocumentSettingsManager.getSettings();
            // This is a null-aware inequality: old "P1" and new null gives true, because
            // "P1".equals(null) is false; old null and new "P2" gives true; null and null gives
            // false, so nothing is saved.
            if ((old.getIdPrinter() != null && !old.getIdPrinter().equals(idPrinter)) || (old.getIdPrinter() == null && idPrinter != null)) {
                // The printer id is also copied into the bill document settings, and that save
                // happens before the receipt settings are saved, only when the receipt printer id
                // actually changes.
                BillDocumentSettings settings = BillDocumentSettingsManager.getInstance().getSettings();
                settings.setIdPrinter(idPrinter);
                BillDocumentSettingsManager.getInstance().saveSettings(settings);
                old.setIdPrinter(idPrinter);
                mReceiptDocumentSettingsManager.saveSettings(old);
            }
        }
    }

    public void setDoubleCopy(boolean doubleCopy) {
        ReceiptDocumentSettingsManager manager = mReceiptDocumentSettingsManager;
        // update old seetings and save
        synchronized (manager) {
            ReceiptDocumentSettings old = mReceiptDocumentSettingsManager.getSettings();
            if (old.getDoubleCopy() != doubleCopy) {
                old.setDoubleCopy(doubleCopy);
                mReceiptDocumentSettingsManager.saveSettings(old);
            }
        }
    }

    public void setCourtesySentence(String courtesySentence) {
        ReceiptDocumentSettingsManager manager = mReceiptDocumentSettingsManager;
        // update old seetings and save
        synchronized (manager) {
            ReceiptDocumentSettings old = mReceiptDocumentSettingsManager.getSettings();
            if ((old.getCourtesySentence() != null && !old.getCourtesySentence().equals(courtesySentence)) || (old.getCourtesySentence() == null && courtesySentence != null)) {
                old.setCourtesySentence(courtesySentence);
                mReceiptDocumentSettingsManager.saveSettings(old);
            }
        }
    }

    public void setEReceiptType(String receiptType) {
        ReceiptDocumentSettingsManager manager = mReceiptDocumentSettingsManager;
        // update old seetings and save
        synchronized (manager) {
            ReceiptDocumentSettings old = mReceiptDocumentSettingsManager.getSettings();
            // The stored type is dereferenced directly, so it must be non-null here; a null
            // argument counts as a change and is saved.
            if (!old.getEReceiptType().equals(receiptType)) {
                old.setEReceiptType(receiptType);
                mReceiptDocumentSettingsManager.saveSettings(old);
            }
        }
    }

}
