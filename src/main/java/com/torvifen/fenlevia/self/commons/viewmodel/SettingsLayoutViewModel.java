/*
 * Reads and writes the self-service layout and order settings held by LayoutRepository. Each
 * setter forwards its value to one repository setter whose name often differs from its own; for
 * example, setLayoutColor writes the restaurant info image. Each load method subscribes to one
 * repository stream, moves delivery to the main thread, fills a fresh MutableLiveData and keeps
 * the subscription in disposables. loadCurrentTheme instead wraps a single snapshot of the theme.
 * onCleared disposes all of these subscriptions and then unregisters the repository receiver.
 */
package com.torvifen.fenlevia.self.commons.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torvifen.fenlevia.menu.settings.entity.enumeration.Theme;
import com.torvifen.fenlevia.self.commons.repository.LayoutRepository;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import app.feature.state.LanguageText;
import com.google.common.base.Optional;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SettingsLayoutViewModel extends ViewModel {

    /**
     * Each load call adds one subscription here, so calling a loader twice keeps two live
     * subscriptions until onCleared.
     */
    public final CompositeDisposable disposables;
    @Inject
    LayoutRepository mSettingsRepository;

    @Inject
    public SettingsLayoutViewModel() {
        // Only disposables is set here; mSettingsRepository is injected into its field after the
        // constructor returns and is null until then.
        disposables = new CompositeDisposable();
    }


    /**
     * The setters below pass their argument straight through, with no validation or null check.
     * Which setting each one writes is given by the repository method it calls, not by the
     * setter's own name.
     */
    public final void setLayoutFlag(boolean flag) {
        mSettingsRepository.setFastAdding(flag);
    }

    public final void setLayoutName(String name) {
        mSettingsRepository.setRestaurantName(name);
    }

    public final void setLayoutCode(String code) {
        mSettingsRepository.setRestaurantPayoff(code);
    }


    public final void setLayoutLabel(String label) {
        mSettingsRepository.setRestaurantHeader(label);
    }

    public final void setLayoutTitle(String title) {
        mSettingsRepository.setRestaurantCover(title);
    }

    public final void setLayoutItems(ArrayList items) {
        // The raw ArrayList is forwarded without any check of its element type.
        mSettingsRepository.setRestaurantMenus(items);
    }

    public final void setLayoutUrl(String url) {
        mSettingsRepository.setRestaurantLogo(url);
    }

    public final void setLayoutColor(String color) {
        mSettingsRepository.setRestaurantInfoImage(color);
    }


    /**
     * A null Integer is passed on as it is, and no range is checked here.
     */
    public final void setLayoutSize(Integer size) {
        mSettingsRepository.setSleepTimer(size);
    }

    public final void setTheme(Theme theme) {
        mSettingsRepository.setTheme(theme);
    }

    public final void setTotemRetailMode(Boolean enabled) {
        mSettingsRepository.setTotemRetailMode(enabled);
    }

    public final void setUpSellMode(Boolean enabled) {
        mSettingsRepository.setUpSellMode(enabled);
    }

    public final MutableLiveData loadCollapsedCategories() {
        MutableLiveData v2 = new MutableLiveData<>();
        // Like every stream-backed loader in this class, the repository stream is switched to the
        // main thread before it reaches the returned LiveData.
        Disposable subscription = androidx.fragment.app.l_2.subscribeLiveData(v2, 10, mSettingsRepository
            .observeCollapsedCategories()
            .observeOn(AndroidSchedulers.mainThread())
        );

        disposables.add(subscription);
        return v2;
    }

    public final MutableLiveData loadCustomizeDishLabel() {
        MutableLiveData v2 = new MutableLiveData<>();
        Disposable subscription = androidx.fragment.app.l_2.subscribeLiveData(v2, 23, mSettingsRepository
            .observeCustomizeDishLabel()
            .observeOn(AndroidSchedulers.mainThread())
        );

        disposables.add(subscription);
        return v2;
    }

    public final MutableLiveData loadEnableNotesField() {
        MutableLiveData v2 = new MutableLiveData<>();
        Disposable subscription = androidx.fragment.app.l_2.subscribeLiveData(v2, 20, mSettingsRepository
            .observeEnableNotesField()
            .observeOn(AndroidSchedulers.mainThread())
        );

        disposables.add(subscription);
        return v2;
    }

    public final MutableLiveData loadFastAdding() {
        MutableLiveData v2 = new MutableLiveData<>();
        Disposable subscription = androidx.fragment.app.l_2.subscribeLiveData(v2, 21, mSettingsRepository
            .observeFastAdding()
            .observeOn(AndroidSchedulers.mainThread())
        );

        disposables.add(subscription);
        return v2;
    }

    public final MutableLiveData loadOrderCountDown() {
        MutableLiveData v2 = new MutableLiveData<>();
        Disposable subscription = androidx.fragment.app.l_2.subscribeLiveData(v2, 11, mSettingsRepository
            .observeOrderCountDown()
            .observeOn(AndroidSchedulers.mainThread())
        );

        disposables.add(subscription);
        return v2;
    }
    public final MutableLiveData loadOrderCountDownEnabled() {
        MutableLiveData v2 = new MutableLiveData<>();
        Disposable subscription = androidx.fragment.app.l_2.subscribeLiveData(v2, 19, mSettingsRepository
            .observeOrderCountDownEnabled()
            .observeOn(AndroidSchedulers.mainThread())
        );

        disposables.add(subscription);
        return v2;
    }
    /**
     * Backed by the restaurant cover stream, the same one OrderSummaryViewModel.loadLayoutSettings
     * reads, and typed as Optional strings.
     */
    public final LiveData<Optional<String>> loadLayoutName() {
        MutableLiveData v2 = new MutableLiveData<Optional<String>>();
        Disposable subscription = androidx.fragment.app.l_2.subscribeLiveData(v2, 16, mSettingsRepository
            .observeRestaurantCover()
            .observeOn(AndroidSchedulers.mainThread())
        );

        disposables.add(subscription);
        return v2;
    }

    public final MutableLiveData loadRestaurantHeader() {
        MutableLiveData v2 = new MutableLiveData<>();
        Disposable subscription = androidx.fragment.app.l_2.subscribeLiveData(v2, 22, mSettingsRepository
            .observeRestaurantHeader()
            .observeOn(AndroidSchedulers.mainThread())
        );

        disposables.add(subscription);
        return v2;
    }

    public final LiveData<Optional<String>> loadLayoutCode() {
        MutableLiveData v2 = new MutableLiveData<Optional<String>>();
        // Backed by the restaurant info image stream, not by a separate code setting.
        Disposable subscription = androidx.fragment.app.l_2.subscribeLiveData(v2, 18, mSettingsRepository
            .observeRestaurantInfoImage()
            .observeOn(AndroidSchedulers.mainThread())
        );

        disposables.add(subscription);
        return v2;
    }

    public final MutableLiveData loadRestaurantLogo() {
        MutableLiveData v2 = new MutableLiveData<>();
        Disposable subscription = androidx.fragment.app.l_2.subscribeLiveData(v2, 25, mSettingsRepository
            .observeRestaurantLogo()
            .observeOn(AndroidSchedulers.mainThread())
        );

        disposables.add(subscription);
        return v2;
    }

    public final LiveData<List<LanguageText>> loadLayoutItems() {
        MutableLiveData v2 = new MutableLiveData<List<LanguageText>>();
        // Emits the restaurant menu texts, one per language.
        Disposable subscription = androidx.fragment.app.l_2.subscribeLiveData(v2, 24, mSettingsRepository
            .observeRestaurantMenu()
            .observeOn(AndroidSchedulers.mainThread())
        );

        disposables.add(subscription);
        return v2;
    }
    public final MutableLiveData loadRestaurantName() {
        MutableLiveData v2 = new MutableLiveData<>();
        Disposable subscription = androidx.fragment.app.l_2.subscribeLiveData(v2, 9, mSettingsRepository
            .observeRestaurantName()
            .observeOn(AndroidSchedulers.mainThread())
        );

        disposables.add(subscription);
        return v2;
    }

    public final MutableLiveData loadRestaurantPayoffText() {
        MutableLiveData v2 = new MutableLiveData<>();
        Disposable subscription = androidx.fragment.app.l_2.subscribeLiveData(v2, 12, mSettingsRepository
            .observeRestaurantPayoffText()
            .observeOn(AndroidSchedulers.mainThread())
        );

        disposables.add(subscription);
        return v2;
    }

    /**
     * Subscribes to the same observeRestaurantMenu stream as loadLayoutItems but returns an
     * untyped MutableLiveData; the two loaders keep separate subscriptions.
     */
    public final MutableLiveData loadRestaurantMenu() {
        MutableLiveData v2 = new MutableLiveData<>();
        Disposable subscription = androidx.fragment.app.l_2.subscribeLiveData(v2, 17, mSettingsRepository
            .observeRestaurantMenu()
            .observeOn(AndroidSchedulers.mainThread())
        );

        disposables.add(subscription);
        return v2;
    }

    public final MutableLiveData loadTheme() {
        MutableLiveData v2 = new MutableLiveData<>();
        Disposable subscription = androidx.fragment.app.l_2.subscribeLiveData(v2, 13, mSettingsRepository
            .observeTheme()
            .observeOn(AndroidSchedulers.mainThread())
        );

        disposables.add(subscription);
        return v2;
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        // Disposing first means no stream keeps writing into this ViewModel's LiveData once the
        // repository receiver is unregistered.
        disposables.clear();
        mSettingsRepository.unregisterReceiver();
    }

    public final MutableLiveData loadCurrentTheme() {
        MutableLiveData v2 = new MutableLiveData<>();
        // Observable.just calls getTheme once, at call time, emits that one value and completes.
        // Unlike loadTheme, later theme changes do not reach this LiveData.
        Disposable subscription = androidx.fragment.app.l_2.subscribeLiveData(v2, 14, Observable.just(mSettingsRepository
            .getTheme())
            .observeOn(AndroidSchedulers.mainThread())
        );

        disposables.add(subscription);
        return v2;
    }

    public final MutableLiveData loadUpSellMode() {
        MutableLiveData v2 = new MutableLiveData<>();
        Disposable subscription = androidx.fragment.app.l_2.subscribeLiveData(v2, 16, mSettingsRepository
            .observeUpSellMode()
            .observeOn(AndroidSchedulers.mainThread())
        );

        disposables.add(subscription);
        return v2;
    }

    public final MutableLiveData loadSleepTimer() {
        MutableLiveData v2 = new MutableLiveData<>();
        Disposable subscription = androidx.fragment.app.l_2.subscribeLiveData(v2, 19, mSettingsRepository
            .observeSleepTimer()
            .observeOn(AndroidSchedulers.mainThread())
        );

        disposables.add(subscription);
        return v2;
    }

    public final MutableLiveData loadTotemRetailMode() {
        MutableLiveData v2 = new MutableLiveData<>();
        Disposable subscription = androidx.fragment.app.l_2.subscribeLiveData(v2, 15, mSettingsRepository
            .observeTotemRetailMode()
            .observeOn(AndroidSchedulers.mainThread())
        );

        disposables.add(subscription);
        return v2;
    }

    /**
     * Each reset asks the repository to reload one group, and the groups do not follow these
     * method names. resetLayout reloads the layout, resetSettings the order settings,
     * resetLayoutItems the theme and resetLayoutOptions the sleep timer.
     */
    public final void resetLayout() {
        mSettingsRepository.reloadLayout();
    }

    public final void resetSettings() {
        mSettingsRepository.reloadOrderSettings();
    }

    public final void resetLayoutItems() {
        mSettingsRepository.reloadTheme();
    }

    public final void resetLayoutOptions() {
        mSettingsRepository.reloadSleepTimer();
    }

    public final void setLayoutSaved(Boolean saved) {
        // The Boolean becomes the notes-field setting; a null value passes straight through.
        mSettingsRepository.setEnableNotesField(saved);
    }

    public final void setLayoutList(ArrayList list) {
        // The raw list becomes the customize-dish-label setting without any check of its contents.
        mSettingsRepository.setCustomizeDishLabel(list);
    }

    public final void setCollapsedFlag(Boolean enabled) {
        mSettingsRepository.setCollapsedCategories(enabled);
    }

    public final void setOrderCountDownEnabled(Boolean enabled) {
        mSettingsRepository.setOrderCountDownEnabled(enabled);
    }

    public final void setLayoutIndex(int index) {
        // The index is stored as the order countdown value, with no bounds check here.
        mSettingsRepository.setOrderCountDown(index);
    }
}
