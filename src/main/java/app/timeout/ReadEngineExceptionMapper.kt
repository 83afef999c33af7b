package app.timeout

import io.ktor.utils.io.ByteChannel as f_2
import io.ktor.utils.io.ByteWriteChannel as z_2
import io.ktor.utils.io.copyAndClose

class ReadEngineExceptionMapper(
    private val readChannel : f_2,
    private val writeChannel : z_2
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
