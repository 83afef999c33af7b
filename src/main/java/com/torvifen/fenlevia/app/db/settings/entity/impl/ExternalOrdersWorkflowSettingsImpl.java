/*
 * Holds the workflow part of external-order settings: a confirmation method enum and a
 * cancellation time threshold. Both values move as JSON through annotated accessors and through an
 * Android Parcel. writeToParcel writes the method, then the threshold, and CREATOR reads them in
 * that same order. Either value may be null and stays null after the round trip.
 */
package com.torvifen.fenlevia.app.db.settings.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.app.db.settings.entity.ExternalOrdersWorkflowSettings;
import com.torvifen.fenlevia.app.db.settings.entity.enumeration.ExternalOrdersWorkflowConfirmationMethod;

import org.daltelin.framework.serialization.JSONElement;

public class ExternalOrdersWorkflowSettingsImpl implements ExternalOrdersWorkflowSettings {

    /**
     * The enum goes through writeValue as a Serializable and is matched back by constant name when
     * read.
     */
    public ExternalOrdersWorkflowConfirmationMethod confirmationMethod;
    /**
     * An Integer with no unit fixed in this class and no range check; zero or negative values are
     * stored as given.
     */
    public Integer cancellationTimeThreshold;

    public static final Parcelable.Creator<ExternalOrdersWorkflowSettings> CREATOR = new Parcelable.Creator<ExternalOrdersWorkflowSettings>() {

        @Override
        public ExternalOrdersWorkflowSettings createFromParcel(Parcel in) {
            ExternalOrdersWorkflowSettings instance = new ExternalOrdersWorkflowSettingsImpl();
            instance.setConfirmationMethod(((ExternalOrdersWorkflowConfirmationMethod) in.readValue((ExternalOrdersWorkflowConfirmationMethod.class.getClassLoader()))));
            instance.setCancellationTimeThreshold(((Integer) in.readValue((Integer.class.getClassLoader()))));
            return instance;
        }

        @Override
        public ExternalOrdersWorkflowSettings[] newArray(int size) {
            return new ExternalOrdersWorkflowSettings[size];
        }

    };

    @JSONElement(name = "confirmationMethod", type = ExternalOrdersWorkflowConfirmationMethod.class)
    public ExternalOrdersWorkflowConfirmationMethod getConfirmationMethod() { return this.confirmationMethod; }

    @JSONElement(name = "confirmationMethod", type = ExternalOrdersWorkflowConfirmationMethod.class)
    public ExternalOrdersWorkflowSettings setConfirmationMethod(ExternalOrdersWorkflowConfirmationMethod confirmationMethod) {
        this.confirmationMethod = confirmationMethod;
        return this;
    }

    @JSONElement(name = "cancellationTimeThreshold", type = Integer.class)
    public Integer getCancellationTimeThreshold() { return this.cancellationTimeThreshold; }

    /**
     * Returns this so the two setters can chain; neither setter validates its argument.
     */
    @JSONElement(name = "cancellationTimeThreshold", type = Integer.class)
    public ExternalOrdersWorkflowSettings setCancellationTimeThreshold(Integer cancellationTimeThreshold) {
        this.cancellationTimeThreshold = cancellationTimeThreshold;
        return this;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Final so that subclasses cannot reorder the two writes that createFromParcel depends on.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.confirmationMethod);
        dest.writeValue(this.cancellationTimeThreshold);
    }

}
