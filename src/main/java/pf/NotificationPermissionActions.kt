package pf

/** The answers on the notification permission prompt: skip on the screen, allow or don't allow in the system's dialog. */
interface NotificationPermissionActions {
    fun onSkipClicked()
    fun onAllowClicked()
    fun onDontAllowClicked()
}
