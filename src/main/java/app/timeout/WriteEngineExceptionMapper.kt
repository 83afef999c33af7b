package app.timeout

import io.ktor.utils.io.f_2
import io.ktor.utils.io.w_2
import io.ktor.utils.io.y_2

class WriteEngineExceptionMapper(
    private val writeChannel : w_2,
    private val readChannel: f_2
){
    suspend fun map() {
        try {
            // Errors from y_2.b are not rethrown but passed to writeChannel.w.
            y_2.b(writeChannel, readChannel, Long.MAX_VALUE)
        } catch (e : Throwable) {
            writeChannel.w(e)
        }
    }
}
