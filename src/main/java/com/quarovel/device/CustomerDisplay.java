/*
 * Abstract customer-facing character display that the SDK singleton builds from its class name.
 * The loaded implementation supplies backlight control, a zero-based column and row cursor, text
 * output that reports overflow, image output, reset, clear and error text.
 */
package com.quarovel.device;

import java.lang.reflect.InvocationTargetException;

public abstract class CustomerDisplay {
	
	public static CustomerDisplay newInstance() 
	throws ClassNotFoundException, 
	IllegalAccessException, 
	NoSuchMethodException, 
	InvocationTargetException {
		// The four reflective exceptions from SDK.getInstance pass straight to the caller, and the
		// cast throws ClassCastException if the loaded object is not a CustomerDisplay.
		return (CustomerDisplay)SDK.getInstance()
				.newInstance(CustomerDisplay.class.getName());
	}

	/**
	 * No method in this class reopens a display after close, so further use needs a new object
	 * from newInstance.
	 */
	public abstract void close();

	public abstract void setBacklight(final boolean on);
	
	public abstract void setBacklightTimeout(final int t);

	/**
	 * 
	 * @return true if the back light is on, false if off.
	 */
	public abstract boolean getBacklight();

	/**
	 * 
	 * @return the number of milliseconds that the back light will be on after
	 * last displaying.
	 */
	public abstract int getBacklightTimeout();

	/**
	 * 
	 * @return number of rows
	 */
	public abstract int getNumRow();

	/**
	 * 
	 * @return number of columns that are available to be displayed.
	 */
	public abstract int getNumCol();
	
	/**
	 * 
	 * @return the horizontal position of cursor. It's base 0. That is, the
	 * first column is 0.
	 */
	public abstract int getCursorCol();

	/**
	 * 
	 * @return the vertical position of cursor. It's base 0. That is, the 
	 * first row is 0.
	 */
	public abstract int getCursorRow();
	
	/**
	 * 
	 * @param col The horizontal position of cursor, start from 0.
	 * @param row The vertical position of cursor, start from 0.
	 */
	public abstract void setCursorPos(final int col, final int row);

	/**
	 * 
	 * @param str The text to display.
	 * @return The number of remain string that can't be displayed. e.g. the 
	 * length of string is 5 while the number of column length is 4,
	 * the 1 will be returned.
	 */
	public abstract int write(final String str);
	
	/**
	 * The byte layout of img is decided by the loaded implementation, and this class does not
	 * check it.
	 */
	public abstract void displayImage(final byte[] img);

	public abstract void reset();

	/**
	 * Returns the implementation's error text, so callers can check it after an operation that
	 * returns nothing.
	 */
	public abstract String getError();

	public abstract void clear();

}
