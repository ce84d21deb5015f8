package app.myfilter

import de.fenrorel.lounge.myfilter.domain.MyFilterValueDomainModel as MyFilterMapping

/**
 * Zips the saved my filter with the server mappings (LoadMyFiltersAction): arg1 holds the saved
 * sizes per garment key, arg2 the mappings per garment key. Values whose eu size is among the saved
 * sizes of their key get selected = true; the mappings map is returned, changed in place.
 */
class MyFilterSelectionCombiner : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        val selectedValues = arg1 as Map<String, List<String>>
        val map = arg2 as Map<String, List<MyFilterMapping>>
        map.forEach { (key, values) ->
            selectedValues[key]
                ?.run { values.filterTo(ArrayList()) { contains(it.eu) } }
                ?.onEach { it.selected = true }
        }
        return map
    }
}
