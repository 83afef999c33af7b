/*
 * Background loop run by the two threads UsbSerialPort starts in its constructor, each polling the
 * port's state field: 2 makes it return, 0 keeps it idle, and any other value with writeEndpoint
 * set makes it work. The endpoint held in writeEndpoint is the one this loop receives from.
 */
package usb.serial;

import android.hardware.usb.UsbEndpoint;

// Mode 0 reads incoming data into the port buffer; any other mode sends a keep-alive
// byte after 20 seconds without write activity.
public final class PortWorker implements Runnable {
    public final int mode;
    public final UsbSerialPort serialPort;

    public PortWorker(UsbSerialPort serialPort, int mode) {
        this.mode = mode;
        this.serialPort = serialPort;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                byte[] b = new byte[512];
                while (true) {
                    int stopMode = serialPort.state;
                    if (stopMode == 2) return;
                    if (stopMode != 0) {
                        UsbEndpoint endpoint = serialPort.writeEndpoint;
                        if (endpoint != null) {
                            int r = 0;
                            try {
                                // Waits up to readTimeout for as many as 512 bytes; an exception
                                // leaves r at 0, and a zero or negative result adds nothing.
                                r = serialPort.connection.bulkTransfer(endpoint, b, 512, serialPort.readTimeout);
                            } catch (Exception e) {
                            }

                            if (r > 0) {
                                synchronized (serialPort.buffer) {
                                    for (int i = 0; i < r; i++) serialPort.buffer.add(Byte.valueOf(b[i]));
                                }
                            }
                            // No sleep after a transfer attempt, since the transfer's own timeout
                            // paces the loop.
                            continue;
                        }
                    }
                    try {
                        Thread.sleep(50L);
                    } catch (Exception e) {
                    }
                }
            }

            default: {
                // The byte 24 has the same value as Commands.CANCEL.
                byte[] ka = {24};
                long currentTime = System.currentTimeMillis();
                while (true) {
                    // Reset after every idle wait and after each keep-alive, so the 20-second
                    // count starts once the port is active or from the last keep-alive.
                    serialPort.lastActivity = currentTime;
                    while (true) {
                        int stopMode = serialPort.state;
                        if (stopMode == 2) return;
                        if (stopMode == 0 || serialPort.writeEndpoint == null) {
                            try {
                                Thread.sleep(100L);
                            } catch (Exception e) {
                            }
                        } else {
                            try {
                                Thread.sleep(1000L);
                            } catch (Exception e) {
                            }

                            // Checked once a second; with the last write at time 0, the first
                            // check after 20000 ms, about 21 s, sends the keep-alive, while any
                            // bulkWrite refreshes lastActivity and postpones it.
                            if (serialPort.lastActivity + 20000L >= System.currentTimeMillis()) {
                                continue;
                            }
                            try {
                                serialPort.write(ka);
                            } catch (Exception e) {
                            }
                        }
                        currentTime = System.currentTimeMillis();
                        break;
                    }
                }
            }
        }
    }
}
