package app.timeout

import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.copyAndClose

class WriteEngineExceptionMapper(
    private val writeChannel : ByteChannel,
    private val readChannel: ByteChannel
){
    suspend fun map() {
        try {
            // Errors from copyAndClose are not rethrown but passed to writeChannel.close.
            writeChannel.copyAndClose(readChannel, Long.MAX_VALUE)
        } catch (e : Throwable) {
            writeChannel.close(e)
        }
    }
}
