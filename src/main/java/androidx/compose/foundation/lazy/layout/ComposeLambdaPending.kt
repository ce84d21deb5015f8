package androidx.compose.foundation.lazy.layout

import androidx.compose.runtime.`Recomposer$State`
import androidx.compose.runtime.b_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.v0_2
import androidx.compose.runtime.y0_2
import app.filters2.BrandFilterFragment
import catalog.event.SearchQuerySubmitCatalogEvent
import article.ui.ColorSwatches
import com.google.android.gms.internal.measurement.A1_2
import de.fenrorel.lounge.article.domain.model.Color
import de.fenrorel.lounge.catalog.ui.CatalogAutocompleteSuggestionsView
import de.fenrorel.lounge.catalog.ui.CatalogFragment
import de.fenrorel.lounge.catalog.ui.CatalogSearchTextFieldView
import de.fenrorel.lounge.catalog.ui.view.CatalogFiltersView
import de.fenrorel.lounge.catalog.ui.view.CatalogItemsGridView
import de.fenrorel.lounge.filters.ui.SortingFilterViewModel
import de.fenrorel.lounge.search.ui.event.SearchSubmitSource
import de.fenrorel.lounge.dordalix.ui.MinoNiaFitInfoViewModel
import de.fenrorel.lounge.sizepicker.ui.SizePickerViewModel
import de.fenrorel.lounge.tracking.ga.ContentType
import de.fenrorel.lounge.tracking.ga.EventElement
import de.fenrorel.lounge.tracking.ga.ScreenNames
import app.customer.sync.GaEvent
import app.tracking5.GtmBundleEvent
import app.lounge.support.SwitchSupplier
import app.compose.util.ComposeUiHelpers
import app.security.ComposeHelpers
import app.security.UiHelpers
import app.ui.util.ComposeUtils
import sizereco.SizeRecoResult
import app.helpers.SharedHelpers

// Kinds 0-12, 15-20 (kind 14, ComposeHelpers.renderOnboardingItem's, is back in ComposeLambda) and the former else branch: no file builds them (ComposeUiHelpers.CenteredColumn
// builds kind 13 only, which stays in ComposeLambda); moved text unchanged.
@Suppress("UNCHECKED_CAST")
abstract class ComposeLambdaPending(val kind: Int, val target: Any?) {

    // from: override fun invoke(
    fun part1(p1: Any?, p2: Any?, p3: Any?): Any? {
        val arg1 = p1
        val arg2 = p2
        val receiver = target
        return when (kind) {
            0 -> {
                val composer = arg1 as m_2
                l_2.c(receiver as o0.c_2, composer, b_2.B(7))
                Unit
            }
            1 -> {
                val applyContext = receiver as o0.i_2
                val recordable = arg2 as? androidx.compose.runtime.j
                if (recordable != null) {
                    // The pending collection is created on the first recordable and stored back
                    // into h, so later calls reuse it.
                    val pending = applyContext.h
                        ?: run {
                            u.O_2.a
                            u.H_2().also {
                                applyContext.h = it
                            }
                        }
                    pending.j(recordable)
                    applyContext.f.c(recordable)
                }
                // arg2 is tested against each type on its own, so a value of several of these
                // types gets every matching handler.
                val observer = arg2 as? y0_2
                if (observer != null) {
                    applyContext.e(observer)
                }
                val compound = arg2 as? androidx.compose.runtime.p0_2
                if (compound != null) {
                    compound.d()
                }
                Unit
            }
            2 -> {
                val composeRecomposer = receiver as v0_2
                val state = arg1 as Set<*>
                val snapshot = arg2 as q0.f_2
                var callerToResume: kj.k<Unit>? = null
                synchronized(composeRecomposer.b) {
                    // Changes are collected only while the state is Idle or later, and only under
                    // the lock b.
                    if ((composeRecomposer.t.value as `Recomposer$State`) >= `Recomposer$State`.Idle) {
                        val compositions = composeRecomposer.g
                        if (state is i0.h_2<*>) {
                            // Walks the occupied slots of the wrapped scatter set, eight per metadata word.
                            val changed = state.a
                            val elements = changed.b
                            val metadata = changed.a
                            // The last metadata word is never read, and an array shorter than two
                            // words yields no elements.
                            val lastIndex = metadata.size - 2
                            if (lastIndex >= 0) {
                                var index = 0
                                while (true) {
                                    var slot = metadata[index]
                                    // The mask is the sign-bit pattern of every byte, so this test
                                    // passes only when at least one byte in the word has its high
                                    // bit clear; words whose eight slots are all unoccupied are
                                    // skipped whole.
                                    if ((slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                        // This is 8 for every word before lastIndex and 7 for the
                                        // word at lastIndex. For example, with lastIndex 2, index
                                        // 0 gives (-2).inv() = 1, shifted right by 31 to 0, so 8;
                                        // index 2 gives 0.inv() = -1, shifted to 1, so 7.
                                        val slotCount = 8 - ((index - lastIndex).inv() ushr 31)
                                        for (slotIndex in 0 until slotCount) {
                                            // A low byte below 0x80 marks an occupied slot; only
                                            // those slots are read from elements.
                                            if ((slot and 0xffL) < 0x80L) {
                                                // Word index times eight plus the byte position
                                                // gives the element index; word 2, byte 3 reads
                                                // element 19.
                                                val value = elements[(index shl 3) + slotIndex]
                                                // Elements that are not q0.v_2 are always added;
                                                // q0.v_2 elements are added only when c(1) holds.
                                                if (value !is q0.v_2 || value.c(1)) {
                                                    compositions.a(value)
                                                }
                                            }
                                            // Moves the next slot's byte into the low eight bits
                                            // for the following check.
                                            slot = slot shr 8
                                        }
                                        // A count below 8 only occurs on the word at lastIndex, so
                                        // this ends the walk there.
                                        if (slotCount != 8) {
                                            break
                                        }
                                    }
                                    if (index == lastIndex) {
                                        break
                                    }
                                    index++
                                }
                            }
                        } else {
                            val iterator = (state as Iterable<*>).iterator()
                            while (iterator.hasNext()) {
                                val element = iterator.next()
                                if (element !is q0.v_2 || element.c(1)) {
                                    compositions.a(element)
                                }
                            }
                        }
                        callerToResume = composeRecomposer.w()
                    }
                }
                // Resumption happens after the synchronized block, so the caller is never resumed
                // while b is held.
                if (callerToResume != null) {
                    val result = Result.success(Unit)
                    callerToResume.resumeWith(result)
                }
                Unit
            }
            3 -> {
                val state = arg1 as Set<*>
                val snapshot = arg2 as q0.f_2
                if (state is i0.h_2<*>) {
                    // Walks the occupied slots of the wrapped scatter set, eight per metadata word.
                    val changed = state.a
                    val elements = changed.b
                    val metadata = changed.a
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var index = 0
                        while (true) {
                            var slot = metadata[index]
                            if ((slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                val slotCount = 8 - ((index - lastIndex).inv() ushr 31)
                                for (slotIndex in 0 until slotCount) {
                                    if ((slot and 0xffL) < 0x80L) {
                                        val value = elements[(index shl 3) + slotIndex]
                                        if (value !is q0.v_2 || value.c(4)) {
                                            (receiver as mj.g_2<Any>).k(state)
                                            // The first qualifying element ends the scan, so k
                                            // receives the whole set at most once per call.
                                            return Unit
                                        }
                                    }
                                    slot = slot shr 8
                                }
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (index == lastIndex) {
                                break
                            }
                            index++
                        }
                    }
                } else {
                    // any stops at the first qualifying element, matching the early return in the
                    // scatter-set walk above.
                    val needsApply = (state as Iterable<*>).any {
                        it !is q0.v_2 || it.c(4)
                    }
                    if (needsApply) {
                        (receiver as mj.g_2<Any>).k(state)
                    }
                }
                Unit
            }
            4 -> {
                val text = arg1 as CharSequence
                val startIndex = arg2 as Int
                val delimiters = receiver as CharArray
                val index = cj.p_2.l0(text, delimiters, startIndex, false)
                // The second value is the delimiter length, always 1 for a single character; null
                // means no delimiter at or after startIndex.
                if (index >= 0) index to 1 else null
            }
            5 -> {
                val text = arg1 as CharSequence
                val startIndex = arg2 as Int
                val delimiters = receiver as List<String>
                // A single delimiter goes through one direct search instead of trying every
                // delimiter at every position.
                val match: Pair<Int, String>? = if (delimiters.size == 1) {
                    val delimiter: String = Hi.q_2.z0(delimiters)
                    val index = cj.p_2.k0(text, delimiter, startIndex, false, 4)
                    if (index >= 0) index to delimiter else null
                } else {
                    // A negative startIndex is treated as 0.
                    var index = if (startIndex >= 0) startIndex else 0
                    // The range runs up to text.length inclusive, so a delimiter can still be
                    // tried at the very end of the text.
                    val indices: Zi.e_2 = Zi.g_2(index, text.length, 1)
                    val step = indices.c
                    val last = indices.b
                    var found: Pair<Int, String>? = null
                    // When startIndex is past text.length the range is empty and no match is
                    // reported.
                    if (step > 0 && index <= last || step < 0 && last <= index) {
                        while (true) {
                            val delimiter = if (text is String) {
                                // At each position the first delimiter in list order that matches
                                // wins, so list order decides between delimiters that both match
                                // there.
                                delimiters.firstOrNull { cj.w_2.V(0, index, it.length, it, text, false) }
                            } else {
                                delimiters.firstOrNull { cj.p_2.r0(it, 0, text, index, it.length, false) }
                            }
                            if (delimiter != null) {
                                found = index to delimiter
                                break
                            }
                            if (index == last) {
                                break
                            }
                            index += step
                        }
                    }
                    found
                }
                // Only the match position and delimiter length are returned; "ab" found at 5 gives
                // 5 to 2.
                match?.let { (index, value) ->
                    index to value.length
                }
            }
            6 -> {
                val states = arg1 as m_2
                ComposeUtils.composeSizeSelection(receiver as MinoNiaFitInfoViewModel, states, b_2.B(1))
                Unit
            }
            7 -> {
                val states = arg1 as m_2
                ComposeUtils.composeSectionFooter(receiver as SizeRecoResult, states, b_2.B(1))
                Unit
            }
            8 -> {
                val states = arg1 as m_2
                CatalogAutocompleteSuggestionsView.defaultLayoutId
                val suggestionsView = receiver as CatalogAutocompleteSuggestionsView
                suggestionsView.f(states, b_2.B(1))
                Unit
            }
            9 -> {
                val query = arg1 as String
                val fromHistory = arg2 as Boolean
                CatalogFragment.analyticsFactory
                val catalogFragment = receiver as CatalogFragment
                // The event is dispatched before the search text is updated and focus is cleared;
                // fromHistory false is always reported as AUTOCOMPLETE.
                catalogFragment.viewModel.onEvent(
                    SearchQuerySubmitCatalogEvent(
                        query,
                        if (fromHistory) {
                            SearchSubmitSource.HISTORY
                        } else {
                            SearchSubmitSource.AUTOCOMPLETE
                        }
                    )
                )
                catalogFragment.searchViewModel.searchText.value = query
                catalogFragment.clearSearchFocus()
                Unit
            }
            10 -> {
                val states = arg1 as m_2
                CatalogSearchTextFieldView.stability
                val textFieldView = receiver as CatalogSearchTextFieldView
                textFieldView.f(states, b_2.B(1))
                Unit
            }
            11 -> {
                val states = arg1 as m_2
                A1_2.g(receiver as SizePickerViewModel, states, b_2.B(1))
                Unit
            }
            12 -> {
                val states = arg1 as m_2
                ColorSwatches.ColorSwatch(receiver as Color, states, b_2.B(1))
                Unit
            }
            15 -> {
                val states = arg1 as m_2
                CatalogFiltersView.stability
                val filtersView = receiver as CatalogFiltersView
                filtersView.f(states, b_2.B(1))
                Unit
            }
            16 -> {
                val states = arg1 as m_2
                CatalogItemsGridView.stability
                val itemsGridView = receiver as CatalogItemsGridView
                itemsGridView.f(states, b_2.B(1))
                Unit
            }
            17 -> {
                val state = arg1 as Set<*>
                val snapshot = arg2 as q0.f_2
                // Each pass rebuilds the merged value from the latest stored value, so a change
                // made by another writer between passes is kept.
                while (true) {
                    val stateFacade = receiver as q0.s_2
                    val values = stateFacade.b
                    val old = values.get()
                    // Null stores the incoming set as is; an existing set or list is merged with
                    // it; any other stored type is an error.
                    val new = when (old) {
                        null -> state
                        is Set<*> -> Hi.r_2.L(old, state)
                        is List<*> -> ch.a_2.A(state) + old
                        else -> androidx.compose.runtime.s_2.d("Unexpected notification")
                    }
                    // Retries the swap only while no other writer has replaced the pending value.
                    do {
                        if (values.compareAndSet(old, new)) {
                            // The callback is scheduled only when b() reports it is needed, and
                            // only after the swap has succeeded.
                            if (stateFacade.b()) {
                                stateFacade.a.invoke(SwitchSupplier(2, stateFacade))
                            }
                            return Unit
                        }
                    } while (values.get() === old)
                }
                Unit
            }
            18 -> {
                val shouldTrack = arg1 as Boolean
                val query = arg2 as String
                BrandFilterFragment.stability
                // Nothing is tracked when shouldTrack is false, whatever the query.
                if (shouldTrack) {
                    val viewModel = (receiver as BrandFilterFragment).viewModel
                    // The SolnoMex path sends one GA event without the query; every other path
                    // sends a GTM event and then a GA event, both carrying the query.
                    if (viewModel.isFromSolnoMex) {
                        val filterNavigator = viewModel.filterNavigator
                        filterNavigator.trackingBus.dispatch(
                            GaEvent(
                                ScreenNames.SOLNOMEX,
                                EventElement.BRAND_FILTER,
                                contentType = ContentType.SEARCH
                            )
                        )
                    } else {
                        val tracker = viewModel.brandFilterTracker.value
                        tracker.trackingBus.dispatch(
                            GtmBundleEvent(
                                "catalog_filterBrand_searchBarClick|catalog|filter|Event - Catalog - Filter",
                                "app.screen.catalog",
                                A4.i_2.i(
                                    "component" to "search bar",
                                    "searchTerm" to query
                                )
                            )
                        )
                        // searchCatalog takes precedence over crossCampaignFilter when both are
                        // set.
                        val screenName = when {
                            tracker.searchCatalog -> ScreenNames.SEARCH_CATALOG
                            tracker.crossCampaignFilter -> ScreenNames.SOLNOMEX
                            else -> ScreenNames.FILTER
                        }
                        tracker.trackingBus.dispatch(
                            GaEvent(
                                screenName,
                                EventElement.BRAND_FILTER,
                                query,
                                ContentType.SEARCH
                            )
                        )
                    }
                }
                Unit
            }
            19 -> {
                val states = arg1 as m_2
                SharedHelpers.SortingFilterList(receiver as SortingFilterViewModel, states, b_2.B(1))
                Unit
            }
            20 -> {
                val states = arg1 as m_2
                UiHelpers.ActionIcon(receiver as G.l_2, states, b_2.B(1))
                Unit
            }
            // The former else branch (every kind not listed above).
            -1 -> {
                val states = arg1 as m_2
                (receiver as x.I_2).a(states, b_2.B(1))
                Unit
            }
        else -> Unit
    }
    }
}
