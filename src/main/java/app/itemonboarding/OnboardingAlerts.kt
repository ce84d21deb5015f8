/*
 * Holds two helpers that share no state. One builds an ItemOnboardingFragment with its arguments
 * already set. The other shows a closable info alert, naming a size, in a dialog pinned to the top
 * of the screen with no dimming behind it.
 */
package app.itemonboarding

import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import de.fenrorel.lounge.lux.alert.InlineAlertTypes
import app.text.formatString
import de.fenrorel.lounge.lux.alert.InlineAlertView
import de.fenrorel.lounge.pdp.R
import de.fenrorel.lounge.pdp.ui.itemonboarding.ReferenceItemOnboardingHost

object OnboardingAlerts {

    /**
     * Copies all five arguments onto the new fragment's properties before returning it.
     */
    fun newInstance(onboardingKey: String, campaignId: String, configSku: String, source: ReferenceItemOnboardingHost, isSizeConflict: Boolean): ItemOnboardingFragment {
        return ItemOnboardingFragment().apply {
            this.onboardingKey = onboardingKey
            this.configSku = configSku
            this.campaignId = campaignId
            this.source = source
            this.isSizeConflict = isSizeConflict
        }
    }

    fun showSizeAlert(context: Context, size: String) {
        // Despite its name, builder already holds the created AlertDialog, so its window can be
        // adjusted before show.
        val builder = AlertDialog.Builder(context, android.R.style.ThemeOverlay_Material_Dialog_Alert).create()

        val window = builder.window
        // If the window is null, the gravity, flag and attribute steps are all skipped and the
        // dialog keeps its defaults.
        val attributes = window?.attributes?.also {
            it.gravity = Gravity.TOP
        }
        // Clearing FLAG_DIM_BEHIND leaves the content behind the alert undimmed.
        window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window?.setAttributes(attributes)

        val alertView = InlineAlertView(context).apply {
            // The size argument is inserted into the title string through formatString.
            title = context.getString(R.string.item_onboarding_wrong_size_title).formatString(size)
            message = context.getString(R.string.item_onboarding_wrong_size_message)
            setCloseable(true)
            setElevated(true)
            alertType = InlineAlertTypes.INFO
            icon = context.getDrawable(R.drawable.ic_size_change)
            // Closing the inline alert dismisses the dialog that hosts it.
            setOnCloseClickListener { builder.dismiss() }
        }

        builder.setView(alertView)

        builder.show()
    }
}
