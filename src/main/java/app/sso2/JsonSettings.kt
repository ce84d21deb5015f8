/*
 * Builder options shared by the module's Json instance.
 */
package app.sso2

import kotlinx.serialization.json.JsonBuilder

object JsonSettings {
    val jsonSettings: JsonBuilder.() -> Unit = {
        isLenient = true
        prettyPrint = true
    }
}
