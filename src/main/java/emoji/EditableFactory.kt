package emoji

import android.text.Editable
import androidx.emoji2.text.SpannableBuilder

/**
 * Makes the Editable of an emoji-aware EditText. Once the platform's layout watcher class is known,
 * the text is a SpannableBuilder, which keeps that watcher's spans working around emoji spans.
 */
class EditableFactory : Editable.Factory() {
    override fun newEditable(source: CharSequence): Editable {
        val watcher = watcherClass
        return if (watcher != null) SpannableBuilder.create(watcher, source) else super.newEditable(source)
    }

    companion object {
        val lock = Any()

        @Volatile
        var instance: Editable.Factory? = null

        var watcherClass: Class<*>? = null
    }
}
