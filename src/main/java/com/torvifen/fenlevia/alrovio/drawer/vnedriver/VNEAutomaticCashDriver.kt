/*
 * Drives an automatic cash drawer through a VneDriver client, blocking the calling thread with
 * runBlocking on each client call. dispense and collect each build a fresh status object, send the
 * amount in cents with the current operator's username, and refill that object from every polling
 * response passed to their callback. Listeners are notified only from polls that report the drawer
 * open. The busy flag is shared between open() and dispense's callback, and dispense clears it
 * before the payment starts. After polling ends, the client's final result decides the response
 * that is returned.
 */
package com.torvifen.fenlevia.alrovio.drawer.vnedriver

import app.payment.DeviceCommand
import app.payment.DeviceStatusRequest
import app.payment.DeviceStatusResponse
import app.payment.PaymentResult
import app.payment.VneDriver
import com.torvifen.fenlevia.bl.payment.device.entity.AutomaticDrawerStatus
import com.torvifen.fenlevia.bl.payment.device.entity.enumeration.AutomaticDrawerOperation
import com.torvifen.fenlevia.bl.payment.device.entity.enumeration.AutomaticDrawerResponse
import com.torvifen.fenlevia.bl.payment.device.entity.impl.AutomaticDrawerStatusImpl
import com.torvifen.fenlevia.manager.CurrentOperatorManager
import taltaren.AbstractDrawerDevice
import java.math.BigDecimal
import java.util.Objects
import kotlinx.coroutines.runBlocking
import org.daltelin.framework.serialization.JSONSerializer
import org.daltelin.framework.serialization.JSONSerializerException

/**
 * Amounts cross the device boundary through amountToCents and come back through
 * centsToAmount.
 */
class VNEAutomaticCashDriver(mIp: String) : AbstractDrawerDevice() {

    /**
     * Built once from the constructor's IP; ping, readStatus, dispense and collect all use this
     * client.
     */
    val client = VneDriver(mIp)

    /**
     * Sends nothing to the device; its only effect is the flag that dispense's callback returns.
     */
    override fun open() {
        this.busy.set(true)
    }

    /**
     * True only when the reply is a DeviceStatusResponse; any other reply type gives false.
     */
    fun ping() = runBlocking {
        client.sendCommand(DeviceStatusRequest(20, 2), DeviceCommand.DEVICE_STATUS) is DeviceStatusResponse
    }

    override fun dispense(amount: BigDecimal, paymentId: Int?): AutomaticDrawerStatus {

        val automaticDrawerStatus = AutomaticDrawerStatusImpl()

        automaticDrawerStatus.setAutomaticDrawerOperation(AutomaticDrawerOperation.PAYMENT)
        // Resets a true value left by an earlier open(), so the first status update does not
        // return a stale true.
        this.busy.set(false)
        val cancelValue = runBlocking {

            client.payment(
                AbstractDrawerDevice.amountToCents(amount),
                CurrentOperatorManager.getInstance().currentUser.username
            ) { statusResponse ->

                // 1 for OK status
                val automaticDrawerResponse =
                    if (statusResponse.status == 1) AutomaticDrawerResponse.OK
                    else AutomaticDrawerResponse.FAILURE
                automaticDrawerStatus.setAutomaticDrawerResponse(automaticDrawerResponse)
                // A poll without paymentDetails sets amount, paid and change to zero.
                val amt = statusResponse.paymentDetails?.amount ?: 0
                val paid = statusResponse.paymentDetails?.inserted ?: 0
                val chg = statusResponse.paymentDetails?.rest ?: 0
                automaticDrawerStatus.setAmount(AbstractDrawerDevice.centsToAmount(amt))
                automaticDrawerStatus.setPaid(AbstractDrawerDevice.centsToAmount(paid))
                automaticDrawerStatus.setChange(AbstractDrawerDevice.centsToAmount(chg))
                // Computed in cents before conversion: paid 2000, amount 1500, change 400 gives
                // 100 still owed; full change gives 0.
                automaticDrawerStatus.setMissingChange(
                    AbstractDrawerDevice.centsToAmount(paid - amt - chg)
                )
                //1 for open -> Drawer opened
                automaticDrawerStatus.setOpen(statusResponse.paymentStatus == 1)

                // Listeners hear only updates where the device reports the drawer open
                // (paymentStatus == 1); other polls only update the status object.
                if (automaticDrawerStatus.getOpen()) {
                    listeners.forEach {
                        it.onStatusChanged(automaticDrawerStatus)
                    }
                }
                // The callback's return value is read by client.payment on each status update; it
                // returns busy, which dispense() clears first and open() sets, so a call to open()
                // while the payment runs signals the client to stop.
                busy.get()
            }
        }


        // Replaces whatever response the last poll set. DELETED and RETURNED become CANCELED;
        // PARTIAL, NOT_COMPLETED and any other result become FAILURE.
        val automaticDrawerResponse = when (cancelValue) {
            PaymentResult.DELETED -> AutomaticDrawerResponse.CANCELED
            PaymentResult.COMPLETED -> AutomaticDrawerResponse.OK
            PaymentResult.PARTIAL -> AutomaticDrawerResponse.FAILURE
            PaymentResult.RETURNED -> AutomaticDrawerResponse.CANCELED
            PaymentResult.NOT_COMPLETED -> AutomaticDrawerResponse.FAILURE
            else -> AutomaticDrawerResponse.FAILURE
        }

        automaticDrawerStatus.setAutomaticDrawerResponse(automaticDrawerResponse)
        try {
            Objects.toString(
                JSONSerializer.getInstance().getJSON(automaticDrawerStatus)
            )
        } catch (e: JSONSerializerException) {
        }
        // Holds the figures from the last poll together with the final response.
        return automaticDrawerStatus
    }

    override fun collect(amount: BigDecimal): AutomaticDrawerStatus {

        val automaticDrawerStatus = AutomaticDrawerStatusImpl()

        automaticDrawerStatus.setAutomaticDrawerOperation(AutomaticDrawerOperation.WITHDRAWAL)
        // The client's result is read as a Boolean below; a false result forces FAILURE.
        val withDrawalValue = runBlocking {
            client.withdraw(
                AbstractDrawerDevice.amountToCents(amount),
                CurrentOperatorManager.getInstance().currentUser.username
            ) { withdrawalPollingResponse ->
                val automaticDrawerResponse = when (withdrawalPollingResponse.withdrawStatus) {
                    // withdrawStatus 1 also sets open below, so an OK response and an open drawer
                    // always come together.
                    1 -> AutomaticDrawerResponse.OK
                    else -> AutomaticDrawerResponse.FAILURE
                }
                automaticDrawerStatus.setAutomaticDrawerResponse(automaticDrawerResponse)
                val amt = withdrawalPollingResponse.paymentDetails?.amount ?: 0
                val paid = withdrawalPollingResponse.paymentDetails?.withdrawed ?: 0
                // Withdrawals report no change, so change and missing change stay at zero.
                val chg = 0
                automaticDrawerStatus.setAmount(AbstractDrawerDevice.centsToAmount(amt))
                automaticDrawerStatus.setPaid(AbstractDrawerDevice.centsToAmount(paid))
                automaticDrawerStatus.setChange(AbstractDrawerDevice.centsToAmount(chg))
                automaticDrawerStatus.setMissingChange(
                    AbstractDrawerDevice.centsToAmount(0)
                )
                //1 for open -> Drawer opened
                automaticDrawerStatus.setOpen(withdrawalPollingResponse.withdrawStatus == 1)
                // The callback returns false for any withdrawStatus other than 1, and true after
                // notifying listeners when it is 1.
                if (!automaticDrawerStatus.getOpen()) {
                    false
                } else {
                    listeners.forEach {
                        it.onStatusChanged(automaticDrawerStatus)
                    }
                    true
                }
            }
        }

        // Overrides an OK set by the last poll whenever the client's result is false.
        if (!withDrawalValue) {
            automaticDrawerStatus.setAutomaticDrawerResponse(AutomaticDrawerResponse.FAILURE)
        }

        return automaticDrawerStatus
    }

    /**
     * Same request as ping, but returns the raw reply without checking its type.
     */
    fun readStatus() = runBlocking {
        client.sendCommand(DeviceStatusRequest(20, 2), DeviceCommand.DEVICE_STATUS)
    }

    companion object

}
