/*
 * Pairs an Option with a list of OptionValueBinding objects and carries the pair across a Parcel.
 * writeToParcel writes the option, then the bindings, or -1 when the list is null. The CREATOR
 * reads the option, then the size, then that many bindings into a new LinkedList on an instance
 * made with the int constructor.
 */
package com.torvifen.fenlevia.bl.items.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.l_2;

import com.torvifen.fenlevia.bl.items.entity.Option;
import com.torvifen.fenlevia.bl.items.entity.OptionValueBinding;
import com.torvifen.fenlevia.bl.items.entity.OptionValueEntity;

import java.util.Iterator;
import java.util.LinkedList;

public class OptionValueEntityImpl implements OptionValueEntity {
    public Option option;
    /**
     * A raw LinkedList; the loop in writeToParcel casts each element to OptionValueBinding, so any
     * other element type fails there with a ClassCastException.
     */
    public LinkedList optionValueBindings;

    public OptionValueEntityImpl() {
    }

    /**
     * The int argument is ignored; the CREATOR builds with this form and then fills both public
     * fields.
     */
    public OptionValueEntityImpl(int unused) {
    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(option);
        if (optionValueBindings != null) {
            // writes the list size to the parcel and returns an iterator over the list
            Iterator _it0 = l_2.writeSizeAndIterate(optionValueBindings, dest);
            while (_it0.hasNext()) {
                OptionValueBinding _i = (OptionValueBinding) _it0.next();
                dest.writeValue(_i);
            }
        } else {
            // -1 makes the reader leave optionValueBindings null rather than create an empty list.
            dest.writeInt(-1);
        }
    }

    public static final Parcelable.Creator<OptionValueEntity> CREATOR = new Parcelable.Creator() {
        public final OptionValueEntity createFromParcel(Parcel in) {
            OptionValueEntityImpl _result = new OptionValueEntityImpl(0);
            _result.option = (Option) in.readValue(Option.class.getClassLoader());
            int _optionValueBindingsSize = in.readInt();
            // Only a non-negative size creates the list; each binding is rebuilt by readValue from
            // the tagged value written for it.
            if (_optionValueBindingsSize >= 0) {
                _result.optionValueBindings = new LinkedList();
                for (int _i = 0; _i < _optionValueBindingsSize; _i++) {
                    _result.optionValueBindings.add((OptionValueBinding) in.readValue(OptionValueBinding.class.getClassLoader()));
                }
            }
            return _result;
        }

        public final OptionValueEntity[] newArray(int size) {
            return new OptionValueEntity[size];
        }
    };
}
