/*
 * Applies one of three fixed actions to its argument, chosen by caseIndex. Index 0 marks a
 * semantics scope invisible to the user, 6 only casts the value to OrderAction, and 25 sets a
 * semantics scope focused.
 */
package app.ui.lambdas

import app.checkout.OrderAction
import app.semantics.SemanticsScope
import app.semantics.setInvisibleToUser
import androidx.compose.ui.semantics.focused

class SwitchLambda2(@JvmField val caseIndex: Int) : Function1<Any, Any?> {
    override fun invoke(value: Any): Any? {
        when (caseIndex) {
            0 -> {
                val semanticsScope = value as SemanticsScope
                semanticsScope.setInvisibleToUser()
                return Unit
            }
            6 -> {
                value as OrderAction
                return Unit
            }
            25 -> {
                val semanticsScope2 = value as SemanticsScope
                semanticsScope2.focused = true
                return Unit
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
