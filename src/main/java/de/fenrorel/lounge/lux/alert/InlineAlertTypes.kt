/*
 * Maps each inline alert style to an icon drawable and a background color, and for two styles also
 * an icon size dimension and a callback that resizes the icon view. InlineAlertView runs
 * applyCustomUi after setting the icon and background, so the resize is the last step when a type
 * is applied.
 */
package de.fenrorel.lounge.lux.alert

import alerts.AlertType
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import binding.InlineAlertBinding
import de.fenrorel.lounge.lux.R

enum class InlineAlertTypes(
    override val icon: Int,
    override val backgroundColor: Int,
    override val iconSize: Int? = null,
    val applyCustomUi: ((InlineAlertBinding) -> Unit)? = null
) : AlertType {
    INFO(R.drawable.ic_info, R.color.infoCard),
    SUCCESS(R.drawable.ic_success, R.color.successCard),
    ERROR(R.drawable.ic_error, R.color.errorCard),
    COMMERCIAL(R.drawable.ic_commercial, R.color.infoCard, R.dimen.margin_x_small, ::applySmallIconSize),
    ONBOARDING(R.drawable.ic_onboarding_alert, R.color.infoCard, R.dimen.margin_large, ::applyLargeIconSize),
}

/**
 * Reads the icon's layout params, sets width and height to the dimension in pixels, and assigns
 * the params back so the icon is measured again at the new size.
 */
private fun applyLargeIconSize(b: InlineAlertBinding) {
    val params = b.luxInlineAlertIcon.layoutParams as ViewGroup.MarginLayoutParams
    val size: Int = b.root.resources.getDimensionPixelSize(R.dimen.margin_large)
    params.width = size
    params.height = size
    b.luxInlineAlertIcon.layoutParams = params
}

private fun applySmallIconSize(b: InlineAlertBinding) {
    val params = b.luxInlineAlertIcon.layoutParams as ConstraintLayout.LayoutParams
    val size: Int = b.root.resources.getDimensionPixelSize(R.dimen.margin_x_small)
    params.width = size
    params.height = size
    b.luxInlineAlertIcon.layoutParams = params
}
