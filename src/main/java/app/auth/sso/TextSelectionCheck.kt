/*
 * Checks whether a ModifierChain's text equals the input text of the layout result in its
 * layoutResultState. Kinds 0 and 1 return false for a null holder and otherwise delegate to kind
 * 2, while other kinds throw on null.
 */
package app.auth.sso

import androidx.compose.ui.text.TextLayoutResult

class TextSelectionCheck(
    holder: ModifierChain?, kind: Int,
) : Function0<Boolean> {
    val holder: ModifierChain?
    val kind: Int

    override fun invoke(): Boolean = when (kind) {
        0, 1 -> {
            val h = holder
            if (h != null) {
                TextSelectionCheck(h, 2).invoke()
            } else false
        }
        else -> {
            val chain = holder!!
            val layoutResult = chain.layoutResultState.value as TextLayoutResult?
            chain.text == layoutResult?.layoutInput?.text
        }
    }

    init {
        this.holder = holder
        this.kind = kind
    }
}
