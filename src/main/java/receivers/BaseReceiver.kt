package receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.di3.AppComponent2
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager

/**
 * The base of the app's receivers with injected fields, as Hilt's generated receiver bases are: each broadcast first has the
 * receiver's fields filled from the app's graph.
 */
abstract class BaseReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        (BroadcastReceiverComponentManager.generatedComponent(context) as AppComponent2).inject(this)
    }
}
