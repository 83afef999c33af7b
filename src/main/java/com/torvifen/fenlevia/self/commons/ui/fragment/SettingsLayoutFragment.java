/*
 * Binds a settings screen's widgets to a SettingsLayoutViewModel in both directions. onCreate
 * obtains the view model, onCreateView finds and wires the views, and onViewCreated attaches the
 * multi-language listeners and subscribes the numbered observer fields to the view model's load
 * streams. User edits flow back through text watchers, switch listeners, the spinner callback and
 * onClick, each calling a view model setter or reset method. Gallery picks leave with request
 * codes 1 to 4 and return in onActivityResult, which copies the picked image into app-private
 * storage and hands the new file name to the view model.
 */
package com.torvifen.fenlevia.self.commons.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.ViewModelProvider;

import app.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.torvifen.fenlevia.menu.settings.entity.enumeration.Theme;
import com.torvifen.fenlevia.self.commons.ui.view.MyMultiLanguageEditText;
import com.torvifen.fenlevia.self.commons.viewmodel.SettingsLayoutViewModel;
import com.torvifen.fenlevia.self.commons.viewmodel.factory.ViewModelFactory;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

import org.apache.commons.io.IOUtils;

/**
 * Registers itself as the one click and item-selection listener for many views, so onClick and
 * onItemSelected tell callers apart by view id.
 */
public class SettingsLayoutFragment extends SettingsLayoutFragmentBase implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    public static final int DEFAULT_INDEX = 0;

    // data
    public static final int initialIndex = 0;
    /**
     * Assigned in onCreate; every watcher, listener and observer below dereferences it, and none
     * of them is attached before onCreateView, which runs after onCreate.
     */
    public SettingsLayoutViewModel viewModel;
    /**
     * Read only in onCreateView to choose which rows are visible, so it must be set before the
     * view is built; a later change shows only once the view is recreated. Defaults to false.
     */
    public boolean totemMode;
    /**
     * Must be injected before onCreate runs, because onCreate hands it to ViewModelProvider to
     * build the view model.
     */
    @Inject ViewModelFactory mViewModelFactory;

    // ui
    public EditText restaurantNameEdit;
    public EditText payoffEdit;
    public MyMultiLanguageEditText menuEdit;
    public MyMultiLanguageEditText customizeDishEdit;
    public SwitchCompat collapsedCategoriesSwitch;
    public SwitchCompat totemRetailModeSwitch;
    public EditText orderCountDownEdit;
    public SwitchCompat upsellSwitch;
    public SwitchCompat enableNoteFieldSwitch;
    public SwitchCompat orderCountDownSwitch;
    public SwitchCompat fastAddingSwitch;

    public Spinner sleepTimerSpinner;
    /**
     * Filled in onCreateView; list positions 0 to 7 are what onItemSelected turns into minutes.
     * The adapter receives a copy, so later edits to this list do not reach the spinner.
     */
    public final ArrayList<String> sleepOptions = new ArrayList<>();

    /**
     * Each box is matched in onClick to one Theme constant.
     */
    public View defaultColorBox;
    public View lightYellowColorBox;
    public View bordeauxColorBox;
    public View goldColorBox;
    public View lightGreenColorBox;
    public View antiquePinkColorBox;

    /**
     * Tapping an image opens the gallery with its own request code; each remove button calls a
     * view model reset method instead.
     */
    public ImageView logoImage;
    public FloatingActionButton removeLogoButton;
    public ImageView coverImage;
    public FloatingActionButton removeCoverButton;
    public ImageView headerImage;
    public FloatingActionButton removeHeaderButton;
    public ImageView infoImage;
    public FloatingActionButton removeInfoImageButton;

    // observers
    public final SettingsLayoutFragmentObserver observer0 = new SettingsLayoutFragmentObserver(this, 0);
    public final SettingsLayoutFragmentObserver observer8 = new SettingsLayoutFragmentObserver(this, 8);
    public final SettingsLayoutFragmentObserver observer9 = new SettingsLayoutFragmentObserver(this, 9);
    public final SettingsLayoutFragmentObserver observer10 = new SettingsLayoutFragmentObserver(this, 10);
    public final SettingsLayoutFragmentObserver observer11 = new SettingsLayoutFragmentObserver(this, 11);
    public final SettingsLayoutFragmentObserver observer12 = new SettingsLayoutFragmentObserver(this, 12);
    public final SettingsLayoutFragmentObserver observer13 = new SettingsLayoutFragmentObserver(this, 13);
    public final SettingsLayoutFragmentObserver observer14 = new SettingsLayoutFragmentObserver(this, 14);
    public final SettingsLayoutFragmentObserver observer15 = new SettingsLayoutFragmentObserver(this, 15);
    public final SettingsLayoutFragmentObserver observer16 = new SettingsLayoutFragmentObserver(this, 16);
    public final SettingsLayoutFragmentObserver observer1 = new SettingsLayoutFragmentObserver(this, 1);
    public final SettingsLayoutFragmentObserver observer2 = new SettingsLayoutFragmentObserver(this, 2);
    public final SettingsLayoutFragmentObserver observer3 = new SettingsLayoutFragmentObserver(this, 3);
    public final SettingsLayoutFragmentObserver observer4 = new SettingsLayoutFragmentObserver(this, 4);
    public final SettingsLayoutFragmentObserver observer5 = new SettingsLayoutFragmentObserver(this, 5);
    public final SettingsLayoutFragmentObserver observer6 = new SettingsLayoutFragmentObserver(this, 6);
    public final SettingsLayoutFragmentObserver observer7 = new SettingsLayoutFragmentObserver(this, 7);

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so the same view model instance is returned across
        // configuration changes and its state outlives the view.
        viewModel = new ViewModelProvider(this, mViewModelFactory).get(SettingsLayoutViewModel.class);
    }

    @Override
    public final View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        final View view = inflater.inflate(R.layout.fragment_settings_layout, container, false);

        // find ui
        restaurantNameEdit = view.findViewById(R.id.edtRestaurantName);
        payoffEdit = view.findViewById(R.id.edtRestaurantPayoff);
        menuEdit = view.findViewById(R.id.edtRestaurantMenuMulti);
        customizeDishEdit = view.findViewById(R.id.edtCustomizeDish);
        collapsedCategoriesSwitch = view.findViewById(R.id.switchCollapsedCategories);
        totemRetailModeSwitch = view.findViewById(R.id.switchTotemRetailMode);
        final TextView totemRetailModeTextView = view.findViewById(R.id.txtTotemRetailMode);
        orderCountDownEdit = view.findViewById(R.id.orderCountDown);
        final TextView orderCountDownTextView = view.findViewById(R.id.txtOrderCountDown);
        upsellSwitch = view.findViewById(R.id.switchUpsell);
        final TextView orderCountDownActivateTextView = view.findViewById(R.id.txtOrderCountDownActivate);
        orderCountDownSwitch = view.findViewById(R.id.switchOrderCountDownActivate);
        final TextView fastAddingTextView = view.findViewById(R.id.txtFastAdding);
        fastAddingSwitch = view.findViewById(R.id.switchFastAdding);
        final TextView enableNoteFieldTextView = view.findViewById(R.id.txtEnableNoteField);
        enableNoteFieldSwitch = view.findViewById(R.id.switchEnableNoteField);
        final TextView sleepTimerTextView = view.findViewById(R.id.txtSleepTimer);
        sleepTimerSpinner = view.findViewById(R.id.spinnerSleepTimer);
        defaultColorBox = view.findViewById(R.id.boxColorDefault);
        lightYellowColorBox = view.findViewById(R.id.boxColorLightYellow);
        bordeauxColorBox = view.findViewById(R.id.boxColorBordeaux);
        goldColorBox = view.findViewById(R.id.boxColorGold);
        lightGreenColorBox = view.findViewById(R.id.boxColorLightGreen);
        antiquePinkColorBox = view.findViewById(R.id.boxColorAntiquePink);
        logoImage = view.findViewById(R.id.imgRestaurantLogo);
        removeLogoButton = view.findViewById(R.id.btnRemoveLogo);
        coverImage = view.findViewById(R.id.imgRestaurantCover);
        removeCoverButton = view.findViewById(R.id.btnRemoveCover);
        headerImage = view.findViewById(R.id.imgRestaurantHeader);
        removeHeaderButton = view.findViewById(R.id.btnRemoveHeader);
        infoImage = view.findViewById(R.id.imgRestaurantInfoImage);
        removeInfoImageButton = view.findViewById(R.id.btnRemoveInfoImage);
        TextView headerImageRatioLabel = view.findViewById(R.id.txtRestaurantHeaderSize);

        // set text
        DisplayMetrics metrics = new DisplayMetrics();
        // Fills metrics with the display's current width and density, which both size labels below
        // are computed from.
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Shows the screen width in pixels and 100 dp converted to pixels; on a 1080-pixel-wide
        // screen with density 2.0 the label gets 1080 and 200.
        headerImageRatioLabel.setText(getString(R.string.settings_layout_restaurant_header_size, metrics.widthPixels, (int) (100F * metrics.density)));

        TextView infoImageRatioLabel = view.findViewById(R.id.txtRestaurantInfoImageSize);
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Reuses the header-size string with half the screen width for both numbers, a square;
        // 1080 pixels wide gives 540 and 540.
        infoImageRatioLabel.setText(getString(R.string.settings_layout_restaurant_header_size, metrics.widthPixels / 2, metrics.widthPixels / 2));

        // listeners
        restaurantNameEdit.addTextChangedListener(new TextWatcher() {

            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override public void onTextChanged(final CharSequence s, int start, int before, int count) {
                // Sends the whole current text, not just the changed range, so the view model
                // always holds the full value.
                viewModel.setLayoutName(s.toString());
            }

            @Override public void afterTextChanged(Editable s) {}
        });

        // Same pattern as the name field, but the text goes to setLayoutCode.
        payoffEdit.addTextChangedListener(new TextWatcher() {

            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(final CharSequence s, int start, int before, int count) {
                viewModel.setLayoutCode(s.toString());
            }

            @Override public void afterTextChanged(Editable s) {}
        });

        orderCountDownEdit.addTextChangedListener(new TextWatcher() {

            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(final CharSequence s, int start, int before, int count) {
                // Empty text is skipped, so clearing the field keeps the last stored value rather
                // than storing 0; so is text that is no int, such as a value past the int range.
                if (s.length() > 0) {
                    try {
                        // A leading minus sign parses, so "-5" would store -5 if the field accepts
                        // that input; "45" stores 45.
                        viewModel.setLayoutIndex(Integer.parseInt(s.toString()));
                    } catch (NumberFormatException e) {
                        // the last stored value stays
                    }
                }
            }

            @Override public void afterTextChanged(Editable s) {}
        });

        // Each SettingsSwitchListener receives this fragment and an index 0 to 4 that tells the
        // switches apart; the countdown switch uses a different listener class that also receives
        // the countdown label.
        collapsedCategoriesSwitch.setOnCheckedChangeListener(new SettingsSwitchListener(this, 0));
        totemRetailModeSwitch.setOnCheckedChangeListener(new SettingsSwitchListener(this, 1));
        upsellSwitch.setOnCheckedChangeListener(new SettingsSwitchListener(this, 2));
        fastAddingSwitch.setOnCheckedChangeListener(new SettingsSwitchListener(this, 3));
        enableNoteFieldSwitch.setOnCheckedChangeListener(new SettingsSwitchListener(this, 4));
        orderCountDownSwitch.setOnCheckedChangeListener(new FidelityProgramCheckListener(this, 0, orderCountDownTextView));

        // The order of these eight labels fixes the positions onItemSelected maps to minutes;
        // reordering them requires changing that switch to match.
        sleepOptions.addAll(Arrays.asList(getString(R.string.settings_layout_sleep_option_never), getString(R.string.settings_layout_sleep_option_1_min), getString(R.string.settings_layout_sleep_option_2_min), getString(R.string.settings_layout_sleep_option_5_min), getString(R.string.settings_layout_sleep_option_10_min), getString(R.string.settings_layout_sleep_option_15_min), getString(R.string.settings_layout_sleep_option_20_min), getString(R.string.settings_layout_sleep_option_30_min)));
        sleepTimerSpinner.setAdapter(new ArrayAdapter<>(getContext(), R.layout.view_listitem_spinner, new ArrayList<>(sleepOptions)));
        // A Spinner reports its initial selection to the listener once laid out, so onItemSelected
        // can run with position 0 before the stored sleep value is shown.
        sleepTimerSpinner.setOnItemSelectedListener(this);

        // Any view added here must also get a branch in onClick, which otherwise ignores the
        // click.
        logoImage.setOnClickListener(this);
        removeLogoButton.setOnClickListener(this);
        coverImage.setOnClickListener(this);
        removeCoverButton.setOnClickListener(this);
        headerImage.setOnClickListener(this);
        removeHeaderButton.setOnClickListener(this);
        infoImage.setOnClickListener(this);
        removeInfoImageButton.setOnClickListener(this);
        defaultColorBox.setOnClickListener(this);
        lightYellowColorBox.setOnClickListener(this);
        bordeauxColorBox.setOnClickListener(this);
        goldColorBox.setOnClickListener(this);
        lightGreenColorBox.setOnClickListener(this);
        antiquePinkColorBox.setOnClickListener(this);

        // update dynamic ui
        totemRetailModeSwitch.setVisibility(totemMode ? View.VISIBLE : View.GONE);
        totemRetailModeTextView.setVisibility(totemMode ? View.VISIBLE : View.GONE);
        orderCountDownSwitch.setVisibility(totemMode ? View.GONE : View.VISIBLE);
        orderCountDownActivateTextView.setVisibility(totemMode ? View.GONE : View.VISIBLE);
        fastAddingSwitch.setVisibility(totemMode ? View.VISIBLE : View.GONE);
        fastAddingTextView.setVisibility(totemMode ? View.VISIBLE : View.GONE);
        // The note-field row is shown in both modes.
        enableNoteFieldSwitch.setVisibility(View.VISIBLE);
        enableNoteFieldTextView.setVisibility(View.VISIBLE);
        sleepTimerSpinner.setVisibility(totemMode ? View.VISIBLE : View.GONE);
        sleepTimerTextView.setVisibility(totemMode ? View.VISIBLE : View.GONE);

        // return
        return view;
    }

    @Override
    public final void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        // Views found in onCreateView are already set, so the listeners below can be attached to
        // them here.
        super.onViewCreated(view, savedInstanceState);

        // MULTI LANGUAGE EDIT TEXT
        customizeDishEdit.setListener(new MultiLanguageListListener(this, 0));
        menuEdit.setListener(new MultiLanguageListListener(this, 1));

        // OBSERVERS
        viewModel.loadTheme().observe(getViewLifecycleOwner(), observer0);
        viewModel.loadRestaurantName().observe(getViewLifecycleOwner(), observer8);
        viewModel.loadRestaurantPayoffText().observe(getViewLifecycleOwner(), observer9);
        viewModel.loadLayoutItems().observe(getViewLifecycleOwner(), observer7);
        viewModel.loadCollapsedCategories().observe(getViewLifecycleOwner(), observer10);
        viewModel.loadTotemRetailMode().observe(getViewLifecycleOwner(), observer11);
        viewModel.loadUpSellMode().observe(getViewLifecycleOwner(), observer12);
        viewModel.loadFastAdding().observe(getViewLifecycleOwner(), observer13);
        viewModel.loadEnableNotesField().observe(getViewLifecycleOwner(), observer14);
        viewModel.loadSleepTimer().observe(getViewLifecycleOwner(), observer15);
        viewModel.loadOrderCountDownEnabled().observe(getViewLifecycleOwner(), observer16);
        viewModel.loadOrderCountDown().observe(getViewLifecycleOwner(), observer1);
        viewModel.loadRestaurantLogo().observe(getViewLifecycleOwner(), observer2);
        viewModel.loadLayoutName().observe(getViewLifecycleOwner(), observer3);
        viewModel.loadRestaurantHeader().observe(getViewLifecycleOwner(), observer4);
        viewModel.loadLayoutCode().observe(getViewLifecycleOwner(), observer5);
        viewModel.loadCustomizeDishLabel().observe(getViewLifecycleOwner(), observer6);
    }

    @Override
    public final void onClick(final View v) {
        // The ids are tested in turn and at most one branch runs; an id with no branch does
        // nothing.
        if (R.id.boxColorDefault == v.getId()) viewModel.setTheme(Theme.BASE);
        else if (R.id.boxColorLightYellow == v.getId()) viewModel.setTheme(Theme.LIGHT_YELLOW);
        else if (R.id.boxColorBordeaux == v.getId()) viewModel.setTheme(Theme.BORDEAUX);
        else if (R.id.boxColorGold == v.getId()) viewModel.setTheme(Theme.GOLD);
        else if (R.id.boxColorLightGreen == v.getId()) viewModel.setTheme(Theme.LIGHT_GREEN);
        else if (R.id.boxColorAntiquePink == v.getId()) viewModel.setTheme(Theme.ANTIQUE_PINK);
        else if (R.id.imgRestaurantLogo == v.getId()) startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
        else if (R.id.btnRemoveLogo == v.getId()) viewModel.resetLayout();
        else if (R.id.imgRestaurantCover == v.getId()) startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 2);
        else if (R.id.btnRemoveCover == v.getId()) viewModel.resetLayoutItems();
        else if (R.id.imgRestaurantHeader == v.getId()) startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 3);
        else if (R.id.btnRemoveHeader == v.getId()) viewModel.resetLayoutOptions();
        else if (R.id.imgRestaurantInfoImage == v.getId()) startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 4);
        else if (R.id.btnRemoveInfoImage == v.getId()) viewModel.resetSettings();
    }

    // request codes 1-4: logo, cover, header and info image picked from the gallery, copied into app storage
    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // In every branch a cancelled pick or a result with no Uri is ignored, and an IOException
        // is only printed, so the view model keeps its previous value.
        if (1 == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null && null != data.getData()) {
                    try {
                        // The name is stamped to the second. MODE_PRIVATE
                        // replaces an existing file, so two picks of the same kind within one
                        // second write to the same file. Locale.ENGLISH keeps the digits in the
                        // name ASCII.
                        String fileName = "logo_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date()) + ".jpg";
                        // Try-with-resources closes both streams even when the copy fails, closing
                        // the output first, then the input.
                        try (InputStream in = getContext().getContentResolver().openInputStream(data.getData());
                             FileOutputStream out = getContext().openFileOutput(fileName, Context.MODE_PRIVATE)) {
                            IOUtils.copy(in, out);
                            // Called only when the copy finished without exception, so only a
                            // completed copy is handed to the view model.
                            viewModel.setLayoutUrl(fileName);
                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if (2 == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null && null != data.getData()) {
                    try {
                        // Same copy flow as the logo, with the file name going to setLayoutTitle.
                        String fileName = "cover_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date()) + ".jpg";
                        try (InputStream in = requireContext().getContentResolver().openInputStream(data.getData());
                            FileOutputStream out = requireContext().openFileOutput(fileName, Context.MODE_PRIVATE)) {
                            IOUtils.copy(in, out);
                            viewModel.setLayoutTitle(fileName);
                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if (3 == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null && null != data.getData()) {
                    try {
                        // Same copy flow, with the file name going to setLayoutLabel.
                        String fileName = "cover_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date()) + ".jpg";
                        try (InputStream in = requireContext().getContentResolver().openInputStream(data.getData());
                             FileOutputStream out = requireContext().openFileOutput(fileName, Context.MODE_PRIVATE)) {
                            IOUtils.copy(in, out);
                            viewModel.setLayoutLabel(fileName);
                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if (4 == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null && null != data.getData()) {
                    try {
                        // Same copy flow, with the file name going to setLayoutColor.
                        String fileName = "info_image_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date()) + ".jpg";
                        try (InputStream in = requireContext().getContentResolver().openInputStream(data.getData());
                             FileOutputStream out = requireContext().openFileOutput(fileName, Context.MODE_PRIVATE)) {
                            IOUtils.copy(in, out);
                            viewModel.setLayoutColor(fileName);
                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            // Request codes other than 1 to 4 belong to other callers and are passed up unchanged.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Stores minutes through setLayoutSize: position 4, the 10-minute label, stores 10, and
     * position 0, never, stores 0.
     */
    @Override
    public final void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
        // sleep timer: positions 0-2 already equal their minutes, the others are mapped
        if (R.id.spinnerSleepTimer == parent.getId()) {
            // Skips storing when the spinner holds one entry or none; with the eight options set
            // in onCreateView this always passes.
            if (sleepTimerSpinner.getCount() > 1) {
                switch (position) {
                    case 3:
                        viewModel.setLayoutSize(5);
                        break;
                    case 4:
                        viewModel.setLayoutSize(10);
                        break;
                    case 5:
                        viewModel.setLayoutSize(15);
                        break;
                    case 6:
                        viewModel.setLayoutSize(20);
                        break;
                    case 7:
                        viewModel.setLayoutSize(30);
                        break;
                    default:
                        viewModel.setLayoutSize(position);
                        break;
                }
            }
        }
    }

    /**
     * Nothing is stored when the selection clears; the last stored sleep value stays.
     */
    @Override
    public final void onNothingSelected(final AdapterView<?> parent) {
    }
}
