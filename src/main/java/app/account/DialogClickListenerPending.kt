package app.account

import app.dialog.ContentDialogFragment

// The fallback kind of DialogClickListener (any descendant other than 0 and 1): nothing in the tree builds it
// with another value (CreateEditAddressClickListener and DeleteAccountClickListener use 0 and 1). Moved here
// unchanged; this file stays out of the build (build-excluded.txt).
class DialogClickListenerPending(private val descendant: Int, private val owner: Any) {
    fun onClick() {
        when (descendant) {
            else -> {
                // The dialog content is rebuilt with createContentView(false), then the pending
                // state, if one was stored, is applied to the new content.
                val fragment = owner as ContentDialogFragment
                val contentView = fragment.createContentView(false)
                fragment.contentDialog?.setContentView(contentView)
                val pendingState = fragment.pendingState
                if (pendingState != null) {
                    fragment.applyState(pendingState)
                }
            }
        }
    }
}
