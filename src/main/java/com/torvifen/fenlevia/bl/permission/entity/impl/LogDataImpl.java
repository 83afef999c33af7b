/*
 * Pairs an operation string with an additionalInfo value of any type, and moves both through an
 * Android Parcel and through the framework's JSON mapping. writeToParcel and CREATOR handle the
 * two values in the same order, operation first, and the setters return the instance so calls can
 * be chained.
 */
package com.torvifen.fenlevia.bl.permission.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.permission.entity.LogData;

import org.daltelin.framework.serialization.JSONElement;

public class LogDataImpl implements LogData {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.operation);
        // additionalInfo is declared Object, so only the type tag writeValue stores decides what
        // comes back; a value of a type writeValue cannot write makes it throw a RuntimeException.
        dest.writeValue(this.additionalInfo);
    }

    public static final Parcelable.Creator<LogData> CREATOR = new Creator<LogData>() {

        @SuppressWarnings({
                "unchecked"
        })
        public LogData createFromParcel(Parcel in) {
            // Fresh instance whose fields are assigned directly from the parcel in write order,
            // operation then additionalInfo.
            LogDataImpl instance = new LogDataImpl();
            instance.operation = ((String) in.readValue((String.class.getClassLoader())));
            instance.additionalInfo = in.readValue((Object.class.getClassLoader()));
            return instance;
        }

        public LogData[] newArray(int size) {
            return (new LogData[size]);
        }

    };

    public String operation;
    public Object additionalInfo;

    @JSONElement(type = String.class, name = "operation")
    public String getOperation() {
        return operation;
    }

    @JSONElement(type = String.class, name = "operation")
    public LogData setOperation(String operation) {
        this.operation = operation;
        return this;
    }

    /**
     * Annotated with type Object, so the JSON mapping is given no concrete class for this value.
     */
    @JSONElement(type = Object.class, name = "additionalInfo")
    public Object getAdditionalInfo() {
        return additionalInfo;
    }

    @JSONElement(type = Object.class, name = "additionalInfo")
    public LogData setAdditionalInfo(Object additionalInfo) {
        this.additionalInfo = additionalInfo;
        return this;
    }
}
