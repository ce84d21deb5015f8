// Stand-in for the unserved in-app feedback SDK (com.lorrovia.sdk): the exceptions its targeting
// rules throw.
package com.lorrovia.sdk.ubform.response

sealed class UbException(message: String, cause: Throwable?) : Exception(message, cause) {
    /** An app version string that is not of the form major.minor.patch. */
    class UbInvalidAppVersionException(cause: Throwable, version: String) :
        UbException("Invalid app version: $version", cause)
}
