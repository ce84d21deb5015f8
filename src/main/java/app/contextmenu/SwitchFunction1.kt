/*
 * Builds a text context menu, lazy list and grid contents, lifecycle observers and state
 * registrations, and also handles recommendation results, campaign clicks and request sending,
 * each in its own branch chosen by kind. The three captured slots are cast differently per branch,
 * so the same fields hold a selection state, a presenter, a lifecycle owner, a state holder or an
 * executor depending on kind. Branches that register something (5, 6, 8) return a DisposeCallback
 * built from what they registered, the building and updating branches return Unit, and the
 * fallback returns whatever send returns. A kind must be paired with captured values and an
 * argument of the types its branch casts to, or invoke throws ClassCastException.
 */
package app.contextmenu

import android.content.Context
import android.os.Build
import androidx.compose.foundation.text.TextContextMenuItems
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import campaigns.CampaignEntry
import composable.ComposableBlock
import de.fenrorel.lounge.article.domain.model.ArticleSource
import de.fenrorel.lounge.catalog.ui.CatalogNavigatorImpl
import de.fenrorel.lounge.solnomex.ui.CategoryTabViewModel
import de.fenrorel.lounge.miravio.ui.listener.MiraVioEventReceiver
import de.fenrorel.lounge.tracking.ga.ItemRecommendedSection
import footer.FooterContent
import griditems.ItemContentBlock
import griditems.ItemContentTypeFunction
import gridscreen.GridFunction
import gridscreen.GridScreenState
import gridspans.SpanFunction
import immutable.ImmutableItems
import immutablelists.ImmutableLists
import indexed.IndexedItems
import keys.KeyFunction
import kotlinx.coroutines.CoroutineScope
import launching.ScopeLaunchAction
import lazygrid.LazyGridBuilder
import lazylist.LazyListBuilder
import lifecycleeffects.DisposeCallback
import lifecycleeffects.LifecycleEffectObserver
import lifecycleeffects.LifecycleResumeScope
import lifecycleeffects.LifecycleStartScope
import listitems.IndexedItemFunction
import listitems.ItemContent
import listitems.ItemTypeFunction
import menuactions.MenuClickAction
import menubuilder.MenuBuilderScope
import menuitems.MenuItem
import menuitems.MenuSeparator
import navigation.NavigationHost
import recommendations.RecommendationsLayout
import recommendations.RecommendationsPresenter
import requests.RequestExecutor
import stateholder.StateHolder
import stateholder.StateRegistry
import textutil.ItemLambda
import textutil.TextRanges
import java.util.HashMap
import kotlin.jvm.internal.Ref

/** Runs one of several unrelated function bodies, chosen by [kind], over the captured values. */
@Suppress("UNCHECKED_CAST")
class SwitchFunction1(val receiver: Any?, val value: Any?, val extra: Any?, val kind: Int) : (Any?) -> Any? {
    /**
     * Casts are unchecked per branch, and arg is ignored by kinds 5, 6, 8 and the fallback.
     */
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                // Menu order is separator, Cut, Copy, Paste, Select All, Autofill, separator; each
                // item is added only when its condition holds, while its click action is built
                // either way.
                val builder = arg as MenuBuilderScope
                // The same separator object opens and closes the section, so when no item
                // qualifies the menu gains two adjacent separators.
                val separator = MenuSeparator
                builder.entries.add(separator)
                val cutItem = TextContextMenuItems.Cut
                val state = receiver as SelectionState
                // Cut needs both a non-collapsed selection and an editable field, whereas Copy
                // below checks only the selection.
                val canCut = !TextRanges.isCollapsed(state.textFieldValue().selection) && state.editable.value
                val cutAction = SelectionActionBlock(state, 1)
                val scope = value as CoroutineScope
                val cutLauncher = ScopeLaunchAction(scope, cutAction)
                val context = extra as Context
                val cutResources = context.resources
                val cutClick = MenuClickAction(cutLauncher, 13, null)
                val entries = builder.entries
                if (canCut) {
                    entries.add(MenuItem(cutItem.key, cutItem.resolveString(cutResources), cutItem.drawableId, cutClick))
                }
                val copyItem = TextContextMenuItems.Copy
                val collapsed = TextRanges.isCollapsed(state.textFieldValue().selection)
                val copyAction = SelectionActionBlock(state, 2)
                val copyLauncher = ScopeLaunchAction(scope, copyAction)
                val copyResources = context.resources
                val copyClick = MenuClickAction(copyLauncher, 13, null)
                if (!collapsed) {
                    entries.add(MenuItem(copyItem.key, copyItem.resolveString(copyResources), copyItem.drawableId, copyClick))
                }
                val pasteItem = TextContextMenuItems.Paste
                val canPaste = if (state.editable.value) {
                    val clip = state.clipEntry.value
                    clip != null && clip.clipData.description.hasMimeType("text/*")
                } else {
                    false
                }
                val pasteAction = SelectionActionBlock(state, 3)
                val pasteLauncher = ScopeLaunchAction(scope, pasteAction)
                val pasteResources = context.resources
                val pasteClick = MenuClickAction(pasteLauncher, 13, null)
                if (canPaste) {
                    entries.add(MenuItem(pasteItem.key, pasteItem.resolveString(pasteResources), pasteItem.drawableId, pasteClick))
                }
                val selectAllItem = TextContextMenuItems.SelectAll
                // Select All is hidden only when the selection length equals the whole text
                // length, e.g. a selection of length 3 over "abc" hides it while length 0 over
                // "abc" shows it.
                val canSelectAll = TextRanges.length(state.textFieldValue().selection) != state.textFieldValue().content.text.length
                val selectAllFollowUp = SelectionFunction(state, 0)
                val selectAllAction = SelectionFunction(state, 1)
                val selectAllResources = context.resources
                // Unlike the other items, Select All's action is a SelectionFunction rather than a
                // ScopeLaunchAction, and it passes a second SelectionFunction as the third
                // MenuClickAction argument instead of null.
                val selectAllClick = MenuClickAction(selectAllAction, 13, selectAllFollowUp)
                if (canSelectAll) {
                    entries.add(MenuItem(selectAllItem.key, selectAllItem.resolveString(selectAllResources), selectAllItem.drawableId, selectAllClick))
                }
                // Autofill is offered only on API 26 and above, and then only for an editable
                // field with a collapsed selection.
                if (Build.VERSION.SDK_INT >= 26) {
                    val autofillItem = TextContextMenuItems.Autofill
                    val canAutofill = state.editable.value && TextRanges.isCollapsed(state.textFieldValue().selection)
                    val autofillAction = SelectionFunction(state, 2)
                    val autofillResources = context.resources
                    val autofillClick = MenuClickAction(autofillAction, 13, null)
                    if (canAutofill) {
                        entries.add(MenuItem(autofillItem.key, autofillItem.resolveString(autofillResources), autofillItem.drawableId, autofillClick))
                    }
                }
                entries.add(separator)
                Unit
            }
            1 -> {
                // Adds one items block to the list, sized by items.count(), with keys and content
                // types computed per index from the captured IndexedItems and content built from
                // value and extra.
                val list = arg as LazyListBuilder
                val keyLambda = ItemLambda(22, 0.toByte())
                val items = receiver as IndexedItems
                val count = items.count()
                val key = IndexedItemFunction(keyLambda, 12, items)
                val contentType = KeyFunction(7, items)
                val content = ItemContent(items, value as (Any?, Any?) -> Any?, extra as (Any?) -> Any?, 1)
                list.items(count, key, contentType, ComposableBlock(true, 2039820996, content))
                Unit
            }
            2 -> {
                // The view receives the articles before any tracking is attempted, so they are
                // shown even when tracking is skipped.
                val articles = arg as List<Any?>
                val presenter = receiver as RecommendationsPresenter
                (presenter.view() as RecommendationsLayout).setArticles(articles)
                val source = value as ArticleSource
                val section = RecommendationsPresenter.toRecommendedSection(source)
                // A null section skips tracking and logs a warning naming the source; extra is
                // only cast when tracking happens.
                if (section != null) {
                    presenter.tracker.trackRecommendations(articles, section, extra as ArticleSource)
                } else {
                    presenter.watchdog().warning("Couldn't map article source $source to recommended section")
                }
                Unit
            }
            3 -> {
                // Empty results hide the view and track the not-shown event, while non-empty ones
                // show the articles and track the shown event plus the list; both paths record
                // value as loadedKey, so it is set even when nothing is displayed.
                val articles = arg as List<Any?>
                val empty = articles.isEmpty()
                val presenter = receiver as RecommendationsPresenter
                val key = value as String
                if (empty) {
                    (presenter.view() as RecommendationsLayout).hideRecommendations()
                    presenter.tracker.trackEvent("pdp_reco_notshown|PDP|Reco|Event - PDP - Reco")
                    presenter.loadedKey = key
                } else {
                    (presenter.view() as RecommendationsLayout).setArticles(articles)
                    val tracker = presenter.tracker
                    tracker.trackEvent("pdp_reco_shown|PDP|Reco|Event - PDP - Reco")
                    tracker.trackRecommendations(articles, ItemRecommendedSection.ARTICLE, extra as ArticleSource)
                    presenter.loadedKey = key
                }
                Unit
            }
            4 -> {
                // Fills the grid in three parts: the screen content items with key, span and
                // content type, then the extra items with no span function, then a single footer
                // item, with onItem shared by all three.
                val grid = arg as LazyGridBuilder
                val screenState = receiver as GridScreenState
                val contentItems = screenState.content?.items
                // A null content becomes an empty list, so the first block adds zero items instead
                // of failing; a null position is passed on unchanged.
                val items = ImmutableLists.toImmutableList(contentItems ?: emptyList<Any?>())
                val position = screenState.content?.position
                val keyFunction = GridFunction(17)
                val spanLambda = ItemLambda(26, 0.toByte())
                val size = items.size
                val key = IndexedItemFunction(keyFunction, 15, items)
                val span = SpanFunction(spanLambda, 9, items)
                val contentType = ItemContentTypeFunction(items, 1)
                val onItem = value as (Any?) -> Any?
                val itemContent = ItemContent(items, onItem, position)
                grid.items(size, key, span, contentType, ComposableBlock(true, -1117249557, itemContent))
                val extraKeyLambda = ItemLambda(27, 0.toByte())
                val extraItems = extra as ImmutableItems
                val extraSize = extraItems.size
                val extraKey = IndexedItemFunction(extraKeyLambda, 14, extraItems)
                val extraType = ItemTypeFunction(8, extraItems)
                val extraContent = ItemContentBlock(extraItems, onItem, 1)
                grid.items(extraSize, extraKey, null, extraType, ComposableBlock(true, -1942245546, extraContent))
                val footerSpan = GridFunction(16)
                val footer = FooterContent(screenState.footer, 8, onItem)
                LazyGridBuilder.addItem(grid, footerSpan, ComposableBlock(true, 583719983, footer), 4)
                Unit
            }
            5 -> {
                // The ObjectRef is shared by the observer and the returned DisposeCallback, and
                // the observer is added to the owner's lifecycle before that callback is returned.
                val ref = Ref.ObjectRef<Any?>()
                val observer = LifecycleEffectObserver(value as LifecycleStartScope, ref, extra as (Any?) -> Any?, 0)
                val owner = receiver as LifecycleOwner
                owner.lifecycle.addObserver(observer)
                DisposeCallback(owner, observer, ref, 1)
            }
            // Mirrors kind 5 but with a LifecycleResumeScope, observer kind 1 and callback kind 0.
            6 -> {
                val ref = Ref.ObjectRef<Any?>()
                val observer = LifecycleEffectObserver(value as LifecycleResumeScope, ref, extra as (Any?) -> Any?, 1)
                val owner = receiver as LifecycleOwner
                owner.lifecycle.addObserver(observer)
                DisposeCallback(owner, observer, ref, 0)
            }
            7 -> {
                // host is null when the fragment has no activity or its activity is not a
                // NavigationHost, and it is passed to openCatalog as null rather than aborting.
                val fragment = arg as Fragment
                val tabKey = (extra as CategoryTabViewModel).tabKey
                val eventReceiver = receiver as MiraVioEventReceiver
                val campaign = value as CampaignEntry
                val campaignId = campaign.campaignId
                val title = campaign.title()
                val activity = fragment.activity
                val host = activity as? NavigationHost
                // Gender is resolved from the tab key of the CategoryTabViewModel in extra, not
                // from the campaign.
                val gender = eventReceiver.genderResolver.genderFor(tabKey)
                CatalogNavigatorImpl.openCatalog(
                    eventReceiver.catalogNavigator,
                    campaignId,
                    title,
                    false,
                    campaign.variant,
                    campaign.option,
                    host,
                    gender,
                    false,
                    campaign.origin,
                    640
                )
                Unit
            }
            8 -> {
                // A key already registered throws IllegalArgumentException before any state
                // changes; otherwise the key's saved state is removed before the registry is
                // stored, and the DisposeCallback built from holder, key and registry is returned.
                val holder = receiver as StateHolder
                val registries = holder.registries
                val key = value
                if (registries.contains(key)) {
                    throw IllegalArgumentException("Key $key was used multiple times ")
                }
                holder.savedStates.remove(key)
                val registry = extra as StateRegistry
                holder.registries.set(key, registry)
                DisposeCallback(holder, key, registry, 2)
            }
            else -> (receiver as RequestExecutor).api.send(value as String, extra as HashMap<String, Any?>)
        }
    }
}
