// Stand-in for the kiosk device SDK's serial port settings (com.quarovel.device), which no
// registry serves; the SDK's loader hands out an instance of it for "printer.config".
package com.quarovel.device;

public class SerialPortConfiguration {
    public String port;
    public int baudrate;
    public int databits = 8;
    public int parity;
    public int stopbits = 1;
    public int flowControl;
}
