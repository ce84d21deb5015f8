/*
 * Builds the view binding for a layout whose root is a LinearLayout holding a RecyclerView.
 */
package brisavel

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import de.fenrorel.lounge.personaldetails.impl.feature.databinding.BrisaVelFragmentBinding
import androidx.viewbinding.ViewBindings

/**
 * Binds the root [View] of the phone code picker layout to a [BrisaVelFragmentBinding].
 */
object BrisaVelBinder : (View) -> BrisaVelFragmentBinding {

    override fun invoke(view: View): BrisaVelFragmentBinding {
        // A missing recyclerView child fails fast with a NullPointerException that names the
        // resource.
        val recyclerView = ViewBindings.findChildViewById(view, R.id.recyclerView) as RecyclerView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.recyclerView))
            )
        // The root cast throws ClassCastException if the view is not a LinearLayout.
        return BrisaVelFragmentBinding(view as LinearLayout, recyclerView)
    }
}
