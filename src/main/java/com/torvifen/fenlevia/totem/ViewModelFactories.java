package com.torvifen.fenlevia.totem;

import androidx.lifecycle.m0_2;

import java.util.Map;

import collect.ArrayImmutableMap;
import provider.ObjectProvider;

/**
 * This component registers no view-model factories; lookups by key find nothing.
 */
public final class ViewModelFactories extends ViewModelComponent {
  @Override
  public final Map<String, ObjectProvider<m0_2>> getViewModelFactories() {
    // Shared empty immutable map, so callers cannot add entries.
    return ArrayImmutableMap.EMPTY;
  }
}
