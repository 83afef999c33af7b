/*
 * Sends the same status query as PingCoroutine but hands back the reply itself instead of testing
 * its type, so callers can inspect whichever StatusBase the device returns.
 */
package payment.drawer.driver

import app.payment.DeviceCommand
import app.payment.DeviceStatusRequest
import app.payment.StatusBase
import com.torvifen.fenlevia.alrovio.drawer.vnedriver.VNEAutomaticCashDriver
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The block run blocking by the callers that read a VNE cash device's status: the device's answer
 * to the status request, or null. The continuation argument is not used.
 */
class ReadStatusCoroutine(private val driver: VNEAutomaticCashDriver, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> StatusBase? {
    /**
     * A null reply passes straight through, and nothing here catches exceptions from sendCommand.
     */
    override suspend fun invoke(scope: CoroutineScope): StatusBase? =
        driver.client.sendCommand(DeviceStatusRequest(20, 2), DeviceCommand.DEVICE_STATUS)
}
