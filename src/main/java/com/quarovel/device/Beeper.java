/*
 * Abstract beeper whose concrete instance is built by the SDK singleton from this class's fully
 * qualified name; callers then use beep to start or stop sounding.
 */
package com.quarovel.device;

import java.lang.reflect.InvocationTargetException;

public abstract class Beeper {
	public static Beeper newInstance() 
	throws ClassNotFoundException, 
	IllegalAccessException, 
	NoSuchMethodException, 
	InvocationTargetException {
		return (Beeper)SDK.getInstance()
				.newInstance(Beeper.class.getName());
	}
	/**
	 * 
	 * @param count
	 * Times of beeping. 0xff means beeping without stop until 0 is passed.
	 * 0 means ceasing immediately.
	 */
	public abstract void beep(int count);
}
