/*
 * Failure variant of the workstation print response that adds an optional error message to the
 * parcelled ticket and workstation id. It declares its own CREATOR because Android looks up the
 * static CREATOR on the concrete class when it unparcels, and the three fields are written and
 * read in the same order.
 */
package com.torvifen.fenlevia.workstation

import android.os.Parcel
import android.os.Parcelable
import com.torvifen.fenlevia.bl.risto.entity.OrderTicket

class WorkstationPrintResponseFailure(override val orderTicket: OrderTicket,
                                      override val workstationId: String,
                                      val errorMessage: String?): WorkstationPrintResponse(orderTicket, workstationId) {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WorkstationPrintResponseFailure> = WorkstationPrintResponseFailure.FailureParcelCreator()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(orderTicket, flags)
        out.writeString(workstationId)
        out.writeString(errorMessage)
    }

    class FailureParcelCreator : Parcelable.Creator<WorkstationPrintResponseFailure> {
        override fun createFromParcel(`in`: Parcel): WorkstationPrintResponseFailure {
            // errorMessage is read without !!, so a null message comes back as null, while a null
            // ticket or id throws.
            return WorkstationPrintResponseFailure(
                    `in`.readParcelable(WorkstationPrintResponseFailure::class.java.classLoader)!!,
                    `in`.readString()!!,
                    `in`.readString()
            )
        }
        override fun newArray(size: Int): Array<WorkstationPrintResponseFailure?> = arrayOfNulls(size)
    }
}
