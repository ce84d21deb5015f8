package de.fenrorel.lounge.catalog.ui.view

import androidx.compose.runtime.r_2
import catalog.ui.CatalogFiltersContent
import filter.ui.model.ExposedCategoryUiModel
import kotlinx.collections.immutable.persistentListOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CatalogFiltersViewTest {

    /** Part B: the catalog's filter bar composes its texts from the view's state and follows each change of it. */
    @Test
    fun theFilterBarFollowsTheViewsState() {
        val context = RuntimeEnvironment.getApplication()
        val view = CatalogFiltersView(context, null)
        view.itemCount = 40
        view.exposedFilters = persistentListOf(ExposedCategoryUiModel("c1", "Jackets", 3, null, 1, false))
        // The view's content, composed as StandInContent composes it, and again after a state write.
        val composition = r_2().apply { setContext(context); setContent(CatalogFiltersContent(view, 0)) }
        assertEquals(listOf("Filter", "Jackets"), texts(composition.root))

        view.exposedFilters = persistentListOf(ExposedCategoryUiModel("c1", "Jackets", 3, null, 1, false), ExposedCategoryUiModel("c2", "Shirts", 2, null, 1, true))
        composition.recomposeIfInvalid()
        assertEquals(listOf("Filter", "Jackets", "Shirts"), texts(composition.root))

        // An empty catalog hides the bar; collapsed, it stays hidden.
        view.itemCount = 0
        composition.recomposeIfInvalid()
        assertEquals(emptyList<String>(), texts(composition.root))
        view.itemCount = 40
        view.expanded = false
        composition.recomposeIfInvalid()
        assertEquals(emptyList<String>(), texts(composition.root))
    }

    private fun texts(node: r_2.Node): List<String> =
        (if (node.value == "Text") listOf(node.props["text"] as String) else emptyList()) + node.children.flatMap { texts(it) }
}
