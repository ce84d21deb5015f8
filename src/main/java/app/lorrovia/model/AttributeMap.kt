/*
 * Holds keyed attributes; putting a repeated key replaces its value, and null keys are allowed.
 */
package app.lorrovia.model

import java.util.HashMap

internal class AttributeMap {
    val attributes = HashMap<String?, Any>()

    fun putAttribute(key: String?, value: Any) {
        this.attributes.put(key, value)
    }
}
