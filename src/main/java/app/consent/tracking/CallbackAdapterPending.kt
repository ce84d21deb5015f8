package app.consent.tracking

import kotlinx.collections.immutable.ImmutableList
import app.common.CatalogSuggestedBrandsVisible
import app.range.FloatRange
import cj.p_2
import de.fenrorel.lounge.catalog.model.SortType
import filter.ui.model.ColorUiModel
import filter.ui.model.MaterialUiModelData
import q0.f_2
import q0.k
import q0.m_2
import selection.event.ColorSelectedEvent
import selection.event.MaterialSelectedEvent
import selection.event.PriceRangeChangedEvent
import selection.event.SortOptionSelectedEvent

// Kinds 8, 18, 22, 25, 26, 27 and the else kind (28) of CallbackAdapter, which no file constructs
// (ScreenRenderer builds kinds 3, 4, 5 and 19): moved text unchanged, out of the build. A kind
// returns to CallbackAdapter once a caller builds it.
class CallbackAdapterPending(private val callback: ((Any?) -> Any?)?, private val delegate: Int) {
    operator fun invoke(p1: Any?): Any? = when (delegate) {
        8 -> {
            val text = p1 as String
            callback!!.invoke(p_2.B0(100, text))
            Unit
        }

        18 -> {
            callback!!.invoke(
                CatalogSuggestedBrandsVisible(
                    p1 as ImmutableList<*>
                )
            )
            Unit
        }

        22 -> {
            val updatedFocusState = callback!!.invoke(p1 as k) as f_2
            // m_2.d is read and replaced while holding m_2.c, so concurrent updates are not lost.
            // The callback's result is then returned.
            synchronized(m_2.c) {
                m_2.d = m_2.d.k(updatedFocusState.g())
            }

            updatedFocusState
        }

        25 -> {
            callback!!.invoke(PriceRangeChangedEvent(p1 as FloatRange))
            Unit
        }

        26 -> {
            callback!!.invoke(ColorSelectedEvent(p1 as ColorUiModel))
            Unit
        }

        27 -> {
            callback!!.invoke(MaterialSelectedEvent(p1 as MaterialUiModelData))
            Unit
        }

        else -> {
            callback!!.invoke(SortOptionSelectedEvent(p1 as SortType))
            Unit
        }
    }
}
