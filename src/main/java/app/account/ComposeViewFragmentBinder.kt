/*
 * Wraps the generated ComposeViewFragmentBinding.bind as a function object that maps a root view
 * to its binding.
 */
package app.account

import android.view.View
import de.fenrorel.lounge.uibase.databinding.ComposeViewFragmentBinding

class ComposeViewFragmentBinder : (View) -> ComposeViewFragmentBinding {
  override fun invoke(rootView: View): ComposeViewFragmentBinding {
    val rootView2 = rootView
    return ComposeViewFragmentBinding.bind(rootView2)
  }
}
