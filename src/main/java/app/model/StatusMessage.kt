/*
 * Carries a status type and message, serializable and compared by value.
 */
package app.model

import com.lorrovia.sdk.ubform.eventengine.statuses.PassiveStatus
import java.io.Serializable

class StatusMessage(
    val status: PassiveStatus.StatusType,
    val message: String
) : Serializable {

    /**
     * Equal when status and message both match; hashCode mixes the same two fields, so equal
     * instances hash alike.
     */
    override fun equals(other: Any?): Boolean {
        return if (other !is StatusMessage) {
            false
        } else status == other.status && message == other.message
    }

    override fun hashCode(): Int {
        var result = status.hashCode()
        result = 31 * result + message.hashCode()
        return result
    }

    companion object {
        private const val serialVersionUID = 1L
    }
}
