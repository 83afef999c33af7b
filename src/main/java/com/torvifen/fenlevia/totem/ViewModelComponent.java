/*
 * Declares the ViewModel-level component as an abstract class joining Hilt's ViewModel component
 * type with the entry point that exposes a map of ViewModel factories; its builder takes a
 * SavedStateHandle and a ViewModelLifecycle.
 */
package com.torvifen.fenlevia.totem;

import androidx.lifecycle.SavedStateHandle;

import java.util.Map;

/**
 * ViewModel-level component.
 */
public abstract class ViewModelComponent implements dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.android.components.ViewModelComponent, dagger.hilt.internal.GeneratedComponent {
  @Override
  public abstract Map getHiltViewModelMap();

  public interface Builder2 extends dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    @Override
    dagger.hilt.android.internal.builders.ViewModelComponentBuilder savedStateHandle(SavedStateHandle savedStateHandle);

    @Override
    dagger.hilt.android.internal.builders.ViewModelComponentBuilder viewModelLifecycle(dagger.hilt.android.ViewModelLifecycle viewModelLifecycle);
  }
}
