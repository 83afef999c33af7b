/*
 * Declares the fields of a receipt tied to a bill and a printer, with setters that return the
 * receipt so calls can be chained. The string constants are the key names that ReceiptImpl passes
 * to its JSONElement annotations.
 */
package com.torvifen.fenlevia.bl.receipt.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.bl.bill.entity.Bill;
import com.torvifen.fenlevia.bl.deferred.invoice.bill.entity.DeferredBillInvoice;
import com.torvifen.fenlevia.bl.printer.entity.Printer;

import java.util.List;

public interface Receipt extends Parcelable {

    String ID = "id";
    String IDBILL = "idBill";
    String IDPRINTER = "idPrinter";
    String BILL = "bill";
    String PRINTER = "printer";
    String NUMBER = "number";
    String TAXCODE = "taxCode";
    String VATNUMBER = "vatNumber";
    String ZNUMBER = "zNumber";
    String LOTTERYCODE = "lotteryCode";
    String DEFERREDINVOICES = "deferredInvoices";
    String RECEIPTURL = "receiptUrl";

    String getId();
    Receipt setId(String id);

    String getIdBill();
    Receipt setIdBill(String idBill);

    String getIdPrinter();
    Receipt setIdPrinter(String idPrinter);

    Bill getBill();
    Receipt setBill(Bill bill);

    Long getNumber();
    Receipt setNumber(Long number);

    String getTaxCode();
    Receipt setTaxCode(String taxCode);

    String getVatNumber();
    Receipt setVatNumber(String vatNumber);

    Long getZNumber();
    Receipt setZNumber(Long zNumber);

    String getLotteryCode();
    Receipt setLotteryCode(String lotteryCode);

    String getReceiptUrl();
    Receipt setReceiptUrl(String receiptUrl);

    /**
     * Only a setter exists for the printer; ReceiptImpl adds getPrinter outside this interface, so
     * code holding just a Receipt cannot read it.
     */
    Receipt setPrinter(Printer printer);

    /**
     * May be null; ReceiptImpl keeps null apart from an empty list when parcelled.
     */
    List<DeferredBillInvoice> getDeferredInvoices();
    Receipt setDeferredInvoices(List<DeferredBillInvoice> deferredInvoices);
}
