package app.transport;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Objects;
import java.util.concurrent.CountDownLatch;

import org.greenrobot.eventbus.EventBus;

import app.bluetooth.gatt.CardTransport;
import app.bluetooth.gatt.Transport;
import config.DebugConfig;
import config.DeviceModels;
import terminal.protocol.BaseMessage;
import app.protocol.NotificationEvent;
import terminal.protocol.TlvException;
import cardreader.CardReaderError;
import cardreader.ReaderParameters;
import reader.ReaderDevice;
import registry.AppLogger;

/**
 * State machine coordinator for card reader sessions.
 * Manages request/response lifecycle, acknowledgements, retransmission, and timeouts.
 * The last created instance is available through {@link #getInstance()}.
 */
public final class CardReaderConnection implements CardTransport {

    /**
     * The last created instance of this object.
     */
    public static CardReaderConnection instance;
    /**
     * Sends payloads to the reader. */
    public Transport sender;
    /** Callback awaiting the current transaction's result. */
    public Responder pendingCallback;
    /**
     * The configuration parameters.
     */
    public final ReaderParameters config;
    /**
     * The message dispatcher to handle messages.
     */
    public final QualityTracker messageDispatcher;
    /**
     * The event bus to send notification to the application.
     */
    public final EventBus eventBus;
    /**
     * The application context.
     */
    public final Context context;
    /**
     * The listener for error messages.
     */
    public ResultListener errorListener;
    /**
     * The current state of the state machine.
     */
    public HeaderObserver state;
    /** Latch released when the transaction completes or fails. */
    public CountDownLatch latch;
    /** Handler used for scheduling retries and timeouts. */
    public final Handler handler;

    /**
     * The next message sequence number.
     */
    public int sequence;
    /**
     * The sequence number of the last message acknowledged by the reader.
     */
    public int ackSequence;
    /** Last payload sent to the reader; re-sent by {@link PendingSendTask}. */
    public byte[] lastPayload;
    /** Delay in ms before the ready task runs after an acknowledgement. */
    public int retryDelay;

    /**
     * Creates a new instance of {@link CardReaderConnection}.
     */
    public CardReaderConnection(Context context, ReaderParameters params, ReaderDevice listener) {
        // The initial state is entered before any field is set, so enter() must not depend on this
        // instance's fields.
        this.state = HeaderObserver.NOT_READY;
        this.state.enter();
        this.context = context.getApplicationContext();
        this.handler = new Handler();
        // The static instance is published before config, eventBus and the dispatcher are
        // assigned, so another thread reading getInstance() can observe them still null.
        instance = this;
        this.config = params;
        this.eventBus = DebugConfig.get().eventBus;
        this.messageDispatcher = new QualityTracker();
        this.messageDispatcher.eventBus = eventBus;
        this.errorListener = listener;
    }

    /**
     * Retrieves the previously created card reader connection instance.
     *
     * @return The {@link CardReaderConnection} instance.
     * @throws IllegalStateException when no instance has been created.
     */
    public static CardReaderConnection getInstance() {
        if (instance == null) {
            throw new IllegalStateException("You must call prepare() before using this method.");
        }
        return instance;
    }

    /**
     * Handles all the communication failures.
     *
     * @param e The encountered exception.
     */
    public final void handleCommunicationFailure(CommunicationFailedException e) {
        AppLogger.info("handleCommunicationFailedException() " + e.getMessage());
        // Any communication failure forces the machine back to IDLE before the error is reported,
        // so onFatalError sees IDLE rather than NOT_READY or STOPPED and always notifies.
        HeaderObserver currentState = HeaderObserver.IDLE;
        currentState.enter();
        setState(currentState);
        onFatalError(CardReaderError.TRANSMISSION_ERROR);
        // The latch is released last so a blocked caller resumes only after state and error
        // callbacks are settled; latch must be non-null here.
        releaseLatch();
    }

    /**
     * Executes the 'next' transition of the state in the state machine.
     */
    public final void advanceState() {
        HeaderObserver currentState = this.state;
        try {
            currentState = currentState.advance();
            setState(currentState);
        } catch (CommunicationFailedException e) {
            handleCommunicationFailure(e);
        }
        // Statistics are counted even when the transition failed and the state was reset to IDLE.
        QualityIndicator.QualityIndicatorBuilder stats = messageDispatcher.builder;
        if (stats != null) {
            stats.errorRecv++;
        }
    }

    /**
     * Handles the given response from the reader to communicate it to the caller.
     *
     * @param response The reader's full response.
     */
    public final void handleResponse(byte[] response) {
        // A response ends the wait for the ready transition, so the pending ReadyTask is cancelled
        // first.
        handler.removeCallbacks(ackTimeoutTask);
        HeaderObserver currentState = this.state;
        currentState = currentState.processResponse();
        setState(currentState);

        QualityTracker dispatcher = messageDispatcher;
        QualityIndicator snapshot = dispatcher.buildIndicator(response);
        DispatchTask statsNotifier = new DispatchTask(dispatcher, snapshot, response);
        new Handler(Looper.getMainLooper()).post(statsNotifier);
        try {
            // Without a waiting callback the response is only logged; the latch is still released
            // by the finally block.
            if (pendingCallback != null) {
                com.bugsnag.android.n_2.toHex(response);
                Responder listener = pendingCallback;
                // Strip the leading byte and the trailing three bytes of the frame.
                byte[] payload = new byte[response.length - 4];
                System.arraycopy(response, 1, payload, 0, payload.length);
                listener.onResult(payload);
                // The callback is cleared after delivery so a later unsolicited response goes to
                // the log branch instead of reaching it twice.
                pendingCallback = null;
            } else {
                AppLogger.info(new StringBuilder("Unexpected response received: ")
                    .append(response == null ? "No Data" : com.bugsnag.android.n_2.toHex(response)).toString());
            }
        } finally {
            // Released in finally so a throwing callback cannot leave a waiting thread blocked.
            releaseLatch();
        }
    }

    /**
     * Sends a notification to the application.
     *
     * @param frame The frame holding the notification payload.
     */
    public final void handleNotification(BaseMessage frame) {
        int event;
        try {
            byte[] payload = frame.payload;
            // The event code is taken from the third payload byte; shorter or null payloads are
            // dropped without posting anything.
            if (payload != null && payload.length >= 3) {
                event = payload[2] & 0xFF;
                if ((event & 0x80) == 0x80) {
                    // Codes with the top bit set keep their value: (0x85 & 0x7F) + 0x80 is 0x85
                    // again.
                    event = (event & 0x7F) + 0x80;
                }
            } else {
                throw new IllegalArgumentException("Payload is too short" + com.bugsnag.android.n_2.toHex(payload));
            }
        } catch (IllegalArgumentException e) {
            return;
        }
        NotificationEvent notification = new NotificationEvent();
        notification.type = event;
        // The event is posted on the main looper so subscribers run on the UI thread regardless of
        // the caller's thread.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (eventBus != null) {
                    eventBus.post(notification);
                }
            }
        });
    }

    /**
     * Schedules the response timeout; its length depends on the reader parameters.
     */
    public final void scheduleResponseTimeout() {
        ReaderParameters params = config;
        long timeout;
        // Extended timeout wins over the medium flag; otherwise 6 s when medium, 20 s for device
        // models needing it, else 5 s.
        if (!params.isSecure) {
            if (params.isPinLite) {
                timeout = 6000L;
            } else if (!DeviceModels.needsExtendedTimeout(params.serviceUUID)) {
                timeout = 5000L;
            } else {
                timeout = 20000L;
            }
        } else {
            timeout = 20000L;
        }
        // Earlier postings of the same task are not removed here, so repeated calls can leave
        // several timeouts pending.
        handler.postDelayed(responseTimeoutTask, timeout);
    }

    /**
     * The transport is up: the response timeout is cancelled, the machine goes IDLE with no
     * exchange pending, and the reader device is marked ready.
     *
     * @param params The parameters of the connected reader.
     */
    public final synchronized void onTransportReady(ReaderParameters params) {
        handler.removeCallbacks(responseTimeoutTask);
        HeaderObserver currentState = HeaderObserver.IDLE;
        currentState.enter();
        setState(currentState);
        latch = new CountDownLatch(0);
        if (errorListener != null) {
            ((ReaderDevice) errorListener).ready = true;
        }
    }

    /**
     * Handles a response received from the reader.
     *
     * @param data The full response from the reader.
     */
    public final synchronized void onResponseReceived(byte[] data) {
        BaseMessage frame;
        HeaderObserver currentState = this.state;
        // Frames arriving while idle, stopped or not ready are only logged and never change state.
        if (currentState != HeaderObserver.IDLE &&
            currentState != HeaderObserver.STOPPED &&
            currentState != HeaderObserver.NOT_READY) {
            com.bugsnag.android.n_2.toHex(data);
            try {
                frame = new BaseMessage(data);
            } catch (TlvException e) {
                // An unparsable frame is treated like an out-of-order one and drives the next
                // transition.
                AppLogger.info("Invalid message received: " + e.getMessage());
                advanceState();
                return;
            }
            int frameSequence = frame.sequenceNumber;
            boolean secure = frame.isNack();
            // Secure frames are checked against the last acknowledged sequence, others against the
            // next sequence to send.
            boolean matches = secure ? ackSequence == frameSequence : sequence == frameSequence;
            if (!matches) {
                // The logged value is read from the fourth raw byte, which is assumed to hold the
                // sequence; a frame shorter than four bytes would throw here.
                AppLogger.info("Wrong sequence number: Expected: " + sequence + ", received: " + (data[3] & 0xFF));
                int subcommand = frame.commandId;
                if (subcommand == 0) {
                    int command = frame.moduleId;
                    if (command == 0x80) {
                        // Status 0xFF25 on a mismatched reply ends the transaction with a
                        // protected-mode sequence error instead of delivering the response.
                        if (subcommand == 0 && command == 0x80 && frame.commandStatus == 0xFF25) {
                            currentState = HeaderObserver.IDLE;
                            currentState.enter();
                            setState(currentState);
                            // The pending callback is cleared and gets the error before the latch
                            // is released.
                            failPending(CardReaderError.INVALID_SEQUENCE_NUMBER_IN_PROTECTED_MODE);
                            releaseLatch();
                            return;
                        }
                        // Other mismatched replies with command 0x80 and subcommand 0 are still
                        // delivered as normal responses.
                        handleResponse(data);
                        return;
                    }
                }
                advanceState();
            } else if (frame.protectedMessage || frame.moduleId != 0x81) {
                boolean ack = frame.moduleId == 0x80 && frame.commandId == 0x01;
                if (ack && frame.protocolStatus == 0) {
                    QualityIndicator.QualityIndicatorBuilder stats = messageDispatcher.builder;
                    if (stats != null) {
                        stats.ackRecv++;
                    }
                    // A good acknowledgement cancels any retry and restarts the ready delay so the
                    // next step runs retryDelay ms later.
                    handler.removeCallbacks(retryTask);
                    handler.removeCallbacks(ackTimeoutTask);
                    handler.postDelayed(ackTimeoutTask, retryDelay);
                    currentState = state;
                    currentState = currentState.acknowledge();
                    setState(currentState);
                    // Remembering the acknowledged sequence lets later secure frames be matched
                    // against it.
                    ackSequence = frame.sequenceNumber;
                } else {
                    // A secure frame that is not a clean acknowledgement triggers retransmission
                    // instead of delivery.
                    if (frame.isNack()) {
                        QualityIndicator.QualityIndicatorBuilder stats = messageDispatcher.builder;
                        if (stats != null) {
                            stats.nackRecv++;
                        }
                        try {
                            currentState = state;
                            currentState = currentState.retransmit();
                            setState(currentState);
                            return;
                        } catch (CommunicationFailedException e) {
                            handleCommunicationFailure(e);
                            return;
                        }
                    } else {
                        if (frame.moduleId == 0x02 && frame.commandId == 0x09) {
                            int statusWord = frame.commandStatus;
                            // For command 0x02 subcommand 0x09 these two status words only advance
                            // the machine rather than ending the transaction.
                            if (statusWord == 0xFFFB || statusWord == 0xFF4D) {
                                advanceState();
                                return;
                            }
                        }

                        // Status 0xFF4D elsewhere ends the transaction as NOT_ALLOWED and returns
                        // to IDLE.
                        if (frame.commandStatus == 0xFF4D) {
                            currentState = HeaderObserver.IDLE;
                            currentState.enter();
                            setState(currentState);
                            failPending(CardReaderError.NOT_ALLOWED);
                            releaseLatch();
                        } else {
                            handleResponse(data);
                        }
                    }
                }
            } else {
                handleNotification(frame);
            }
        } else {
            AppLogger.info("Ignoring response received in " + currentState);
        }
    }

    /**
     * Sends the fixed control frame to the reader with the current sequence number.
     */
    public final void sendPing() {
        // The frame is rebuilt with the current sequence on each call; the sequence itself is not
        // incremented here.
        byte[] payload = com.bugsnag.android.n_2.hexToBytes("0004FF8001FFF8");
        byte[] group = com.bugsnag.android.n_2.frameCommand(sequence, payload);
        handler.removeCallbacks(retryTask);
        handler.removeCallbacks(ackTimeoutTask);
        // The ready transition is scheduled before the write is queued, so it fires retryDelay ms
        // after the call, not after the write.
        handler.postDelayed(ackTimeoutTask, retryDelay);
        handler.post(new Runnable() {
            @Override
            public void run() {
                sender.write(group);
                QualityIndicator.QualityIndicatorBuilder stats = messageDispatcher.builder;
                if (stats != null) {
                    stats.nackSent++;
                }
            }
        });
    }

    /**
     * Updates the current state machine state.
     *
     * @param newState The newly achieved state.
     */
    public final void setState(HeaderObserver newState) {
        // The old and new state names are computed but not used; state must be non-null or this
        // throws.
        state.name();
        Objects.toString(newState);
        state = newState;
    }

    /**
     * Handles fatal errors coming out of the state machine.
     *
     * @param error The encountered error.
     */
    public final synchronized void onFatalError(CardReaderError error) {
        HeaderObserver currentState = this.state;
        // While not ready the error is turned into an immediate timeout, re-posting the task once
        // so it is not queued twice.
        if (currentState == HeaderObserver.NOT_READY) {
            handler.removeCallbacks(responseTimeoutTask);
            handler.post(responseTimeoutTask);
            return;
        }
        // After stopping, errors are ignored and no listener is called.
        if (currentState == HeaderObserver.STOPPED) {
            return;
        }
        AppLogger.info("onFatalError() " + error);
        QualityTracker dispatcher = messageDispatcher;
        QualityIndicator.QualityIndicatorBuilder stats = dispatcher.builder;
        if (stats != null) {
            stats.errorCode = error.mErrorCode;
            QualityIndicator snapshot = dispatcher.buildIndicator(null);
            QualityTracker statsDispatcher = messageDispatcher;
            DispatchTask statsNotifier = new DispatchTask(statsDispatcher, snapshot, null);
            new Handler(Looper.getMainLooper()).post(statsNotifier);
        }
        // The pending caller gets the error when there is one; only otherwise is the device
        // listener told.
        Responder pending = pendingCallback;
        if (pending != null) {
            pending.onError(error);
            pendingCallback = null;
        } else {
            ResultListener listener = errorListener;
            if (listener != null) {
                ((ReaderDevice) listener).onTransportError(error, null);
            }
        }
        // The error listener is dropped after any reported fatal error, so later errors and
        // timeouts lack a listener.
        errorListener = null;
    }

    /**
     * Releases the latch object to resume blocked threads.
     */
    public final void releaseLatch() {
        latch.countDown();
    }

    /**
     * Task triggered when the message is considered 'ready'.
     */
    public final class ReadyTask implements Runnable {
        /**
         * {@inheritDoc}.
         */
        @Override
        public void run() {
            HeaderObserver currentState = state;
            try {
                currentState = currentState.ready();
                setState(currentState);
            } catch (CommunicationFailedException e) {
                handleCommunicationFailure(e);
            }
            QualityIndicator.QualityIndicatorBuilder stats = messageDispatcher.builder;
            if (stats != null) {
                stats.recvTimeouts++;
            }
        }
    }

    /**
     * The task that triggers the retry transition.
     */
    public final RetryTask retryTask = new RetryTask();
    /**
     * The task triggered when then next message is ready.
     */
    public final ReadyTask ackTimeoutTask = new ReadyTask();

    /**
     * Runnable used to handle communication timeouts.
     */
    public final ResponseTimeoutTask responseTimeoutTask = new ResponseTimeoutTask();

    /**
     * Runnable task used to handle communication timeouts.
     */
    public final class ResponseTimeoutTask implements Runnable {
        /**
         * {@inheritDoc}.
         */
        @Override
        public void run() {
            // The timeout is reported only while a listener is still set; onFatalError may have
            // cleared it.
            setState(state.timeout());
            ResultListener listener = errorListener;
            if (listener != null) {
                ((ReaderDevice) listener).onTransportError(CardReaderError.TRANSPORT_ERROR, null);
            }
        }
    }

    /**
     * Marker interface for the listener notified of transport errors.
     */
    public interface ResultListener {
    }

    /**
     * Runnable task that triggers the retry transition of the state machine.
     */
    public final class RetryTask implements Runnable {
        /**
         * {@inheritDoc}.
         */
        @Override
        public void run() {
            HeaderObserver currentState = state;
            try {
                currentState = currentState.retry();
                setState(currentState);
            } catch (CommunicationFailedException e) {
                handleCommunicationFailure(e);
            }
            QualityIndicator.QualityIndicatorBuilder stats = messageDispatcher.builder;
            if (stats != null) {
                stats.ackTimeouts++;
            }
        }
    }

    /**
     * Clears the pending callback and hands it the error, if one was waiting.
     */
    private void failPending(CardReaderError error) {
        Responder pending = pendingCallback;
        pendingCallback = null;
        if (pending != null) {
            pending.onError(error);
        }
    }
}
