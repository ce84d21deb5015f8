// Restart lambdas under the obfuscated name the decompiled composables register them by; kind 1
// composes LoungeUiUtils' ThemedPlusBenefit again (changed with bit 0 set, as a restart passes it).
package Vc

import androidx.compose.runtime.b_2
import androidx.compose.runtime.m_2
import app.loyalty3.PlusBenefitUiModel
import app.ui.support.ThemedPlusBenefit

class h_2(private val plusBenefit: PlusBenefitUiModel, private val changed: Int, private val kind: Int) :
    Function2<Any?, Any?, Any?> {

    override fun invoke(composer: Any?, changedArg: Any?): Any? {
        when (kind) {
            1 -> ThemedPlusBenefit(plusBenefit, composer as m_2, b_2.B(changed or 1))
            else -> throw NoWhenBranchMatchedException()
        }
        return Unit
    }
}
