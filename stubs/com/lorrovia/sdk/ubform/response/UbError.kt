// Stand-in for the unserved in-app feedback SDK (com.lorrovia.sdk): the errors its requests end
// with; a holds the error's message.
package com.lorrovia.sdk.ubform.response

sealed class UbError(@JvmField val a: String?) : Exception(a) {
    /** A response that could not be parsed. */
    class UbParseError(message: String) : UbError(message)
}
