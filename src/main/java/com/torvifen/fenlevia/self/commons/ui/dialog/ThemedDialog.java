/*
 * Base class for dialog fragments whose frameless window style follows the app's chosen theme.
 * onCreate reads the Theme from LayoutViewModel and calls setStyle before the dialog is created.
 * Unlike LargeThemedDialog, it uses the regular styles and does not change the window size.
 */
package com.torvifen.fenlevia.self.commons.ui.dialog;

import com.torvifen.fenlevia.self.commons.R;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.lifecycle.ViewModelProvider;

import application.ComponentApplication;
import com.torvifen.fenlevia.menu.settings.entity.enumeration.Theme;
import com.torvifen.fenlevia.self.commons.viewmodel.LayoutViewModel;
import com.torvifen.fenlevia.self.commons.viewmodel.factory.LayoutViewModelFactory;

/**
 * Dialog application theme aware.
 */
public abstract class ThemedDialog extends AppCompatDialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is scoped to this fragment, and the cast requires the application to be a
        // ComponentApplication.
        final LayoutViewModel layoutViewModel = new ViewModelProvider(this, new LayoutViewModelFactory((ComponentApplication) requireActivity().getApplication()))
                .get(LayoutViewModel.class);
        final Theme theme = layoutViewModel.layoutRepository.getTheme();
        // A null theme throws NullPointerException here, because a switch cannot be done on a null
        // enum.
        switch (theme) {
            case LIGHT_YELLOW: setStyle(AppCompatDialogFragment.STYLE_NO_FRAME, R.style.DialogThemeLightYellow); break;
            case BORDEAUX: setStyle(AppCompatDialogFragment.STYLE_NO_FRAME, R.style.DialogThemeBordeaux); break;
            case GOLD: setStyle(AppCompatDialogFragment.STYLE_NO_FRAME, R.style.DialogThemeGold); break;
            case LIGHT_GREEN: setStyle(AppCompatDialogFragment.STYLE_NO_FRAME, R.style.DialogThemeLightGreen); break;
            case ANTIQUE_PINK: setStyle(AppCompatDialogFragment.STYLE_NO_FRAME, R.style.DialogThemeAntiquePink); break;
            case DEEP_PURPLE: setStyle(AppCompatDialogFragment.STYLE_NO_FRAME, R.style.DialogThemeDeepPurple); break;
            case SUNSET: setStyle(AppCompatDialogFragment.STYLE_NO_FRAME, R.style.DialogThemeSunset); break;
            case LIME: setStyle(AppCompatDialogFragment.STYLE_NO_FRAME, R.style.DialogThemeLime); break;
            case AMBER: setStyle(AppCompatDialogFragment.STYLE_NO_FRAME, R.style.DialogThemeAmber); break;
            // Any theme without its own case uses DialogThemeBase.
            default: setStyle(AppCompatDialogFragment.STYLE_NO_FRAME, R.style.DialogThemeBase);
        }
    }

}
