/*
 * Talks to a cash device with SOAP over HTTP. connect stores the host, port and model, then runs a
 * worker on the IO scheduler. getStatus and sendChange build typed requests and hand them to
 * sendRequest, which wraps the request in an envelope, posts it with Simple XML and unwraps the
 * reply. Both stamp each request with an id from formatTime and a sequence number from
 * nextTransactionId, which share the mutable counter. The subjects publish state, connection and
 * device events to other code.
 */
package com.torvifen.fenlevia.alrovio.drawer.cashinfinity

import android.content.Context
import app.cashdrawer.CashinfinityWorker
import com.torvifen.fenlevia.alrovio.drawer.cashinfinity.wsdl.change.ChangeCancelRequest
import com.torvifen.fenlevia.alrovio.drawer.cashinfinity.wsdl.change.ChangeCancelResponse
import com.torvifen.fenlevia.alrovio.drawer.cashinfinity.wsdl.common.OperationBase
import com.torvifen.fenlevia.alrovio.drawer.cashinfinity.wsdl.common.OperationOption
import com.torvifen.fenlevia.alrovio.drawer.cashinfinity.wsdl.common.ResponseBase
import com.torvifen.fenlevia.alrovio.drawer.cashinfinity.wsdl.common.SoapBody
import com.torvifen.fenlevia.alrovio.drawer.cashinfinity.wsdl.common.SoapEnvelope
import com.torvifen.fenlevia.alrovio.drawer.cashinfinity.wsdl.common.SoapHeader
import com.torvifen.fenlevia.alrovio.drawer.cashinfinity.wsdl.common.VerificationFlag
import com.torvifen.fenlevia.alrovio.drawer.cashinfinity.wsdl.event.Event
import com.torvifen.fenlevia.alrovio.drawer.cashinfinity.wsdl.getstatus.GetStatusRequest
import com.torvifen.fenlevia.alrovio.drawer.cashinfinity.wsdl.getstatus.GetStatusResponse
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.io.ByteArrayOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import org.apache.commons.io.IOUtils
import org.simpleframework.xml.core.Persister

@Singleton
class CashinfinityManager @Inject constructor() {

    data class State(val enabled: Boolean, val connected: Boolean)

    @Inject
    lateinit var context: Context

    /**
     * Incremented on each nextTransactionId call, but only its value modulo 1000 reaches the id.
     */
    private var sequence = 0

    var running = false
    private var host: String? = null
    private var port: Int? = null
    @JvmField
    var deviceName = "CASHINFINITY"


    /**
     * Starts as disabled and disconnected, so every new subscriber receives a State at once.
     */
    @JvmField
    val stateSubject = BehaviorSubject.createDefault<State>(
        State(false, false)
    )

    val connectedSubject: BehaviorSubject<Boolean> = BehaviorSubject.create<Boolean>()

    val disposables = CompositeDisposable()

    @JvmField
    val eventSubject: PublishSubject<Event> = PublishSubject.create()

    fun sendChange(): ChangeCancelResponse {
        val request = ChangeCancelRequest().apply {
            setId(formatTime())
            setSeqNo(nextTransactionId())
            setOption(OperationOption().apply { reset() })
        }
        // A reply body of another ResponseBase type makes this cast throw ClassCastException. That
        // error, and any I/O or parse error, becomes a ChangeCancelResponse marked failed.
        return (try {
            sendRequest(request) as ChangeCancelResponse
        } catch (e: Exception) {
            ChangeCancelResponse().apply { markFailed() }
        })
    }

    fun sendRequest(request: OperationBase): ResponseBase {
        val persister = Persister()

        val envelope = SoapEnvelope().apply {
            setHeader(SoapHeader())
            body = SoapBody().apply {
                data = request
            }
        }

        try {
            val outputStream = ByteArrayOutputStream()
            persister.write(envelope, outputStream)
            outputStream.flush()
            val xmlString = String(outputStream.toByteArray(), Charsets.UTF_8)
            outputStream.close()
        } catch (e: Exception) {
        }

        val url = URL("http://${host ?: "127.0.0.1"}:${port ?: "8080"}/axis2/services/BrueBoxService")

        val connection = url.openConnection() as HttpURLConnection

        try {
            connection.requestMethod = "POST"
            connection.doInput = true
            connection.doOutput = true
            connection.addRequestProperty("SOAPAction", request.getOperationName())
            connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
            // Zero disables the read timeout, so the call waits for the device's reply however
            // long it takes, while connecting gives up after 15 seconds.
            connection.readTimeout = 0
            connection.connectTimeout = 15000

            val outputStream = connection.outputStream

            persister.write(envelope, outputStream)
            outputStream.flush()

            // Non-200 replies are read from the error stream, so a SOAP fault body is still parsed
            // instead of getInputStream throwing.
            val inputStream =
                if (connection.responseCode != HttpURLConnection.HTTP_OK) connection.errorStream else connection.inputStream

            val responseEnvelope =
                persister.read(SoapEnvelope::class.java, IOUtils.toString(inputStream))

            // A body whose data is not a ResponseBase yields a fresh failed ResponseBase, which
            // the typed callers then fail to cast.
            return when (val data = responseEnvelope.body.data) {
                is ResponseBase -> data
                else -> ResponseBase().apply { markFailed() }
            }

        } finally {
            // Runs on success and on exception, so the connection is released before any error
            // reaches the caller.
            connection.disconnect()
        }

    }

    /**
     * Builds a ten-character id from the yyMMdd date plus the counter modulo 1000, padded to four
     * digits. For example, sequence 1005 gives a suffix of 0005, so suffixes repeat every 1000
     * calls.
     */
    fun nextTransactionId(): String {
        val date = SimpleDateFormat("yyMMdd", Locale.getDefault()).format(Date()).toString()
        val time = String.format("%04d", sequence % 1000)
        sequence++
        return date + time
    }

    fun getStatus(): GetStatusResponse {
        val request = GetStatusRequest().apply {
            setId(formatTime())
            setSeqNo(nextTransactionId())
            setOption(OperationOption().apply { reset() })
            setRequireVerification(VerificationFlag().apply { reset() })
        }
        return (try {
            sendRequest(request) as GetStatusResponse
        } catch (e: Exception) {
            GetStatusResponse().apply { markFailed() }
        })
    }


    /**
     * Host, port and model are set at call time, before the worker starts. The Single emits true
     * once the worker finishes and errors if it throws.
     */
    fun connect(port: Int, address: String, model: String): Single<Boolean> {
        this.host = address
        this.port = port
        this.deviceName = model

        return Completable.fromAction(CashinfinityWorker(this, 0)).toSingleDefault(true).subscribeOn(Schedulers.io())
    }

    companion object {
        const val EVENT_PORT = 5111
        const val HEARTBEAT_TIMER = 24L
        const val INVENTORY_IN_TYPE = 3
        const val INVENTORY_AVAILABLE_TYPE = 4
        const val TAG = "GLORY"

        /**
         * Returns hour, minute and second with a 12-hour hour field, used as the request id.
         */
        @JvmStatic
        fun formatTime(): String {
            val date = SimpleDateFormat("hhmmss", Locale.getDefault()).format(Date()).toString()
            return date
        }
    }
}
