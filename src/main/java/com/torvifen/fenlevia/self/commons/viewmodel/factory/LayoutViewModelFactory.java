/*
 * Builds a LayoutViewModel on demand for ViewModelProvider and wires it by hand. It gets the
 * layout repository from the application component's getSettingsRepository and a fresh
 * CompositeDisposable. Each call yields a new instance, and any class that does not match is
 * rejected with IllegalArgumentException.
 */
package com.torvifen.fenlevia.self.commons.viewmodel.factory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.torvifen.fenlevia.self.commons.repository.LayoutRepository;
import com.torvifen.fenlevia.self.commons.viewmodel.LayoutViewModel;

import application.ComponentApplication;

import io.reactivex.disposables.CompositeDisposable;

public final class LayoutViewModelFactory implements ViewModelProvider.Factory {
    public final ComponentApplication repositoryProvider;

    public LayoutViewModelFactory(ComponentApplication repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * The default interface method forwards to the one-argument create below, so creation extras
     * play no part.
     */
    @Override
    public ViewModel create(Class modelClass, CreationExtras extras) {
        return ViewModelProvider.Factory.super.create(modelClass, extras);
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom is also true when the requested class is a supertype. A request for
        // ViewModel.class therefore gets a LayoutViewModel too.
        if (modelClass.isAssignableFrom(LayoutViewModel.class)) {
            LayoutRepository layoutRepository = this.repositoryProvider.getSettingsRepository();
            LayoutViewModel layoutViewModel = new LayoutViewModel();
            // The fields are assigned after the constructor returns, so they are still null while
            // the constructor runs.
            layoutViewModel.layoutRepository = layoutRepository;
            layoutViewModel.disposables = new CompositeDisposable();
            return (T) layoutViewModel;
        }
        throw new IllegalArgumentException("Unknown class name");
    }
}
