// Stand-in for an obfuscated androidx.activity.result name: the activity-result callback, under the
// member name its implementers give it (onResult); handed on to the served ActivityResultCallback.
package result

import androidx.activity.result.ActivityResultCallback

interface ResultCallback : ActivityResultCallback<Any> {
    fun onResult(value: Any)

    override fun onActivityResult(result: Any) = onResult(result)
}
