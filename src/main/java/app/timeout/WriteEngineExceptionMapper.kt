package app.timeout

import io.ktor.utils.io.ByteChannel as f_2
import io.ktor.utils.io.ByteChannel as w_2
import io.ktor.utils.io.copyAndClose

class WriteEngineExceptionMapper(
    private val writeChannel : w_2,
    private val readChannel: f_2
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
