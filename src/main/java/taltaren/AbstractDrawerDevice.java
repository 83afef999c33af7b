package taltaren;

import kotlin.jvm.internal.Intrinsics;
import com.torvifen.fenlevia.bl.payment.device.entity.AutomaticDrawerStatus;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;


/**
 * Base class of an automatic cash drawer device.
 */
public abstract class AbstractDrawerDevice {

	/**
	 * Opens drawer.
	 */
	public abstract void open();

	/**
	 * Carries out cash dispensing from the automatic drawer.
	 * @param amount Amount requested
	 * @param mode Mode selected for cash dispensing
	 */
	public abstract AutomaticDrawerStatus dispense(BigDecimal amount, Integer mode);

	/**
	 * Carries out cash acceptance into the automatic drawer.
	 * @param amount Amount requested
	 */
	public abstract AutomaticDrawerStatus collect(BigDecimal amount);

	/**
	 * Does nothing by default; subclasses may override it.
	 */
	public void onInit() {}

	/**
	 * Converts cents into an amount with two decimals.
	 */
	public static BigDecimal centsToAmount(final int cents) {
		// For example 1234 cents gives 12.34 and -5 gives -0.05; the scale is always 2.
		return new BigDecimal(cents).scaleByPowerOfTen(-2).setScale(2);
	}

	/**
	 * Converts an amount into cents, rounding to two decimals first.
	 */
	public static int amountToCents(final BigDecimal amount) {
		// For example 12.345 rounds to 12.34 and gives 1234; a result outside the int range throws
		// ArithmeticException.
		return amount.setScale(2, RoundingMode.HALF_DOWN).scaleByPowerOfTen(2).intValueExact();
	}

	/**
	 * Listeners are kept in the order they were added, and nothing removes them.
	 */
	public final ArrayList<DrawerListener> listeners = new ArrayList<>();
	/**
	 * Starts false; it shows whether the device is busy with an operation.
	 */
	public final AtomicBoolean busy = new AtomicBoolean(false);


	/**
	 * Add a listener for state changes
	 *
	 * @param drawerListener listener to add
	 */
	public final void addListener(DrawerListener drawerListener) {

		// Checks the listener against null before it is stored.
		Intrinsics.checkNotNullParameter(drawerListener, "drawerListener");
		listeners.add(drawerListener);
	}

}
