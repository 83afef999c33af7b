/*
 * Sends app events to a remote log. postEvent builds a HelkLog from the event, the Helk object's
 * app name, device id and current session and sync state, encodes it as JSON and posts it through
 * execute, which gives each call a client of its own. The two state fields are read at send time
 * and may be null.
 */
package app.pelridex

import android.content.Context
import android.os.Build
import app.helpers.ResourceUtils
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import registry.AppLogger

/**
 * Client of the Helk event log: posts an app event (name, message and an optional JSON extra)
 * with the app, the device, the session user and the sync clocks, as a HelkLog document, to
 * R.string.helk_server_address + "/log". An event that can't be sent is logged and dropped.
 */
class Helk(private val appName: String, private val deviceId: String) {

    /** The sync clocks sent with the next events. */
    @JvmField
    var serverState: HelkSync? = null

    /** The account, device, license and sales point sent with the next events. */
    @JvmField
    var sessionState: HelkUser? = null

    /** Runs the block with a new HTTP client (OkHttp, no call timeout), closed afterwards. */
    suspend fun <T> execute(block: suspend (HttpClient) -> T): T {
        @Suppress("UNCHECKED_CAST")
        val config = ClientInstaller(EmptyHttpConfig.INSTANCE as Function1<HttpClientConfig<*>, Unit>) as HttpClientConfig<OkHttpConfig>.() -> Unit
        // A new client per call, so nothing is kept between events.
        val client = HttpClient(OkHttp, config)
        try {
            return block(client)
        } finally {
            // In finally, so the client closes whether block returns or throws.
            client.close()
        }
    }

    companion object HelkCompanion {

        @JvmStatic
        suspend fun postEvent(helk: Helk, name: String?, message: String?, extra: JsonObject?) {
            // Without a context the event is dropped with no log line.
            val context: Context = ResourceUtils.mContext ?: return
            // trimEnd keeps a trailing slash in the configured address from doubling before log.
            val url = context.getString(app.R.string.helk_server_address).trimEnd('/') + "/log"
            // A null versionName is sent as an empty string.
            val appVersion = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
            // A null name or message is sent as an empty string.
            val log = HelkLog(name ?: "", message ?: "", appVersion, helk.appName,
                HelkDevice(helk.deviceId, Build.VERSION.RELEASE ?: "", Build.MODEL),
                helk.sessionState, helk.serverState, extra)
            // Encoding and the lookups above run outside the try, so their failures reach the
            // caller.
            val body = Json.encodeToString(HelkLog.Companion.serializer(), log)
            try {
                helk.execute { client ->
                    client.post(url) {
                        contentType(ContentType.Application.Json)
                        setBody(body)
                    }
                }
            } catch (e: Exception) {
                // Only the post is guarded; its failure becomes a warning and the call returns
                // normally.
                AppLogger.warn("Helk event not sent: $e")
            }
        }
    }
}
