package app.cashdrawer;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import dl.a_2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import nk.k_2;

import xk.u_2;

/**
 * Stateless function that ignores its argument and builds a 24 second delay on scheduler a_2.b.
 */
public final class DelayedTimerFactory extends Lambda implements Function1 {

  public static final DelayedTimerFactory INSTANCE = new DelayedTimerFactory();

  public DelayedTimerFactory() {
    super(1);
  }

  @Override
  public Object invoke(Object event) {
    Long movement = (long) 24;
    k_2 outSched = a_2.b;

    TimeUnit unit = TimeUnit.SECONDS;
    Objects.requireNonNull(unit, "unit is null");
    Objects.requireNonNull(outSched, "scheduler is null");

    // A negative delay is clamped to zero; here it is always 24 seconds.
    return new u_2(Math.max(movement, 0L), unit, outSched);
  }

}
