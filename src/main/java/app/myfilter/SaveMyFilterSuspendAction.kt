/*
 * Collects the selected option ids of each filter group into the EU slot of a selection model. It
 * marks the filter as saved, sends the selection to the gender's save endpoint, and then passes
 * the selection, the filter state and the size-filter toggle to the save handler.
 */
package app.myfilter

import Yj.n
import de.fenrorel.lounge.abtesting.EnableSizeFilter
import de.fenrorel.lounge.myfilter.data.MyFilterSelectedValuesDataModel
import de.fenrorel.lounge.tracing.network.operations.FiltersTraceOp
import filter.ui.model.FilterUiModel2
import filtervalues.FilterGroup
import net.openid.appauth.l_2
import notification.permission.b_2
import notification.permission.d_2
import toggles.FeatureToggles

class SaveMyFilterSuspendAction(
    private val groups: List<FilterGroup>,
    private val holder: l_2,
    private val filterState: FilterUiModel2,
) {
    suspend operator fun invoke() {
        val selected = HashMap<String, MyFilterSelectedValuesDataModel>()
        for (group in groups) {
            // Groups with nothing selected keep their key but get null, so they do not count
            // toward the saved flag.
            val ids = group.options.filter { it.isSelected }.mapNotNull { it.id }.ifEmpty { null }
            selected[group.key] = MyFilterSelectedValuesDataModel(ids, null, null, null, null)
        }

        val repository = holder.a as MyFilterRepository
        // The flag is set before the request is sent. The lambda below clears it by storing an
        // empty map.
        repository.setIsMyFilterSaved(selected)
        // The gender comes from `customerStorage`, while the mapping grouping reads the gender
        // from the session holder with a default.
        val gender = repository.customerStorage.gender.name
        val api = repository.api
        val update = api.api.saveSelectedValues(
            api.baseUrl + "/myfilter/gender/" + gender,
            selected,
            FiltersTraceOp.UPDATE_MY_FILTER,
        )
        b_2(update, 0, d_2(4) { _: Any? -> repository.setIsMyFilterSaved(emptyMap()) }).n()

        val handler = holder.b as MyFilterSaveHandler
        val sizeFilterEnabled = (holder.d as FeatureToggles).isEnabled(EnableSizeFilter)
        handler.onMyFilterSaved(selected, filterState, sizeFilterEnabled)
    }
}
