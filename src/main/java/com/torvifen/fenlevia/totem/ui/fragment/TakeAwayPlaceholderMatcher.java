/*
 * Predicate over placeholder types that is true only when the given type is the same instance the
 * captured configuration returns as its take-away placeholder; that placeholder is fetched again
 * on each call.
 */
package com.torvifen.fenlevia.totem.ui.fragment;

import com.torvifen.fenlevia.bl.settings.entity.PlaceholderConfiguration;
import com.torvifen.fenlevia.bl.settings.entity.enumeration.PlaceholderType;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TakeAwayPlaceholderMatcher extends Lambda<Boolean> implements Function1<PlaceholderType, Boolean> {
   public final PlaceholderConfiguration $configuration;

   public TakeAwayPlaceholderMatcher(PlaceholderConfiguration $configuration) {
      // Arity 1 for the Kotlin lambda base, matching the one argument of invoke.
      super(1);
      this.$configuration = $configuration;
   }

   @Override
   public final Boolean invoke(PlaceholderType it) {
      // A null type never matches; with no configuration or no take-away placeholder
      // nothing matches.
      return it != null && it == (this.$configuration != null ? this.$configuration.getTakeAwayPlaceholder() : null);
   }
}
