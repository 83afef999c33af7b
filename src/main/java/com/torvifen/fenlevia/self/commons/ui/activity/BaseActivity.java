/*
 * Base for activities that take their theme from stored layout settings. onCreate builds a
 * LayoutViewModel through LayoutViewModelFactory, subscribes themeObserver to the loaded layout,
 * and applies the style that matches the repository's current theme. Subclasses must call
 * super.onCreate before inflating their content, because setTheme only affects views created after
 * it. Enter key presses are also swallowed for every subclass.
 */
package com.torvifen.fenlevia.self.commons.ui.activity;

import android.app.Application;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.torvifen.fenlevia.self.commons.R;
import app.observers.ObserverDispatcher;

import com.torvifen.fenlevia.self.commons.viewmodel.LayoutViewModel;
import com.torvifen.fenlevia.self.commons.viewmodel.factory.LayoutViewModelFactory;

import application.ComponentApplication;

public abstract class BaseActivity extends AppCompatActivity {

    public boolean active = true;
    // Observer of the layout; 2 selects its behaviour for this activity type
    public final ObserverDispatcher themeObserver = new ObserverDispatcher(this, 2);

    @Override
    public final boolean dispatchKeyEvent(final KeyEvent event) {
        // Only the Enter key-down event is consumed; the matching key-up and every other key still
        // go through normal dispatch.
        int keyCode = event.getKeyCode();
        int action = event.getAction();
        if (action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Application injection = getApplication();
        // The factory needs the application as a ComponentApplication, so this cast throws
        // ClassCastException if the app's Application class is anything else.
        final LayoutViewModelFactory layoutViewModelFactory = new LayoutViewModelFactory((ComponentApplication) injection);
        final LayoutViewModel viewModel = new ViewModelProvider(this, layoutViewModelFactory).get(LayoutViewModel.class);
        viewModel.loadLayout().observe(this, this.themeObserver);
        // The theme is read directly from the repository rather than from the observed layout. Any
        // value without its own case falls back to AppThemeBase.
        switch (viewModel.layoutRepository.getTheme()) {
            case BORDEAUX: {
                setTheme(R.style.AppThemeBordeaux);
                break;
            }
            case GOLD: {
                setTheme(R.style.AppThemeGold);
                break;
            }
            case LIGHT_GREEN: {
                setTheme(R.style.AppThemeLightGreen);
                break;
            }
            case LIGHT_YELLOW: {
                setTheme(R.style.AppThemeLightYellow);
                break;
            }
            case ANTIQUE_PINK: {
                setTheme(R.style.AppThemeAntiquePink);
                break;
            }
            case DEEP_PURPLE: {
                setTheme(R.style.AppThemeDeepPurple);
                break;
            }
            case SUNSET: {
                setTheme(R.style.AppThemeSunset);
                break;
            }
            case LIME: {
                setTheme(R.style.AppThemeLime);
                break;
            }
            case AMBER: {
                setTheme(R.style.AppThemeAmber);
                break;
            }
            default: {
                setTheme(R.style.AppThemeBase);
                break;
            }
        }
    }
}
