/*
 * Turns one untyped callback into many typed listeners. invoke casts its argument to the type its
 * branch expects, and most branches then wrap it in an event object or convert it before passing
 * it to callback. The delegate is fixed when the adapter is built, so one instance always runs the
 * same branch. Branch 2 also writes a semantics property itself. A delegate with no branch throws
 * NoWhenBranchMatchedException.
 */
package app.consent.tracking

import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.traversalIndex
import androidx.fragment.app.F_2
import app.campaign3.CampaignsViewed
import app.catalog4.CategoryFilterClickedEvent
import catalog.event.LoadMoreEvent
import app.notification.CampaignsVisible
import app.notification.SeeAllTopPicksClick
import de.fenrorel.lounge.solnomex.ui.AbstractCategoryTabFragment
import de.fenrorel.lounge.solnomex.ui.compose.RecoSeeAllSource
import de.fenrorel.lounge.search.ui.compose.SearchFieldState
import de.fenrorel.lounge.search.ui.event.SearchSubmitSource
import de.fenrorel.mobile.userconsent.UserConsentCategory
import filter.ui.model.ExposedCategoryUiModel
import kotlinx.collections.immutable.ImmutableList
import search.event.QueryChangedEvent
import search.event.QuerySubmitEvent
import search.event.RemoveSearchHistory
import search.event.SearchBarFocusChange
import search.event.SearchBarStateChangeFinish
import search.event.SuggestedBrandsVisible
import app.search.ui.SuggestedBrandUiModel
import java.util.Locale

/**
 * (Kinds 8, 18, 22 and 25 to 28, which no file constructs, are in CallbackAdapterPending.kt.)
 * One Function1 type serves many call sites, and delegate picks the branch. Only branches 2 and 7
 * accept a null callback; every other branch throws on null. Input of the wrong type throws
 * ClassCastException. Every branch returns Unit except 0 and 22.
 */
class CallbackAdapter(private val callback: ((Any?) -> Any?)?, private val delegate: Int) :
    Function1<Any?, Any?> {

    override operator fun invoke(p1: Any?): Any? = when (delegate) {
        0 -> {
            val category = p1 as UserConsentCategory
            // Locale.ROOT keeps the lowercasing the same on every device locale. The callback's
            // result is added as text. For example, a category named "Ads" whose callback returns
            // true gives "ads_true", and a null result gives "ads_null".
            category.name.lowercase(Locale.ROOT) + "_" + callback!!.invoke(category)
        }

        1 -> {
            val status = p1 as Boolean
            callback!!.invoke(status)
            Unit
        }

        2 -> {
            val receiver = p1 as SemanticsPropertyReceiver
            callback?.invoke(receiver)
            // This runs after the callback, so it overrides any traversalIndex the callback set.
            // It runs even when callback is null.
            receiver.traversalIndex = 2f
            Unit
        }

        3 -> {
            callback!!.invoke(CategoryFilterClickedEvent(p1 as Int))
            Unit
        }

        4 -> {
            callback!!.invoke(CampaignsVisible(p1 as ImmutableList<*>))
            Unit
        }

        5 -> {
            callback!!.invoke(SeeAllTopPicksClick(p1 as RecoSeeAllSource))
            Unit
        }

        6 -> {
            val fragment = p1 as F_2
            // The cast to F_2 succeeds first. The fragment must then also be an
            // AbstractCategoryTabFragment, or the exception naming that type is thrown before
            // callback is reached.
            if (fragment !is AbstractCategoryTabFragment) {
                throw IllegalStateException(
                    "Fragment must implement " +
                            AbstractCategoryTabFragment::class.simpleName + " interface"
                )
            }
            callback!!.invoke(fragment)
            Unit
        }

        7 -> {
            // Only the hasFocus flag is forwarded. With a null callback, focus changes are
            // silently ignored.
            callback?.invoke((p1 as FocusState).hasFocus)
            Unit
        }

        9 -> {
            callback!!.invoke(QueryChangedEvent(p1 as String))
            Unit
        }

        10 -> {
            val term = p1 as String
            // Every term submitted through this branch is tagged as coming from the input field.
            callback!!.invoke(QuerySubmitEvent(term, SearchSubmitSource.INPUT_FIELD))
            Unit
        }

        11 -> {
            callback!!.invoke(SearchBarFocusChange(p1 as Boolean))
            Unit
        }

        12 -> {
            val term = p1 as String
            callback!!.invoke(RemoveSearchHistory(term))
            Unit
        }

        13 -> {
            val state = p1 as SearchFieldState
            // The identity check against COLLAPSED makes the event carry true only for the
            // collapsed state and false for every other state.
            callback!!.invoke(SearchBarStateChangeFinish(state === SearchFieldState.COLLAPSED))
            Unit
        }

        14 -> {
            // The map's key and value types are unchecked at the cast. A mismatch only fails
            // later, where the entries are read.
            callback!!.invoke(SuggestedBrandsVisible(p1 as Map<Int, SuggestedBrandUiModel>))
            Unit
        }

        // Both delegates forward the model unchanged.
        15, 16 -> {
            val model = p1 as ExposedCategoryUiModel
            callback!!.invoke(model)
            Unit
        }

        17 -> {
            val index = p1 as Int
            callback!!.invoke(LoadMoreEvent(index))
            Unit
        }

        19 -> {
            callback!!.invoke(CampaignsViewed(p1 as ImmutableList<*>))
            Unit
        }

        20 -> {
            // Branches 20 and 21 behave the same: the string is passed through as is.
            callback!!.invoke(p1 as String)
            Unit
        }

        21 -> {
            callback!!.invoke(p1 as String)
            Unit
        }

        23 -> {
            val input = p1 as String
            // toFloat runs before the callback. For example, "2.5" becomes 2.5f, while text such
            // as "abc" throws NumberFormatException and the callback is never called.
            callback!!.invoke(input.toFloat())
            Unit
        }

        24 -> {
            callback!!.invoke((p1 as String).toFloat())
            Unit
        }

        else -> throw NoWhenBranchMatchedException()
    }
}
