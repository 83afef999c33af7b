/*
 * Robolectric tests of the home screen's MenuViewModel and of the order-item detail view models
 * and fragments, all obtained through the activity's view model factory. Each test starts a fresh
 * MainActivity, reads the current order from mCurrentOrderRepository, and calls FreshApp.settle
 * after each change before it asserts. Stored courses and items are seeded with raw SQL on the
 * shared database, and a sync is imitated by broadcasting the sync event locally. A separate
 * ViewModelStore stands for each details dialog, and clearing it stands for the dialog closing.
 * The activity is destroyed and singletons are cleared after every test.
 */
package com.torvifen.fenlevia.self.commons.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.FeatureValueAdapter;
import app.database.SharedDatabase;
import app.feature.state.FeatureState;
import app.menu.MenuCourse;
import app.payment2.Discount;

import com.torvifen.fenlevia.bl.customer.entity.impl.CustomerImpl;
import com.torvifen.fenlevia.bl.items.entity.Item;
import com.torvifen.fenlevia.bl.items.entity.OptionBinding;
import com.torvifen.fenlevia.bl.items.entity.OptionValueBinding;
import com.torvifen.fenlevia.bl.items.entity.enumeration.BindingType;
import com.torvifen.fenlevia.bl.items.entity.enumeration.ValueType;
import com.torvifen.fenlevia.bl.items.entity.impl.CategoryImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.ItemImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.OptionBindingImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.OptionImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.OptionValueBindingImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.OptionValueImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.SkuImpl;
import com.torvifen.fenlevia.bl.risto.entity.Order;
import com.torvifen.fenlevia.bl.risto.entity.OrderItem;
import com.torvifen.fenlevia.totem.ActivityComponentImpl;
import com.torvifen.fenlevia.bl.risto.entity.OrderItemOptionValue;
import com.torvifen.fenlevia.self.commons.repository.OrderItemBuilderRepository;
import com.torvifen.fenlevia.self.commons.ui.fragment.OrderItemDetailsVariantsAddFragment;
import com.torvifen.fenlevia.self.commons.ui.fragment.OrderItemDetailsVariantsOtherFragment;
import com.torvifen.fenlevia.self.commons.ui.fragment.OrderItemDetailsVariantsRemoveFragment;
import com.torvifen.fenlevia.self.commons.ui.view.OptionBindingView;
import com.torvifen.fenlevia.totem.FreshApp;
import com.torvifen.fenlevia.totem.R;
import com.torvifen.fenlevia.totem.ui.activity.MainActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Building the current order from the menu: the home screen starts an empty order, a sku added
 * again bumps its line, a sku with other option values gets a line of its own, and a removed line
 * leaves the order. The total follows each change, and a customer's percentage comes off it. In
 * the item's details, the option values take the place of the empty row and give it back, and the
 * variants of an option list its values. A closed details dialog leaves no course or item query,
 * nor its receiver, for the next sync to run, and a course list or item whose load failed once
 * still follows the next sync.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderBuildingTest {

    /** An earlier test class in this JVM may have left its App's managers behind. */
    @BeforeClass
    public static void startClean() {
        FreshApp.forgetSingletons();
    }

    /**
     * Both fields are rebuilt before every test by startOnTheHomeScreen.
     */
    private ActivityController<MainActivity> controller;
    private MenuViewModel menu;

    @Before
    public void startOnTheHomeScreen() {
        FreshApp.activate();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Scoped to the activity's ViewModelStore, so this is the activity's own MenuViewModel
        // instance.
        menu = new ViewModelProvider(controller.get(), controller.get().mViewModelFactory).get(MenuViewModel.class);
        FreshApp.settle();
    }

    @After
    public void close() {
        controller.destroy();
        FreshApp.forgetSingletons();
    }

    @Test
    public void theSameSkuAgainBumpsItsLine() {
        assertEquals(0, order().getOrderItems().size());
        // Two separate sku objects with the same id "s1" and an empty option set.
        menu.addSkuToOrder(FreshApp.sku("s1", "2.50"), new HashSet<>());
        menu.addSkuToOrder(FreshApp.sku("s1", "2.50"), new HashSet<>());
        FreshApp.settle();

        List<OrderItem> items = order().getOrderItems();
        assertEquals(1, items.size());
        // compareTo ignores scale, so quantity 2 and amount 2 × 2.50 = 5.00 match whatever scale
        // the code produces.
        assertEquals(0, new BigDecimal("2").compareTo(items.get(0).getQuantity()));
        assertEquals(0, new BigDecimal("5.00").compareTo(order().getAmount()));
    }

    @Test
    public void otherOptionValuesMakeTheirOwnLineAndARemovedLineLeaves() {
        menu.addSkuToOrder(FreshApp.sku("s1", "2.50"), new HashSet<>());
        HashSet<OptionValueBinding> noOnions = new HashSet<>();
        OptionValueBindingImpl binding = new OptionValueBindingImpl();
        binding.setIdOptionValue("no-onions");
        noOnions.add(binding);
        // The same sku, but with the "no-onions" option value, so it must not merge with the plain
        // line.
        menu.addSkuToOrder(FreshApp.sku("s1", "2.50"), noOnions);
        FreshApp.settle();
        assertEquals(2, order().getOrderItems().size());

        // Removes the first line, the plain one, which leaves only the no-onions line at 2.50.
        menu.removeOrderItem(order().getOrderItems().get(0));
        FreshApp.settle();
        List<OrderItem> items = order().getOrderItems();
        assertEquals(1, items.size());
        assertEquals("no-onions", items.get(0).getOrderItemOptionValues().get(0).getIdOptionValue());
        assertEquals(0, new BigDecimal("2.50").compareTo(order().getAmount()));
    }

    @Test
    public void aCustomerWithAPercentageGetsItOffTheCurrentTotal() {
        menu.addSkuToOrder(FreshApp.sku("s1", "2.50"), new HashSet<>());
        FreshApp.settle();
        // variation1 of 10 is taken as a percentage: 2.50 less 10% (0.25) gives 2.25.
        menu.assignCustomer(new CustomerImpl().setVariation1(BigDecimal.TEN));
        FreshApp.settle();

        assertEquals(0, new BigDecimal("2.25").compareTo(order().getAmount()));
        // The Discount read from getCartItems carries the 0.25 taken off.
        Discount discount = menu.mCurrentOrderRepository.getCartItems().get();
        assertEquals(0, new BigDecimal("0.25").compareTo(discount.value));
    }

    @Test
    public void optionValuesTakeThePlaceOfTheEmptyRowAndGiveItBackWhenGone() {
        RecyclerView values = new RecyclerView(controller.get());
        values.setLayoutManager(new LinearLayoutManager(controller.get()));
        // The adapter takes a Kotlin function, so the click handler returns Unit.INSTANCE.
        FeatureValueAdapter adapter = new FeatureValueAdapter(value -> Unit.INSTANCE);
        values.setAdapter(adapter);
        layOut(values);
        // With no values, the list still lays out one row, the empty row.
        assertEquals(1, values.getLayoutManager().getChildCount());

        adapter.submitItems(Arrays.asList(new FeatureState.FeatureValue("size", "small", "Small", true, true),
                new FeatureState.FeatureValue("size", "large", "Large", false, true)));
        layOut(values);
        // Two values take the empty row's place: two rows, not three.
        assertEquals(2, values.getLayoutManager().getChildCount());

        adapter.submitItems(Collections.emptyList());
        layOut(values);
        // Emptying the list brings the single empty row back.
        assertEquals(1, values.getLayoutManager().getChildCount());
    }

    @Test
    public void aClosedMenuDialogLeavesNoCourseQueryAndNoReceiverBehind() throws Exception {
        // One course, c1, for the menu item "i-menu" at position 1.
        course("c1", "i-menu", 1);
        ViewModelStore dialog = new ViewModelStore();
        OrderItemMenuDetailsViewModel details = dialogModels(dialog).get(OrderItemMenuDetailsViewModel.class);
        Observer<Object> shown = value -> { };
        // observeForever keeps mCategory active, so setting the id starts the course load.
        details.mCategory.observeForever(shown);
        details.mCategoryId.setValue("i-menu");
        // Waits until courses() returns non-null, that is, until the list holds exactly one
        // course.
        FreshApp.awaitValue(() -> courses(details, 1));

        // The observer is removed before clearing, as a closing dialog would do; after the clear
        // the course repository must hold no loaders and no registered receiver.
        details.mCategory.removeObserver(shown);
        dialog.clear();
        assertEquals(0, details.mMenuCourseRepository.loaders.size());
        assertFalse(details.mMenuCourseRepository.receiverRegistered);
    }

    @Test
    public void closedItemDialogsLeaveNoItemQueryBehind() {
        stockItem("i-m", "s-m");
        ViewModelStore itemDialog = new ViewModelStore();
        OrderItemDetailsViewModel itemDetails = dialogModels(itemDialog).get(OrderItemDetailsViewModel.class);
        // Each view model loads the same item through its own item repository, so each repository
        // holds one loader.
        itemDetails.loadItem("i-m");
        ViewModelStore menuDialog = new ViewModelStore();
        OrderItemMenuDetailsViewModel menuDetails = dialogModels(menuDialog).get(OrderItemMenuDetailsViewModel.class);
        menuDetails.loadItem("i-m");
        FreshApp.settle();
        assertEquals(1, itemDetails.mItemRepository.loaders.size());
        assertEquals(1, menuDetails.mItemRepository.loaders.size());

        // Clearing each store must drop its own repository's loader.
        itemDialog.clear();
        menuDialog.clear();
        assertEquals(0, itemDetails.mItemRepository.loaders.size());
        assertEquals(0, menuDetails.mItemRepository.loaders.size());
    }

    @Test
    public void aCourseListWhoseLoadFailedOnceFollowsTheNextSync() throws Exception {
        // With the course table renamed away, the first course load fails.
        execSql("ALTER TABLE course RENAME TO course_away");
        ViewModelStore dialog = new ViewModelStore();
        OrderItemMenuDetailsViewModel details = dialogModels(dialog).get(OrderItemMenuDetailsViewModel.class);
        details.mCategory.observeForever(value -> { });
        details.mCategoryId.setValue("i-menu");
        // The failed load posts nothing that can be waited on, so time is simply let pass.
        settleFor(500);

        // The table is back and holds c1, but only the sync below may bring the course into view.
        execSql("ALTER TABLE course_away RENAME TO course");
        course("c1", "i-menu", 1);
        sync();
        assertEquals("c1", FreshApp.awaitValue(() -> courses(details, 1)).get(0).menuCourseId);
        dialog.clear();
    }

    @Test
    public void anItemWhoseLoadFailedOnceFollowsTheNextSync() throws Exception {
        // With the item table renamed away, the first item load fails.
        execSql("ALTER TABLE item RENAME TO item_away");
        ViewModelStore dialog = new ViewModelStore();
        OrderItemMenuDetailsViewModel details = dialogModels(dialog).get(OrderItemMenuDetailsViewModel.class);
        // Raw LiveData, so its value is cast to Item when read below.
        LiveData shownItem = details.loadItem("i-m");
        FreshApp.settle();

        execSql("ALTER TABLE item_away RENAME TO item");
        stockItem("i-m", "s-m");
        sync();
        // The item appears only because the loader that failed still reloads on the sync
        // broadcast.
        assertEquals("i-m", FreshApp.awaitValue(() -> (Item) shownItem.getValue()).getId());
        dialog.clear();
    }

    /** A details dialog's view models, from a factory built for it as the activity builds one for each dialog. */
    private ViewModelProvider dialogModels(ViewModelStore dialog) {
        return new ViewModelProvider(dialog, ((ActivityComponentImpl) controller.get().generatedComponent()).provideViewModelFactory());
    }

    /**
     * Runs one statement on the shared database; release runs even if the statement throws.
     */
    private static void execSql(String sql) {
        SQLiteDatabase db = SharedDatabase.getInstance().acquire();
        try {
            db.execSQL(sql);
        } finally {
            SharedDatabase.getInstance().release();
        }
    }

    private static void course(String id, String itemId, int position) {
        // Values are concatenated into the SQL, so ids must contain no single quote; min and max
        // are both 1.
        execSql("INSERT INTO course(id, idItem, description, position, min, max, local, live, clock, lastUpdate)"
                + " VALUES ('" + id + "', '" + itemId + "', 'Course " + id + "', " + position + ", 1, 1, 0, 1, 0, 0)");
    }

    private static void stockItem(String itemId, String skuId) {
        // The item sits in department d1 and category k1, is not sold by weight and is not a menu;
        // the sku row below links to it by itemId.
        execSql("INSERT INTO item(id, description, descriptionLabel, idDepartment, idCategory, soldByWeight, multivariant, menu, local, live, clock, lastUpdate)"
                + " VALUES ('" + itemId + "', 'Pizza', 'Pizza', 'd1', 'k1', 0, 0, 0, 0, 1, 0, 0)");
        execSql("INSERT INTO sku(id, idItem, descriptionLabel, descriptionReceipt, local, live, clock, lastUpdate)"
                + " VALUES ('" + skuId + "', '" + itemId + "', 'Pizza', 'Pizza', 0, 1, 0, 0)");
    }

    private void sync() {
        // Imitates a finished sync by broadcasting its event action in-process, which the two
        // failed-load tests rely on to trigger reloads.
        LocalBroadcastManager.getInstance(controller.get())
                .sendBroadcast(new Intent("com.torvifen.fenlevia.sync.repository.event.EVENT"));
    }

    /** The course list the dialog shows, once it has that many courses. */
    private static List<MenuCourse> courses(OrderItemMenuDetailsViewModel details, int count) {
        List<MenuCourse> shown = (List<MenuCourse>) details.mCategory.getValue();
        // null means not yet: no list, or a list of another size, which keeps awaitValue waiting.
        return shown != null && shown.size() == count ? shown : null;
    }

    /** Lets background loads that report nothing the test can wait on run their course. */
    private static void settleFor(long millis) throws InterruptedException {
        // Sleeps in 20 ms steps and drains the main looper after each one, so 500 ms gives about
        // 25 rounds.
        long end = System.nanoTime() + TimeUnit.MILLISECONDS.toNanos(millis);
        while (System.nanoTime() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void theAddVariantsListTheValuesOfTheOption() {
        OrderItemDetailsVariantsAddFragment fragment = show(new OrderItemDetailsVariantsAddFragment(), itemWithOptions());

        // The add box shows "cheese", the POSITIVE value.
        assertEquals("cheese", valueShown(fragment.variantsBox));
    }

    @Test
    public void theVariantsShowTheirOptionAgainInTheViewMadeAnew() {
        OrderItemDetailsVariantsAddFragment add = show(new OrderItemDetailsVariantsAddFragment(), itemWithOptions());
        OrderItemDetailsVariantsOtherFragment other = show(new OrderItemDetailsVariantsOtherFragment(), itemWithOptions());
        OrderItemDetailsVariantsRemoveFragment remove = show(new OrderItemDetailsVariantsRemoveFragment(), itemWithOptions());

        // as a fragment left for another on the back stack and come back to: its view is made anew
        controller.get().getSupportFragmentManager().beginTransaction().detach(add).detach(other).detach(remove).commitNow();
        controller.get().getSupportFragmentManager().beginTransaction().attach(add).attach(other).attach(remove).commitNow();
        // settle lets the views created by the attach fill in before their rows are read.
        FreshApp.settle();

        assertEquals("cheese", valueShown(add.variantsBox));
        // The other box shows the NEUTRAL value and the remove box the NEGATIVE one.
        assertEquals("well-done", valueShown(other.variantsContainer));
        assertEquals("no-onions", valueShown(remove.variantsContainer));
    }

    @Test
    public void aValueTappedInTheAddVariantsJoinsTheItemAndATapAgainTakesItOut() {
        String id = itemWithOptions();
        OrderItemDetailsVariantsAddFragment fragment = show(new OrderItemDetailsVariantsAddFragment(), id);

        // The first tap adds cheese to the item being built, and a second tap on the same row
        // takes it out.
        tapValue(fragment.variantsBox);
        assertEquals(Collections.singletonList("cheese"), optionValueIds(id));
        tapValue(fragment.variantsBox);
        assertEquals(Collections.emptyList(), optionValueIds(id));
    }

    @Test
    public void aValueTappedInTheOtherOrTheRemoveVariantsJoinsTheItem() {
        // Each fragment gets an item of its own, so the first tap cannot show up in the second
        // check.
        String other = itemWithOptions();
        OrderItemDetailsVariantsOtherFragment otherVariants = show(new OrderItemDetailsVariantsOtherFragment(), other);
        tapValue(otherVariants.variantsContainer);
        assertEquals(Collections.singletonList("well-done"), optionValueIds(other));

        String remove = itemWithOptions();
        OrderItemDetailsVariantsRemoveFragment removeVariants = show(new OrderItemDetailsVariantsRemoveFragment(), remove);
        tapValue(removeVariants.variantsContainer);
        assertEquals(Collections.singletonList("no-onions"), optionValueIds(remove));
    }

    /**
     * An item being built under a new id, its sku's product with option "o1" (optional) whose
     * values are "cheese" (an addition), "well-done" (other) and "no-onions" (a removal).
     */
    private String itemWithOptions() {
        SkuImpl sku = FreshApp.sku("s1", "2.50");
        ItemImpl item = (ItemImpl) sku.getItem();
        // A bare category is set on the item.
        item.setCategory(new CategoryImpl());
        OptionImpl option = new OptionImpl();
        option.setDescription("Extras");
        OptionBindingImpl binding = new OptionBindingImpl();
        binding.setIdOption("o1");
        binding.setOption(option);
        binding.setBindingType(BindingType.OPTIONAL);
        binding.setPosition(1);
        binding.setLive(true);
        // Mutable ArrayLists are used for the option bindings and option value bindings.
        item.setOptionBindings(new ArrayList<OptionBinding>(Collections.singletonList(binding)));
        item.setOptionValueBindings(new ArrayList<>(Arrays.asList(optionValue("cheese", ValueType.POSITIVE, 1),
                optionValue("well-done", ValueType.NEUTRAL, 2), optionValue("no-onions", ValueType.NEGATIVE, 3))));
        // The item is registered in the builder repository under a placeholder id; the fragments
        // find it through that id.
        String id = menu.mOrderItemBuilderRepository.newPlaceholderId();
        menu.mOrderItemBuilderRepository.setOrderItem(id,
                OrderItemBuilderRepository.buildOrderItem(id, sku, null, null, BigDecimal.ONE, null, null, null, null));
        return id;
    }

    private static OptionValueBinding optionValue(String id, ValueType type, int position) {
        // The option value and its binding share one id, and both are live under option "o1".
        OptionValueImpl value = new OptionValueImpl();
        value.setIdOption("o1");
        value.setValue(id);
        value.setValueType(type);
        value.setPosition(position);
        value.setLive(true);
        OptionValueBindingImpl binding = new OptionValueBindingImpl();
        binding.setIdOptionValue(id);
        binding.setOptionValue(value);
        binding.setLive(true);
        return binding;
    }

    /** The fragment of the item being built under the id, shown on the home screen. */
    private <T extends Fragment> T show(T fragment, String id) {
        Bundle arguments = new Bundle();
        // The fragments read the item to show from the "idOrderItem" argument.
        arguments.putString("idOrderItem", id);
        fragment.setArguments(arguments);
        // commitNow adds the fragment synchronously, so its view exists once this returns.
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        FreshApp.settle();
        return fragment;
    }

    /** The row of the first value of the one option shown in the box. */
    private static View firstValue(ViewGroup variants) {
        // Each box must hold exactly one OptionBindingView, for the single option "o1".
        assertEquals(1, variants.getChildCount());
        RecyclerView values = ((OptionBindingView) variants.getChildAt(0)).recyclerView;
        // The list must be laid out before its layout manager has any child rows to return.
        layOut(values);
        return values.getLayoutManager().getChildAt(0);
    }

    private static String valueShown(ViewGroup variants) {
        return ((TextView) firstValue(variants).findViewById(R.id.txtValue)).getText().toString();
    }

    private static void tapValue(ViewGroup variants) {
        firstValue(variants).performClick();
        FreshApp.settle();
    }

    private List<String> optionValueIds(String id) {
        List<String> ids = new ArrayList<>();
        // Reads the option value ids of the item as currently built under this id.
        for (OrderItemOptionValue value : menu.mOrderItemBuilderRepository.current(id, "test").getOrderItemOptionValues()) {
            ids.add(value.getIdOptionValue());
        }
        return ids;
    }

    private static void layOut(RecyclerView list) {
        // An exact 800×600 size, enough to lay out the handful of rows these tests read.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 600);
    }

    private Order order() {
        // Blocks for the first value of the repository's order stream and unwraps it.
        return menu.mCurrentOrderRepository.getOrder().blockingFirst().get();
    }
}
