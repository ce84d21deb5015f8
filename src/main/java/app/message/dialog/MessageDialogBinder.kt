/*
 * Binds an already inflated dialog view to MessageDialogFragmentBinding; BINDER is a shared
 * instance passed to the fragment's viewBinding delegate.
 */
package app.message.dialog

import android.view.View
import de.fenrorel.lounge.uibase.databinding.MessageDialogFragmentBinding

class MessageDialogBinder : (View) -> MessageDialogFragmentBinding {

    override fun invoke(view: View): MessageDialogFragmentBinding {
        return MessageDialogFragmentBinding.bind(view)
    }

    companion object {
        val BINDER: MessageDialogBinder = MessageDialogBinder()
    }
}
