package loyaltydialog

import app.events4.WebViewCommand

/**
 * Web view command that ends the loyalty info dialog; the flag tells whether it closes on the
 * opt-in success page (handed back as the dialog's "opt_in_result").
 */
data class WelcomeStateUpdate(val isOptInSuccess: Boolean) : WebViewCommand
