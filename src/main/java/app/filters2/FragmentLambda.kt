/*
 * Wraps one of several zero-argument actions as a Function0 chosen by variant, with target holding
 * whatever that action needs. The even variants other than 12 return target cast to a fragment
 * type. Variant 12 reports a transition check, and 13 invalidates an app bar state.
 */
package app.filters2

import androidx.compose.animation.EnterExitState
import androidx.lifecycle.ViewModelStoreOwner
import de.fenrorel.lounge.authentication.ui.sso.SignOnAuthFragment
import de.fenrorel.lounge.authentication.ui.sso.SsoTncOnboardingFragment
import de.fenrorel.lounge.authentication.ui.tnc.SolreLiaOnboardingFragment
import app.multi.ContentLambdaFactory
import app.ui.lambdas2.CatalogAppBarState
import myfilter2.MyFilterFragment
import brisavel.BrisaVelFragment

class FragmentLambda(
    @JvmField
    val variant: Int,
    @JvmField
    val target: Any,
) : Function0<Any> {
    override fun invoke(): Any = when (variant) {
        0 -> (target as MaterialFilterFragment)
        // These odd variants, like any unlisted one, treat target as another FragmentLambda. They
        // invoke it and cast its result to ViewModelStoreOwner, so the owner is resolved only when
        // this is invoked.
        1, 3, 5, 7, 9, 11, 15, 17 -> ((target as FragmentLambda).invoke() as ViewModelStoreOwner)
        2 -> (target as PriceFilterFragment)
        4 -> (target as SizeFilterFragment)
        6 -> (target as SortingFilterFragment)
        8 -> (target as MyFilterFragment)
        10 -> (target as BrisaVelFragment)
        // True only when both the current state and the drag progress value are PostExit.
        12 -> with(target as ContentLambdaFactory) { currentState() == EnterExitState.PostExit && dragProgress.value == EnterExitState.PostExit }
        13 -> {
            (target as CatalogAppBarState).invalidate()
            Unit
        }
        14 -> (target as SignOnAuthFragment)
        16 -> (target as SsoTncOnboardingFragment)
        18 -> (target as SolreLiaOnboardingFragment)
        else -> ((target as FragmentLambda).invoke() as ViewModelStoreOwner)
    }
}
