/*
 * Builds analytics payloads and sends all of them through the one injected EventDispatcher.
 * buildPromiseSummary turns a category filter into a semicolon-separated path string, using the
 * private findDeliveryPromise to pick the category and getDeliveryStep to choose the format.
 * trackFilterValues puts that string into a bundle, and the other methods wrap onboarding,
 * component and SKU view events.
 */
package app.cart.popup

import app.category.findCategory
import app.category.getCategoryPath
import app.category.getSecondLevelCategories
import app.category.resolveCategories
import app.consent2.ConversionFunction
import app.consent2.EventDispatcher
import app.customer.sync.GaEvent
import app.tracking5.GtmBundleEvent
import app.tracking5.GtmScreenView
import filter.ui.model.CategoriesUiModelData
import filter.ui.model.CategoryFilterUiModel
import tracking.adjust.AdjustScreenView
import androidx.core.os.bundleOf
import de.fenrorel.lounge.tracking.ga.ContentType
import de.fenrorel.lounge.tracking.ga.EventContext
import de.fenrorel.lounge.tracking.ga.EventElement
import de.fenrorel.lounge.tracking.ga.ScreenNames
import javax.inject.Inject

class PromiseTracker @Inject constructor(
    val trackingBus: EventDispatcher
) {
    fun buildPromiseSummary(categoryFilter: CategoryFilterUiModel): String {
        val categories = getCategoryPath(categoryFilter, categoryFilter.findDeliveryPromise())
        val step = categoryFilter.getDeliveryStep()
        // A null step, when no category is found, also takes this branch. Example: path [A, B]
        // joins to A;B, with each element passed through ConversionFunction(9) first.
        if (step != 3) return categories.joinToString(";") { ConversionFunction(9)(it) as CharSequence }
        val subCategories = categoryFilter.getSecondLevelCategories().orEmpty()
        // At step 3 the last path element is dropped and the second-level categories follow after
        // a semicolon. Example: path [A, B, C] with subcategories [X, Y] gives A;B;X,Y before
        // conversion, and with no subcategories the prefix still gives A;B;.
        if (categories.isNotEmpty()) categories.removeAt(categories.lastIndex)
        return categories.joinToString(";") { ConversionFunction(7)(it) as CharSequence } +
            subCategories.joinToString(",", ";") { ConversionFunction(8)(it) as CharSequence }
    }

    private fun CategoryFilterUiModel.findDeliveryPromise(): CategoriesUiModelData? {
        // On the third level, the first resolved second-level category is used instead
        val category =
            categoriesSelection.firstOrNull()?.let { findCategory(it, this) } ?: return null
        // level + 1 equals 3 only for a level-2 category.
        val categoryStep = category.level.plus(other = 1)
        if (categoryStep == 3) {
            val parentCategories = categoriesModelDataList.orEmpty()
            val subCategories = getSecondLevelCategories().orEmpty()
            return resolveCategories(parentCategories, subCategories).firstOrNull()
        }
        return category
    }

    /**
     * The step comes from the category that findDeliveryPromise returns, so for a level-2
     * selection it reflects the substituted category's level.
     */
    fun CategoryFilterUiModel.getDeliveryStep(): Int? =
        findDeliveryPromise()?.level?.plus(other = 1)

    fun trackOnboardingOpen(screenNames: ScreenNames, configSku: String) {
        val items = EventElement.REFERENCE_ITEM_ONBOARDING
        val action = ContentType.OPEN
        trackingBus.dispatch(GaEvent(screenNames, items, configSku, action))
    }

    fun trackOnboardingEvent(configSku: String, screenNames: ScreenNames, eventContext: EventContext?) {
        trackingBus.dispatch(GaEvent(screenNames, EventElement.REFERENCE_ITEM_ONBOARDING, configSku, eventContext))
    }

    fun trackFilterValues(pageName: String, filter: CategoryFilterUiModel?) {
        // A null filter sends a null filterValues entry.
        val filterValues = filter?.let { buildPromiseSummary(it) }
        val bundle = bundleOf("filterValues" to filterValues)
        trackingBus.dispatch(GtmBundleEvent(pageName, "app.screen.solnoMex", bundle))
    }

    fun trackComponent(pageName: String, component: String) {
        val componentBundle = bundleOf("component" to component)
        trackingBus.dispatch(GtmBundleEvent(pageName, null, componentBundle))
    }

    fun trackSkuView(simpleSku: String) {
        // Each view sends two events, first the Adjust one and then the GTM one.
        trackingBus.dispatch(AdjustScreenView(simpleSku))
        trackingBus.dispatch(GtmScreenView(simpleSku))
    }
}
