/*
 * Base class for dialog fragments that take their frameless window style from the app's chosen
 * theme and limit their height. In onCreate it reads the Theme through LayoutViewModel and picks
 * the matching large style before the dialog is built. In onActivityCreated, once the dialog
 * exists, it sizes the window to full width and to either the dialog_max_height dimension or the
 * full height.
 */
package com.torvifen.fenlevia.self.commons.ui.dialog;

import com.torvifen.fenlevia.self.commons.R;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.lifecycle.ViewModelProvider;

import application.ComponentApplication;
import com.torvifen.fenlevia.menu.settings.entity.enumeration.Theme;
import com.torvifen.fenlevia.self.commons.viewmodel.LayoutViewModel;
import com.torvifen.fenlevia.self.commons.viewmodel.factory.LayoutViewModelFactory;

/**
 * Dialog application theme aware.
 */
public abstract class LargeThemedDialog extends AppCompatDialogFragment {

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Example: with a maximum of 800 px, a 1920 px tall display gives a window of MATCH_PARENT
        // by 800, while a 720 px display gives MATCH_PARENT by MATCH_PARENT.
        final int maxDialogHeight = getResources().getDimensionPixelSize(R.dimen.dialog_max_height);
        final DisplayMetrics metrics = new DisplayMetrics();
        // requireDialog throws if the dialog has not been created. getMetrics fills metrics with
        // the size of the default display.
        requireDialog().getWindow().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        if (metrics.heightPixels > maxDialogHeight) {
            requireDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, maxDialogHeight);
        } else {
            requireDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is scoped to this fragment. The factory needs a ComponentApplication, so
        // the cast throws ClassCastException for any other Application type.
        final LayoutViewModel layoutViewModel = new ViewModelProvider(this, new LayoutViewModelFactory((ComponentApplication) requireActivity().getApplication()))
                .get(LayoutViewModel.class);
        final Theme theme = layoutViewModel.layoutRepository.getTheme();
        // This must happen in onCreate, before the dialog is created, for setStyle to apply. The
        // theme must not be null, because a switch on a null enum throws NullPointerException.
        switch (theme) {
            case LIGHT_YELLOW: setStyle(AppCompatDialogFragment.STYLE_NO_FRAME, R.style.DialogThemeLightYellow_Large); break;
            case BORDEAUX: setStyle(AppCompatDialogFragment.STYLE_NO_FRAME, R.style.DialogThemeBordeaux_Large); break;
            case GOLD: setStyle(AppCompatDialogFragment.STYLE_NO_FRAME, R.style.DialogThemeGold_Large); break;
            case LIGHT_GREEN: setStyle(AppCompatDialogFragment.STYLE_NO_FRAME, R.style.DialogThemeLightGreen_Large); break;
            case ANTIQUE_PINK: setStyle(AppCompatDialogFragment.STYLE_NO_FRAME, R.style.DialogThemeAntiquePink_Large); break;
            case DEEP_PURPLE: setStyle(AppCompatDialogFragment.STYLE_NO_FRAME, R.style.DialogThemeDeepPurple_Large); break;
            case SUNSET: setStyle(AppCompatDialogFragment.STYLE_NO_FRAME, R.style.DialogThemeSunset_Large); break;
            case LIME: setStyle(AppCompatDialogFragment.STYLE_NO_FRAME, R.style.DialogThemeLime_Large); break;
            case AMBER: setStyle(AppCompatDialogFragment.STYLE_NO_FRAME, R.style.DialogThemeAmber_Large); break;
            // Any theme without a case of its own gets the base large style.
            default: setStyle(AppCompatDialogFragment.STYLE_NO_FRAME, R.style.DialogThemeBase_Large);
        }
    }

}
