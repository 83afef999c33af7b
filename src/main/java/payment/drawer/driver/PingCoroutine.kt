/*
 * Wraps one status query as a suspend block: it sends a DEVICE_STATUS command with
 * DeviceStatusRequest(20, 2) through the driver's client and turns the reply into a yes/no check.
 */
package payment.drawer.driver

import app.payment.DeviceCommand
import app.payment.DeviceStatusRequest
import app.payment.DeviceStatusResponse
import com.torvifen.fenlevia.alrovio.drawer.vnedriver.VNEAutomaticCashDriver
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The block run blocking by the callers that check a VNE cash device: true when the device answers
 * the status request with its device status. The continuation argument is not used.
 */
class PingCoroutine(private val driver: VNEAutomaticCashDriver, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Boolean {
    /**
     * Any other reply type, and null, gives false because the is-check fails; exceptions from
     * sendCommand propagate to the caller.
     */
    override suspend fun invoke(scope: CoroutineScope): Boolean =
        driver.client.sendCommand(DeviceStatusRequest(20, 2), DeviceCommand.DEVICE_STATUS) is DeviceStatusResponse
}
