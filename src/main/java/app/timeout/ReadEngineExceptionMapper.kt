package app.timeout

import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.copyAndClose

class ReadEngineExceptionMapper(
    private val readChannel : ByteChannel,
    private val writeChannel : ByteWriteChannel
) {
    suspend fun map() {
        try {
            // Errors from copyAndClose are not rethrown but passed to readChannel.cancel.
            readChannel.copyAndClose(writeChannel, Long.MAX_VALUE)
        } catch (e : Throwable) {
            readChannel.cancel(e)
        }
    }
}
