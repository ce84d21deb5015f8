package transitions

import androidx.fragment.app.FragmentTransaction
import de.fenrorel.lounge.R

/**
 * The screens' slide, as the onboarding screens set it: the new screen comes in from the right and
 * leaves to the right when popped.
 */
object TransactionTransitions {
    fun configure(transaction: FragmentTransaction) {
        transaction.setCustomAnimations(
            R.anim.fragment_slide_in_right,
            R.anim.fragment_slide_out_right,
            R.anim.fragment_slide_in_left,
            R.anim.fragment_slide_out_right
        )
    }
}
