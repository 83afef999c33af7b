package com.torvifen.fenlevia.totem;

import androidx.lifecycle.c0_2;

import java.util.Objects;

import builders.ViewModelBuilder;
import viewmodel.ViewModelLifecycleHandle;

/**
 * Both setters must be called before build(); build() checks each through n_2.g, though the built
 * factories themselves take no state from the builder.
 */
public final class ViewModelComponentBuilder implements ViewModelComponent.Builder2 {
  public c0_2 lifecycleOwner;

  public ViewModelLifecycleHandle entryPoint;

  @Override
  public final ViewModelBuilder setSavedStateHandle(c0_2 lifecycleOwnerParam) {
    // Null is rejected at set time, so a missing value is reported where it was passed.
    this.lifecycleOwner = Objects.requireNonNull(lifecycleOwnerParam);
    return this;
  }

  @Override
  public final ViewModelBuilder setViewModelLifecycle(ViewModelLifecycleHandle entryPointParam) {
    this.entryPoint = Objects.requireNonNull(entryPointParam);
    return this;
  }

  @Override
  public final ViewModelFactories build() {
    androidx.emoji2.text.n_2.g(c0_2.class, lifecycleOwner);
    androidx.emoji2.text.n_2.g(ViewModelLifecycleHandle.class, entryPoint);
    return new ViewModelFactories();
  }
}
