// The plus benefit's composable lambdas under the obfuscated name the card code builds them by
// (composer and change flags as arguments): kind 0 the benefit's plus label, the themed content of
// ThemedPlusBenefit; kind 1 ThemedPlusBenefit itself, a ComposeView's content.
package Zc

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.m_2
import androidx.compose.runtime.r_2
import app.loyalty3.PlusBenefitUiModel
import app.support2.AppHelpers
import app.ui.support.ThemedPlusBenefit

class b_2(private val plusBenefit: PlusBenefitUiModel, private val kind: Int) : Function2<Any?, Any?, Any?> {

    override fun invoke(composer: Any?, changed: Any?): Any? {
        val composerImpl = composer as m_2
        when (kind) {
            0 -> {
                // Skipped while the composer reports nothing changed.
                if (((changed as Number).toInt() and 3) == 2 && (composerImpl as r_2).z()) {
                    composerImpl.Q()
                } else {
                    // The label's text shows beside the tier pill.
                    val content: @Composable () -> Unit = {
                        AppHelpers.PlusLabel(
                            text = plusBenefit.plusLabelText,
                            isEmphasized = true,
                            pillText = plusBenefit.tierText,
                            pillIconRes = plusBenefit.tierIcon,
                        )
                    }
                    @Suppress("UNCHECKED_CAST")
                    (content as (Composer, Int) -> Unit)(composerImpl, 0)
                }
            }
            1 -> {
                if (((changed as Number).toInt() and 3) == 2 && (composerImpl as r_2).z()) {
                    composerImpl.Q()
                } else {
                    ThemedPlusBenefit(plusBenefit, composerImpl, 0)
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
        return Unit
    }
}
