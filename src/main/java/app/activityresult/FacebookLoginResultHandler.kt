/*
 * Passes a Facebook login result, a pair of result code and intent, to the callback registered for
 * the Login request code, preferring the owner store's own map over the shared static one, then
 * unregisters and drops the pending launcher.
 */
package app.activityresult

import android.content.Intent
import android.util.Pair
import com.facebook.internal.CallbackManagerImpl
import app.background.ActivityResultRegistry
import app.bridge.MultiTypeHolder
import app.common2.SharedHelper
import graph.LoginRequestStore
import result.DoneCallback
import result.ResultCallback

/** Forwards a Facebook login result to its registered callback, then releases the pending launcher. */
class FacebookLoginResultHandler(val owner: SharedHelper, val pendingCallback: MultiTypeHolder) : ResultCallback {
    override fun onResult(value: Any) {
        @Suppress("UNCHECKED_CAST")
        val pair = value as Pair<Int, Intent?>
        val real = (owner.secondary as LoginRequestStore)
        val requestCode = CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode()
        val resultCode = pair.first
        val data = pair.second
        val callback = (real as ActivityResultRegistry).callbacks[requestCode]
        if (callback == null) {
            // Fall back to the callbacks registered for all instances
            val staticCallback = synchronized(ActivityResultRegistry.staticCallbacksLock) {
                ActivityResultRegistry.staticCallbacks[requestCode]
            }
            if (staticCallback != null) {
                staticCallback.onActivityResult(resultCode, data)
            }
        } else {
            callback.onActivityResult(resultCode, data)
        }
        val pending = pendingCallback.payload as DoneCallback?
        if (pending != null) {
            pending.unregister()
        }
        // Cleared even when nothing was pending, so the holder never keeps a stale launcher.
        pendingCallback.payload = null
    }
}
