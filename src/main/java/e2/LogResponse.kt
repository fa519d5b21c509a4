/*
 * Parses the backend's JSON reply into a wait time.
 */
package e2

import com.google.gson.JsonParser
import java.io.Reader

/** The backend's answer: a is how long to wait before the next request, in ms. */
class LogResponse(@JvmField val a: Long)

object m_2 {
    fun a(reader: Reader): LogResponse {
        val json = JsonParser.parseReader(reader)
        // A reply that is not an object, or that lacks the key, gives 0. For example,
        // {"nextRequestWaitMillis": 5000} gives 5000.
        val wait = if (json.isJsonObject && json.asJsonObject.has("nextRequestWaitMillis")) json.asJsonObject["nextRequestWaitMillis"].asLong else 0L
        return LogResponse(wait)
    }
}
