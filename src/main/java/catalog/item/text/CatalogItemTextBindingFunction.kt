/*
 * Wraps PriceBinding.bind as a (View) -> PriceBinding function, with a single shared instance kept
 * in the companion.
 */
package catalog.item.text

import android.view.View
import app.catalog.binding.PriceBinding
import kotlin.jvm.internal.Lambda

class CatalogItemTextBindingFunction : Lambda<PriceBinding>(1), (View) -> PriceBinding {
    override fun invoke(p0: View): PriceBinding {
        return PriceBinding.bind(p0)
    }

    companion object {
        val bindFunction = CatalogItemTextBindingFunction()
    }
}
