/*
 * Turns drawer events into updates of the drawer's shared status object and then notifies every
 * registered listener. A StatusChangeEvent updates paid, change or error info according to its
 * status code; amounts arrive as integer hundredths and are scaled by ten to the minus two, so
 * 1250 becomes 12.50. A GlyCashierEvent of type ERROR stores the event's recovery URL as error
 * info. Any other event is ignored.
 */
package app.cashdrawer;

import com.torvifen.fenlevia.alrovio.drawer.cashinfinity.CashinfinityDrawer;
import com.torvifen.fenlevia.alrovio.drawer.cashinfinity.wsdl.event.Event;
import com.torvifen.fenlevia.alrovio.drawer.cashinfinity.wsdl.event.GlyCashierEvent;
import com.torvifen.fenlevia.alrovio.drawer.cashinfinity.wsdl.event.GlyCashierEventType;
import com.torvifen.fenlevia.alrovio.drawer.cashinfinity.wsdl.event.StatusChangeEvent;

import taltaren.DrawerListener;

import java.math.BigDecimal;
import java.util.Iterator;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class CashinfinityEventHandler extends Lambda implements Function1 {

  /**
   * Drawer whose status, busy flags, semaphore and listener list this handler reads and mutates;
   * the handler owns none of them.
   */
  public final CashinfinityDrawer manager;

  public CashinfinityEventHandler(CashinfinityDrawer drawer) {
    // Arity one, matching Function1.
    super(1);
    this.manager = drawer;
  }

  /**
   * Entry point used by the event source; a non-Event argument fails with ClassCastException, and
   * the result is always Unit.
   */
  @Override
  public Object invoke(Object event) {
    (CashinfinityEventHandler.this).onEvent((Event) event);
    return Unit.INSTANCE;
  }

  private void onEvent(Event event) {
    StatusChangeEvent statusChange;
    Iterator iterator;
    DrawerListener l;
    if (event instanceof StatusChangeEvent) {
      statusChange = (StatusChangeEvent) event;

      // the status may be missing, in which case no field is updated
      Integer status = statusChange.getStatus();
      // The nested checks act as a switch on the code: 3 clears error info and sets paid, 4 sets
      // paid, 5 or 10 sets change, 8 clears error info, and 21 sets change. A null or any other
      // code, 20 included, changes nothing, but listeners are still notified below.
      if (status == null || status != 3) {
        if (status == null || status != 4) {
          if (status == null || (status != 5 && status != 10)) {
            if (status == null || status != 8) {
              // This reduces to status equal to 21.
              if (status != null && status != 20 && status == 21) {
                this.manager.status.setChange(new BigDecimal(statusChange.getAmount().intValue()).scaleByPowerOfTen(-2));
                // The semaphore is released only when busy is false and busy2 was false; getAndSet
                // flips busy2 to true, so further 21 events release nothing until busy2 is reset
                // elsewhere. Short-circuiting leaves busy2 untouched while busy is true.
                if (!this.manager.busy.get() && !this.manager.busy2.getAndSet(true)) {
                  this.manager.semaphore.release();
                }
              }
            } else {
              this.manager.status.setErrorInfo(null);
            }
          } else {
            this.manager.status.setChange(new BigDecimal(statusChange.getAmount().intValue()).scaleByPowerOfTen(-2));
          }
        } else {
          this.manager.status.setPaid(new BigDecimal(statusChange.getAmount().intValue()).scaleByPowerOfTen(-2));
        }
      } else {
        this.manager.status.setErrorInfo(null);
        this.manager.status.setPaid(new BigDecimal(statusChange.getAmount().intValue()).scaleByPowerOfTen(-2));
      }

      BigDecimal amount = this.manager.status.getAmount();
      BigDecimal paid = this.manager.status.getPaid();
      BigDecimal change = this.manager.status.getChange();
      BigDecimal missingChange = this.manager.status.getMissingChange();

      // Runs after every status change, whatever the code.
      iterator = this.manager.listeners.iterator();
      while (iterator.hasNext()) {
        l = (DrawerListener) iterator.next();
        l.onStatusChanged(this.manager.status);
      }

    } else if (event instanceof GlyCashierEvent) {
      GlyCashierEvent cashierEvent = (GlyCashierEvent) event;
      // Only ERROR is handled; other cashier event types update nothing and notify no one.
      if (cashierEvent.getEventType() == GlyCashierEventType.ERROR) {
        this.manager.status.setErrorInfo(cashierEvent.getEventError().getRecoveryUrl());

        iterator = this.manager.listeners.iterator();
        while (iterator.hasNext()) {
          l = (DrawerListener) iterator.next();
          l.onStatusChanged(this.manager.status);
        }
      }
    }
  }
}
