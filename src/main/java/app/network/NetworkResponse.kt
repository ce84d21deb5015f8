/*
 * Wraps a raw response as ErrorDetails with no message and its bytes decoded as UTF-8.
 */
package app.network

import G3.h_2

class NetworkResponse(response: h_2) : ErrorDetails {
    override val message: String?
        get() = null

    override val statusCode = response.a

    override val headers = response.d

    override val body = String(response.c, Charsets.UTF_8)
}
