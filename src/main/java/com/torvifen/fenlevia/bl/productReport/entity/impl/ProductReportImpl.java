/*
 * Holds one product line of a report (name, code, a barcode list and three BigDecimal values) and
 * moves it between Android components as a Parcelable. The stream carries no field names, so
 * writeToParcel and the Parcel constructor must handle the fields in the same order. The barcode
 * list travels as a count followed by its items.
 */
package com.torvifen.fenlevia.bl.productReport.entity.impl;

import android.os.Parcel;

import com.torvifen.fenlevia.bl.barcodescanner.entity.Barcode;
import com.torvifen.fenlevia.bl.productReport.entity.ProductReport;

import java.math.BigDecimal;
import java.util.LinkedList;

public class ProductReportImpl implements ProductReport {

    public String name, code;
    public LinkedList<Barcode> barcodes;
    public BigDecimal amount, unitPrice, discount;

    public ProductReportImpl() {}

    //-------------- Parcelable -------------//

    protected ProductReportImpl(Parcel in) {
        // readValue restores the type tag written by writeValue, so a null name or code comes back
        // as null.
        name = (String)in.readValue(String.class.getClassLoader());
        code = (String)in.readValue(String.class.getClassLoader());
        // A count of -1 marks a null list, so barcodes stays null; a count of 0 gives an empty
        // LinkedList, keeping null and empty apart.
        int barcodesSize = in.readInt();
        if(barcodesSize >= 0){
            barcodes = new LinkedList<>();
            for(int i = 0; i < barcodesSize; i++){
                Barcode aux = (Barcode)in.readValue(Barcode.class.getClassLoader());
                barcodes.add(aux);
            }
        }
        amount = (BigDecimal)in.readValue(BigDecimal.class.getClassLoader());
        unitPrice = (BigDecimal)in.readValue(BigDecimal.class.getClassLoader());
        discount = (BigDecimal)in.readValue(BigDecimal.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(name);
        dest.writeValue(code);
        // Writing -1 for a null list lets the reader tell it from an empty one; a list of 3 writes
        // 3 and then three values.
        if(barcodes != null){
            dest.writeInt(barcodes.size());
            for(Barcode aux : barcodes){
                dest.writeValue(aux);
            }
        }else{
            dest.writeInt(-1);
        }
        dest.writeValue(amount);
        dest.writeValue(unitPrice);
        dest.writeValue(discount);
    }

    public static final Creator<ProductReport> CREATOR = new Creator<ProductReport>() {
        @Override
        public ProductReport createFromParcel(Parcel in) {
            return new ProductReportImpl(in);
        }

        @Override
        public ProductReport[] newArray(int size) {
            return new ProductReport[size];
        }
    };

}
