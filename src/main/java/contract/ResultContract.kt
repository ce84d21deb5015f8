/*
 * Abstract contract that turns an input into an Intent, and a returned result code and Intent back
 * into a value.
 */
package contract

import android.content.Context
import android.content.Intent
import androidx.sqlite.db.framework.d_2

abstract class ResultContract {
    open fun getSynchronousResult(context: Context, input: Any?): d_2? = null

    abstract fun createIntent(context: Context, input: Any?): Intent

    abstract fun parseResult(resultCode: Int, intent: Intent?): Any?
}
