package com.torvifen.fenlevia.self.commons.viewmodel;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.FeatureValueAdapter;
import app.feature.state.FeatureState;
import app.payment2.Discount;

import com.torvifen.fenlevia.bl.customer.entity.impl.CustomerImpl;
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
 * variants of an option list its values.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderBuildingTest {

    /** An earlier test class in this JVM may have left its App's managers behind. */
    @BeforeClass
    public static void startClean() {
        FreshApp.forgetSingletons();
    }

    private ActivityController<MainActivity> controller;
    private MenuViewModel menu;

    @Before
    public void startOnTheHomeScreen() {
        FreshApp.activate();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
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
        menu.addSkuToOrder(FreshApp.sku("s1", "2.50"), new HashSet<>());
        menu.addSkuToOrder(FreshApp.sku("s1", "2.50"), new HashSet<>());
        FreshApp.settle();

        List<OrderItem> items = order().getOrderItems();
        assertEquals(1, items.size());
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
        menu.addSkuToOrder(FreshApp.sku("s1", "2.50"), noOnions);
        FreshApp.settle();
        assertEquals(2, order().getOrderItems().size());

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
        menu.assignCustomer(new CustomerImpl().setVariation1(BigDecimal.TEN));
        FreshApp.settle();

        assertEquals(0, new BigDecimal("2.25").compareTo(order().getAmount()));
        Discount discount = menu.mCurrentOrderRepository.getCartItems().get();
        assertEquals(0, new BigDecimal("0.25").compareTo(discount.value));
    }

    @Test
    public void optionValuesTakeThePlaceOfTheEmptyRowAndGiveItBackWhenGone() {
        RecyclerView values = new RecyclerView(controller.get());
        values.setLayoutManager(new LinearLayoutManager(controller.get()));
        FeatureValueAdapter adapter = new FeatureValueAdapter(value -> Unit.INSTANCE);
        values.setAdapter(adapter);
        layOut(values);
        assertEquals(1, values.getLayoutManager().getChildCount());

        adapter.submitItems(Arrays.asList(new FeatureState.FeatureValue("size", "small", "Small", true, true),
                new FeatureState.FeatureValue("size", "large", "Large", false, true)));
        layOut(values);
        assertEquals(2, values.getLayoutManager().getChildCount());

        adapter.submitItems(Collections.emptyList());
        layOut(values);
        assertEquals(1, values.getLayoutManager().getChildCount());
    }

    @Test
    public void theAddVariantsListTheValuesOfTheOption() {
        OrderItemDetailsVariantsAddFragment fragment = show(new OrderItemDetailsVariantsAddFragment(), itemWithOptions());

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
        FreshApp.settle();

        assertEquals("cheese", valueShown(add.variantsBox));
        assertEquals("well-done", valueShown(other.variantsContainer));
        assertEquals("no-onions", valueShown(remove.variantsContainer));
    }

    @Test
    public void aValueTappedInTheAddVariantsJoinsTheItemAndATapAgainTakesItOut() {
        String id = itemWithOptions();
        OrderItemDetailsVariantsAddFragment fragment = show(new OrderItemDetailsVariantsAddFragment(), id);

        tapValue(fragment.variantsBox);
        assertEquals(Collections.singletonList("cheese"), optionValueIds(id));
        tapValue(fragment.variantsBox);
        assertEquals(Collections.emptyList(), optionValueIds(id));
    }

    @Test
    public void aValueTappedInTheOtherOrTheRemoveVariantsJoinsTheItem() {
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
        item.setCategory(new CategoryImpl());
        OptionImpl option = new OptionImpl();
        option.setDescription("Extras");
        OptionBindingImpl binding = new OptionBindingImpl();
        binding.setIdOption("o1");
        binding.setOption(option);
        binding.setBindingType(BindingType.OPTIONAL);
        binding.setPosition(1);
        binding.setLive(true);
        item.setOptionBindings(new ArrayList<OptionBinding>(Collections.singletonList(binding)));
        item.setOptionValueBindings(new ArrayList<>(Arrays.asList(optionValue("cheese", ValueType.POSITIVE, 1),
                optionValue("well-done", ValueType.NEUTRAL, 2), optionValue("no-onions", ValueType.NEGATIVE, 3))));
        String id = menu.mOrderItemBuilderRepository.newPlaceholderId();
        menu.mOrderItemBuilderRepository.setOrderItem(id,
                OrderItemBuilderRepository.buildOrderItem(id, sku, null, null, BigDecimal.ONE, null, null, null, null));
        return id;
    }

    private static OptionValueBinding optionValue(String id, ValueType type, int position) {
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
        arguments.putString("idOrderItem", id);
        fragment.setArguments(arguments);
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        FreshApp.settle();
        return fragment;
    }

    /** The row of the first value of the one option shown in the box. */
    private static View firstValue(ViewGroup variants) {
        assertEquals(1, variants.getChildCount());
        RecyclerView values = ((OptionBindingView) variants.getChildAt(0)).recyclerView;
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
        for (OrderItemOptionValue value : menu.mOrderItemBuilderRepository.current(id, "test").getOrderItemOptionValues()) {
            ids.add(value.getIdOptionValue());
        }
        return ids;
    }

    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 600);
    }

    private Order order() {
        return menu.mCurrentOrderRepository.getOrder().blockingFirst().get();
    }
}
