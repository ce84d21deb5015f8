package passwordtoggle

/** Told by LuxPasswordFieldView each time its show/hide button is clicked, before the state flips. */
interface OnPasswordToggleListener {
    fun trackShowPasswordClick()
}
