/*
 * Represents a configured printer that is kept in sync. It holds a display description, the model
 * it belongs to, and a model-specific configuration stored as one string. The annotated accessors
 * give the JSON keys used for serialization. writeToParcel and the Parcel constructor move the
 * same three fields between components in one fixed order after the superclass state, so any
 * change to one side must be made on the other.
 */
package com.torvifen.fenlevia.bl.printer.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.printer.entity.Printer;
import com.torvifen.fenlevia.bl.printer.entity.enumeration.PrinterModel;
import com.torvifen.fenlevia.bl.sync.entity.impl.SynchronizedEntityImpl;

import org.daltelin.framework.serialization.JSONElement;

/**
 * Synced printer. The parcel holds the sync state first, then the fields in declaration order.
 */
public class PrinterImpl extends SynchronizedEntityImpl implements Printer {

    private String mDescription;
    private PrinterModel mModel;
    /**
     * Stored and returned exactly as given. No parsing or checking of the text happens in this
     * class.
     */
    private String mConfig;

    public PrinterImpl() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them,
     * after the sync state that super(in) reads.
     */
    public PrinterImpl(Parcel in) {
        // Takes the sync state first, so the reads below start at this class's own fields.
        super(in);
        mDescription = (String) in.readValue(String.class.getClassLoader());
        // readValue returns whatever object writeValue stored for mModel. The cast holds only
        // while the field keeps its type on both sides.
        mModel = (PrinterModel) in.readValue(PrinterModel.class.getClassLoader());
        mConfig = (String) in.readValue(String.class.getClassLoader());
    }

    @Override
    @JSONElement(name = "description", type = String.class)
    public String getDescription() {
        return mDescription;
    }

    @Override
    @JSONElement(name = "description", type = String.class)
    public Printer setDescription(String description) {
        mDescription = description;
        // Returns this so the setters can be chained.
        return this;
    }

    @Override
    @JSONElement(name = "model", type = PrinterModel.class)
    public PrinterModel getModel() {
        return mModel;
    }

    @Override
    @JSONElement(name = "model", type = PrinterModel.class)
    public Printer setModel(PrinterModel model) {
        mModel = model;
        return this;
    }

    @Override
    @JSONElement(name = "config", type = String.class)
    public String getConfig() {
        return mConfig;
    }

    @Override
    @JSONElement(name = "config", type = String.class)
    public Printer setConfig(String config) {
        mConfig = config;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Mirrors super(in): superclass state first, then description, model and config.
        super.writeToParcel(dest, flags);
        dest.writeValue(mDescription);
        dest.writeValue(mModel);
        dest.writeValue(mConfig);
    }

    /**
     * Android looks this up by name when rebuilding a Printer from a parcel. It creates a
     * PrinterImpl, which reads the fields back in order.
     */
    public static final Parcelable.Creator<Printer> CREATOR = new Parcelable.Creator<Printer>() {
        @Override
        public Printer createFromParcel(Parcel in) {
            return new PrinterImpl(in);
        }

        @Override
        public Printer[] newArray(int size) {
            return new Printer[size];
        }
    };
}
