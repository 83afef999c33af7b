package com.torvifen.fenlevia.self.commons.ui.activity;

import android.app.Application;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import res.ThemeResources;
import app.observers.ObserverDispatcher;

import com.torvifen.fenlevia.self.commons.viewmodel.LayoutViewModel;
import com.torvifen.fenlevia.self.commons.viewmodel.factory.LayoutViewModelFactory;

import injection.ComponentApplication;
import rx.DisposableBag;

public abstract class BaseDaggerActivity extends AppCompatActivity {

    public final DisposableBag disposables = new DisposableBag();
    public boolean active = true;

    // Observer of the layout; 3 selects its behaviour for this activity type
    public final ObserverDispatcher themeObserver = new ObserverDispatcher(
        this,
        3
    );

    @Override
    public boolean dispatchKeyEvent(final KeyEvent event) {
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
        final LayoutViewModelFactory layoutViewModelFactory = new LayoutViewModelFactory((ComponentApplication) injection);
        final LayoutViewModel viewModel = new ViewModelProvider(this, layoutViewModelFactory).get(LayoutViewModel.class);
        viewModel.loadLayout().observe(this, this.themeObserver);
        switch (viewModel.settingsRepository.getTheme()) {
            case BORDEAUX: {
                setTheme(ThemeResources.AppThemeBordeaux);
                break;
            }
            case GOLD: {
                setTheme(ThemeResources.AppThemeGold);
                break;
            }
            case LIGHT_GREEN: {
                setTheme(ThemeResources.AppThemeLightGreen);
                break;
            }
            case LIGHT_YELLOW: {
                setTheme(ThemeResources.AppThemeLightYellow);
                break;
            }
            case ANTIQUE_PINK: {
                setTheme(ThemeResources.AppThemeAntiquePink);
                break;
            }
            case DEEP_PURPLE: {
                setTheme(ThemeResources.AppThemeDeepPurple);
                break;
            }
            case SUNSET: {
                setTheme(ThemeResources.AppThemeSunset);
                break;
            }
            case LIME: {
                setTheme(ThemeResources.AppThemeLime);
                break;
            }
            case AMBER: {
                setTheme(ThemeResources.AppThemeAmber);
                break;
            }
            default: {
                setTheme(ThemeResources.AppThemeBase);
                break;
            }
        }
    }

    @Override
    public final void onDestroy() {
        this.disposables.dispose();
        super.onDestroy();
    }
}
