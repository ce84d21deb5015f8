// Stand-in for the unserved in-app feedback SDK (com.lorrovia.sdk): its log, written to the
// Android log under the SDK's tag.
package com.lorrovia.sdk.ubform

import android.util.Log

class Logger {
    companion object {
        private const val TAG = "Lorrovia"

        fun logInfo(message: String?) {
            Log.i(TAG, message.toString())
        }

        fun logError(message: String?) {
            Log.e(TAG, message.toString())
        }
    }
}
