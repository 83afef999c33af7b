/*
 * Abstract cash drawer built by the SDK singleton from its class name, with two kick-out pulse
 * commands and an open-or-closed query that the loaded implementation supplies.
 */
package com.quarovel.device;

import java.lang.reflect.InvocationTargetException;

public abstract class CashDrawer {
	
	public static CashDrawer newInstance() 
	throws ClassNotFoundException, 
	IllegalAccessException, 
	NoSuchMethodException, 
	InvocationTargetException {
		return (CashDrawer)SDK.getInstance()
				.newInstance(CashDrawer.class.getName());
	}
	
	public abstract void kickOutPin2(final int delayON0F);
	
	public abstract void kickOutPin5(final int delayON0F);
	
	/**
	 * open:true closed:false
	 */
	public abstract boolean isOpened();
}
