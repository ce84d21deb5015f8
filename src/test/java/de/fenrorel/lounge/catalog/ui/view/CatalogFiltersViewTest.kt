package de.fenrorel.lounge.catalog.ui.view

import android.os.Looper
import androidx.activity.ComponentActivity
import composition.drawnTexts
import filter.ui.model.ExposedCategoryUiModel
import java.time.Duration
import kotlinx.collections.immutable.persistentListOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CatalogFiltersViewTest {

    /** Part B: the catalog's filter bar draws its texts from the view's state and follows each change of it. */
    @Test
    fun theFilterBarFollowsTheViewsState() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val view = CatalogFiltersView(activity, null)
        view.itemCount = 40
        view.exposedFilters = persistentListOf(ExposedCategoryUiModel("c1", "Jackets", 3, null, 1, false))
        activity.setContentView(view)
        assertEquals(listOf("Filter", "Jackets"), shown(view))

        view.exposedFilters = persistentListOf(ExposedCategoryUiModel("c1", "Jackets", 3, null, 1, false), ExposedCategoryUiModel("c2", "Shirts", 2, null, 1, true))
        assertEquals(listOf("Filter", "Jackets", "Shirts"), shown(view))

        // An empty catalog hides the bar; collapsed, it stays hidden.
        view.itemCount = 0
        assertEquals(emptyList<String>(), shown(view))
        view.itemCount = 40
        view.expanded = false
        assertEquals(emptyList<String>(), shown(view))
    }

    /** The texts that the view draws once its frames ran. */
    private fun shown(view: CatalogFiltersView): List<String> {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return drawnTexts(view)
    }
}
