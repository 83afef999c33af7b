// Stand-in for the Epson ePOS-Print SDK (com.epson.eposprint), which no registry serves: the
// error its Builder and Print report.
package com.epson.eposprint;

public class EposException extends Exception {

    public EposException(String message) {
        super(message);
    }
}
