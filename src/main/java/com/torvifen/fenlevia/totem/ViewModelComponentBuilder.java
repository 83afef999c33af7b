/*
 * Collects the SavedStateHandle and ViewModelLifecycle that a view-model component requires, then
 * returns a ViewModelFactories instance from build().
 */
package com.torvifen.fenlevia.totem;

import androidx.lifecycle.SavedStateHandle;

import java.util.Objects;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.internal.Preconditions;

/**
 * Both setters must be called before build(); build() checks each through checkBuilderRequirement, though the built
 * factories themselves take no state from the builder.
 */
public final class ViewModelComponentBuilder implements ViewModelComponent.Builder2 {
  public SavedStateHandle lifecycleOwner;

  public ViewModelLifecycle entryPoint;

  @Override
  public final dagger.hilt.android.internal.builders.ViewModelComponentBuilder savedStateHandle(SavedStateHandle lifecycleOwnerParam) {
    // requireNonNull rejects null right at the setter, so build()'s checks only catch a setter
    // that was never called.
    this.lifecycleOwner = Objects.requireNonNull(lifecycleOwnerParam);
    return this;
  }

  @Override
  public final dagger.hilt.android.internal.builders.ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle entryPointParam) {
    this.entryPoint = Objects.requireNonNull(entryPointParam);
    return this;
  }

  @Override
  public final ViewModelFactories build() {
    Preconditions.checkBuilderRequirement(lifecycleOwner, SavedStateHandle.class);
    Preconditions.checkBuilderRequirement(entryPoint, ViewModelLifecycle.class);
    // Makes a new object on each build; it holds neither value.
    return new ViewModelFactories();
  }
}
