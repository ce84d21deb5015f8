/*
 * Click handler for the order overview fragment. Case 0 opens the home page through the navigator
 * and then pops the fragment back stack. Any other index sends a back press to the activity's
 * dispatcher.
 */
package app.account

import android.view.View
import de.fenrorel.lounge.ui.account.OrderOverviewFragment

class OrderOverviewClickListener(
  val fragment: OrderOverviewFragment,
  val caseIndex: Int,
) : View.OnClickListener {
  override fun onClick(view: View?) {
    val fragment = this.fragment
    when (caseIndex) {
      0 -> {
        fragment.navigator.showHomePage()
        fragment.parentFragmentManager.popBackStack()
      }

      else -> {
        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
      }
    }
  }
}
