// Stand-in for a shrunk androidx activity-result contract: it starts the given Intent and hands back
// the ActivityResult, handed on to androidx's StartActivityForResult. kind is the merged class's
// selector; its one caller (ExactAlarmPermissionRequester) passes 4.
package app.activityresult

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

class ResultContract(@Suppress("UNUSED_PARAMETER") kind: Int) : ActivityResultContract<Intent, Any>() {
    private val contract = ActivityResultContracts.StartActivityForResult()

    override fun createIntent(context: Context, input: Intent): Intent = contract.createIntent(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): Any = contract.parseResult(resultCode, intent)
}
