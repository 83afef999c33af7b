/*
 * Exposes each layout and ordering setting held by LayoutManager as a BehaviorSubject that replays
 * its latest value to each new subscriber. An observe call creates its subject lazily from the
 * manager's current value and makes sure one shared receiver is registered for LayoutManager
 * ON_UPDATE broadcasts. The receiver reads the broadcast's "key" extra, reads that one value again
 * from the manager and pushes it into the matching subject. Setters write only to the manager, so
 * a subject changes only when such a broadcast arrives. unregisterReceiver detaches the receiver
 * and clears the flag that the observe methods check before registering again.
 */
package com.torvifen.fenlevia.self.commons.repository;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.torvifen.fenlevia.menu.settings.entity.enumeration.Theme;
import com.torvifen.fenlevia.self.commons.manager.LayoutManager;

import java.util.ArrayList;

import javax.inject.Inject;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.google.common.base.Optional;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

public class LayoutRepository {

    /**
     * Source of every value: each subject is seeded from and refreshed by a getter here, and each
     * setter below writes straight through to it.
     */
    @Inject
    LayoutManager mLayoutManager;

    /**
     * Used only to obtain the LocalBroadcastManager instance for registering and unregistering the
     * receiver.
     */
    @Inject
    Application mApplication;

    /**
     * Each subject stays null until its observe method first runs, and from then on it lives as
     * long as the repository; no code here sets one back to null. Because a BehaviorSubject
     * replays its latest value, a late subscriber gets the current setting at once instead of
     * waiting for the next change.
     */
    public BehaviorSubject restaurantName;
    public BehaviorSubject restaurantPayoff;
    public BehaviorSubject restaurantInfoImage;
    public BehaviorSubject restaurantCover;
    public BehaviorSubject restaurantLogo;
    public BehaviorSubject restaurantHeader;
    public BehaviorSubject restaurantMenu;
    public BehaviorSubject collapsedCategories;
    public BehaviorSubject sleepTimer;
    public BehaviorSubject orderCountDownEnabled;
    public BehaviorSubject fastAdding;
    public BehaviorSubject orderCountDown;
    public BehaviorSubject customizeDishLabel;
    /**
     * Besides this subject, getTheme reads the theme from the manager directly, without creating
     * the subject or registering the receiver.
     */
    public BehaviorSubject theme;
    public BehaviorSubject totemRetailMode;
    public BehaviorSubject enableNotesField;
    public BehaviorSubject upSellMode;

    /**
     * One receiver serves every subject; this flag keeps it from being registered twice with
     * LocalBroadcastManager.
     */
    public boolean receiverRegistered = false;
    /**
     * Refreshes only the value named by the broadcast, so a change to one setting does not re-read
     * or re-emit any other.
     */
    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The extra picks the value to refresh; for example "theme" makes the receiver call
            // getTheme and push the result into theme.
            String key = intent.getStringExtra("key");
            // Keys are matched exactly; a key with no case here is ignored.
            switch (key) {
                case "restaurant_name":
                    // A broadcast for a value that was never observed is dropped without loss: a
                    // "sleep_timer" event before observeSleepTimer leaves sleepTimer null, and the
                    // later observeSleepTimer seeds it from getSleepTimer anyway.
                    if (restaurantName != null) {
                        // onNext reaches current subscribers and becomes the value new subscribers
                        // receive first; RxJava 2 subjects reject null, so the getter must return
                        // a non-null value here.
                        restaurantName.onNext(mLayoutManager.getRestaurantName());
                    }
                    break;
                case "restaurant_payoff":
                    if (restaurantPayoff != null) {
                        restaurantPayoff.onNext(mLayoutManager.getRestaurantPayoff());
                    }
                    break;
                case "restaurant_info_image":
                    if (restaurantInfoImage != null) {
                        restaurantInfoImage.onNext(mLayoutManager.getRestaurantInfoImage());
                    }
                    break;
                case "restaurant_cover":
                    if (restaurantCover != null) {
                        restaurantCover.onNext(mLayoutManager.getRestaurantCover());
                    }
                    break;
                case "restaurant_logo":
                    if (restaurantLogo != null) {
                        restaurantLogo.onNext(mLayoutManager.getRestaurantLogo());
                    }
                    break;
                case "restaurant_header":
                    if (restaurantHeader != null) {
                        restaurantHeader.onNext(mLayoutManager.getRestaurantHeader());
                    }
                    break;
                case "restaurant_menu":
                    if (restaurantMenu != null) {
                        // The singular key "restaurant_menu" refreshes from the plural getter;
                        // each update replaces the whole list as one value.
                        restaurantMenu.onNext(mLayoutManager.getRestaurantMenus());
                    }
                    break;
                case "collapsed_categories":
                    if (collapsedCategories != null) {
                        collapsedCategories.onNext(mLayoutManager.getCollapsedCategories());
                    }
                    break;
                case "sleep_timer":
                    if (sleepTimer != null) {
                        sleepTimer.onNext(mLayoutManager.getSleepTimer());
                    }
                    break;
                case "order_count_down_enabled":
                    if (orderCountDownEnabled != null) {
                        orderCountDownEnabled.onNext(mLayoutManager.getOrderCountDownEnabled());
                    }
                    break;
                case "fast_adding":
                    if (fastAdding != null) {
                        fastAdding.onNext(mLayoutManager.getFastAdding());
                    }
                    break;
                case "order_count_down":
                    if (orderCountDown != null) {
                        orderCountDown.onNext(mLayoutManager.getOrderCountDown());
                    }
                    break;
                case "last_order_date_time":
                    // no observable is kept for this key
                    break;
                case "customize_dish_label":
                    if (customizeDishLabel != null) {
                        customizeDishLabel.onNext(mLayoutManager.getCustomizeDishLabels());
                    }
                    break;
                case "theme":
                    if (theme != null) {
                        theme.onNext(mLayoutManager.getTheme());
                    }
                    break;
                case "totem_retail_mode":
                    if (totemRetailMode != null) {
                        totemRetailMode.onNext(mLayoutManager.getTotemRetailMode());
                    }
                    break;
                case "up_sell_mode":
                    if (upSellMode != null) {
                        upSellMode.onNext(mLayoutManager.getUpSellMode());
                    }
                    break;
                case "enable_notes_field":
                    if (enableNotesField != null) {
                        enableNotesField.onNext(mLayoutManager.getEnableNotesField());
                    }
                    break;
            }
        }
    };

    @Inject
    public LayoutRepository() {

    }

    /**
     * Like every setter here, this only writes to the manager and touches no subject; observers
     * see the change once an ON_UPDATE broadcast with key "fast_adding" reaches the receiver.
     */
    public void setFastAdding(Boolean fastAdding) {
        mLayoutManager.setFastAdding(fastAdding);
    }

    /**
     * Takes a primitive int, unlike the boxed Boolean and Integer setters, so null cannot be
     * passed for this value.
     */
    public void setOrderCountDown(int orderCountDown) {
        mLayoutManager.setOrderCountDown(orderCountDown);
    }

    public void setOrderCountDownEnabled(boolean orderCountDownEnabled) {
        mLayoutManager.setOrderCountDownEnabled(orderCountDownEnabled);
    }

    public void setRestaurantCover(String restaurantCover) {
        mLayoutManager.setRestaurantCover(restaurantCover);
    }

    public void setRestaurantHeader(String restaurantHeader) {
        mLayoutManager.setRestaurantHeader(restaurantHeader);
    }

    public void setRestaurantInfoImage(String restaurantInfoImage) {
        mLayoutManager.setRestaurantInfoImage(restaurantInfoImage);
    }

    public void setRestaurantLogo(String restaurantLogo) {
        mLayoutManager.setRestaurantLogo(restaurantLogo);
    }


    /**
     * The raw ArrayList is passed on unchecked; subscribers to observeRestaurantMenu later get
     * whatever element type getRestaurantMenus returns.
     */
    public void setRestaurantMenus(ArrayList restaurantMenus) {
        mLayoutManager.setRestaurantMenus(restaurantMenus);
    }

    public void setRestaurantName(String restaurantName) {
        mLayoutManager.setRestaurantName(restaurantName);
    }

    public void setRestaurantPayoff(String restaurantPayoff) {
        mLayoutManager.setRestaurantPayoff(restaurantPayoff);
    }

    public void setSleepTimer(Integer sleepTimer) {
        mLayoutManager.setSleepTimer(sleepTimer);
    }

    public void setTheme(Theme theme) {
        mLayoutManager.setTheme(theme);
    }

    public void setCustomizeDishLabel(ArrayList customizeDishLabel) {
        mLayoutManager.setCustomizeDishLabels(customizeDishLabel);
    }

    public void setCollapsedCategories(Boolean collapsedCategories) {
        mLayoutManager.setCollapsedCategories(collapsedCategories);
    }

    public void setTotemRetailMode(Boolean totemRetailMode) {
        mLayoutManager.setTotemRetailMode(totemRetailMode);
    }

    public void setUpSellMode(Boolean upSellMode) {
        mLayoutManager.setUpSellMode(upSellMode);
    }

    public void setEnableNotesField(Boolean enableNotesField) {
        mLayoutManager.setEnableNotesField(enableNotesField);
    }

    public void reloadTheme() {
        mLayoutManager.clearRestaurantCover();
    }

    public void reloadSleepTimer() {
        mLayoutManager.clearRestaurantHeader();
    }

    public void reloadLayout() {
        mLayoutManager.clearRestaurantLogo();
    }

    public void reloadOrderSettings() {
        mLayoutManager.clearRestaurantInfoImage();
    }

    /**
     * The flag is reset even when nothing was registered, so the next observe call registers
     * again. Subjects survive: while unregistered they keep their last value, and a later observe
     * call returns the same subject without re-reading the manager, so a change broadcast in
     * between is not reflected.
     */
    public void unregisterReceiver() {
        if (receiverRegistered) {
            LocalBroadcastManager.getInstance(mApplication).unregisterReceiver(receiver);
        }
        receiverRegistered = false;
    }

    /**
     * Every observe method follows this pattern, so whichever runs first registers the single
     * receiver that then serves all subjects, including ones created later.
     */
    public Observable observeRestaurantName() {
        if (restaurantName == null) {
            // createDefault reads the manager once, so the first subscriber gets the current value
            // at once; RxJava 2 throws on a null default.
            restaurantName = BehaviorSubject.createDefault(mLayoutManager.getRestaurantName());
        }
        if (!receiverRegistered) {
            // ON_UPDATE is the only action listened for; the "key" extra then selects the subject.
            IntentFilter filter = new IntentFilter(LayoutManager.LayoutEvents.ON_UPDATE);
            LocalBroadcastManager.getInstance(mApplication).registerReceiver(receiver, filter);
            receiverRegistered = true;
        }
        // The subject itself is returned, so every caller shares one stream and one latest value.
        return restaurantName;
    }

    /**
     * Backs the restaurantPayoff subject, which the receiver refreshes on key "restaurant_payoff".
     */
    public Observable observeRestaurantPayoffText() {
        if (restaurantPayoff == null) {
            restaurantPayoff = BehaviorSubject.createDefault(mLayoutManager.getRestaurantPayoff());
        }
        if (!receiverRegistered) {
            IntentFilter filter = new IntentFilter(LayoutManager.LayoutEvents.ON_UPDATE);
            LocalBroadcastManager.getInstance(mApplication).registerReceiver(receiver, filter);
            receiverRegistered = true;
        }
        return restaurantPayoff;
    }

    public Observable observeRestaurantInfoImage() {
        if (restaurantInfoImage == null) {
            restaurantInfoImage = BehaviorSubject.createDefault(mLayoutManager.getRestaurantInfoImage());
        }
        if (!receiverRegistered) {
            IntentFilter filter = new IntentFilter(LayoutManager.LayoutEvents.ON_UPDATE);
            LocalBroadcastManager.getInstance(mApplication).registerReceiver(receiver, filter);
            receiverRegistered = true;
        }
        return restaurantInfoImage;
    }

    public Observable observeRestaurantCover() {
        if (restaurantCover == null) {
            restaurantCover = BehaviorSubject.createDefault(mLayoutManager.getRestaurantCover());
        }
        if (!receiverRegistered) {
            IntentFilter filter = new IntentFilter(LayoutManager.LayoutEvents.ON_UPDATE);
            LocalBroadcastManager.getInstance(mApplication).registerReceiver(receiver, filter);
            receiverRegistered = true;
        }
        return restaurantCover;
    }

    public Observable observeRestaurantLogo() {
        if (restaurantLogo == null) {
            restaurantLogo = BehaviorSubject.createDefault(mLayoutManager.getRestaurantLogo());
        }
        if (!receiverRegistered) {
            IntentFilter filter = new IntentFilter(LayoutManager.LayoutEvents.ON_UPDATE);
            LocalBroadcastManager.getInstance(mApplication).registerReceiver(receiver, filter);
            receiverRegistered = true;
        }
        return restaurantLogo;
    }

    public Observable observeRestaurantHeader() {
        if (restaurantHeader == null) {
            restaurantHeader = BehaviorSubject.createDefault(mLayoutManager.getRestaurantHeader());
        }
        if (!receiverRegistered) {
            IntentFilter filter = new IntentFilter(LayoutManager.LayoutEvents.ON_UPDATE);
            LocalBroadcastManager.getInstance(mApplication).registerReceiver(receiver, filter);
            receiverRegistered = true;
        }
        return restaurantHeader;
    }

    public Observable observeRestaurantMenu() {
        if (restaurantMenu == null) {
            restaurantMenu = BehaviorSubject.createDefault(mLayoutManager.getRestaurantMenus());
        }
        if (!receiverRegistered) {
            IntentFilter filter = new IntentFilter(LayoutManager.LayoutEvents.ON_UPDATE);
            LocalBroadcastManager.getInstance(mApplication).registerReceiver(receiver, filter);
            receiverRegistered = true;
        }
        return restaurantMenu;
    }

    public Observable observeCollapsedCategories() {
        if (collapsedCategories == null) {
            collapsedCategories = BehaviorSubject.createDefault(mLayoutManager.getCollapsedCategories());
        }
        if (!receiverRegistered) {
            IntentFilter filter = new IntentFilter(LayoutManager.LayoutEvents.ON_UPDATE);
            LocalBroadcastManager.getInstance(mApplication).registerReceiver(receiver, filter);
            receiverRegistered = true;
        }
        return collapsedCategories;
    }

    public Observable observeSleepTimer() {
        if (sleepTimer == null) {
            sleepTimer = BehaviorSubject.createDefault(mLayoutManager.getSleepTimer());
        }
        if (!receiverRegistered) {
            IntentFilter filter = new IntentFilter(LayoutManager.LayoutEvents.ON_UPDATE);
            LocalBroadcastManager.getInstance(mApplication).registerReceiver(receiver, filter);
            receiverRegistered = true;
        }
        return sleepTimer;
    }

    public Observable observeOrderCountDownEnabled() {
        if (orderCountDownEnabled == null) {
            orderCountDownEnabled = BehaviorSubject.createDefault(mLayoutManager.getOrderCountDownEnabled());
        }
        if (!receiverRegistered) {
            IntentFilter filter = new IntentFilter(LayoutManager.LayoutEvents.ON_UPDATE);
            LocalBroadcastManager.getInstance(mApplication).registerReceiver(receiver, filter);
            receiverRegistered = true;
        }
        return orderCountDownEnabled;
    }

    public Observable observeFastAdding() {
        if (fastAdding == null) {
            fastAdding = BehaviorSubject.createDefault(mLayoutManager.getFastAdding());
        }
        if (!receiverRegistered) {
            IntentFilter filter = new IntentFilter(LayoutManager.LayoutEvents.ON_UPDATE);
            LocalBroadcastManager.getInstance(mApplication).registerReceiver(receiver, filter);
            receiverRegistered = true;
        }
        return fastAdding;
    }

    public Observable observeOrderCountDown() {
        if (orderCountDown == null) {
            orderCountDown = BehaviorSubject.createDefault(mLayoutManager.getOrderCountDown());
        }
        if (!receiverRegistered) {
            IntentFilter filter = new IntentFilter(LayoutManager.LayoutEvents.ON_UPDATE);
            LocalBroadcastManager.getInstance(mApplication).registerReceiver(receiver, filter);
            receiverRegistered = true;
        }
        return orderCountDown;
    }

    public Observable observeCustomizeDishLabel() {
        if (customizeDishLabel == null) {
            customizeDishLabel = BehaviorSubject.createDefault(mLayoutManager.getCustomizeDishLabels());
        }
        if (!receiverRegistered) {
            IntentFilter filter = new IntentFilter(LayoutManager.LayoutEvents.ON_UPDATE);
            LocalBroadcastManager.getInstance(mApplication).registerReceiver(receiver, filter);
            receiverRegistered = true;
        }
        return customizeDishLabel;
    }

    /**
     * Returns the shared theme subject; for a single read without subscribing, getTheme below asks
     * the manager directly.
     */
    public Observable observeTheme() {
        if (theme == null) {
            theme = BehaviorSubject.createDefault(mLayoutManager.getTheme());
        }
        if (!receiverRegistered) {
            IntentFilter filter = new IntentFilter(LayoutManager.LayoutEvents.ON_UPDATE);
            LocalBroadcastManager.getInstance(mApplication).registerReceiver(receiver, filter);
            receiverRegistered = true;
        }
        return theme;
    }

    public Theme getTheme() {
        return mLayoutManager.getTheme();
    }

    /**
     * The raw subject is returned as Observable<Optional<Boolean>> through an unchecked
     * conversion, so subscribers receive whatever getTotemRetailMode returns.
     */
    public Observable<Optional<Boolean>> observeTotemRetailMode() {
        if (totemRetailMode == null) {
            totemRetailMode = BehaviorSubject.createDefault(mLayoutManager.getTotemRetailMode());
        }
        if (!receiverRegistered) {
            IntentFilter filter = new IntentFilter(LayoutManager.LayoutEvents.ON_UPDATE);
            LocalBroadcastManager.getInstance(mApplication).registerReceiver(receiver, filter);
            receiverRegistered = true;
        }
        return totemRetailMode;
    }

    public Observable observeEnableNotesField() {
        if (enableNotesField == null) {
            enableNotesField = BehaviorSubject.createDefault(mLayoutManager.getEnableNotesField());
        }
        if (!receiverRegistered) {
            IntentFilter filter = new IntentFilter(LayoutManager.LayoutEvents.ON_UPDATE);
            LocalBroadcastManager.getInstance(mApplication).registerReceiver(receiver, filter);
            receiverRegistered = true;
        }
        return enableNotesField;
    }

    public Observable observeUpSellMode() {
        if (upSellMode == null) {
            upSellMode = BehaviorSubject.createDefault(mLayoutManager.getUpSellMode());
        }
        if (!receiverRegistered) {
            IntentFilter filter = new IntentFilter(LayoutManager.LayoutEvents.ON_UPDATE);
            LocalBroadcastManager.getInstance(mApplication).registerReceiver(receiver, filter);
            receiverRegistered = true;
        }
        return upSellMode;
    }

}
