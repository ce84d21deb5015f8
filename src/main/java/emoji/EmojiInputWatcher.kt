package emoji

import android.text.Editable
import android.text.Spannable
import android.text.TextWatcher
import android.widget.EditText
import androidx.emoji2.text.EmojiCompat

/**
 * Replaces the emoji in newly typed text of an EditText with emoji spans, once EmojiCompat has
 * loaded its font.
 */
class EmojiInputWatcher(private val editText: EditText) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Deletions and text without spans are left alone.
        if (editText.isInEditMode || before > count || s !is Spannable) {
            return
        }
        if (EmojiCompat.isConfigured() && EmojiCompat.get().loadState == EmojiCompat.LOAD_STATE_SUCCEEDED) {
            EmojiCompat.get().process(s, start, start + count)
        }
    }

    override fun afterTextChanged(s: Editable) {}
}
