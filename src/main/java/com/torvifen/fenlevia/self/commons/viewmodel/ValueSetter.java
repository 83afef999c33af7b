/*
 * Bridges RxJava callbacks to Android LiveData by writing into the one MutableLiveData it holds. A
 * single instance can act as a Consumer, for each emitted value, and as an Action, for completion.
 * The selector, fixed at construction, picks which cast or transformation accept applies and what
 * run publishes. The caller must therefore pair each selector with a stream whose element type
 * fits that branch, or the cast fails with ClassCastException. LiveData.setValue requires the main
 * thread.
 */
package com.torvifen.fenlevia.self.commons.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.ticket.OrderTicketConfiguration;
import app.payment2.PaymentConfiguration;
import app.printer2.PrinterStatus;
import com.torvifen.fenlevia.bl.documents.entity.ReceiptDocumentSettings;
import com.torvifen.fenlevia.bl.payment.device.entity.AutomaticDrawerStatus;
import com.torvifen.fenlevia.bl.payment.device.entity.AlroVio;
import com.torvifen.fenlevia.bl.payment.device.entity.enumeration.AlroVioStatus;
import com.torvifen.fenlevia.bl.printer.entity.Printer;
import com.torvifen.fenlevia.bl.reconciliation.entity.Reconciliation;
import com.torvifen.fenlevia.bl.risto.entity.Order;
import com.torvifen.fenlevia.bl.settings.entity.PlaceholderConfiguration;
import com.torvifen.fenlevia.totem.repository.ReconciliationRepository;

import java.util.List;

import printers.PrinterInfo;
import kotlin.Pair;
import com.google.common.base.Optional;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Action;

/**
 * Writes received values into a live data; the selector decides how each value is handled.
 */
public final class ValueSetter implements Consumer<Object>, Action {

    /**
     * Raw type, so one class can feed live data of any element type; the selector decides what is
     * actually stored.
     */
    public final MutableLiveData liveData;
    public final int selector;

    public ValueSetter(MutableLiveData liveData, int selector) {
        this.selector = selector;
        this.liveData = liveData;
    }

    @Override
    public void accept(Object object) {
        switch(selector){
            // Selector 13 ignores the received value and always stores false.
            case 13:
                liveData.setValue(Boolean.FALSE);
                break;
            // These selectors, like the default branch, store the received Optional unchanged,
            // including an absent one.
            case 0:
            case 1:
            case 10:
            case 18:
                liveData.setValue((Optional)object);
                break;
            case 2:
                liveData.setValue((AutomaticDrawerStatus)object);
                break;
            case 3:
                liveData.setValue((AlroVioStatus)object);
                break;
            case 4:
                liveData.setValue((PrinterStatus)object);
                break;
            // A present order is unwrapped and published. An absent one leaves the previous live
            // data value in place, so observers are not notified.
            case 5:
                Optional<Order> orderOptional = (Optional<Order>) object;
                if (orderOptional.isPresent()){
                    liveData.setValue(orderOptional.get());
                }
                break;
            case 6:
                liveData.setValue((ReceiptDocumentSettings)object);
                break;
            case 7:
                liveData.setValue((List)object);
                break;
            case 8:
                liveData.setValue((OrderTicketConfiguration)object);
                break;
            // Keeps only the first payment device. For example, [a, b] publishes Optional.of(a),
            // and an empty list publishes Optional.absent().
            case 9:
                List<AlroVio> paymentDevices = (List<AlroVio>)object;
                liveData.setValue((paymentDevices.size() > 0)?Optional.of(paymentDevices.get(0)):Optional.absent());
                break;
            case 11:
                liveData.setValue((List)object);
                break;
            // Any selector without its own case, such as 12 or 25, lands here. Its position in the
            // middle of the switch does not matter, because Java takes default only when no case
            // matches. Its break keeps it from falling through into case 14.
            default:
                liveData.setValue((Optional)object);
                break;
            case 14:
                liveData.setValue((List)object);
                break;
            case 15:
                liveData.setValue((List)object);
                break;
            case 16:
                liveData.setValue((String)object);
                break;
            case 17:
                liveData.setValue((PaymentConfiguration)object);
                break;
            case 19:
                liveData.setValue((List)object);
                break;
            case 20:
                liveData.setValue((List)object);
                break;
            // Works like selector 9, but wraps the first printer in a new PrinterInfo before
            // publishing. An empty list publishes Optional.absent().
            case 21:
                List<Printer> printers = (List<Printer>) object;
                Optional<PrinterInfo> printerOptional;
                if (printers.size() > 0) {
                    PrinterInfo printerInfo = new PrinterInfo(printers.get(0));
                    printerOptional = Optional.of(printerInfo);
                } else printerOptional = Optional.absent();
                liveData.setValue(printerOptional);
                break;
            case 22:
                liveData.setValue((List)object);
                break;
            case 23:
                liveData.setValue((List)object);
                break;
            case 24:
                liveData.setValue((List)object);
                break;
            case 26:
                liveData.setValue((ReconciliationRepository.ReconciliationStatus)object);
                break;

            case 27 :
                liveData.setValue((Reconciliation)object);
                break;
            case 28 :
                liveData.setValue((PlaceholderConfiguration)object);
                break;
        }
    }

    /**
     * As an Action, run receives no value, so it can only publish a fixed marker chosen by the
     * selector.
     */
    @Override
    public void run() {

        switch(selector){
            // Selector 12 publishes true on completion. In accept, the same selector goes to the
            // default Optional branch.
            case 12:
                liveData.setValue(Boolean.TRUE);
                break;
            // Every other selector publishes a Pair of true and null on completion, so observers
            // of that live data receive a Pair rather than the stream's element type.
            default :
                liveData.setValue(new Pair<>(Boolean.TRUE, null));
                break;
        }
    }
}
