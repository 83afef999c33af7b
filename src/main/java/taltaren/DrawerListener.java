package taltaren;

import com.torvifen.fenlevia.bl.payment.device.entity.impl.AutomaticDrawerStatusImpl;

/**
 * Receives status updates of an automatic drawer.
 */
public interface DrawerListener {

	/**
	 * Called with each new status of the drawer.
	 */
	void onStatusChanged(AutomaticDrawerStatusImpl status);
}
