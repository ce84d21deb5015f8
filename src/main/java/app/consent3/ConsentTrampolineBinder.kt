/*
 * Turns a fragment's root view into its view binding; the cast throws ClassCastException unless
 * that root is an ImageView.
 */
package app.consent3

import android.view.View
import android.widget.ImageView

import de.fenrorel.lounge.authentication.impl.feature.databinding.ConsentTrampolineAuthFragmentBinding

object ConsentTrampolineBinder : (View) -> ConsentTrampolineAuthFragmentBinding {
    override fun invoke(view: View): ConsentTrampolineAuthFragmentBinding {
        return ConsentTrampolineAuthFragmentBinding(view as ImageView)
    }
}
