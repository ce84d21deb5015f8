package app.dialog

import android.content.DialogInterface
import android.view.KeyEvent

/**
 * Consumes the back key, so a dialog that can't be cancelled is left only through its buttons.
 */
class DialogKeyListener : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean =
        keyCode == KeyEvent.KEYCODE_BACK
}
