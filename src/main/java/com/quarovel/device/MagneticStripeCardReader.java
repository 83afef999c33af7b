/*
 * Abstract magnetic stripe reader that the SDK singleton builds from its class name and then binds
 * through an Android ServiceConnection. Once connected, callers set per-track begin and end
 * sentinels, which tracks are enabled, the order in which track results are output, a terminator
 * and letter case, and can send results by broadcast instead. Tracks are numbered 1 to 3.
 */
package com.quarovel.device;

import android.content.Context;
import android.content.ServiceConnection;

import java.lang.reflect.InvocationTargetException;

public abstract class MagneticStripeCardReader {
	
	public static MagneticStripeCardReader newInstance(final Context context, final ServiceConnection conn) 
	throws ClassNotFoundException, 
	IllegalAccessException, 
	NoSuchMethodException, 
	InvocationTargetException {
		// Built the same way as the other devices, but it is not usable until connect has run.
		MagneticStripeCardReader mscr = (MagneticStripeCardReader)SDK.getInstance()
				.newInstance(MagneticStripeCardReader.class.getName());
		// The reader is connected before it is returned, so callers get a bound object and conn
		// receives the service connection callbacks. If connect throws, the new object is lost and
		// nothing disconnects it.
		mscr.connect(context, conn);
		return mscr;
	}
	
	/**
	 * Pair each connect with a later disconnect. newInstance already calls connect once, so
	 * calling it again on the same object is up to the implementation.
	 */
	public abstract void connect(final Context context, final ServiceConnection conn);
	
	public abstract void disconnect();
	public abstract boolean getLetterCase();
	/**
	 * The flag works as lower: true selects lower case, and getLetterCase reports the same flag.
	 */
	public abstract void setLetterCase(boolean lower);
	public abstract void reset();
	/**
	 * @param track [1-3]
	 * @return Begin sentinel char. AKA Start Tail.
	 */
	public abstract char getStx(final int track);
	/**
	 * @param track [1-3]
	 * @param stx Begin sentinel char. AKA Start Tail.
	 */
	public abstract void setStx(final int track, final char stx);
	/**
	 * @param track [1-3]
	 * @return End sentinel char. AKA End Tail.
	 */
	public abstract char getEtx(final int track);
	/**
	 * @param track [1-3]
	 * @param etx End sentinel char. AKA End Tail.
	 */
	public abstract void setEtx(final int track, final char etx);
	/**
	 * @return Terminator char. Output after last track when reading is completed.
	 */
	public abstract char getTerminator();
	/**
	 * @param t Terminator char. Output after last track when reading is completed.
	 */
	public abstract void setTerminator(final char t);
	/**
	 * @param on Broadcast mode will disable the output
	 * of reading and deliver the result by broadcast.
	 * true means enabling;
	 * false means disabling.
	 */
	public abstract void setBroadCastMode(final boolean on);
	/**
	 * @param track [1-3]
	 * @return true means enabled and reading;
	 * false means disabled with no reading
	 */
	public abstract boolean getTrackEnabled(final int track);
	/**
	 * @param track [1-3]
	 * @param enable true means enabled and reading;
	 * false means disabled with no reading
	 */
	public abstract void setTrackEnabled(final int track, final boolean enable);
	/**
	 * @param track [1-3]
	 * @return The priority of displaying the track result. 
	 * Labeling from zero, the lower the value is,
	 * the earlier the track result is displayed.
	 */
	public abstract int getTrackOrder(final int track);
	/**
	 * @param track [1-3]
	 * @param priority Labeling from zero, the lower the value is,
	 * the earlier the track result is displayed.
	 */
	public abstract void setTrackOrder(final int track, final int priority, final int coupledTrack);
}
