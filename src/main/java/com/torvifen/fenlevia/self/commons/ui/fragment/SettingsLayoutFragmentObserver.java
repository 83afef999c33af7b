/*
 * Pushes each value SettingsLayoutFragment observes onto its matching view, with the index given
 * at construction choosing the value. Index 0 is the theme, 1 the count-down number, 2 to 5 stored
 * images, 6 and 7 content lists, 8 and 9 text fields, and the rest switches or the sleep timer
 * spinner. Most values arrive as Guava Optionals and fall back to a default when absent. Text and
 * switch values are written only when they differ from what the view shows. Images load with Glide
 * from the app's files directory or fall back to a placeholder.
 */
package com.torvifen.fenlevia.self.commons.ui.fragment;

import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;

import com.torvifen.fenlevia.menu.settings.entity.enumeration.Theme;

import java.util.List;

import com.google.common.base.Optional;
import imaging.ImageOptions;
import app.res.DrawableIds;
import app.res.StringResources;

/**
 * Applies observed settings values to the views of {@link SettingsLayoutFragment}; {@code index} selects the value.
 */
public final class SettingsLayoutFragmentObserver implements Observer {
    public final int index;
    public final SettingsLayoutFragment target;

    public SettingsLayoutFragmentObserver(final SettingsLayoutFragment target, final int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onChanged(final Object o) {
        // Both values are zero. emptyValue stands for an empty count-down field, and defaultValue
        // is boxed so Optional.or can use it when a stored integer is absent.
        int emptyValue = 0;
        Integer defaultValue = 0;
        // The index is fixed per observer, so each instance only ever updates one view or one
        // image-and-button pair.
        switch (this.index) {
            // Reached by every index outside 0 to 15. The value is an Optional boolean for the
            // order count-down switch, false when absent.
            default: {
                final Optional resource = (Optional) o;
                final int defaultIndex = SettingsLayoutFragment.DEFAULT_INDEX;
                final Boolean checked = (Boolean) resource.or(false);
                // Writes only on a difference, so an update matching the switch's current state
                // leaves it untouched.
                if (!checked.equals(this.target.orderCountDownSwitch.isChecked())) {
                    this.target.orderCountDownSwitch.setChecked((boolean) checked);
                    break;
                }
                break;
            }
            case 15: {
                final Optional resource = (Optional) o;
                final int defaultIndex = SettingsLayoutFragment.DEFAULT_INDEX;
                // An absent value becomes 0, which the default branch below turns into spinner
                // position 0.
                final Integer selection = (Integer) resource.or(defaultValue);
                // Values 5, 10, 15, 20 and 30 map to positions 3, 4, 5, 6 and 7. Any other number
                // is used directly as the position, so 20 selects 6 while 2 selects 2.
                switch (selection) {
                    default: {
                        this.target.sleepTimerSpinner.setSelection((int) selection);
                        break;
                    }
                    case 30: {
                        this.target.sleepTimerSpinner.setSelection(7);
                        break;
                    }
                    case 20: {
                        this.target.sleepTimerSpinner.setSelection(6);
                        break;
                    }
                    case 15: {
                        this.target.sleepTimerSpinner.setSelection(5);
                        break;
                    }
                    case 10: {
                        this.target.sleepTimerSpinner.setSelection(4);
                        break;
                    }
                    case 5: {
                        this.target.sleepTimerSpinner.setSelection(3);
                        break;
                    }
                }
                break;
            }
            case 14: {
                final Optional resource = (Optional) o;
                final int defaultIndex = SettingsLayoutFragment.DEFAULT_INDEX;
                // Unlike the other switches, this one defaults to true when no value is stored.
                final Boolean checked = (Boolean) resource.or(true);
                if (!checked.equals(this.target.enableNoteFieldSwitch.isChecked())) {
                    this.target.enableNoteFieldSwitch.setChecked((boolean) checked);
                    break;
                }
                break;
            }
            // Indexes 10 to 13 repeat the compare-then-set rule for their own switches, each false
            // when absent.
            case 13: {
                final Optional resource = (Optional) o;
                final int defaultIndex = SettingsLayoutFragment.DEFAULT_INDEX;
                final Boolean checked = (Boolean) resource.or(false);
                if (!checked.equals(this.target.fastAddingSwitch.isChecked())) {
                    this.target.fastAddingSwitch.setChecked((boolean) checked);
                    break;
                }
                break;
            }
            case 12: {
                final Optional resource = (Optional) o;
                final int defaultIndex = SettingsLayoutFragment.DEFAULT_INDEX;
                final Boolean checked = (Boolean) resource.or(false);
                if (!checked.equals(this.target.upsellSwitch.isChecked())) {
                    this.target.upsellSwitch.setChecked((boolean) checked);
                    break;
                }
                break;
            }
            case 11: {
                final Optional resource = (Optional) o;
                final int defaultIndex = SettingsLayoutFragment.DEFAULT_INDEX;
                final Boolean checked = (Boolean) resource.or(false);
                if (!checked.equals(this.target.totemRetailModeSwitch.isChecked())) {
                    this.target.totemRetailModeSwitch.setChecked((boolean) checked);
                    break;
                }
                break;
            }
            case 10: {
                final Optional resource = (Optional) o;
                final int defaultIndex = SettingsLayoutFragment.DEFAULT_INDEX;
                final Boolean checked = (Boolean) resource.or(false);
                if (!checked.equals(this.target.collapsedCategoriesSwitch.isChecked())) {
                    this.target.collapsedCategoriesSwitch.setChecked((boolean) checked);
                    break;
                }
                break;
            }
            case 9: {
                final Optional resource = (Optional) o;
                final int defaultIndex = SettingsLayoutFragment.DEFAULT_INDEX;
                // When no value is stored, the field is filled with the label string resource
                // instead of being left blank.
                final String text = (String) resource.or(this.target.getString(StringResources.settings_layout_restaurant_payoff_label));
                // Comparing first skips setText when the field already holds this text, since
                // setText replaces the content, resets the cursor and notifies text watchers even
                // for identical text.
                if (!text.equals(this.target.payoffEdit.getText().toString())) {
                    this.target.payoffEdit.setText((CharSequence) text);
                    break;
                }
                break;
            }
            // Same rule as the payoff field, with its own fallback label.
            case 8: {
                final Optional resource = (Optional) o;
                final int defaultIndex = SettingsLayoutFragment.DEFAULT_INDEX;
                final String text = (String) resource.or(this.target.getString(StringResources.settings_layout_restaurant_name_label));
                if (!text.equals(this.target.restaurantNameEdit.getText().toString())) {
                    this.target.restaurantNameEdit.setText((CharSequence) text);
                    break;
                }
                break;
            }
            case 7: {
                // The list is handed to the view as received; no Optional wrapping or default
                // applies to indexes 6 and 7.
                final List content = (List) o;
                this.target.menuEdit.setContent(content);
                break;
            }
            case 6: {
                final List content = (List) o;
                this.target.customizeDishEdit.setContent(content);
                break;
            }
            case 5: {
                final Optional resource = (Optional) o;
                final int defaultIndex = SettingsLayoutFragment.DEFAULT_INDEX;
                // A present value is a file name, resolved inside the app's private files
                // directory by getFileStreamPath and shown cropped with the photo options.
                // requireContext throws IllegalStateException if the fragment is detached.
                if (resource.isPresent()) {
                    this.target.infoImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    // Glide.with(fragment) ties the request to the fragment's lifecycle, so the
                    // load stops along with the fragment.
                    Glide.with(this.target).load(this.target.requireContext().getFileStreamPath((String) resource.get())).apply(ImageOptions.photo()).into(this.target.infoImage);
                    this.target.removeInfoImageButton.show();
                    break;
                }
                // When no value is stored, the placeholder drawable is shown centred without
                // cropping and the remove button is hidden.
                this.target.infoImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                Glide.with(this.target).load(DrawableIds.ic_missing_image).apply(ImageOptions.standard()).into(this.target.infoImage);
                this.target.removeInfoImageButton.hide();
                break;
            }
            // Header and cover follow the same present/absent pattern as the info image, each with
            // its own view and remove button.
            case 4: {
                final Optional resource = (Optional) o;
                final int defaultIndex = SettingsLayoutFragment.DEFAULT_INDEX;
                if (resource.isPresent()) {
                    this.target.headerImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    Glide.with(this.target).load(this.target.requireContext().getFileStreamPath((String) resource.get())).apply(ImageOptions.photo()).into(this.target.headerImage);
                    this.target.removeHeaderButton.show();
                    break;
                }
                this.target.headerImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                Glide.with(this.target).load(DrawableIds.ic_missing_image).apply(ImageOptions.standard()).into(this.target.headerImage);
                this.target.removeHeaderButton.hide();
                break;
            }
            case 3: {
                final Optional resource = (Optional) o;
                final int defaultIndex = SettingsLayoutFragment.DEFAULT_INDEX;
                if (resource.isPresent()) {
                    this.target.coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    Glide.with(this.target).load(this.target.requireContext().getFileStreamPath((String) resource.get())).apply(ImageOptions.photo()).into(this.target.coverImage);
                    this.target.removeCoverButton.show();
                    break;
                }
                this.target.coverImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                Glide.with(this.target).load(DrawableIds.ic_missing_image).apply(ImageOptions.standard()).into(this.target.coverImage);
                this.target.removeCoverButton.hide();
                break;
            }
            case 2: {
                final Optional resource = (Optional) o;
                final int defaultIndex = SettingsLayoutFragment.DEFAULT_INDEX;
                if (resource.isPresent()) {
                    // The logo keeps the view's existing scale type and uses the standard options
                    // even for a stored file, unlike the other three images.
                    Glide.with(this.target).load(this.target.requireContext().getFileStreamPath((String) resource.get())).apply(ImageOptions.standard()).into(this.target.logoImage);
                    this.target.removeLogoButton.show();
                    break;
                }
                Glide.with(this.target).load(DrawableIds.ic_missing_image).apply(ImageOptions.standard()).into(this.target.logoImage);
                this.target.removeLogoButton.hide();
                break;
            }
            case 1: {
                final Optional resource = (Optional) o;
                final int defaultIndex = SettingsLayoutFragment.DEFAULT_INDEX;
                // An absent count becomes 0, and an empty field also counts as 0. So a stored 0
                // with an empty field leaves it empty, while a stored 12 with text "10" rewrites
                // the field to "12".
                final Integer value = (Integer) resource.or(defaultValue);
                final String string = this.target.orderCountDownEdit.getText().toString();
                if (!value.equals(!string.equals("") ? Integer.parseInt(string) : emptyValue)) {
                    this.target.orderCountDownEdit.setText((CharSequence) String.valueOf(value));
                    break;
                }
                break;
            }
            case 0: {
                final Theme theme = (Theme) o;
                final int defaultIndex = SettingsLayoutFragment.DEFAULT_INDEX;
                // Each listed theme selects its own colour box, and any other theme value selects
                // defaultColorBox.
                switch (theme) {
                    case LIGHT_YELLOW: {
                        this.target.lightYellowColorBox.setSelected(true);
                        break;
                    }
                    case BORDEAUX: {
                        this.target.bordeauxColorBox.setSelected(true);
                        break;
                    }
                    case LIGHT_GREEN: {
                        this.target.lightGreenColorBox.setSelected(true);
                        break;
                    }
                    case ANTIQUE_PINK: {
                        this.target.antiquePinkColorBox.setSelected(true);
                        break;
                    }
                    case GOLD: {
                        this.target.goldColorBox.setSelected(true);
                        break;
                    }
                    default: {
                        this.target.defaultColorBox.setSelected(true);
                        break;
                    }
                }
                break;
            }
        }
    }
}
