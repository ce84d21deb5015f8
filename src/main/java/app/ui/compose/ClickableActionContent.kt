/*
 * Handles two call shapes chosen by kind. Kind 0 reads the composer and flags, then shows a U0_2.c
 * element whose click runs onAction, labelled by LabelText over a string resource. Any other kind
 * wraps an index and a Campaign in a CampaignSelected for onAction.
 */
package app.ui.compose

import app.action.CampaignSelected
import app.campaign.Campaign
import compose.sheet.internal.U0_2

class ClickableActionContent(
    private val onAction: (Any?) -> Unit,
    private val kind: Int,
) : (Any?, Any?) -> Unit {
    override operator fun invoke(first: Any?, second: Any?) {
        when (kind) {
            0 -> {
                val composer = first as androidx.compose.runtime.m_2
                // Flags example: second 2 masks to 2, so z() decides between Q() and drawing.
                // Second 3 or 0 always draws.
                if (((second as Number).toInt() and 3) == 2 && (composer as androidx.compose.runtime.r_2).z()) {
                    (composer as androidx.compose.runtime.r_2).Q()
                } else {
                    val label = I0.d_2.N(composer, 2131951653)
                    val composerImpl = composer as androidx.compose.runtime.r_2
                    composerImpl.V(5004770)
                    val actionChanged = composerImpl.f(onAction)
                    // A new CallbackInvoker wrapping onAction is built and stored with f0 when
                    // f(onAction) is true or K() returns l_2.a. Otherwise the earlier object from
                    // K() is reused.
                    var onClick = composerImpl.K()
                    if (actionChanged || onClick === androidx.compose.runtime.l_2.a) {
                        onClick = CallbackInvoker(onAction, 0)
                        composerImpl.f0(onClick)
                    }
                    composerImpl.p(false)
                    U0_2.c(
                        onClick as () -> Unit,
                        null,
                        false,
                        null,
                        o0.h_2.d(1059576455, LabelText(label, 1), composerImpl),
                        composerImpl,
                        196608,
                        30,
                    )
                }
            }

            else -> {
                val index = (first as Number).toInt()
                val campaign = second as Campaign
                onAction(CampaignSelected(index, campaign))
            }
        }
    }
}
