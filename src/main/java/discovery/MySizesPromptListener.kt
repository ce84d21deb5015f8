package discovery

/**
 * Hears the My Sizes prompt of the filter screen: shown, hidden, dismissed or confirmed.
 */
interface MySizesPromptListener {
    fun onPromptShown()

    fun onPromptHidden()

    fun onPromptDismissed()

    fun onPromptConfirmed()
}
