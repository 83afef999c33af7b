/*
 * Tracks one device connection for subclasses that supply the concrete connect and connected
 * threads, and reports to the UI through the given Handler. The state in mState is read, changed
 * and acted on under the object's lock, and every real change posts message code 1 with the new
 * state as arg1. Both failure paths post code 5 with a "toast" string, then call stop, which
 * cancels whichever threads exist and resets the state to 0.
 */
package com.bixolon.printer.connectivity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.bixolon.printer.BixolonPrinter;

public abstract class ConnectivityService {

	private static final String TAG = "ConnectivityService";
	
	protected static final boolean D = BixolonPrinter.D;
	
    protected final Handler mHandler;
    protected int mState;
    protected ConnectThread mConnectThread;
    protected ConnectedThread mConnectedThread;

    public abstract class ConnectThread extends Thread {
		public abstract void cancel();
    }
    public abstract class ConnectedThread extends Thread {
		public abstract void cancel();
		public abstract void write(byte[] buffer);
    }
	
	/**
	 * Starts in state 0 without posting a message, because setState is bypassed.
	 */
	public ConnectivityService(Handler handler) {
		mState = 0;
        mHandler = handler;
	}
	
	/**
	 * The message is posted before stop, so the Handler receives code 5 before the state message
	 * that stop queues through setState.
	 */
	public void connectionFailed() {
        // Send a failure message back to the Activity
        Message msg = mHandler.obtainMessage(5);
        Bundle bundle = new Bundle();
        bundle.putString("toast", "Unable to connect device");
        msg.setData(bundle);
        mHandler.sendMessage(msg);

        stop();
	}

	public void connectionLost() {
	    // Send a failure message back to the Activity
        Message msg = mHandler.obtainMessage(5);
        Bundle bundle = new Bundle();
        bundle.putString("toast", "Device connection was lost");
        msg.setData(bundle);
        mHandler.sendMessage(msg);

        stop();
	}

    /**
     * Return the current connection state. */
    public synchronized int getState() {
        return mState;
    }

	/**
	 * Posts only when the value actually changes, so calling stop twice in a row yields a single
	 * state message.
	 */
	public synchronized void setState(int state) {
        if( mState != state ) {
            mState = state;

            // Give the new state to the Handler so the UI Activity can update
            mHandler.obtainMessage(1, state, -1).sendToTarget();
        }
	}

    /**
     * Stop all threads
     */
    public synchronized void stop() {
    	
		if( mConnectThread != null ) {
			mConnectThread.cancel();
			mConnectThread = null;
		}

		if( mConnectedThread != null ) {
			mConnectedThread.cancel();
			mConnectedThread = null;
		}

		setState(0);
    }
    
	/**
     * Write to the ConnectedThread while holding the service lock;
     * does nothing unless the state is connected (2)
     * 
     * @param out The bytes to write
     * 
     * @see ConnectedThread#write(byte[])
     */
    public void write(byte[] out) {
        synchronized(this) {
        	// Relies on subclasses setting mConnectedThread before entering state 2; holding the
        	// lock keeps stop from clearing it between the check and the call.
        	if(mState != 2)
        		return;
        	mConnectedThread.write(out);
        }
    }
}
