package de.fenrorel.lounge.solnomex.ui

import app.address.Resettable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.async.ArgumentDelegate
import kotlin.reflect.KProperty
import app.campaign.CategoryTabMetaDataUiModel
import categorytab.ClearEvent
import category.ui.ScrollToUpcomingCampaign
import app.categorytab.CategoryTabComposeContent
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import app.categorytab.ContentComposeView
import composition.StandInContent
import app.categorytab.UnitValue
import com.google.common.collect.ImmutableMap
import app.ui.screen.ScreenRenderer
import de.fenrorel.lounge.solnomex.ui.model.SolnoMexBlockType
import dagger.hilt.android.AndroidEntryPoint
import feedback3.ErrorDialogs
import pdp.listeners.PdpFavouriteOwner

@AndroidEntryPoint
class CategoryTabComposeFragment : Hilt_CategoryTabComposeFragment(), PdpFavouriteOwner, Resettable {

    /** The renderer of each block type (AppComponent.blockTypeRendererMap). */
    lateinit var itemContentScopes: ImmutableMap<SolnoMexBlockType, ScreenRenderer>

    @JvmField val categoryKeyArgument = ArgumentDelegate<String>("KEY_TAB_TAG", null, String::class.java, false)
    @JvmField val positionArgument = ArgumentDelegate<Int>(null, 0, Int::class.javaObjectType, false)
    @JvmField val sourceIndexArgument = ArgumentDelegate<Int>(null, 0, Int::class.javaObjectType, false)

    override val tabTag: String by categoryKeyArgument

    val pageIndex by positionArgument

    private var topPaddingPx by sourceIndexArgument

    /** The strip's height that the composed list starts below, as state: the list lays out again when it changes. */
    internal val topPadding by lazy { mutableIntStateOf(topPaddingPx) }

    /** The composed list's scroll, which a link to an upcoming campaign moves to its card (ScrollToUpcomingCampaignEventReceiver). */
    internal val listState = LazyListState()

    internal var tabStripVisible = true

    lateinit var stateHolder: ErrorDialogs

    /**
     * No layout resource; onCreateView builds the view in code instead.
     */
    override val layoutRes: Int? = null

    override fun selectCategory(category: CategoryTabMetaDataUiModel, selected: Boolean) {
        viewModel.selectTab(category.tag, selected)
    }

    override fun setTopPadding(topPadding: Int) {
        this.topPaddingPx = topPadding
        this.topPadding.intValue = topPadding
    }
    override fun selectTab(tag: String) {
        // Sends a scroll request for the campaign with this tag; category selection goes through
        // selectCategory instead.
        viewModel.onEvent(ScrollToUpcomingCampaign(tag))
    }


    override fun clearSelection() {
        viewModel.onEvent(ClearEvent)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ContentComposeView(requireContext()).apply {
            setContent {
                // The outermost of the content's three nested bodies (index 2); the innermost
                // reads this fragment's tab and callbacks. The decompiled bodies take the composer stand-in.
                StandInContent(remember { CategoryTabComposeContent(this@CategoryTabComposeFragment, 2) })
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // As the list's tab (CategoryTabFragment.onStart): the tab loads when it starts.
        viewModel.selectTab(tabTag, false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The key embeds tabTag; onViewCreated must build the identical string, or the value is
        // not found and falls back to true.
        outState.putBoolean("KEY_TAB_STRIP_VISIBLE_$tabTag", tabStripVisible)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The strip starts visible on first creation and whenever nothing was saved under this
        // tab's key.
        tabStripVisible = if (savedInstanceState != null) {
            savedInstanceState.getBoolean("KEY_TAB_STRIP_VISIBLE_$tabTag", true)
        } else {
            true
        }
    }

    override fun reset() {
        // Resettable entry point: the tab reloads its content.
        viewModel.onEvent(UnitValue)
    }

    companion object {
        /** The argument properties in the order CategoryTabAdapter fills them: tab key, position, top padding. */
        @JvmField
        val delegatedProperties: Array<KProperty<*>> = arrayOf(
            CategoryTabComposeFragment::tabTag, CategoryTabComposeFragment::pageIndex, CategoryTabComposeFragment::topPaddingPx,
        )
    }

}
