package com.torvifen.fenlevia.self.commons.repository;

import app.helpers.ResourceUtils;
import app.res.StringResources;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

/**
 * Ignores its argument. Every failure becomes the same TalrotixAuthenticatorError, carrying the
 * localized unknown-error text. It is a shared singleton with no state.
 */
public final class UnknownErrorMapper extends Lambda implements Function1 {
  public static final UnknownErrorMapper INSTANCE = new UnknownErrorMapper();

  public UnknownErrorMapper() {
    super(1);
  }

  @Override
  public final Object invoke(Object it) {
    return new FidelityResult.TalrotixAuthenticatorError(ResourceUtils.getString2(StringResources.talrotix_unknown_error_type));
  }
}
