package article.ui

import androidx.compose.runtime.Composer
import deals.TopDealItem
import filters.ApiFilterValuesUiModel
import previews.PreviewPart4_ComposeIconsAndIndicators
import statemap.MapEntryState
import statemap.MapState

// Kinds of article.ui.MultiLambda that nothing in the sources constructs (kind 4, the filter-selection
// combiner, is no longer built: LoadMyFiltersAction zips with MyFilterSelectionCombiner). Their branches
// name previews, deals, saveable-state internals and filters.ApiFilterValuesUiModel, which exist
// nowhere; each returns to MultiLambda once a caller builds its kind. Out of the build.
@Suppress("UNCHECKED_CAST")
abstract class MultiLambdaPending(val kind: Int) {

    // from: override fun invoke(arg1: Any?, arg2: Any?): Any? {
    fun invoke(arg1: Any?, arg2: Any?): Any? {
        when (kind) {
            4 -> {
                val registry = arg1 as HashMap<String, List<Long>>
                val activeSelections = arg2 as HashMap<String, List<ApiFilterValuesUiModel>>
                // Sets selected=true on values whose id is registered under the same filter name.
                // Other values keep their flag, and a missing name counts as an empty list.
                activeSelections.forEach { (filterName, filterValues) ->
                    (registry[filterName] ?: emptyList<Long>())
                        .let { registeredValues ->
                            filterValues.filter { value ->
                                registeredValues.contains(value.id).also { isRegistered ->
                                    if (isRegistered) value.selected = true
                                }
                            }
                        }
                }
                // Returns the same map it was given, changed in place.
                return activeSelections as Any
            }

            // Builds a per-item key from campaignId, so two items with the same campaignId get the
            // same key.
            0 -> return "SearchEmptyResults_TopDealsCarousel_${(arg2 as TopDealItem).campaignId}"

            1 -> {
                arg1 as Composer
                PreviewPart4_ComposeIconsAndIndicators(arg1, androidx.compose.runtime.b_2.B(7))
            }

            2 -> {
                val mapState = arg2 as MapState
                val group = mapState.entryTable
                val ints = group.keys
                val objs = group.values
                var tbL = group.metadata
                val size = tbL.size - 2
                val map = mapState.savedValues

                // With fewer than two metadata longs, nothing is scanned and the map is returned
                // as is, or null if it is empty.
                if (size >= 0) {
                    var i = 0
                    while (true) {
                        var l = tbL[i]
                        // A group is skipped only when every byte has its high bit set and its
                        // lowest bit clear.
                        val masked = (l.inv() shl 7) and l and -0x7f7f7f7f7f7f7f80L
                        if (masked != -0x7f7f7f7f7f7f7f80L) {
                            // Equals 8 while i < size and 7 on the last group (i == size). For
                            // example, 3 metadata longs give size 1, and then i=0 scans 8 slots
                            // and i=1 scans 7.
                            val limit = 8 - ((i - size).inv() ushr 31)
                            for (j in 0 until limit) {
                                // A byte below 0x80 marks a slot whose key and value are read, at
                                // index i*8+j.
                                if ((l and 0xFFL) < 0x80L) {
                                    val key = ints[(i shl 3) + j]
                                    val entry = objs[(i shl 3) + j] as MapEntryState
                                    val sanitized = entry.saveValues()
                                    // An entry with nothing to save drops its key instead of
                                    // storing an empty value.
                                    if (sanitized.isEmpty()) {
                                        map.remove(key)
                                    } else {
                                        map[key] = sanitized
                                    }
                                }
                                l = l shr 8
                            }
                            if (limit != 8) break
                        }
                        if (i == size) break
                        i++
                    }
                }
                // Callers get null rather than an empty map.
                return map.ifEmpty { null }
            }

            3 -> return arg2

            5 -> {
            }

        }
        return Unit
    }
}
