/*
 * Abstract receipt printer that the SDK singleton builds from its class name. It offers raw
 * command writes, text or byte printing, paper cut, a ready check, status and raw reads, and
 * direct stream access. A separate static getter fetches the printer's serial settings from the
 * SDK by a fixed key instead of a class name.
 */
package com.quarovel.device;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;

public abstract class Printer {
	public static SerialPortConfiguration getConfiguration() 
    throws ClassNotFoundException, 
    IllegalAccessException, 
    NoSuchMethodException, 
    InvocationTargetException {
    // Uses the key "printer.config" rather than a class name. The cast throws ClassCastException
    // if the SDK returns something other than a SerialPortConfiguration.
    return (SerialPortConfiguration)SDK.getInstance()
            .newInstance("printer.config");
    }

	public static Printer newInstance() 
    throws ClassNotFoundException, 
    IllegalAccessException, 
    NoSuchMethodException, 
    InvocationTargetException {
    return (Printer)SDK.getInstance()
            .newInstance(Printer.class.getName());
    }
	
	public abstract void write(byte[] cmd);
	
    public abstract void print(String txt);
    
    public abstract void print(final byte[] data);
    
    public abstract void cut();

    /**
     * @summary Tell if printer is ready to accept command, i.e. printing complete.
     * @return True if printer is ready to accept command; otherwise false.
     */
    public abstract boolean ready();
    
    public abstract InputStream getInputStream();
    
    public abstract OutputStream getOutputStream();
    
    /**
     * Fills buf and returns a count, as SerialPort.read does.
     */
    public abstract int read(final byte[] buf);
    
    /**
     * Returns an int status word whose bit meanings belong to the loaded implementation.
     */
    public abstract int readStatus();
    
    public abstract void close();

}
