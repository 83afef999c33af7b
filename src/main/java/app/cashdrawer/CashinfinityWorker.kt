/*
 * Drives a cash drawer link in one of three modes chosen by the mode field. Mode 0 registers this
 * device with the drawer and wires the connection pipeline, mode 1 tears it down, and any other
 * value runs a blocking TCP listener that decodes XML events from the drawer. Mode 0 starts that
 * listener itself, as a new worker with mode 2 on the io scheduler. All modes share the manager's
 * stateSubject, running flag and disposables: disposing the disposables closes the listener's
 * sockets, and setting running to true ends its loop. Events reach the rest of the app through
 * connectedSubject and eventSubject.
 */
package app.cashdrawer

import android.content.Context
import android.net.wifi.WifiManager
import android.text.format.Formatter
import com.torvifen.fenlevia.manager.LambdaAdapter
import com.torvifen.fenlevia.alrovio.drawer.cashinfinity.CashinfinityManager
import com.torvifen.fenlevia.alrovio.drawer.cashinfinity.ChangeStatusHandler
import com.torvifen.fenlevia.alrovio.drawer.cashinfinity.TickHandler
import com.torvifen.fenlevia.alrovio.drawer.cashinfinity.wsdl.common.ResponseBase
import com.torvifen.fenlevia.alrovio.drawer.cashinfinity.wsdl.event.EventBody
import com.torvifen.fenlevia.alrovio.drawer.cashinfinity.wsdl.event.GlyCashierEvent
import com.torvifen.fenlevia.alrovio.drawer.cashinfinity.wsdl.event.HeartBeatEvent
import com.torvifen.fenlevia.alrovio.drawer.cashinfinity.wsdl.event.StatusChangeEvent
import com.torvifen.fenlevia.alrovio.drawer.cashinfinity.wsdl.registerevent.RegisterEventRequest
import com.torvifen.fenlevia.alrovio.drawer.cashinfinity.wsdl.registerevent.RegisterEventResponse
import org.simpleframework.xml.core.Persister
import io.reactivex.Completable
import io.reactivex.disposables.Disposables
import io.reactivex.Single
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers
import java.net.Inet4Address
import java.net.NetworkInterface
import java.net.ServerSocket
import java.net.Socket
import java.net.SocketException
import java.nio.charset.Charset
import java.util.concurrent.atomic.AtomicReference

/**
 * Implements RxJava's Action so a worker can be passed to Completable.fromAction and run on a
 * scheduler; in mode 2, run blocks its thread for as long as the listener lives.
 */
class CashinfinityWorker(val manager: CashinfinityManager, val mode: Int) : Action {
    override fun run() {
        when (mode) {
            0 -> {
                // CONNECTING DRAWER
                val cState = manager.stateSubject
                // Connects only from an explicitly disabled state: a null state value or an
                // already enabled one skips the whole block, so a repeated connect does not
                // register twice.
                if (cState.value?.enabled == false) {
                    cState.onNext(CashinfinityManager.State(true/*enabled*/, false/*connected*/))

                    var status = manager.getStatus()
                    // A nonzero result from the drawer status call aborts before any address
                    // lookup or registration.
                    if (status.result != 0) {
                        throw RuntimeException("Invalid status")
                    }

                    var ipAddress: String? = null
                    try {
                        val wifiManager = manager.context
                            .applicationContext
                            .getSystemService(Context.WIFI_SERVICE) as WifiManager

                        val wifiIp = wifiManager.connectionInfo.ipAddress
                        // The Wi-Fi address arrives as an int, and 0 means no Wi-Fi connection;
                        // throwing here sends control to the interface scan below, as any other
                        // failure of the Wi-Fi lookup does.
                        if (wifiIp == 0) {
                            throw SocketException("Wifi not connected")
                        }
                        ipAddress = Formatter.formatIpAddress(wifiIp)
                    } catch (ex: Exception) {
                        // Fall back to the first non-loopback IPv4 address of any interface
                        try {
                            val en = NetworkInterface.getNetworkInterfaces()
                            interfaces@ while (en.hasMoreElements()) {
                                val intf = en.nextElement()
                                val enumIpAddr = intf.inetAddresses
                                while (enumIpAddr.hasMoreElements()) {
                                    val inetAddress = enumIpAddr.nextElement()
                                    // The labeled break stops at the first match across all
                                    // interfaces, so the enumeration order decides which address
                                    // wins when several exist.
                                    if (!inetAddress.isLoopbackAddress && inetAddress is Inet4Address) {
                                        ipAddress = inetAddress.hostAddress
                                        break@interfaces
                                    }
                                }
                            }
                        } catch (ex: SocketException) {
                            ex.printStackTrace()
                        }
                    }

                    // Reached when both lookups failed or the scan found no IPv4 address; the
                    // register request cannot be built without one.
                    if (ipAddress == null) {
                        throw RuntimeException("Impossible to find ip address")
                    }

                    var request = RegisterEventRequest()
                    request.setIpAddress(ipAddress)
                    request.applyDefaults()
                    request.setId(CashinfinityManager.formatTime())
                    // Each registration consumes a new transaction id from the manager.
                    request.setSeqNo(manager.nextTransactionId())

                    var response: ResponseBase
                    // Any send failure, including a response of another type failing the cast,
                    // becomes a failed response so it ends in the same exception below.
                    try {
                        response = manager.sendRequest(request) as RegisterEventResponse
                    } catch (e: Exception) {
                        response = RegisterEventResponse()
                        response.markFailed()
                    }

                    if (response.result != 0) {
                        throw RuntimeException("Impossible to register client")
                    }
                    // Starts the event listener (mode 2)
                    var disposable = Completable.fromAction(CashinfinityWorker(manager, 2))
                        .subscribeOn(Schedulers.io())
                        .subscribe()

                    // Kept in the shared disposables so that mode 1 disposes the listener
                    // subscription together with the socket-closing action the listener registers.
                    manager.disposables.add(disposable)

                    // Runs the status handler on each connection value, maps it and feeds the tick handler
                    val changeStatusHandler = ChangeStatusHandler(manager)
                    val onNext = LambdaAdapter(2, changeStatusHandler)
                    val connectedSubject = manager.connectedSubject
                    val withStatusHandler = connectedSubject.doOnNext(onNext)
                    val mapper = LambdaAdapter(3, DelayedTimerFactory.INSTANCE)
                    // switchMapSingle drops the Single of the previous connectedSubject value when
                    // a new value arrives, so only the latest value's Single can reach the tick
                    // handler; the cast only adapts the adapter to the function type RxJava
                    // expects.
                    @Suppress("UNCHECKED_CAST")
                    val mapped = withStatusHandler.switchMapSingle(mapper as io.reactivex.functions.Function<Boolean, Single<Long>>)
                    val tickHandler = TickHandler(manager)

                    // Stored in the same disposables, so disconnecting also stops the ticks.
                    manager.disposables.add(mapped.subscribe(LambdaAdapter(4, tickHandler)))
                }
            }
            1 -> {
                // DISCONNECTING DRAWER
                var cState = manager.stateSubject
                // Disconnects only when enabled; a null state or an already disabled one does
                // nothing.
                if (cState.value?.enabled == true) {
                    cState.onNext(CashinfinityManager.State(false/*enabled*/, false/*connected*/))
                    // running must be true before the disposables are cleared: clearing closes the
                    // listener's sockets, and the loop woken by the closed socket checks running
                    // to decide whether to exit.
                    manager.running = true
                    manager.disposables.clear()
                }
            }
            else -> {
                // LISTENING FOR DRAWER EVENTS
                var serverSocket = ServerSocket(5111)
                serverSocket.reuseAddress = true
                // Clears a stop request left by an earlier disconnect so this listener's loop can
                // start.
                manager.running = false
                val currentSocket = AtomicReference<Socket?>()
                // Closing the server socket makes a blocked accept throw SocketException, and
                // closing the client socket makes a blocked read throw; this is how mode 1
                // interrupts this thread.
                manager.disposables.add(Disposables.fromAction {
                    serverSocket.close()
                    currentSocket.get()?.close()
                })
                val serializer = Persister()
                // Serves one client at a time: a new connection is accepted only after the current
                // one ends.
                listen@ while (!manager.running) {
                    val socket = try {
                        serverSocket.accept()
                    } catch (e: SocketException) {
                        break@listen
                    }
                    currentSocket.set(socket)
                    val stream = socket.getInputStream()
                    // Carries the bytes of a message cut off at the end of one read into the next
                    // read on the same connection; it starts empty for each new connection.
                    var lastSuffix = ""
                    do {
                        // A fresh buffer sized to the socket's receive buffer is allocated for
                        // every read.
                        var data = ByteArray(socket.receiveBufferSize)
                        val count: Int
                        try {
                            count = stream.read(data, 0, socket.receiveBufferSize)
                        } catch (e: Exception) {
                            // A failed read drops this connection and goes back to the running
                            // check and accept.
                            socket.close()
                            continue@listen
                        }

                        if (count > 0) {
                            // Messages are separated by zero bytes; a trailing partial message is kept for the next read
                            var startIndex = 0
                            // Example: a read of A B 0 C D (count 5) emits "AB" at i=2, sets
                            // startIndex to 3, and at i=4 stores "CD" in lastSuffix; a following
                            // read of E 0 emits "CDE" at i=1.
                            for (i in 0..count - 1) {
                                if (data[i].toInt() != 0) {
                                    if (i == count - 1) {
                                        lastSuffix = lastSuffix + String(data, startIndex, i - startIndex + 1, Charset.forName("US-ASCII"))
                                    }
                                    continue
                                }

                                var sequence = lastSuffix + String(data, startIndex, i - startIndex, Charset.forName("US-ASCII"))
                                // One zero-delimited segment may hold several documents, so it is
                                // split on the closing tag, empty pieces are dropped and the tag
                                // is appended back to each piece before parsing.
                                sequence.split("</BbxEventRequest>")
                                    .filter { it.length > 0 }
                                    .map { it + "</BbxEventRequest>" }
                                    .forEach {
                                        // Pieces that fail to parse are silently ignored, and
                                        // event types other than the three below are parsed but
                                        // not forwarded.
                                        try {
                                            val obj = serializer.read(EventBody::class.java, it)
                                            val data = obj.data
                                            if (data is HeartBeatEvent) {
                                                // A heartbeat only reports the link as alive on
                                                // connectedSubject, which feeds the pipeline set up
                                                // in mode 0.
                                                manager.connectedSubject.onNext(true)
                                            } else if (data is StatusChangeEvent) {
                                                manager.eventSubject.onNext(obj.data as StatusChangeEvent)
                                            } else if (data is GlyCashierEvent) {
                                                manager.eventSubject.onNext(obj.data as GlyCashierEvent)
                                            }
                                        } catch (ex: Exception) {
                                        }
                                    }

                                // The next message starts right after this zero byte, and the
                                // carried suffix has now been consumed.
                                startIndex = i + 1
                                lastSuffix = ""
                            }
                        } else {
                            // The peer closed the connection: wait for the next one
                            socket.close()
                            continue@listen
                        }
                    } while (!manager.running)
                    // Reached when running became true while a connection was open; the connection
                    // is closed before the outer check ends the loop.
                    socket.close()
                }
                // The disposal action may already have closed it, and closing a closed
                // ServerSocket has no further effect.
                serverSocket.close()
            }
        }
    }
}
