/*
 * One function object whose kind picks what it does with its argument, while value carries the
 * single Long each branch needs. Kind 0 draws a bar in the colour packed into value, kind 1
 * returns a cached result built from a radius, kind 2 hands its receiver a cursor handle at value,
 * and any other kind tests whether an upcoming campaign qualifies on the day given by value.
 */
package app.compose3

import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.selection.SelectionHandleAnchor
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.brands.LogoBrandCountRange
import app.campaign.UpcomingCampaignItem
import app.ui.compose.TextViewUtils

class ContentLambda2(private val kind: Int, private val value: Long) : (Any?) -> Any {

    /**
     * The argument's type must match the kind, because each branch casts it and a wrong type
     * throws ClassCastException.
     */
    override fun invoke(argument: Any?): Any {
        when (kind) {
            0 -> {
                val drawScope = argument as DrawScope
                // Bar across the full width, HeaderLineHeight tall, drawn from the top left corner.
                val barHeight = with(drawScope) { HeaderLineHeight.toPx() }
                drawScope.drawRect(
                    color = Color(value.toULong()),
                    size = Size(drawScope.size.width, barHeight)
                )
                return Unit
            }
            1 -> {
                val cacheScope = argument as v0.c_2
                // The upper 32 bits of the packed long hold a float's bits, which are halved for
                // the radius, so a stored 48.0 gives 24.0.
                val radius = Float.fromBits((cacheScope.a.e() shr 32).toInt()) / 2.0f
                val image = Vi.a_2.k(cacheScope, radius)
                val colorFilter = y0.m_2(5, value)
                return cacheScope.b(E.w1_2(radius, image, colorFilter, 1))
            }
            2 -> {
                val receiver = argument as Y0.k
                val handle = Handle.Cursor
                val anchor = SelectionHandleAnchor.Middle
                receiver.i(app.contextmenu.F_2.c, app.contextmenu.E_2(handle, value, anchor, true))
                return Unit
            }
            else -> {
                val item = argument as UpcomingCampaignItem
                val campaign = item.campaign
                val startTime = campaign.campaignStartTimeInMillis
                // Every condition must hold: a known start time, no plus benefit, a logo, a brand
                // count within LogoBrandCountRange and a start on the same day as value; a null
                // start time gives false without checking the rest.
                return startTime != null &&
                    campaign.plusBenefit == null &&
                    campaign.hasLogo &&
                    campaign.brands.size in LogoBrandCountRange &&
                    TextViewUtils.isSameDay(value, startTime)
            }
        }
    }
}
