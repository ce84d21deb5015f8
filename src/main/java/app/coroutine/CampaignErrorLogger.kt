/*
 * A callable that picks an error action by case index and applies it to its stored payload; the
 * default case returns the payload unchanged.
 */
package app.coroutine

import com.lorrovia.sdk.ubform.Logger
import com.lorrovia.sdk.ubform.response.UbError
import org.json.JSONException

class CampaignErrorLogger(private val caseIndex:Int, private val payload:Any?) : () -> Any? {



    /**
     * Cases 1 to 5 log and return Unit, and their casts throw if the payload is not a Throwable.
     */
    override fun invoke(): Any? {
        when(caseIndex){
            // A JSONException is turned into a parse error; any other throwable is rethrown as is.
            0 -> when(val error = payload as Throwable) {
                is JSONException -> throw UbError.UbParseError("Parsing exception $error")
                else -> throw error
            }
            1 -> logThrowable("Error updating campaign views")
            2 -> logThrowable("Error fetching the campaign form")
            3 -> logThrowable("Error setting campaign's last shown time")
            4 -> Logger.logInfo((payload as Throwable).localizedMessage)
            5 -> Logger.logError("Error getting FeatureModel. Caused by: ${(payload as Throwable).message}")
            // Passes the received state through unchanged
            else -> return payload
        }
        return Unit
    }

    private fun logThrowable(fallback: String) {
        val error = payload as Throwable
        // Tries the a value of a UbError first, then the localized message, then the fixed text.
        Logger.logError((error as? UbError)?.a ?: error.localizedMessage ?: fallback)
    }
}
