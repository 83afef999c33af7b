/*
 * Abstract serial device lister that the SDK singleton builds from its class name, returning
 * device names and device paths as two separate string arrays.
 */
package com.quarovel.device;

import java.lang.reflect.InvocationTargetException;

public abstract class SerialPortFinder {

	public static SerialPortFinder newInstance() 
    throws ClassNotFoundException, 
    IllegalAccessException, 
    NoSuchMethodException, 
    InvocationTargetException {
		return (SerialPortFinder)SDK.getInstance()
				.newInstance(SerialPortFinder.class.getName());
	}
	
    public abstract String[] getAllDevices();

    public abstract String[] getAllDevicesPath();
}
