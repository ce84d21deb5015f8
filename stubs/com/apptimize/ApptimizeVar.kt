// Stand-in for the Apptimize SDK's dynamic variables (com.apptimize, not served here): with no test
// running, a variable holds its default value.
package com.apptimize

class ApptimizeVar<T> private constructor(val name: String, private val defaultValue: T) {
    fun value(): T = defaultValue

    companion object {
        @JvmStatic
        fun createBoolean(name: String, defaultValue: Boolean): ApptimizeVar<Boolean> = ApptimizeVar(name, defaultValue)
    }
}
