/*
 * Wraps a list of product reports so the whole set can pass through an Android Parcel. The list is
 * written as a size followed by each report, and the Parcel constructor reads it back in that same
 * order.
 */
package com.torvifen.fenlevia.bl.productReport.entity.impl;

import android.os.Parcel;

import com.torvifen.fenlevia.bl.productReport.entity.ProductReport;
import com.torvifen.fenlevia.bl.productReport.entity.ProductReportResult;

import java.util.LinkedList;

public class ProductReportResultImpl implements ProductReportResult {

    public LinkedList<ProductReport> reports;

    public ProductReportResultImpl() {}

    //-------------- Parcelable -------------//

    protected ProductReportResultImpl(Parcel in) {
        int reportsSize = in.readInt();
        // A size of -1, written for a null list, leaves reports null; a size of 0 yields an empty
        // LinkedList.
        if(reportsSize >= 0){
            reports = new LinkedList<>();
            for(int i = 0; i < reportsSize; i++){
                // The loader of ProductReport is used to resolve whatever Parcelable class
                // writeValue recorded for each item.
                ProductReport aux = (ProductReport)in.readValue(ProductReport.class.getClassLoader());
                reports.add(aux);
            }
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        if(reports != null){
            dest.writeInt(reports.size());
            for(ProductReport aux : reports){
                dest.writeValue(aux);
            }
        }else{
            dest.writeInt(-1);
        }
    }

    public static final Creator<ProductReportResult> CREATOR = new Creator<ProductReportResult>() {
        @Override
        public ProductReportResult createFromParcel(Parcel in) {
            return new ProductReportResultImpl(in);
        }

        @Override
        public ProductReportResult[] newArray(int size) {
            return new ProductReportResult[size];
        }
    };

}
