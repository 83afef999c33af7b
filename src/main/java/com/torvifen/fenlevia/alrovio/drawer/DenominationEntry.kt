/*
 * Holds one denomination's amount, count, status, currency and type as a Parcelable, writing the
 * fields to a Parcel and reading them back in the same fixed order.
 */
package com.torvifen.fenlevia.alrovio.drawer

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import java.util.Currency

data class DenominationEntry(
    @JvmField val amount: BigDecimal,
    @JvmField val quantity: Int,
    @JvmField val status: Int,
    @JvmField val currency: Currency,
    @JvmField val denominationType: DenominationType
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Order must match createFromParcel, and the type goes by enum name, so renaming a
     * DenominationType constant stops parcels written with the old name from being read.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(amount)
        out.writeInt(quantity)
        out.writeInt(status)
        out.writeSerializable(currency)
        out.writeString(denominationType.name)
    }

    companion object CREATOR : Parcelable.Creator<DenominationEntry> {
        override fun createFromParcel(parcel: Parcel) =
                DenominationEntry(
                    parcel.readSerializable() as BigDecimal,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readSerializable() as Currency,
                    DenominationType.valueOf(parcel.readString())
                )

        override fun newArray(size: Int) = arrayOfNulls<DenominationEntry>(size)
    }
}
