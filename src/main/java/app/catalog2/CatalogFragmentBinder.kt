package app.catalog2

import android.view.View
import app.catalog.binding.CatalogFragmentBinding

/**
 * Lets the binding be passed wherever a (View) -> binding function is expected.
 */
object CatalogFragmentBinder : (View) -> CatalogFragmentBinding {
    // Throws a NullPointerException naming the missing view when a required child is absent.
    override fun invoke(view: View): CatalogFragmentBinding = CatalogFragmentBinding.bind(view)
}
