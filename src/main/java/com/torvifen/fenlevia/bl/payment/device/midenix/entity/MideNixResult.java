/*
 * The code is an Integer and may be null, and the data is raw text whose format this interface
 * does not fix. Setters chain.
 */
package com.torvifen.fenlevia.bl.payment.device.midenix.entity;

import android.os.Parcelable;

/**
 * Answer of the MideNix drawer to a request: a result code (1 success, -2 busy) and its data.
 */
public interface MideNixResult extends Parcelable {
	Integer getCode();
	MideNixResult setCode(Integer code);
	String getData();
	MideNixResult setData(String data);
}
