/*
 * Six function objects, told apart by index, that each emit one fixed piece of UI built from
 * item_onboarding string resources into a Compose Composer. invoke casts its three arguments to a
 * scope, the Composer and an integer of change flags. It then either skips the group or runs the
 * branch chosen by index. Indices 0 and 1 expect an m0_2 scope and every other index a K.j scope,
 * and a wrong type throws ClassCastException. The companion holds one shared instance for each
 * index from 0 to 5.
 */
package app.itemonboarding

import androidx.compose.foundation.layout.o0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.ui.callbacks.TaggedFunction
import com.bumptech.glide.ComposeHelpers
import app.ui.compose.SpacingTokens
import app.ui.theme.AppThemeState
import app.ui.theme.LocalLuxColors
import app.ui.theme.LocalLuxTypography
import app.ui.theme.LuxTypography
import de.fenrorel.lounge.pdp.R

class OnboardingComposables(private val index: Int) :
    (Any, Any, Any?) -> Unit {

    @OptIn(InternalComposeApi::class)
    override fun invoke(p1: Any, p2: Any, p3: Any?) {
        when (index) {
            0 -> {
                val scope = p1 as androidx.compose.foundation.layout.m0_2
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()

                // Skips only when changed masked with 0x11 equals 0x10 and the composer reports
                // skipping; every branch uses this same guard.
                if ((changed and 0x11) == 0x10 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Only the string resource differs from branch 1; every other argument to
                    // V1_2.a is identical.
                    compose.sheet.internal.V1_2.a(I0.d_2.N(composer, R.string.item_onboarding_cta), null, 0L, 0L, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 0, 0, 131070)
                }
            }

            1 -> {
                val scope = p1 as androidx.compose.foundation.layout.m0_2
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()

                if ((changed and 0x11) == 0x10 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    compose.sheet.internal.V1_2.a(I0.d_2.N(composer, R.string.item_onboarding_in_checkout_cta), null, 0L, 0L, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 0, 0, 131070)
                }
            }

            2 -> {
                val scope = p1 as K.j
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()

                if ((changed and 0x11) == 0x10 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val title = I0.d_2.N(composer, R.string.item_onboarding_top_title1)
                    // Typography and colors come from composition locals, so the title follows
                    // whatever the caller provides; a colors value that is not an AppThemeState
                    // makes the cast throw.
                    val typography = composer.consume(LocalLuxTypography) as LuxTypography
                    val titleStyle = typography.title

                    val primaryColor = (composer.consume(LocalLuxColors) as AppThemeState).primary
                    val fontWeight = e1.t_2.h
                    val modifier = androidx.compose.foundation.layout.d_2.A(
                        o0_2.c(r0.n_2.b, 1f), 0f, 0f, 0f, SpacingTokens.itemSpacing, 7
                    )

                    // The replace group with rememberedValue and updateRememberedValue acts as a
                    // remember. TaggedFunction(6) is created only on the first composition, and
                    // later recompositions get the stored instance back, so Y0.m_2.b receives the
                    // same object each time. The group key must stay unchanged so the slot can be
                    // found again.
                    composer.startReplaceGroup(1849434622)
                    var semantics = composer.rememberedValue()

                    // Composer.Empty marks a slot where nothing has been stored yet.
                    if (semantics == Composer.Empty) {
                        semantics = TaggedFunction(6)
                        composer.updateRememberedValue(semantics)
                    }

                    composer.endReplaceGroup()
                    @Suppress("UNCHECKED_CAST")
                    val semanticsModifier = Y0.m_2.b(modifier, false, semantics as (SemanticsPropertyReceiver) -> Unit)
                    // Unlike branches 0 and 1, this call also supplies the semantics modifier, the
                    // primary color, the font weight and the title style.
                    compose.sheet.internal.V1_2.a(title, semanticsModifier, primaryColor, 0L, fontWeight, 0L, null, null, 0L, 0,
                        false, 0, 0, titleStyle, composer, 196608, 0, 65496)
                }
            }

            3 -> {
                val scope = p1 as K.j
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()

                if ((changed and 0x11) == 0x10 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Passes the item_onboarding_size_divider string resource to
                    // ComposeHelpers.showCampaignList together with the composer.
                    ComposeHelpers.showCampaignList(I0.d_2.N(composer, R.string.item_onboarding_size_divider), null, composer, 0, 2)
                }
            }

            4 -> {
                val scope = p1 as K.j
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()

                if ((changed and 0x11) == 0x10 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The modifier's fourth float slot gets SpacingTokens.itemSpacing, as in the
                    // title branch.
                    com.bumptech.glide.d_2.b(0, 0, composer,
                        androidx.compose.foundation.layout.d_2.A(r0.n_2.b, 0f, 0f, 0f, SpacingTokens.itemSpacing, 7))
                }
            }

            else -> {
                // Index 5 and any index outside 0 to 4 reach this branch.
                val scope = p1 as K.j
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()

                if ((changed and 0x11) == 0x10 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    androidx.compose.foundation.layout.d_2.g(composer,
                        o0_2.d(o0_2.c(r0.n_2.b, 1f), SpacingTokens.itemSpacing))
                }
            }
        }
    }

    /**
     * Each property wraps a fixed index, and that index alone picks the branch in invoke.
     */
    companion object {
        val firstButtonLabel: OnboardingComposables = OnboardingComposables(0)
        val secondButtonLabel: OnboardingComposables = OnboardingComposables(1)
        val titleItem: OnboardingComposables = OnboardingComposables(2)
        val dividerItem: OnboardingComposables = OnboardingComposables(3)
        val loadingItem: OnboardingComposables = OnboardingComposables(4)
        val spacerItem: OnboardingComposables = OnboardingComposables(5)
    }
}
