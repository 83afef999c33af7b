/*
 * Each call returns a new RxJava Single timer, so every subscriber gets its own delay rather than
 * sharing one.
 */
package app.cashdrawer;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import io.reactivex.Scheduler;
import io.reactivex.internal.operators.single.SingleTimer;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;



/**
 * Stateless function that ignores its argument and builds a 24 second delay on the computation scheduler.
 */
public final class DelayedTimerFactory extends Lambda implements Function1 {

  /**
   * Shared instance, possible because the function keeps no state.
   */
  public static final DelayedTimerFactory INSTANCE = new DelayedTimerFactory();

  public DelayedTimerFactory() {
    super(1);
  }

  @Override
  public Object invoke(Object event) {
    Long movement = (long) 24;
    Scheduler outSched = Schedulers.computation();

    TimeUnit unit = TimeUnit.SECONDS;
    Objects.requireNonNull(unit, "unit is null");
    Objects.requireNonNull(outSched, "scheduler is null");

    // Clamping with Math.max keeps a negative delay at zero; the timer emits 0L once the delay
    // passes after subscription.
    return new SingleTimer(Math.max(movement, 0L), unit, outSched);
  }

}
