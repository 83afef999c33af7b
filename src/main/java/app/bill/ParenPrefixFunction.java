/*
 * A Kotlin one-argument function that ignores its input and returns the string " (", shared
 * through INSTANCE.
 */
package app.bill;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ParenPrefixFunction extends Lambda implements Function1 {

  public static final ParenPrefixFunction INSTANCE = new ParenPrefixFunction();

  public ParenPrefixFunction() {
    super(1);
  }

  @Override
  public final Object invoke(Object it) {
    return " (";
  }
}
