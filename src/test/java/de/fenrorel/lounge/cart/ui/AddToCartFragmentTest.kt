package de.fenrorel.lounge.cart.ui

import android.view.ViewGroup
import androidx.core.view.children
import app.cart.success.CartSuccessDialogFragment
import app.cart3.CartManager
import app.di3.appGraph
import app.di3.TestLoungeApp
import app.sizepicker.SizeSelectionFragment
import app.sizepicker2.ArticleItemHolder
import backend.ArticleRoutes
import backend.Backend
import backend.CartRoutes
import com.google.android.material.snackbar.Snackbar
import de.fenrorel.lounge.pdp.ui.PdpHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 21: the product page's add-to-cart asks for a size first, the size goes to the cart and the success dialog shows; a sold-out size ends with an error. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class)
class AddToCartFragmentTest {
    private val backend = Backend().start()

    @After
    fun stop() = backend.stop()

    @Test
    fun thePickedSizeGoesToTheCartAndTheSuccessDialogShowsASoldOutSizeEndsWithAnError() {
        ArticleRoutes.stock(backend).units.putAll(mapOf("SKU1-XS" to 0, "SKU1-S" to 2, "SKU1-L" to 1, "SKU1-XL" to 5))
        val page = PdpHost.open("SKU1")
        fun dialogs() = page.childFragmentManager.fragments.filterIsInstance<CartSuccessDialogFragment>()

        // With no size chosen yet, the button opens the size choice first; the size picked goes to the cart.
        page.binding.addToCartButton.performClick()
        var picker: SizeSelectionFragment? = null
        PdpHost.settle {
            picker = page.childFragmentManager.fragments.filterIsInstance<SizeSelectionFragment>().firstOrNull()
            picker?.viewModel?.state?.value?.model != null && picker!!.binding.sizeList.childCount == 4
        }
        (picker!!.binding.sizeList.findViewHolderForAdapterPosition(1) as ArticleItemHolder).sizePickerSelector.value.performClick()
        PdpHost.settle { dialogs().isNotEmpty() }
        assertEquals(mapOf("SKU1-S" to 1), CartRoutes.cart(backend).units)
        assertEquals(listOf("SKU1-S"), (appGraph().cartManagerProvider.get() as CartManager).cartDetails!!.campaigns.flatMap { it.items }.map { it.simpleSku })
        assertEquals(listOf(true), dialogs().map { it.isResumed })
        assertEquals(emptyList<Any>(), page.childFragmentManager.fragments.filterIsInstance<AddToCartFragment>())

        // The size sold out meanwhile: the flow ends with an error banner on the page, and the cart stays as it was.
        ArticleRoutes.stock(backend).units["SKU1-S"] = 1
        page.binding.addToCartButton.performClick()
        val content = page.requireActivity().findViewById<ViewGroup>(android.R.id.content)
        PdpHost.settle { content.children.any { it is Snackbar.SnackbarLayout } }
        assertTrue(content.children.any { it is Snackbar.SnackbarLayout })
        assertEquals(emptyList<Any>(), page.childFragmentManager.fragments.filterIsInstance<AddToCartFragment>())
        assertEquals(1, dialogs().size)
        assertEquals(mapOf("SKU1-S" to 1), CartRoutes.cart(backend).units)
    }
}
