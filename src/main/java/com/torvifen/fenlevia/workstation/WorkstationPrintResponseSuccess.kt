/*
 * Success variant of the workstation print response that carries only the ticket and workstation
 * id. Its own CREATOR lets Android rebuild it as this subclass and not as the base type, and its
 * parcel layout matches the base: ticket first, then id.
 */
package com.torvifen.fenlevia.workstation

import android.os.Parcel
import android.os.Parcelable
import com.torvifen.fenlevia.bl.risto.entity.OrderTicket

class WorkstationPrintResponseSuccess(override val orderTicket: OrderTicket,
                                      override val workstationId: String): WorkstationPrintResponse(orderTicket, workstationId) {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WorkstationPrintResponseSuccess> = WorkstationPrintResponseSuccess.SuccessParcelCreator()
    }

    /**
     * Keep this write order in step with SuccessParcelCreator's reads, or each field is read into
     * the wrong slot.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(orderTicket, flags)
        out.writeString(workstationId)
    }

    class SuccessParcelCreator : Parcelable.Creator<WorkstationPrintResponseSuccess> {
        override fun createFromParcel(`in`: Parcel): WorkstationPrintResponseSuccess {
            return WorkstationPrintResponseSuccess(
                    `in`.readParcelable(WorkstationPrintResponseSuccess::class.java.classLoader)!!,
                    `in`.readString()!!
            )
        }
        override fun newArray(size: Int): Array<WorkstationPrintResponseSuccess?> = arrayOfNulls(size)
    }
}
