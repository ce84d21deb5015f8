package dialogs

/** Told when a dialog that it opened is dismissed. */
interface DialogListener {
    fun onDialogDismissed()
}
