/*
 * Abstract serial port that the SDK singleton builds from its class name, with constants for flow
 * control, parity, data bits and stop bits. open(config, blocking) opens the named device through
 * openDev, then applies the configured line settings with setParam. If that fails, the port is
 * closed before the error propagates, so a half-configured port never reaches the caller.
 */
package com.quarovel.device;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;

public abstract class SerialPort {
    /**
     * FLOWCONTROL_* 
     * use bitwise OR operation to set
     */
    public static final int FLOWCONTROL_NONE   = 0x0000;
    /**
     * The flow-control values are bit flags: RTSCTS is 1|2 = 3, XONXOFF is 4|8 = 12, and both
     * directions of both kinds combine to 15.
     */
    public static final int FLOWCONTROL_RTSCTS_IN  = 0x0001;
    public static final int FLOWCONTROL_RTSCTS_OUT = 0x0002;
    public static final int FLOWCONTROL_RTSCTS = (FLOWCONTROL_RTSCTS_IN 
            | FLOWCONTROL_RTSCTS_OUT);
    public static final int FLOWCONTROL_XONXOFF_IN  = 0x0004;
    public static final int FLOWCONTROL_XONXOFF_OUT = 0x0008;
    public static final int FLOWCONTROL_XONXOFF = (FLOWCONTROL_XONXOFF_IN 
            | FLOWCONTROL_XONXOFF_OUT);
    
    /**
     * PARITY_* 
     */
    public static final int PARITY_NONE = 0x0000;
    /**
     * Unlike flow control, parity values are alternatives and are not combined.
     */
    public static final int PARITY_ODD  = 0x0001;
    public static final int PARITY_EVEN = 0x0002;

    /**
     * DATABITS_*
     */
    public static final int DATABITS_5 = 0x0005;
    /**
     * Each value equals its bit count, so DATABITS_7 is 7.
     */
    public static final int DATABITS_6 = 0x0006;
    public static final int DATABITS_7 = 0x0007;
    public static final int DATABITS_8 = 0x0008;

    /**
     * STOPBITS_*
     */
    public static final int STOPBITS_1   = 0x0001;
    public static final int STOPBITS_2   = 0x0002;
    /**
     * 1.5 stop bits is coded as 3 because a fraction cannot be an int, so STOPBITS values are
     * codes rather than counts.
     */
    public static final int STOPBITS_1_5 = 0x0003;

    /**
     * Open SerialPort.
     * <p>
     * Opens the port named in the configuration and applies its
     * parameters. If applying them fails, the port is closed and the
     * error is rethrown.
     * 
     * @param   config      SerialPort configuration parameters. 
     * @return  A SerialPort instance with the configured parameters.
     * 
     */
    public static SerialPort open(final SerialPortConfiguration config, 
            final boolean isBlockMode)
    throws ClassNotFoundException, 
    IllegalAccessException, 
    NoSuchMethodException, 
    InvocationTargetException {
        // If openDev throws here, nothing is open yet and nothing needs closing.
        SerialPort sp = SerialPort.open(config.port, isBlockMode);
        try {
        	// Arguments go in setParam's order: baud rate, data bits, parity, stop bits, then the
        	// flow-control bit mask.
        	sp.setParam(config.baudrate, config.databits, config.parity,
        			config.stopbits, config.flowControl);
        } catch (Throwable e) {
        	sp.close();
        	throw e;
        }
        return sp;
    }
    
    public static SerialPort open(String args, final boolean isBlockMode) 
    throws ClassNotFoundException, 
    IllegalAccessException, 
    NoSuchMethodException, 
    InvocationTargetException {
    	// Each call creates a new port object, so two opens of the same device give two
    	// independent objects.
    	SerialPort sp = (SerialPort)SDK.getInstance().newInstance(SerialPort.class.getName());
    	sp.openDev(args, isBlockMode);
        return sp;
    }

    public static SerialPort open(String args) 
    throws ClassNotFoundException, 
    IllegalAccessException, 
    NoSuchMethodException, 
    InvocationTargetException {
    	// Opening by name alone defaults to blocking mode.
    	return SerialPort.open(args, true);
    }    
    
    public abstract void openDev(String args, final boolean isBlockMode);

	public abstract void setParam(final int baudrate, final int dataBits,
			final int parity, final int stopBits, final int flowCtrl);

	public abstract void write(byte[] data);
	
    public abstract InputStream getInputStream();
    
    public abstract OutputStream getOutputStream();

    public abstract int read(byte[] buf);

    public abstract String getPort();

    public abstract int getParity();

    public abstract int getDataBits();

    public abstract int getStopBits();

    public abstract int getFlowControl();

    /**
     * Discards buffered input and output without closing the port.
     */
    public abstract void clearIoBuffer();
    public abstract void close();
    /**
     * Returns how many received bytes are waiting to be read.
     */
    public abstract int getReceiveLength();

}
