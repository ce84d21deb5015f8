/*
 * Function object binding a view to the PriceBinding used for the item's name text.
 */
package app.catalog3

import android.view.View
import app.catalog.binding.PriceBinding

object CatalogItemTextBindFunction : (View) -> PriceBinding {
    override fun invoke(view: View) = PriceBinding.bind(view)
}
