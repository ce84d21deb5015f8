package de.fenrorel.lounge.cart.ui

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.cart.success.CartSuccessDialogFragment
import app.cart3.CartManager
import composition.bannersOn
import composition.picture
import composition.tap
import app.di3.appGraph
import app.di3.TestLoungeApp
import app.dordalix.MinoNiaFitInfoFragment
import app.sizepicker.SizeSelectionFragment
import app.sizepicker2.ArticleItemHolder
import backend.ArticleRoutes
import backend.Backend
import backend.CartRoutes
import de.fenrorel.lounge.R
import de.fenrorel.lounge.pdp.ui.PdpHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The product page's add-to-cart asks for a size first, the size goes to the cart and the success dialog shows; a sold-out size ends with the cart service's message; another size of an article in the cart shows the size conflict sheet, whose choice goes to the cart and whose result, an error or the success, shows on the page as the sheet closes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class, qualifiers = "w411dp-h891dp")
class AddToCartFragmentTest {
    private val backend = Backend().start()

    @After
    fun stop() = backend.stop()

    @Test
    fun thePickedSizeGoesToTheCartAndTheSuccessDialogShowsASoldOutSizeEndsWithAnErrorAnotherSizeConflicts() {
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
        // The dialog tells of the first add; its go-to-cart button, tapped, closes it and opens the cart.
        val dialog = dialogs().single()
        PdpHost.settle { dialog.binding.messageTextView.text.isNotEmpty() }
        picture(dialog.binding.messageTextView, "add-to-cart-success")
        assertEquals(page.getString(R.string.cart_first_add_message), dialog.binding.messageTextView.text.toString())
        assertEquals(page.getString(R.string.cart_success_dialog_never_show_again), dialog.binding.checkbox.text.toString())
        tap(dialog.binding.goToCartButton)
        PdpHost.settle { dialogs().isEmpty() }
        assertEquals(CartActivity::class.java.name, shadowOf(page.requireActivity()).nextStartedActivity.component?.className)

        // The size sold out meanwhile: the flow ends with the cart service's message on the page, and the cart stays as it was.
        // The banners that reach the page from now on, each as it comes.
        val shown = bannersOn(page.requireActivity().findViewById(android.R.id.content))
        ArticleRoutes.stock(backend).units["SKU1-S"] = 1
        page.binding.addToCartButton.performClick()
        PdpHost.settle { shown.isNotEmpty() }
        assertTrue(shown.toString(), shown.single().startsWith("SKU1-S is sold out"))
        assertEquals(emptyList<Any>(), page.childFragmentManager.fragments.filterIsInstance<AddToCartFragment>())
        assertEquals(emptyList<Any>(), dialogs())
        assertEquals(mapOf("SKU1-S" to 1), CartRoutes.cart(backend).units)

        // With S in the cart, L is chosen on the page and added: the cart service reports the size conflict, and its sheet shows.
        page.binding.sizeButton.performClick()
        PdpHost.settle {
            picker = page.childFragmentManager.fragments.filterIsInstance<SizeSelectionFragment>().lastOrNull()
            picker?.viewModel?.state?.value?.model != null && picker!!.binding.sizeList.childCount == 4
        }
        (picker!!.binding.sizeList.findViewHolderForAdapterPosition(2) as ArticleItemHolder).sizePickerSelector.value.performClick()
        PdpHost.settle { page.presenter.viewState.viewModel?.selectedSimple?.simpleSku == "SKU1-L" }
        page.binding.addToCartButton.performClick()
        fun sheets() = page.childFragmentManager.fragments.filterIsInstance<AddToCartFragment>()
            .flatMap { it.childFragmentManager.fragments.filterIsInstance<MinoNiaFitInfoFragment>() }
        PdpHost.settle { sheets().any { it.isResumed } }
        assertEquals(listOf(true), sheets().map { it.isResumed })
        assertEquals(mapOf("SKU1-S" to 1), CartRoutes.cart(backend).units)

        // The sheet lists the size in the cart and the one added.
        fun nodes(view: View): List<SemanticsNode> = when (view) {
            is ViewRootForTest -> generateSequence(listOf(view.semanticsOwner.rootSemanticsNode)) { it.flatMap(SemanticsNode::children).ifEmpty { null } }.flatten().toList()
            is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
            else -> emptyList()
        }
        fun node(text: String) = nodes(sheets().last().requireView()).firstOrNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == text }
        val sku = page.getString(R.string.article_preview_information_sku_value)
        fun keepBoth() = listOf("$sku S", "$sku L", page.getString(R.string.msbs_fit_info_primary_action)).forEach { node(it)!!.config[SemanticsActions.OnClick].action!!.invoke() }
        PdpHost.settle { node("$sku L") != null }
        assertTrue(node(page.getString(R.string.bracketing_multi_size_selection_title)) != null && node("$sku S") != null)

        // L sold out meanwhile: keeping S and adding L closes the sheet with the cart service's message on the page. Its banner
        // waits until S's has left, and a collection meanwhile, as a loaded machine makes, must not lose it.
        ArticleRoutes.stock(backend).units["SKU1-L"] = 0
        keepBoth()
        PdpHost.settle { System.gc(); sheets().isEmpty() && shown.any { it.startsWith("SKU1-L is sold out") } }
        assertEquals(emptyList<Any>(), sheets())
        assertTrue(shown.toString(), shown.any { it.startsWith("SKU1-L is sold out") })
        assertEquals(mapOf("SKU1-S" to 1), CartRoutes.cart(backend).units)

        // In stock again, the same choice adds L beside S (the size conflict ignored), closes the sheet and tells of it on the page.
        ArticleRoutes.stock(backend).units["SKU1-L"] = 1
        page.binding.addToCartButton.performClick()
        PdpHost.settle { sheets().any { it.isResumed } && node("$sku L") != null }
        keepBoth()
        val success = page.getString(R.string.pdp_view_add_cart_success_and_keep_browsing)
        PdpHost.settle { sheets().isEmpty() && success in shown }
        assertEquals(emptyList<Any>(), sheets())
        assertTrue(shown.toString(), success in shown)
        assertEquals(mapOf("SKU1-S" to 1, "SKU1-L" to 1), CartRoutes.cart(backend).units)
    }
}
