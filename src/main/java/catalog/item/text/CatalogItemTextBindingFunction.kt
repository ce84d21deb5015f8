package catalog.item.text

import android.view.View
import app.catalog.binding.PriceBinding
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function-reference object for PriceBinding.bind, so it can be passed wherever a (View) ->
 * PriceBinding is expected.
 */
class CatalogItemTextBindingFunction : FunctionReferenceImpl(
    1,
    PriceBinding::class.java,
    "bind",
    "bind(Landroid/view/View;)Lde/fenrorel/lounge/databinding/CatalogItemTextPartialBinding;",
    0
), (View) -> PriceBinding {
    override fun invoke(p0: View): PriceBinding {
        return PriceBinding.bind(p0)
    }

    companion object {
        val bindFunction = CatalogItemTextBindingFunction()
    }
}
