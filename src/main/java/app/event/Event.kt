/*
 * Serializable event identified solely by its name, with a fixed serialVersionUID.
 */
package app.event

import java.io.Serializable

data class Event(val name: String) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 1
    }
}
