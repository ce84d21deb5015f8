/*
 * Passes the b value of an expected UbError to the handler and rethrows anything else. Case 0
 * expects an HTTP error; every other index expects an empty-body error.
 */
package app.coroutine

import com.lorrovia.sdk.ubform.response.UbError

class HttpErrorHandler(private val caseIndex:Int, private val throwable: Throwable, private val handler: (String?) -> Unit) : () -> Unit {


    override fun invoke() {
        when(caseIndex) {
            0 -> when(throwable) {
                is UbError.UbHttpError -> handler(throwable.b)
                else -> throw throwable
            }
            else -> when(throwable) {
                is UbError.UbEmptyBodyError -> handler(throwable.b)
                else -> throw throwable
            }
        }
    }

}
