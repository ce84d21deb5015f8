/*
 * Sends the payload body as UTF-8 bytes with the payload headers. Any status from 400 to 599
 * becomes a VolleyError result, and any other status becomes a NetworkResponse. A delivered
 * response resumes the response listener's continuation, or is dropped when no listener was given.
 */
package app.network

import B2.v_2
import G3.h_2
import G3.j
import androidx.datastore.preferences.protobuf.x0_2
import com.android.volley.VolleyError
import java.net.HttpURLConnection
import java.nio.charset.Charset
import java.util.Collections

class ByteArrayRequest(
    method: Int,
    private val responseListener: VolleyErrorListener?,
    errorListener: VolleyErrorListener,
    private val payload: HttpRequest,
    url: String,
) : j<ErrorDetails>(method, url, errorListener) {

    override fun b(response: ErrorDetails) {
        val listener = responseListener ?: return
        (listener.callback.continuation as kj.q_2).Q(response)
    }

    override fun d(): ByteArray? {
        return payload.body?.toByteArray(Charset.forName("utf-8"))
    }

    override fun f(): MutableMap<String, String> {
        // A null header map yields an empty map.
        return payload.headers as MutableMap<String, String>? ?: Collections.emptyMap()
    }

    override fun k(response: h_2): v_2<ErrorDetails> {
        // Status codes 400..599 are reported as errors
        return if (HttpURLConnection.HTTP_BAD_REQUEST <= response.a && response.a < 600) {
            v_2(VolleyError(response))
        } else v_2(NetworkResponse(response), x0_2.n(response))
    }
}
