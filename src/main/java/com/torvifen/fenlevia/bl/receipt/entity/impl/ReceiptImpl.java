/*
 * Stores one receipt (ids, the bill and printer objects, numbers, codes, a receipt URL and
 * deferred invoices) and exposes it two ways. It is an Android Parcelable, and it has getter and
 * setter pairs annotated with JSONElement for the daltelin serialization framework. The Parcel
 * constructor reads values in the exact order writeToParcel writes them, with bill and printer
 * placed between idPrinter and number and the deferred invoice list last as a count plus items.
 * Setters return this, so a receipt can be built in one chained expression.
 */
package com.torvifen.fenlevia.bl.receipt.entity.impl;

import android.os.Parcel;

import com.torvifen.fenlevia.bl.bill.entity.Bill;
import com.torvifen.fenlevia.bl.bill.entity.impl.BillImpl;
import com.torvifen.fenlevia.bl.deferred.invoice.bill.entity.DeferredBillInvoice;
import com.torvifen.fenlevia.bl.deferred.invoice.bill.entity.impl.DeferredBillInvoiceImpl;
import com.torvifen.fenlevia.bl.printer.entity.Printer;
import com.torvifen.fenlevia.bl.printer.entity.impl.PrinterImpl;
import com.torvifen.fenlevia.bl.receipt.entity.Receipt;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.daltelin.framework.serialization.JSONElement;

public class ReceiptImpl implements Receipt {

    /**
     * All fields are public and may be null; neither parcel method checks them before writing.
     */
    public String id, idBill, idPrinter, taxCode, vatNumber, lotteryCode, receiptUrl;
    public Long number, zNumber;
    public Bill bill;
    public Printer printer;
    /**
     * Declared as List, but the Parcel constructor rebuilds it as a LinkedList, while the JSON
     * annotations name ArrayList.
     */
    public List<DeferredBillInvoice> deferredInvoices;

    public ReceiptImpl() {}

    //-------------- Parcelable -------------//

    protected ReceiptImpl(Parcel in) {
        id = (String)in.readValue(String.class.getClassLoader());
        idBill = (String)in.readValue(String.class.getClassLoader());
        idPrinter = (String)in.readValue(String.class.getClassLoader());
        // Bill and Printer come back through readValue with their interface's class loader, which
        // must resolve whatever class writeValue recorded for them.
        bill = (Bill)in.readValue(Bill.class.getClassLoader());
        printer = (Printer)in.readValue(Printer.class.getClassLoader());
        // number and zNumber are boxed Long, so a null written by writeValue reads back as null
        // rather than 0.
        number = (Long)in.readValue(Long.class.getClassLoader());
        taxCode = (String)in.readValue(String.class.getClassLoader());
        vatNumber = (String)in.readValue(String.class.getClassLoader());
        zNumber = (Long)in.readValue(Long.class.getClassLoader());
        lotteryCode = (String)in.readValue(String.class.getClassLoader());
        receiptUrl = (String)in.readValue(String.class.getClassLoader());
        // A count of -1 means the list was null and leaves deferredInvoices null; a count of 0
        // yields an empty list.
        int deferredInvoicesSize = in.readInt();
        if(deferredInvoicesSize >= 0){
            deferredInvoices = new LinkedList<>();
            for(int i = 0; i < deferredInvoicesSize; i++){
                DeferredBillInvoice aux = (DeferredBillInvoice)in.readValue(DeferredBillInvoice.class.getClassLoader());
                deferredInvoices.add(aux);
            }
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(idBill);
        dest.writeValue(idPrinter);
        // This order, with bill and printer before number, must stay identical to the reads in the
        // Parcel constructor; swapping two writes would hand values to the wrong fields or make
        // the casts fail.
        dest.writeValue(bill);
        dest.writeValue(printer);
        dest.writeValue(number);
        dest.writeValue(taxCode);
        dest.writeValue(vatNumber);
        dest.writeValue(zNumber);
        dest.writeValue(lotteryCode);
        dest.writeValue(receiptUrl);
        // A null list writes -1, so the reader can tell it from an empty list of size 0.
        if(deferredInvoices != null){
            dest.writeInt(deferredInvoices.size());
            for(DeferredBillInvoice aux : deferredInvoices){
                dest.writeValue(aux);
            }
        }else{
            dest.writeInt(-1);
        }
    }

    /**
     * Rebuilds a receipt through the protected Parcel constructor; newArray returns a Receipt
     * array of the given size.
     */
    public static final Creator<Receipt> CREATOR = new Creator<Receipt>() {
        @Override
        public Receipt createFromParcel(Parcel in) {
            return new ReceiptImpl(in);
        }

        @Override
        public Receipt[] newArray(int size) {
            return new Receipt[size];
        }
    };



    //-------------- Getters -------------//

    @Override
    @JSONElement(
            name = Receipt.ID,
            type = String.class
    )
    public String getId() {
        return id;
    }

    @Override
    @JSONElement(
            name = Receipt.IDBILL,
            type = String.class
    )
    public String getIdBill() {
        return idBill;
    }

    @Override
    @JSONElement(
            name = Receipt.IDPRINTER,
            type = String.class
    )
    public String getIdPrinter() {
        return idPrinter;
    }

    @Override
    @JSONElement(
            name = Receipt.BILL,
            type = BillImpl.class
    )
    public Bill getBill() {
        return bill;
    }

    @JSONElement(
            name = Receipt.PRINTER,
            type = PrinterImpl.class
    )
    public Printer getPrinter() {
        return printer;
    }

    @Override
    @JSONElement(
            name = Receipt.NUMBER,
            type = Long.class
    )
    public Long getNumber() {
        return number;
    }

    @Override
    @JSONElement(
            name = Receipt.TAXCODE,
            type = String.class
    )
    public String getTaxCode() {
        return taxCode;
    }

    @Override
    @JSONElement(
            name = Receipt.VATNUMBER,
            type = String.class
    )
    public String getVatNumber() {
        return vatNumber;
    }

    @Override
    @JSONElement(
            name = Receipt.ZNUMBER,
            type = Long.class
    )
    public Long getZNumber() {
        return zNumber;
    }

    @Override
    @JSONElement(
            name = Receipt.LOTTERYCODE,
            type = String.class
    )
    public String getLotteryCode() {
        return lotteryCode;
    }

    @Override
    @JSONElement(
            name = Receipt.RECEIPTURL,
            type = String.class
    )
    public String getReceiptUrl() {
        return receiptUrl;
    }

    /**
     * The annotation names ArrayList with DeferredBillInvoiceImpl elements as the JSON types,
     * while the declared return type is the List interface.
     */
    @Override
    @JSONElement(
            name = Receipt.DEFERREDINVOICES,
            type = ArrayList.class,
            generic = DeferredBillInvoiceImpl.class
    )
    public List<DeferredBillInvoice> getDeferredInvoices() {
        return deferredInvoices;
    }


    //-------------- Setters -------------//

    @Override
    @JSONElement(
            name = Receipt.ID,
            type = String.class
    )
    public Receipt setId(String id) {
        // Each setter stores the argument as given and returns this, so calls like
        // setId(a).setIdBill(b) chain; its JSONElement uses the same key as the matching getter.
        this.id = id;
        return this;
    }

    @Override
    @JSONElement(
            name = Receipt.IDBILL,
            type = String.class
    )
    public Receipt setIdBill(String idBill) {
        this.idBill = idBill;
        return this;
    }

    @Override
    @JSONElement(
            name = Receipt.IDPRINTER,
            type = String.class
    )
    public Receipt setIdPrinter(String idPrinter) {
        this.idPrinter = idPrinter;
        return this;
    }

    @Override
    @JSONElement(
            name = Receipt.BILL,
            type = BillImpl.class
    )
    public Receipt setBill(Bill bill) {
        this.bill = bill;
        return this;
    }

    @Override
    @JSONElement(
            name = Receipt.PRINTER,
            type = PrinterImpl.class
    )
    public Receipt setPrinter(Printer printer) {
        this.printer = printer;
        return this;
    }

    @Override
    @JSONElement(
            name = Receipt.NUMBER,
            type = Long.class
    )
    public Receipt setNumber(Long number) {
        this.number = number;
        return this;
    }

    @Override
    @JSONElement(
            name = Receipt.TAXCODE,
            type = String.class
    )
    public Receipt setTaxCode(String taxCode) {
        this.taxCode = taxCode;
        return this;
    }

    @Override
    @JSONElement(
            name = Receipt.VATNUMBER,
            type = String.class
    )
    public Receipt setVatNumber(String vatNumber) {
        this.vatNumber = vatNumber;
        return this;
    }

    @Override
    @JSONElement(
            name = Receipt.ZNUMBER,
            type = Long.class
    )
    public Receipt setZNumber(Long zNumber) {
        this.zNumber = zNumber;
        return this;
    }

    @Override
    @JSONElement(
            name = Receipt.LOTTERYCODE,
            type = String.class
    )
    public Receipt setLotteryCode(String lotteryCode) {
        this.lotteryCode = lotteryCode;
        return this;
    }

    @Override
    @JSONElement(
            name = Receipt.RECEIPTURL,
            type = String.class
    )
    public Receipt setReceiptUrl(String receiptUrl) {
        this.receiptUrl = receiptUrl;
        return this;
    }

    @Override
    @JSONElement(
            name = Receipt.DEFERREDINVOICES,
            type = ArrayList.class,
            generic = DeferredBillInvoiceImpl.class
    )
    public Receipt setDeferredInvoices(List<DeferredBillInvoice> deferredInvoices) {
        // The list is kept by reference, not copied, so later changes by the caller show in this
        // receipt and in what writeToParcel writes.
        this.deferredInvoices = deferredInvoices;
        return this;
    }
}
