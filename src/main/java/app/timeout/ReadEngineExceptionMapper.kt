package app.timeout

import io.ktor.utils.io.f_2
import io.ktor.utils.io.y_2
import io.ktor.utils.io.z_2

class ReadEngineExceptionMapper(
    private val readChannel : f_2,
    private val writeChannel : z_2
) {
    suspend fun map() {
        try {
            // Errors from y_2.b are not rethrown but passed to readChannel.d.
            y_2.b(readChannel, writeChannel, Long.MAX_VALUE)
        } catch (e : Throwable) {
            readChannel.d(e)
        }
    }
}
