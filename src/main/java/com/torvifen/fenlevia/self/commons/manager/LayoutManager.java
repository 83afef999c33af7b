/*
 * Singleton store for layout and display settings, kept in the private SharedPreferences file
 * "layout_manager". Each setter writes one key with apply(), which updates the in-memory values at
 * once and saves to disk later. It then sends a local ON_UPDATE broadcast whose KEY extra names
 * the setting, so listeners can re-read it through the matching getter. Getters return stored
 * values or fixed defaults, mostly wrapped in Guava Optional. Two LanguageText lists are kept as
 * JSON strings encoded with kotlinx.serialization. All methods synchronize on the instance, and
 * mApplication must be set before any call.
 */
package com.torvifen.fenlevia.self.commons.manager;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.torvifen.fenlevia.menu.settings.entity.enumeration.Theme;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import kotlinx.serialization.json.Json;

import app.feature.state.LanguageText;
import app.feature.state.LanguageTextMapper;

import com.google.common.base.Optional;

import kotlinx.serialization.internal.ArrayListSerializer;

/**
 * The {@link LayoutManager} allows to store and retrieve apk layout customizable property.
 */
@Singleton
public class LayoutManager {

    /**
     * Set either by field injection or by the one-argument constructor; until then it is null and
     * every method fails with NullPointerException.
     */
    @Inject
    Application mApplication;

    /**
     * Leaves mApplication unset; field injection has to run after construction before the manager
     * is used.
     */
    @Inject
    public LayoutManager() {

    }

    /**
     * Stores the list under "customize_dish_label_multi" but broadcasts the key
     * "customize_dish_label", so listeners must match on the broadcast name, not the preference
     * key.
     */
    public final synchronized void setCustomizeDishLabels(ArrayList<LanguageText> value) {
        SharedPreferences preferences = mApplication.getSharedPreferences("layout_manager", Context.MODE_PRIVATE);
        // Encodes the list as a JSON array; an empty list becomes "[]", the same string the getter
        // uses as its default.
        preferences.edit().putString("customize_dish_label_multi", Json.Default.encodeToString(new ArrayListSerializer(LanguageText.Companion.serializer()), value)).apply();
        // Sent after apply(), so a receiver that reads the preference on delivery already sees the
        // new in-memory value.
        LocalBroadcastManager.getInstance(mApplication).sendBroadcast(new Intent(LayoutEvents.ON_UPDATE).putExtra(LayoutEvents.KEY, "customize_dish_label"));
    }

    /**
     * putBoolean takes a primitive, so a null Boolean throws NullPointerException when it is
     * unboxed.
     */
    public final synchronized void setEnableNotesField(Boolean value) {
        SharedPreferences preferences = mApplication.getSharedPreferences("layout_manager", Context.MODE_PRIVATE);
        preferences.edit().putBoolean("enable_notes_field", value).apply();
        LocalBroadcastManager.getInstance(mApplication).sendBroadcast(new Intent(LayoutEvents.ON_UPDATE).putExtra(LayoutEvents.KEY, "enable_notes_field"));
    }

    public final synchronized void setFastAdding(Boolean value) {
        SharedPreferences preferences = mApplication.getSharedPreferences("layout_manager", Context.MODE_PRIVATE);
        preferences.edit().putBoolean("fast_adding", value).apply();
        LocalBroadcastManager.getInstance(mApplication).sendBroadcast(new Intent(LayoutEvents.ON_UPDATE).putExtra(LayoutEvents.KEY, "fast_adding"));
    }

    /**
     * The getter reads back 0 when this has never been set.
     */
    public final synchronized void setOrderCountDown(int value) {
        SharedPreferences preferences = mApplication.getSharedPreferences("layout_manager", Context.MODE_PRIVATE);
        preferences.edit().putInt("order_count_down", value).apply();
        LocalBroadcastManager.getInstance(mApplication).sendBroadcast(new Intent(LayoutEvents.ON_UPDATE).putExtra(LayoutEvents.KEY, "order_count_down"));
    }

    public final synchronized void setOrderCountDownEnabled(boolean value) {
        SharedPreferences preferences = mApplication.getSharedPreferences("layout_manager", Context.MODE_PRIVATE);
        preferences.edit().putBoolean("order_count_down_enabled", value).apply();
        LocalBroadcastManager.getInstance(mApplication).sendBroadcast(new Intent(LayoutEvents.ON_UPDATE).putExtra(LayoutEvents.KEY, "order_count_down_enabled"));
    }

    /**
     * Passing null to putString removes the key, so a later getRestaurantCover returns an absent
     * Optional.
     */
    public final synchronized void setRestaurantCover(String value) {
        SharedPreferences preferences = mApplication.getSharedPreferences("layout_manager", Context.MODE_PRIVATE);
        preferences.edit().putString("restaurant_cover", value).apply();
        LocalBroadcastManager.getInstance(mApplication).sendBroadcast(new Intent(LayoutEvents.ON_UPDATE).putExtra(LayoutEvents.KEY, "restaurant_cover"));
    }

    public final synchronized void setRestaurantHeader(String value) {
        SharedPreferences preferences = mApplication.getSharedPreferences("layout_manager", Context.MODE_PRIVATE);
        preferences.edit().putString("restaurant_header", value).apply();
        LocalBroadcastManager.getInstance(mApplication).sendBroadcast(new Intent(LayoutEvents.ON_UPDATE).putExtra(LayoutEvents.KEY, "restaurant_header"));
    }

    public final synchronized void setRestaurantInfoImage(String value) {
        SharedPreferences preferences = mApplication.getSharedPreferences("layout_manager", Context.MODE_PRIVATE);
        preferences.edit().putString("restaurant_info_image", value).apply();
        LocalBroadcastManager.getInstance(mApplication).sendBroadcast(new Intent(LayoutEvents.ON_UPDATE).putExtra(LayoutEvents.KEY, "restaurant_info_image"));
    }

    public final synchronized void setRestaurantLogo(String value) {
        SharedPreferences preferences = mApplication.getSharedPreferences("layout_manager", Context.MODE_PRIVATE);
        preferences.edit().putString("restaurant_logo", value).apply();
        LocalBroadcastManager.getInstance(mApplication).sendBroadcast(new Intent(LayoutEvents.ON_UPDATE).putExtra(LayoutEvents.KEY, "restaurant_logo"));
    }

    /**
     * Stored under "restaurant_menu_multi", while the broadcast key is "restaurant_menu".
     */
    public final synchronized void setRestaurantMenus(ArrayList<LanguageText> value) {
        SharedPreferences preferences = mApplication.getSharedPreferences("layout_manager", Context.MODE_PRIVATE);
        preferences.edit().putString("restaurant_menu_multi", Json.Default.encodeToString(new ArrayListSerializer(LanguageText.Companion.serializer()), value)).apply();
        LocalBroadcastManager.getInstance(mApplication).sendBroadcast(new Intent(LayoutEvents.ON_UPDATE).putExtra(LayoutEvents.KEY, "restaurant_menu"));
    }

    public final synchronized void setRestaurantName(String value) {
        SharedPreferences preferences = mApplication.getSharedPreferences("layout_manager", Context.MODE_PRIVATE);
        preferences.edit().putString("restaurant_name", value).apply();
        LocalBroadcastManager.getInstance(mApplication).sendBroadcast(new Intent(LayoutEvents.ON_UPDATE).putExtra(LayoutEvents.KEY, "restaurant_name"));
    }

    public final synchronized void setRestaurantPayoff(String value) {
        SharedPreferences preferences = mApplication.getSharedPreferences("layout_manager", Context.MODE_PRIVATE);
        preferences.edit().putString("restaurant_payoff", value).apply();
        LocalBroadcastManager.getInstance(mApplication).sendBroadcast(new Intent(LayoutEvents.ON_UPDATE).putExtra(LayoutEvents.KEY, "restaurant_payoff"));
    }

    /**
     * A null Integer throws NullPointerException when it is unboxed for putInt.
     */
    public final synchronized void setSleepTimer(Integer value) {
        SharedPreferences preferences = mApplication.getSharedPreferences("layout_manager", Context.MODE_PRIVATE);
        preferences.edit().putInt("sleep_timer", value).apply();
        LocalBroadcastManager.getInstance(mApplication).sendBroadcast(new Intent(LayoutEvents.ON_UPDATE).putExtra(LayoutEvents.KEY, "sleep_timer"));
    }

    /**
     * Stores theme.toString(), and getTheme reads it back with Theme.valueOf, so the round trip
     * depends on toString returning a constant name; a null theme throws here.
     */
    public final synchronized void setTheme(Theme theme) {
        SharedPreferences preferences = mApplication.getSharedPreferences("layout_manager", Context.MODE_PRIVATE);
        preferences.edit().putString("theme", theme.toString()).apply();
        LocalBroadcastManager.getInstance(mApplication).sendBroadcast(new Intent(LayoutEvents.ON_UPDATE).putExtra(LayoutEvents.KEY, "theme"));
    }

    public final synchronized void setTotemRetailMode(Boolean value) {
        SharedPreferences preferences = mApplication.getSharedPreferences("layout_manager", Context.MODE_PRIVATE);
        preferences.edit().putBoolean("totem_retail_mode", value).apply();
        LocalBroadcastManager.getInstance(mApplication).sendBroadcast(new Intent(LayoutEvents.ON_UPDATE).putExtra(LayoutEvents.KEY, "totem_retail_mode"));
    }

    public final synchronized void setUpSellMode(Boolean value) {
        SharedPreferences preferences = mApplication.getSharedPreferences("layout_manager", Context.MODE_PRIVATE);
        preferences.edit().putBoolean("up_sell_mode", value).apply();
        LocalBroadcastManager.getInstance(mApplication).sendBroadcast(new Intent(LayoutEvents.ON_UPDATE).putExtra(LayoutEvents.KEY, "up_sell_mode"));
    }

    /**
     * Removes only the single-value key read by getCustomizeDishLabel, leaves the "_multi" list
     * untouched, and sends no broadcast.
     */
    public final synchronized void clearCustomizeDishLabel() {
        SharedPreferences preferences = mApplication.getSharedPreferences("layout_manager", Context.MODE_PRIVATE);
        preferences.edit().remove("customize_dish_label").apply();
    }

    /**
     * Removes the key read by getRestaurantMenuId, not the "restaurant_menu_multi" list, and sends
     * no broadcast.
     */
    public final synchronized void clearRestaurantMenuId() {
        SharedPreferences preferences = mApplication.getSharedPreferences("layout_manager", Context.MODE_PRIVATE);
        preferences.edit().remove("restaurant_menu").apply();
    }

    /**
     * Optional.of is never absent here: a key that has not been set reads as false.
     */
    public final synchronized Optional<Boolean> getCollapsedCategories() {
        SharedPreferences preferences = mApplication.getSharedPreferences("layout_manager", Context.MODE_PRIVATE);
        return Optional.of(preferences.getBoolean("collapsed_categories", false));
    }

    /**
     * With no stored list, the "[]" default decodes to an empty list before it is passed to
     * LanguageTextMapper.matchLanguageTexts. A stored string that is not valid JSON for this
     * serializer makes decodeFromString throw.
     */
    public final synchronized ArrayList<LanguageText> getCustomizeDishLabels() {
        SharedPreferences preferences = mApplication.getSharedPreferences("layout_manager", Context.MODE_PRIVATE);
        return LanguageTextMapper.matchLanguageTexts((List) Json.Default.decodeFromString(new ArrayListSerializer(LanguageText.Companion.serializer()), preferences.getString("customize_dish_label_multi", "[]")));
    }

    public final synchronized Optional<String> getCustomizeDishLabel() {
        SharedPreferences preferences = mApplication.getSharedPreferences("layout_manager", Context.MODE_PRIVATE);
        return Optional.fromNullable(preferences.getString("customize_dish_label", null));
    }

    /**
     * This is the only boolean setting whose default is true, so notes are enabled until
     * explicitly turned off.
     */
    public final synchronized Optional<Boolean> getEnableNotesField() {
        SharedPreferences preferences = mApplication.getSharedPreferences("layout_manager", Context.MODE_PRIVATE);
        return Optional.of(preferences.getBoolean("enable_notes_field", true));
    }

    public final synchronized Optional<Boolean> getFastAdding() {
        SharedPreferences preferences = mApplication.getSharedPreferences("layout_manager", Context.MODE_PRIVATE);
        return Optional.of(preferences.getBoolean("fast_adding", false));
    }

    /**
     * Returns 0 when the value is unset, and that 0 cannot be told apart from a stored 0.
     */
    public final synchronized Optional<Integer> getOrderCountDown() {
        SharedPreferences preferences = mApplication.getSharedPreferences("layout_manager", Context.MODE_PRIVATE);
        return Optional.of(preferences.getInt("order_count_down", 0));
    }

    public final synchronized Optional<Boolean> getOrderCountDownEnabled() {
        SharedPreferences preferences = mApplication.getSharedPreferences("layout_manager", Context.MODE_PRIVATE);
        return Optional.of(preferences.getBoolean("order_count_down_enabled", false));
    }

    public final synchronized Optional<String> getRestaurantCover() {
        SharedPreferences preferences = mApplication.getSharedPreferences("layout_manager", Context.MODE_PRIVATE);
        // Absent keys read as null and are passed to Optional.fromNullable.
        return Optional.fromNullable(preferences.getString("restaurant_cover", null));
    }

    public final synchronized Optional<String> getRestaurantHeader() {
        SharedPreferences preferences = mApplication.getSharedPreferences("layout_manager", Context.MODE_PRIVATE);
        return Optional.fromNullable(preferences.getString("restaurant_header", null));
    }

    public final synchronized Optional<String> getRestaurantInfoImage() {
        SharedPreferences preferences = mApplication.getSharedPreferences("layout_manager", Context.MODE_PRIVATE);
        return Optional.fromNullable(preferences.getString("restaurant_info_image", null));
    }

    public final synchronized Optional<String> getRestaurantLogo() {
        SharedPreferences preferences = mApplication.getSharedPreferences("layout_manager", Context.MODE_PRIVATE);
        return Optional.fromNullable(preferences.getString("restaurant_logo", null));
    }

    /**
     * Uses the same decoding path as getCustomizeDishLabels, applied to the
     * "restaurant_menu_multi" key.
     */
    public final synchronized ArrayList<LanguageText> getRestaurantMenus() {
        SharedPreferences preferences = mApplication.getSharedPreferences("layout_manager", Context.MODE_PRIVATE);
        return LanguageTextMapper.matchLanguageTexts((List) Json.Default.decodeFromString(new ArrayListSerializer(LanguageText.Companion.serializer()), preferences.getString("restaurant_menu_multi", "[]")));
    }

    public final synchronized Optional<String> getRestaurantMenuId() {
        SharedPreferences preferences = mApplication.getSharedPreferences("layout_manager", Context.MODE_PRIVATE);
        return Optional.fromNullable(preferences.getString("restaurant_menu", null));
    }

    public final synchronized Optional<String> getRestaurantName() {
        SharedPreferences preferences = mApplication.getSharedPreferences("layout_manager", Context.MODE_PRIVATE);
        return Optional.fromNullable(preferences.getString("restaurant_name", null));
    }

    public final synchronized Optional<String> getRestaurantPayoff() {
        SharedPreferences preferences = mApplication.getSharedPreferences("layout_manager", Context.MODE_PRIVATE);
        return Optional.fromNullable(preferences.getString("restaurant_payoff", null));
    }

    /**
     * Unset reads as 0, which cannot be told apart from a stored 0.
     */
    public final synchronized Optional<Integer> getSleepTimer() {
        SharedPreferences preferences = mApplication.getSharedPreferences("layout_manager", Context.MODE_PRIVATE);
        return Optional.of(preferences.getInt("sleep_timer", 0));
    }

    /**
     * Defaults to Theme.BASE; a stored string that names no Theme constant makes valueOf throw
     * IllegalArgumentException.
     */
    public final synchronized Theme getTheme() {
        SharedPreferences preferences = mApplication.getSharedPreferences("layout_manager", Context.MODE_PRIVATE);
        return Theme.valueOf(preferences.getString("theme", Theme.BASE.toString()));
    }

    public final synchronized Optional<Boolean> getTotemRetailMode() {
        SharedPreferences preferences = mApplication.getSharedPreferences("layout_manager", Context.MODE_PRIVATE);
        return Optional.of(preferences.getBoolean("totem_retail_mode", false));
    }

    public final synchronized Optional<Boolean> getUpSellMode() {
        SharedPreferences preferences = mApplication.getSharedPreferences("layout_manager", Context.MODE_PRIVATE);
        return Optional.of(preferences.getBoolean("up_sell_mode", false));
    }

    /**
     * Broadcasts the same key as setRestaurantCover, so listeners handle setting and clearing the
     * same way.
     */
    public final synchronized void clearRestaurantCover() {
        SharedPreferences preferences = mApplication.getSharedPreferences("layout_manager", Context.MODE_PRIVATE);
        preferences.edit().remove("restaurant_cover").apply();
        LocalBroadcastManager.getInstance(mApplication).sendBroadcast(new Intent(LayoutEvents.ON_UPDATE).putExtra(LayoutEvents.KEY, "restaurant_cover"));
    }

    public final synchronized void clearRestaurantHeader() {
        SharedPreferences preferences = mApplication.getSharedPreferences("layout_manager", Context.MODE_PRIVATE);
        preferences.edit().remove("restaurant_header").apply();
        LocalBroadcastManager.getInstance(mApplication).sendBroadcast(new Intent(LayoutEvents.ON_UPDATE).putExtra(LayoutEvents.KEY, "restaurant_header"));
    }

    public final synchronized void clearRestaurantInfoImage() {
        SharedPreferences preferences = mApplication.getSharedPreferences("layout_manager", Context.MODE_PRIVATE);
        preferences.edit().remove("restaurant_info_image").apply();
        LocalBroadcastManager.getInstance(mApplication).sendBroadcast(new Intent(LayoutEvents.ON_UPDATE).putExtra(LayoutEvents.KEY, "restaurant_info_image"));
    }

    public final synchronized void clearRestaurantLogo() {
        SharedPreferences preferences = mApplication.getSharedPreferences("layout_manager", Context.MODE_PRIVATE);
        preferences.edit().remove("restaurant_logo").apply();
        LocalBroadcastManager.getInstance(mApplication).sendBroadcast(new Intent(LayoutEvents.ON_UPDATE).putExtra(LayoutEvents.KEY, "restaurant_logo"));
    }

    public final synchronized void setCollapsedCategories(Boolean value) {
        SharedPreferences preferences = mApplication.getSharedPreferences("layout_manager", Context.MODE_PRIVATE);
        preferences.edit().putBoolean("collapsed_categories", value).apply();
        LocalBroadcastManager.getInstance(mApplication).sendBroadcast(new Intent(LayoutEvents.ON_UPDATE).putExtra(LayoutEvents.KEY, "collapsed_categories"));
    }

    /**
     * Lets callers build the manager without injection; the Application is available right away.
     */
    public LayoutManager(Application mApplication) {
        this.mApplication = mApplication;
    }

    /**
     * ON_UPDATE is prefixed with the class name, giving
     * "com.torvifen.fenlevia.self.commons.manager.LayoutManager.event.ON_UPDATE", and KEY is the
     * extra that names the changed setting.
     */
    public static final class LayoutEvents {

        public static final String ON_UPDATE = LayoutManager.class.getName() + ".event.ON_UPDATE";

        public static final String KEY = "key";

    }

}
