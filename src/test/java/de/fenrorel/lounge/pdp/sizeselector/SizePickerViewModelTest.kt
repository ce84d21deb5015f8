package de.fenrorel.lounge.pdp.sizeselector

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import app.di3.TestLoungeApp
import app.sizepicker.SizeSelectionFragment
import app.sizepicker2.ArticleItemHolder
import backend.ArticleRoutes
import backend.Backend
import composition.picture
import composition.tap
import de.fenrorel.lounge.pdp.ui.PdpHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** From the start (an article's link): a tap on the product page's size button opens the size picker; a size in stock is tapped and becomes the page's size, a sold-out one can't be picked. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class, qualifiers = "w411dp-h891dp")
class SizePickerViewModelTest {
    private val backend = Backend().start()

    @After
    fun stop() = backend.stop()

    @Test
    fun aSizeInStockIsPickedAndASoldOutOneCantBe() {
        ArticleRoutes.stock(backend).units.putAll(mapOf("SKU1-XS" to 0, "SKU1-S" to 2, "SKU1-L" to 1, "SKU1-XL" to 5))
        val page = PdpHost.open("SKU1")

        tap(page.binding.sizeButton)
        var picker: SizeSelectionFragment? = null
        PdpHost.settle {
            picker = page.childFragmentManager.fragments.filterIsInstance<SizeSelectionFragment>().firstOrNull()
            picker?.viewModel?.state?.value?.model != null && picker!!.binding.sizeList.childCount == 4
        }
        val picker1 = picker!!
        val rows = (0 until 4).map { picker1.binding.sizeList.findViewHolderForAdapterPosition(it) as ArticleItemHolder }
        // The rows fade in and draw their sizes in a colour that reads (opaque, not the picker's background); nothing of the picker lies over them: its
        // error view and the standalone picker's buttons (done, the size guide) are not shown here.
        PdpHost.settle { rows.all { it.itemView.alpha == 1f } }
        picture(picker1.requireView(), "size-picker")
        assertEquals(listOf(1f, 1f, 1f, 1f), rows.map { it.itemView.alpha })
        assertEquals(listOf("XS", "S", "L", "XL"), rows.map { it.nameView.text.toString() })
        assertEquals(listOf(255, 255, 255, 255), rows.map { Color.alpha(it.nameView.currentTextColor) })
        val background = (picker1.requireView().background as ColorDrawable).color
        assertEquals(listOf(true, true, true, true), rows.map { it.nameView.currentTextColor != background })
        // The picker is a sheet at the window's bottom: above it the window draws nothing, and the page shows through.
        val window = picker1.requireDialog().window!!.decorView
        assertTrue("${window.background}", window.background.let { it == null || it is ColorDrawable && it.alpha == 0 })
        assertEquals(listOf(View.GONE, View.GONE, View.GONE), picker1.binding.run { listOf(errorView, primaryButton, secondaryButton) }.map { it.visibility })
        // The sold-out size offers nothing to tap.
        assertEquals(listOf(View.GONE, View.VISIBLE, View.VISIBLE, View.VISIBLE), rows.map { it.sizePickerSelector.value.visibility })

        tap(rows[1].itemView)
        PdpHost.settle { page.presenter.viewState.viewModel?.selectedSimple != null }
        assertEquals("SKU1-S", page.presenter.viewState.viewModel?.selectedSimple?.simpleSku)
        assertEquals("S", page.binding.sizeButton.text.toString())
    }
}
