/*
 * Lists the visual styles of an inline alert. Each constant pairs an icon drawable with a
 * background color resource, and some also carry a callback that adjusts the bound alert layout.
 * COMMERCIAL and ONBOARDING resize the icon view to a square taken from a dimension resource.
 * INFO, SUCCESS and ERROR leave the layout unchanged.
 */
package de.fenrorel.lounge.lux.alert

import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.LuxInlineAlertBinding
import de.fenrorel.lounge.lux.R

/**
 * applyCustomUi is null for types that need only the icon and color, so invoking it needs a null
 * check.
 */
enum class InlineAlertType(
    @DrawableRes val icon: Int,
    @ColorRes val backgroundColor: Int,
    val applyCustomUi: ((LuxInlineAlertBinding) -> Unit)? = null,
) {

    INFO(
        icon = R.drawable.ic_information,
        backgroundColor = R.color.grey,
    ),
    SUCCESS(
        icon = R.drawable.ic_checkmark,
        backgroundColor = R.color.success,
    ),
    ERROR(
        icon = R.drawable.ic_cross,
        backgroundColor = R.color.error,
    ),
    /**
     * The cast needs the icon's parent to be a ConstraintLayout, or it throws ClassCastException;
     * the params are set back on the view so the new size is applied.
     */
    COMMERCIAL(
        icon = R.drawable.ic_ad,
        backgroundColor = R.color.grey,
        applyCustomUi = {
            val iconLayoutParams = it.luxInlineAlertIcon.layoutParams as ConstraintLayout.LayoutParams
            iconLayoutParams.width = it.root.resources.getDimensionPixelSize(R.dimen.notification_icon_widthheight_commercial)
            iconLayoutParams.height = it.root.resources.getDimensionPixelSize(R.dimen.notification_icon_widthheight_commercial)
            it.luxInlineAlertIcon.layoutParams = iconLayoutParams
        },
    ),
    /**
     * This casts to the wider MarginLayoutParams, so it works under any parent whose layout params
     * extend it.
     */
    ONBOARDING(
        icon = R.drawable.ic_circle_light_blue_plus,
        backgroundColor = R.color.grey,
        applyCustomUi = {
            val iconLayoutParams = it.luxInlineAlertIcon.layoutParams as ViewGroup.MarginLayoutParams
            iconLayoutParams.width = it.root.resources.getDimensionPixelSize(R.dimen.notification_icon_widthheight_onboarding)
            iconLayoutParams.height = it.root.resources.getDimensionPixelSize(R.dimen.notification_icon_widthheight_onboarding)
            it.luxInlineAlertIcon.layoutParams = iconLayoutParams
        },
    ),
    ;
}
