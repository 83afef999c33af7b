/*
 * Bundles an order ticket with a workstation id so the pair can travel in a Parcel, and is the
 * open base of the success and failure responses. writeToParcel writes the ticket and then the id,
 * and ParcelCreator reads them back in that order.
 */
package com.torvifen.fenlevia.workstation

import android.os.Parcel
import android.os.Parcelable
import com.torvifen.fenlevia.bl.risto.entity.OrderTicket

open class WorkstationPrintResponse(open val orderTicket: OrderTicket,
                                    open val workstationId: String): Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WorkstationPrintResponse> = WorkstationPrintResponse.ParcelCreator()
    }

    final override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(orderTicket, flags)
        out.writeString(workstationId)
    }

    class ParcelCreator : Parcelable.Creator<WorkstationPrintResponse> {
        /**
         * Reads must follow writeToParcel's order, and the !! throws if a null ticket or id comes
         * back.
         */
        override fun createFromParcel(`in`: Parcel): WorkstationPrintResponse {
            return WorkstationPrintResponse(
                    `in`.readParcelable(WorkstationPrintResponse::class.java.classLoader)!!,
                    `in`.readString()!!
            )
        }
        override fun newArray(size: Int): Array<WorkstationPrintResponse?> = arrayOfNulls(size)
    }
}
