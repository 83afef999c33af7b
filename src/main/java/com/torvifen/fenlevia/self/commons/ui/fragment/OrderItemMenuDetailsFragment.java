/*
 * Shows the details of one menu-type order item and lets the user change its quantity, its course
 * entries and whether it stays in the order. onCreate reads the item id and edit flag from the
 * arguments and builds the view model. onCreateView inflates the layout and wires the buttons and
 * the quantity picker. onActivityCreated subscribes observers to the view model's live data.
 * updateView draws the description, quantity, price and one CourseView per course once
 * orderItemResource, currency, courseChoices and ready are all set. Buttons report to the parent's
 * MenuDetailsListener, while picker and dialog callbacks go to the view model keyed by
 * orderItemId.
 */
package com.torvifen.fenlevia.self.commons.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import app.adapters.CourseItemAdapter;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import billing.pricing.OrderItemAmounts;

import com.torvifen.fenlevia.bl.items.entity.Item;
import com.torvifen.fenlevia.bl.menu.entity.ItemOptionValue;
import com.torvifen.fenlevia.bl.risto.entity.OrderItem;
import com.torvifen.fenlevia.bl.risto.entity.OrderItemOptionValue;
import com.torvifen.fenlevia.bl.schedaprodotto.entity.ItemImage;
import com.torvifen.fenlevia.bl.service.entity.Currency;
import com.torvifen.fenlevia.self.commons.ui.dialog.AddOrderItemMenuEntryDialog;
import com.torvifen.fenlevia.self.commons.ui.dialog.EditOrderItemMenuEntryDialog;
import com.torvifen.fenlevia.self.commons.ui.dialog.MenuCoursePredicate;
import com.torvifen.fenlevia.self.commons.ui.view.CourseView;
import com.torvifen.fenlevia.self.commons.ui.view.CourseItemClickListener;
import com.torvifen.fenlevia.self.commons.ui.view.NumberPickerView;
import com.torvifen.fenlevia.self.commons.ui.view.PriceView;
import com.torvifen.fenlevia.self.commons.viewmodel.OrderItemMenuDetailsViewModel;
import com.torvifen.fenlevia.self.commons.viewmodel.factory.ViewModelFactory;

import app.menu.MenuCourse;
import app.menu.CourseChoiceItem;

import androidx.core.content.ContextCompat;
import com.bumptech.glide.Glide;

import com.bumptech.glide.request.RequestOptions;

import res.R;

import com.google.common.base.Optional;
import com.google.common.collect.FluentIterable;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Implements the picker, course view and both dialog listener interfaces so child views and
 * dialogs can call back into this fragment, which forwards each callback to the view model.
 */
public class OrderItemMenuDetailsFragment extends OrderItemMenuDetailsFragmentBase implements View.OnClickListener, NumberPickerView.NumberPickerListener, CourseView.CourseViewListener, AddOrderItemMenuEntryDialog.AddOrderItemMenuEntryDialogListener, EditOrderItemMenuEntryDialog.Listener {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Read in onCreate to build the view model, so injection has to be done before onCreate runs.
     */
    @Inject
    ViewModelFactory mViewModelFactory;

    public static final int ZERO = 0;

    /**
     * Comes from the "idOrderItem" argument and is passed to every view model call, so all loads
     * and edits target the same order item.
     */
    public String orderItemId;

    /**
     * Stays null unless assigned elsewhere; updateView hands it to each course adapter as it is.
     */
    public String currencyCode = null;
    public Currency currency;
    /**
     * Each element becomes one numbered CourseView in updateView; while null, nothing past the
     * item-id step is drawn.
     */
    public List<MenuCourse> courseChoices;

    public NumberPickerView quantityPicker;
    public TextView descriptionText;
    public PriceView priceView;
    public LinearLayout coursesBox;

    /**
     * Keyed by the 1-based course number, so later updateView calls reuse the same views instead
     * of adding new rows to coursesBox.
     */
    public SparseArray<CourseView> courseViews;

    public Boolean ready = false;

    public String idSalesMode;

    public boolean editMode;
    /**
     * Cleared after the item id has been pushed to the view model once, so later updates do not
     * set it again.
     */
    public boolean needsItemId = true;

    public OrderItemMenuDetailsViewModel viewModel;

    /**
     * Implemented by the parent fragment, which receives the close, add/update and remove button
     * presses.
     */
    public interface MenuDetailsListener {
        void onClose();
        void onAdd();
        void onRemove();
    }

    /**
     * Set only in onAttach; it stays null when the parent fragment does not implement
     * MenuDetailsListener.
     */
    public MenuDetailsListener menuDetailsListener;

    /**
     * Null until first assigned; updateView treats null and absent the same way and draws nothing
     * item-specific.
     */
    public Optional<OrderItem> orderItemResource;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // instanceof is false for a null parent, so a fragment with no parent gets no listener.
        if (getParentFragment() instanceof MenuDetailsListener) {
            menuDetailsListener = (MenuDetailsListener) getParentFragment();
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requireArguments throws if no arguments were set; a missing key gives a null id or a
        // false edit flag.
        orderItemId = requireArguments().getString("idOrderItem");
        editMode = requireArguments().getBoolean("edit_mode");

        // Scoped to this fragment, so the same view model instance is returned for as long as the
        // fragment's store lives.
        viewModel = new ViewModelProvider(this, mViewModelFactory).get(OrderItemMenuDetailsViewModel.class);
        courseViews = new SparseArray<>();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_order_item_menu_details, container, false);

        quantityPicker = root.findViewById(R.id.pickerQuantity);
        descriptionText = root.findViewById(R.id.txtDescription);
        priceView = root.findViewById(R.id.priceItem);
        coursesBox = root.findViewById(R.id.boxCourses);

        Button addButton = root.findViewById(R.id.btnAddUpdate);
        Button removeButton = root.findViewById(R.id.btnRemove);

        quantityPicker.setListener(this);
        addButton.setOnClickListener(this);
        removeButton.setOnClickListener(this);
        root.findViewById(R.id.btnClose).setOnClickListener(this);

        // In edit mode the main button reads "update" and remove is shown; otherwise it reads
        // "add" and remove is gone.
        addButton.setText(editMode ? R.string.btn_update : R.string.btn_add);
        removeButton.setVisibility(editMode ? View.VISIBLE : View.GONE);

        return root;
    }

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Registered here, after onCreateView, so the view fields exist when data arrives, and
        // tied to the view lifecycle so delivery stops once the view is destroyed.
        viewModel.loadActivation().observe(getViewLifecycleOwner(), activationObserver);
        viewModel.loadOrderItem(orderItemId).observe(getViewLifecycleOwner(), orderItemObserver);
        // mCategory is observed directly instead of through a load call; it is fed by the item id
        // that updateView writes to mCategoryId.
        viewModel.mCategory.observe(getViewLifecycleOwner(), itemIdObserver);

        viewModel.loadOrder().observe(getViewLifecycleOwner(), new OrderItemMenuDetailsObserver(this, 0));
    }

    /**
     * These observers are fields built when the fragment is constructed, each with this fragment
     * and a distinct integer; the order observer is made inline with 0 instead.
     */
    public final OrderItemMenuDetailsObserver activationObserver = new OrderItemMenuDetailsObserver(this, 1);

    public final OrderItemMenuDetailsObserver orderItemObserver = new OrderItemMenuDetailsObserver(this, 2);

    public final OrderItemMenuDetailsObserver itemIdObserver = new OrderItemMenuDetailsObserver(this, 3);

    /**
     * Runs in two steps: it pushes the item id to the view model once, then rebuilds the whole
     * screen if every input is ready. Calling it again redraws in place.
     */
    public final void updateView() {
        if (orderItemResource != null && orderItemResource.isPresent() && needsItemId) {
            viewModel.mCategoryId.setValue(orderItemResource.get().getSku().getIdItem());
            needsItemId = false;
        }

        if (orderItemResource != null && orderItemResource.isPresent() && currency != null && courseChoices != null && ready) {
            Item item = orderItemResource.get().getSku().getItem();
            descriptionText.setText(androidx.emoji2.text.n_2.itemDescription(item));
            quantityPicker.setValue(orderItemResource.get().getQuantity().intValue());

            // The total covers the item's current quantity, so the price shown changes with the
            // picker value.
            BigDecimal totalAmount = OrderItemAmounts.getItemAmount(orderItemResource.get(), currency, orderItemResource.get().getQuantity(), true);
            priceView.setPrice(currency, totalAmount);

            // Numbers courses from 1; with three courses the keys and position labels are 1, 2 and
            // 3.
            int courseNumber = 1;
            for (MenuCourse choice : courseChoices) {
                CourseView view = courseViews.get(courseNumber);
                // A CourseView is created, listened to and added to coursesBox only the first time
                // its number is seen.
                if (view == null) {
                    Context context = getContext();
                    view = new CourseView(context);
                    view.initViews(context);
                    view.setListener(this);
                    coursesBox.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    courseViews.put(courseNumber, view);
                }

                // Keeps only the menu entries that the predicate accepts for this course; their
                // count drives the visibility, done and counter states below.
                List<OrderItem> menuEntries = FluentIterable.from(orderItemResource.get().getMenuEntriesOrderItems())
                        .filter(new MenuCoursePredicate(choice, 1))
                        .toList();
                // A null composition flag counts as false; it is passed to the adapter as its
                // multivariant setting.
                Boolean composition = orderItemResource.get().getSku().getItem().getComposition() != null ? orderItemResource.get().getSku().getItem().getComposition().booleanValue() : false;

                view.positionText.setText(String.format(Locale.getDefault(), "%d", Integer.valueOf(courseNumber)));
                view.courseText.setText(choice.name);
                List<CourseChoiceItem> choiceItems = choice.items;
                // More than four choices scroll horizontally, fewer are shown in a vertical grid
                if (choiceItems.size() > 4) {
                    // The cast assumes each course list uses a GridLayoutManager; the manager is
                    // replaced only when its orientation differs, so repeated renders keep the
                    // current one.
                    if (((GridLayoutManager) view.recyclerView.getLayoutManager()).getOrientation() == GridLayoutManager.VERTICAL) {
                        view.recyclerView.setLayoutManager(new GridLayoutManager(view.recyclerView.getContext(), 2, GridLayoutManager.HORIZONTAL, false));
                    }
                } else {
                    if (((GridLayoutManager) view.recyclerView.getLayoutManager()).getOrientation() == GridLayoutManager.HORIZONTAL) {
                        view.recyclerView.setLayoutManager(new GridLayoutManager(view.recyclerView.getContext(), 2, GridLayoutManager.VERTICAL, false));
                    }
                    // Only the vertical case changes layout params: the width wraps and the height
                    // depends on the count, so 1 or 2 items use height_2 and 3 or 4 use height_4.
                    // The value -1 unsets the end constraint. The horizontal branch leaves the
                    // params as they were.
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) view.recyclerView.getLayoutParams();
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    if (choiceItems.size() <= 2) {
                        layoutParams.height = view.getResources().getDimensionPixelSize(R.dimen.chourse_choice_box_height_2);
                    } else {
                        layoutParams.height = view.getResources().getDimensionPixelSize(R.dimen.chourse_choice_box_height_4);
                    }
                    layoutParams.endToEnd = -1;
                    view.recyclerView.setLayoutParams(layoutParams);
                }

                // The adapter's fields are overwritten and the full list is rebound each render,
                // since notifyDataSetChanged marks every item as changed.
                CourseItemAdapter adapter = view.adapter;
                adapter.items = choiceItems;
                adapter.currency = currency;
                adapter.currencyCode = currencyCode;
                adapter.multivariant = composition;
                adapter.notifyDataSetChanged();

                int maxQuantity = choice.maxQuantity;
                // Hide the choices once the course is full
                if (menuEntries.size() == maxQuantity) {
                    view.recyclerView.setVisibility(View.GONE);
                    view.backgroundView.setVisibility(View.GONE);
                    view.arrowUpView.setVisibility(View.GONE);
                } else {
                    view.recyclerView.setVisibility(View.VISIBLE);
                    view.backgroundView.setVisibility(View.VISIBLE);
                    view.arrowUpView.setVisibility(View.VISIBLE);
                }

                int minQuantity = choice.minQuantity;
                // && binds tighter than ||, so done shows when min > 0 and count >= min, or min is
                // 0 and at least one entry exists; with min 2 and one entry it stays hidden.
                if (minQuantity > 0 && menuEntries.size() >= minQuantity || minQuantity == 0 && menuEntries.size() > 0) {
                    view.doneView.setVisibility(View.VISIBLE);
                } else {
                    view.doneView.setVisibility(View.GONE);
                }

                // Integer.MAX_VALUE stands for no limit and hides the counter; otherwise the
                // string gets the count and the maximum, such as 1 and 3.
                if (maxQuantity == Integer.MAX_VALUE) {
                    view.quantityText.setVisibility(View.GONE);
                } else {
                    view.quantityText.setVisibility(View.VISIBLE);
                    view.quantityText.setText(view.getContext().getString(R.string.course_choice_quantity, Integer.valueOf(menuEntries.size()), Integer.valueOf(maxQuantity)));
                }

                // With no entries the box is only hidden; its old rows are cleared just before it
                // is filled again.
                if (menuEntries.size() == 0) {
                    view.selectedChoiceBox.setVisibility(View.GONE);
                } else {
                    view.selectedChoiceBox.setVisibility(View.VISIBLE);
                    view.selectedChoiceBox.removeAllViews();
                    for (OrderItem entry : menuEntries) {
                        View entryView = LayoutInflater.from(view.getContext())
                                .inflate(R.layout.view_listitem_menu_course_choice_summary, view.selectedChoiceBox, false);
                        TextView entryDescription = (TextView) entryView.findViewById(R.id.txtDescription);
                        ImageView entryImage = (ImageView) entryView.findViewById(R.id.imgImage);
                        Item entryItem = entry.getSku().getItem();
                        // Uses the first image, loaded through Glide with full disk caching and
                        // center crop; items without images get a placeholder scaled inside.
                        if (entryItem.getItemImages() != null && entryItem.getItemImages().size() > 0) {
                            entryImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            Glide.with(entryImage)
                                    .load(entryItem.getItemImages().get(0).getImageUrl())
                                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL).centerCrop())
                                    .into(entryImage);
                        } else {
                            entryImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                            entryImage.setImageDrawable(ContextCompat.getDrawable(view.getContext(), R.drawable.ic_missing_itemimage));
                        }
                        entryDescription.setText(androidx.emoji2.text.n_2.skuLabel(entry.getSku()));
                        // Tapping the image passes the course view, the entry and its item to the
                        // click listener.
                        entryImage.setOnClickListener(new CourseItemClickListener(view, entry, entryItem));

                        ViewGroup variantsBox = (LinearLayout) entryView.findViewById(R.id.boxVariants);
                        Iterator<OrderItemOptionValue> iterator = entry.getOrderItemOptionValues().iterator();
                        while (iterator.hasNext()) {
                            // One row per option value; POSITIVE shows plus, NEGATIVE shows minus,
                            // NEUTRAL hides the type label, and other values keep the layout
                            // default.
                            ItemOptionValue value = (OrderItemOptionValue) iterator.next();
                            View variantView = LayoutInflater.from(view.getContext())
                                    .inflate(R.layout.view_listitem_menu_course_choice_summary_variant, variantsBox, false);
                            TextView variantDescription = (TextView) variantView.findViewById(R.id.txtDescription);
                            TextView variantType = (TextView) variantView.findViewById(R.id.txtType);
                            variantDescription.setText(androidx.emoji2.text.n_2.optionValueText(value.getOptionValue()));
                            switch (value.getOptionValue().getValueType()) {
                                case POSITIVE:
                                    variantType.setText(R.string.plus);
                                    break;
                                case NEGATIVE:
                                    variantType.setText(R.string.minus);
                                    break;
                                case NEUTRAL:
                                    variantType.setVisibility(View.GONE);
                                    break;
                                default:
                                    break;
                            }
                            variantsBox.addView(variantView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        }
                        view.selectedChoiceBox.addView(entryView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    }
                }
                courseNumber++;
            }
        }
    }

    @Override
    public final void onClick(View v) {
        // Dispatches on the clicked view's id; the listener must be set or these calls fail on
        // null.
        final int id = v.getId();

        if (R.id.btnClose == id) {
            menuDetailsListener.onClose();
        } else if (R.id.btnAddUpdate == id) {
            menuDetailsListener.onAdd();
        } else if (R.id.btnRemove == id) {
            menuDetailsListener.onRemove();
        }
    }

    @Override
    public final void onValueChanged(int value) {
        // Sends each new picker value with the order item id; the price and counts redraw only
        // when the view model publishes new data.
        this.viewModel.setOrderItemStatus(value, orderItemId);
    }

    @Override
    public final void addOrderItem(OrderItem orderItem) {
        // Adds the dialog's chosen entry under this order item as parent.
        viewModel.addMenuEntry(orderItemId, orderItem);
    }

    @Override
    public final void removeOrderItem(OrderItem orderItem) {
        // Removes the given entry from this order item.
        viewModel.removeMenuEntry(orderItemId, orderItem);
    }

    @Override
    public final void onItemSaved(OrderItem orderItem) {
        // Replaces an edited entry within this order item.
        viewModel.updateMenuEntry(orderItemId, orderItem);
    }

    /**
     * Opens the add dialog for a course choice, passing the item, course, multiplier, user, sales
     * mode, parent order item and variant flag as arguments. Nothing happens if the order item is
     * absent.
     */
    public final void showAddDialog(CourseChoiceItem courseChoiceItem, boolean isMultiVariant) {
        if (orderItemResource.isPresent()) {
            String idItem = courseChoiceItem.item.getId();
            int course = courseChoiceItem.course;

            final String userId = orderItemResource.get().getIdUser();
            final String salesModeId = orderItemResource.get().getIdSalesMode();
            final OrderItem orderItemMenu = orderItemResource.get();

            AddOrderItemMenuEntryDialog dialog = new AddOrderItemMenuEntryDialog();
            Bundle bundle = new Bundle();
            bundle.putString("idItem", idItem);
            bundle.putString("idCourse", courseChoiceItem.courseId);
            bundle.putInt("course", course);
            bundle.putSerializable("multiplier", courseChoiceItem.quantity);
            bundle.putString("idUser", userId);
            bundle.putString("idSalesMode", salesModeId);
            bundle.putParcelable("orderItemMenu", orderItemMenu);
            bundle.putBoolean("is_multi_variant", isMultiVariant);
            // A null price means no component price argument; otherwise it is passed in its
            // toString form.
            if (courseChoiceItem.price != null) {
                bundle.putString("componentPrice", courseChoiceItem.price.toString());
            }
            dialog.setArguments(bundle);
            // Shown through the child fragment manager, so the dialog is tied to this fragment's
            // lifecycle.
            dialog.show(getChildFragmentManager(), "dialog_item_details");
        }
    }

}
