/*
 * Holds the request queue and two c_2 settings built from 10000 and 20000, with last arguments 0
 * and 1.
 */
package app.network

import G3.c_2
import G3.k
import app.advice.json.DispatchHelper

class VolleyRetryConfig(
    val requestQueue: k,
    dispatchHelper: DispatchHelper,
) : AppConfig {
    private val shortTimeoutPolicy = c_2(
        10000,
        0f,
        0
    )
    private val longTimeoutPolicy = c_2(
        20000,
        0f,
        1
    )
}
