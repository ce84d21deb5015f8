package androidx.compose.foundation.lazy.layout

import androidx.compose.runtime.b_2
import androidx.compose.runtime.m_2
import app.compose.util.ComposeUiHelpers
import app.security.renderOnboardingItem
import de.fenrorel.lounge.pdp.ui.itemonboarding.ItemOnboardingViewModel

// Two-argument lambdas of several call sites, selected by kind.
class ComposeLambda(
    @JvmField val kind: Int,
    @JvmField val receiver: Any?
) : Function2<Any?, Any?, Any?> {

    /**
     * The first argument is discarded; only kind and receiver are kept.
     */
    constructor(ignored: Int, kind: Int, receiver: Any?) : this(kind, receiver)

    override fun invoke(
        arg1: Any?,
        arg2: Any?
    ): Any? {
        // Any kind not listed below, including negative values, falls through to the final branch.
        return when (kind) {
            // Kind 14 is ComposeHelpers.renderOnboardingItem's restart lambda, also the item onboarding sheet's content;
            // kind 13 (ComposeUiHelpers.CenteredColumn's restart lambda) is the else branch. The other kinds are parked
            // in ComposeLambdaPending.
            14 -> {
                val states = arg1 as m_2
                renderOnboardingItem(receiver as ItemOnboardingViewModel, states, b_2.B(1))
                Unit
            }
            else -> {
                val states = arg1 as m_2
                ComposeUiHelpers.CenteredColumn(
                    receiver as app.rx.UiModifierCompanion?,
                    states,
                    b_2.B(1)
                )
                Unit
            }
        }
    }
}
