package app.bill;

import functions.SingleArgFunction;
import runtime.FunctionBase;

/**
 * Single-argument function that ignores its argument and always returns the literal " (".
 */
public final class ParenPrefixFunction extends FunctionBase implements SingleArgFunction {

  public static final ParenPrefixFunction INSTANCE = new ParenPrefixFunction();

  public ParenPrefixFunction() {
    super(1);
  }

  @Override
  public final Object invoke(Object it) {
    return " (";
  }
}
