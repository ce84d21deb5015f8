package de.fenrorel.lounge.authentication.data

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.DeleteAllCommand
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.FinishComposingTextCommand
import androidx.compose.ui.text.input.SetComposingTextCommand
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import androidx.lifecycle.viewModelScope
import articledetail.ArticleDetailRepository
import articledetail.ArticleDetails
import callbacks.CatalogItemKey
import callbacks.SearchSuggestionJob
import callbacks.TokenFallback
import carousel.CarouselItemKey
import cart.CartTimerEvent
import cartui.CartTimerUiModel
import catalogchips.CategoryChipClickHandler
import catalogevents.SearchFocusChanged
import catalogevents.SearchQueryChanged
import catalogrows.CarouselRowUiModel
import catalogrows.CatalogRowUiModel
import catalogviews.CategoryBarUpdate
import chipactions.ChipClickAction
import ui.chips.ChipClickListener
import chips.ChipUiModel
import com.google.android.material.appbar.AppBarLayout
import app.catalog.binding.CatalogFragmentBinding
import de.fenrorel.lounge.article.domain.model.ArticleSource
import de.fenrorel.lounge.catalog.ui.CatalogFragment
import de.fenrorel.lounge.catalog.ui.CatalogSearchTextFieldView
import de.fenrorel.lounge.catalog.ui.SearchCatalogViewModel
import de.fenrorel.lounge.welnelin.WelneLinType
import de.fenrorel.lounge.filters.data.FilterType
import de.fenrorel.lounge.lux.form.LuxTextFieldView
import de.fenrorel.lounge.reminder.data.room.CampaignReminder
import de.fenrorel.lounge.sso.exception.SignOnTokenRefreshFailedException
import de.fenrorel.lounge.tracking.ga.ItemRecommendedSection
import de.fenrorel.lounge.tracking.ga.ScreenNames
import de.fenrorel.sso.exceptions.SsoException
import filteradapter.FilterOverviewAdapter
import filtermodel.FilterOptionUiModel
import filtermodel.FilterOverviewState
import filteroverview.BaseFilterOverviewFragment
import filteroverview.FilterOverviewFragment
import filteroverview.FilterOverviewPresenter
import filteroverview.FilterOverviewView
import forms.FormInputHandler
import forms.FormInputListener
import java.util.concurrent.CountDownLatch
import keys.ItemKeySelector
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import lazyitems.ItemContentFactory
import lazyitems.ItemContentTypeFactory
import lazyitems.ItemKeyFactory
import logging.Logs
import presentation.launchSafely
import presentation.subscribeSafely
import productdetail.BrandArticlesBlockView
import productdetail.BrandArticlesPresenter
import productdetail.BrandArticlesView
import productdetail.CartTimerPresenter
import reminders.CampaignReminderDaoImpl
import rows.IndexedRowItemContent
import rows.RowItemContent
import rows.RowItemContentType
import rxadapters.RxFunctionWrapper
import searchmodel.SearchSuggestion
import selection.OptionSelection
import selection.ReplacingOptionSelection
import selection.SingleOptionSelection
import shared.SharedFunctions
import ssoauth.SsoTokenRefresher
import ssoclient.FreshTokensTask
import app.auth.session.TokensResult
import storage.CachedItem
import storage.CachedItemDaoImpl
import textformat.PlaceholderFormatter
import tooltip.TooltipView
import kotlinx.coroutines.CoroutineStart
import kotlinx.collections.immutable.ImmutableList

// Kinds of SwitchLambda that nothing in the tree's start path constructs (only 8, 9 and 15 are built there:
// ArticleRepository, ReminderSubscribeContinuation, and case 9 itself; 21 is built by RefreshTokenCallable, outside it): cases 3 and 4 are copies of Compose's
// font-family resolver (e1.*) and its typeface-request cache (m3.t_2), obfuscated compose-ui-text internals; the
// others (with the filter overview's two handlers, 27 and 28) are moved here unchanged. This file stays out of
// the build (build-excluded.txt); a kind returns to SwitchLambda once a caller builds it.
class SwitchLambdaPending(val receiver: Any?, val caseIndex: Int, val capture: Any?) {

    /**
     * Handles each new filter overview state. An empty, non-loading result is reported and shown
     * as an error. Any other state renders the filter list.
     */
    private fun applyFilterState(p1: Any?): Any? {
        val state = p1 as FilterOverviewState
        val presenter = receiver as FilterOverviewPresenter
        // A null count does not count as zero here, so a loading or count-less state takes the
        // render branch.
        if (!state.isLoading && state.articleCount == 0) {
            val watchdog = presenter.watchdog()
            val campaignId = presenter.campaignId
            watchdog.warning(
                "0 articles in filter overview",
                if (campaignId != null) mapOf("campaignId" to campaignId) else emptyMap()
            )
            val view = presenter.view() as FilterOverviewView
            val message = presenter.resourceProvider().getString(2131952019)
            (view as BaseFilterOverviewFragment).showErrorMessage(message)
        } else {
            val brandFilter = state.brandFilter
            val filterTracker = presenter.filterTracker
            // The brand filter is tracked only outside brand campaigns. The material filter is
            // tracked whenever it is present.
            if (brandFilter != null && !presenter.isBrandCampaign) {
                val tracker = filterTracker.value
                val type = FilterType.BRAND
                tracker.trackFilterAvailable(type, presenter.campaignId)
                filterTracker.value.trackFilterShown(type)
            }
            if (state.materialFilter != null) {
                val tracker = filterTracker.value
                val type = FilterType.MATERIAL
                tracker.trackFilterAvailable(type, presenter.campaignId)
                filterTracker.value.trackFilterShown(type)
            }
            val view = presenter.view() as FilterOverviewView
            val fragment = view as FilterOverviewFragment
            fragment.setLoadingVisible(false)
            // The render branch requires a count, so a state with a null count throws here.
            val articleCount = state.articleCount!!
            (view as BaseFilterOverviewFragment).showArticleCount(articleCount)
            // Brand campaigns hide the brand filter unless it is explicitly shown
            val shownState = if (presenter.isBrandCampaign && !presenter.showsBrandFilter) {
                state.copy(brandFilter = null)
            } else {
                state
            }
            if (fragment.needsReset) {
                fragment.reset()
            }
            // The adapter is created once, and its header flag is fixed at that moment. Later
            // states with a different header presence reuse the same adapter.
            if (fragment.adapter == null) {
                val newAdapter = FilterOverviewAdapter(fragment, shownState.headerFilter != null)
                fragment.adapter = newAdapter
                fragment.binding.recyclerView.adapter = newAdapter
            }
            fragment.layoutBinding().emptyState.hide()
            fragment.setApplyEnabled(true)
            val adapter = fragment.adapter
            if (adapter != null) {
                val shownBrandFilter = shownState.brandFilter
                val hasSingleBrand: Boolean? = if (shownBrandFilter != null) {
                    val brands = shownBrandFilter.brands
                    brands != null && brands.size == 1
                } else {
                    null
                }
                // With exactly one brand, the brand filter is appended after the regular items. A
                // null brand filter or a null brand list leaves the items unchanged.
                val items = if (hasSingleBrand == true) {
                    shownState.items() + shownState.brandFilter!!
                } else {
                    shownState.items()
                }
                adapter.submitItems(items)
            }
            fragment.binding.recyclerView.visibility = View.VISIBLE
            fragment.layoutBinding().bottomBar.setActionTextVisible(true)
            // The query is recorded only after the list has been submitted, so it reflects the
            // filters now on screen.
            fragment.appliedQuery = fragment.queryMapConverter
                .convert(fragment.currentFilters(), false, false, emptySet())
                .toString()
            val filterPresenter = fragment.presenter()
            val type = WelneLinType.MY_SIZES_FILTERS
            // The eligibility result is handled by case 28 with the shown state, so the tooltip
            // uses the same items as the list.
            filterPresenter.subscribeSafely(
                filterPresenter.welneLin.isEligible(type, true),
                SwitchLambda(shownState, 28, filterPresenter)
            )
        }
        // This callback runs in both branches, including after a zero count.
        val onArticleCountChanged = capture as ((Int?) -> Any?)?
        onArticleCountChanged?.invoke(state.articleCount)
        return Unit
    }

    /**
     * Shows the size-filter tooltip only when eligible, when the size filter exists with a blank
     * selection label, and when its row is currently laid out.
     */
    private fun showFilterTooltip(p1: Any?): Any? {
        if (p1 as Boolean) {
            val state = receiver as FilterOverviewState
            val sizeFilter = state.sizeFilter
            if (sizeFilter != null) {
                val selectionLabel = sizeFilter.selectionLabel
                if (selectionLabel.isNullOrBlank()) {
                    val index = state.items().indexOf(state.sizeFilter!!)
                    if (index >= 0) {
                        val fragment = ((capture as FilterOverviewPresenter).view() as FilterOverviewView) as FilterOverviewFragment
                        // findViewByPosition returns null for rows that are not on screen. In that
                        // case no tooltip is added.
                        val anchor = fragment.binding.recyclerView.layoutManager?.findViewByPosition(index)
                        if (fragment.layoutBinding().root.findViewById<View>(2131362450) == null && anchor != null) {
                            val container: ViewGroup = fragment.rootLayout()
                            val context = fragment.requireContext()
                            val layout = fragment.rootLayout()
                            val title = fragment.getString(2131952022)
                            val message = fragment.getString(2131952004)
                            val action = fragment.getString(2131952006)
                            val clickListener = fragment.tooltipClickListener
                            val tooltip = TooltipView(context)
                            tooltip.show(anchor, layout, title, message, action, 0.0f, clickListener, true, true)
                            // The tooltip is raised one unit above the toolbar so it draws over
                            // the app bar.
                            tooltip.elevation = fragment.layoutBinding().appBar.toolbar.elevation + 1
                            container.addView(tooltip)
                            fragment.presenter().discoveryTracker.trackTooltipShown(ScreenNames.FILTER)
                        }
                    }
                }
            }
        }
        return Unit
    }


    fun invoke(p1: Any?): Any? {
        when (caseIndex) {

            3 -> {
                val resolver = receiver as e1.j
                val request = capture as e1.D_2
                val onAsyncCompletion = p1 as (Any?) -> Any?
                val fontListAdapter = resolver.d
                val platformFontLoader = resolver.a
                val createDefaultTypeface = resolver.f
                val fontFamily = request.a
                var result: Any?
                if (fontFamily !is e1.l_2) {
                    result = null
                } else {
                    val fonts = fontFamily.c
                    val weight = request.b
                    val style = request.c
                    // Fonts whose weight equals the requested one are kept only when their style
                    // equals the requested style. An empty list here sends the lookup into the
                    // nearest-weight search below.
                    var matched = ArrayList<e1.A_2>(fonts.size)
                    for (index in fonts.indices) {
                        val font = fonts[index]
                        if (font.b == weight && font.c == style) {
                            matched.add(font)
                        }
                    }
                    if (matched.isEmpty()) {
                        val sameStyle = ArrayList<e1.A_2>(fonts.size)
                        for (index in fonts.indices) {
                            val font = fonts[index]
                            if (font.c == style) {
                                sameStyle.add(font)
                            }
                        }
                        // If no font passes the style check, the whole list is searched so that
                        // some candidate always remains.
                        val candidates: List<e1.A_2> = if (sameStyle.isNotEmpty()) sameStyle else fonts
                        val requestedWeight = weight.a
                        if (weight.a(e1.t_2.b) < 0) {
                            // Light weights prefer the closest lighter font
                            var lower: e1.t_2? = null
                            var higher: e1.t_2? = null
                            // A single pass tracks the heaviest weight below the request and the
                            // lightest weight at or above it. An exact weight sets both and stops
                            // the loop. With 300, 400, 600 and 700 and a request of 500, lower
                            // ends at 400 and higher at 600.
                            for (index in candidates.indices) {
                                val candidate = candidates[index].b
                                if (candidate.a < requestedWeight) {
                                    if (lower == null || candidate.a > lower.a) {
                                        lower = candidate
                                    }
                                } else {
                                    if (candidate.a <= requestedWeight) {
                                        lower = candidate
                                        higher = lower
                                        break
                                    }
                                    if (higher == null || candidate.a < higher.a) {
                                        higher = candidate
                                    }
                                }
                            }
                            // The lighter neighbour wins, and the heavier one is used only when
                            // nothing lighter exists. A request of 250 against 300 and 400 picks
                            // 300.
                            if (lower == null) {
                                lower = higher
                            }
                            matched = ArrayList(candidates.size)
                            for (index in candidates.indices) {
                                val font = candidates[index]
                                if (font.b == lower) {
                                    matched.add(font)
                                }
                            }
                        } else {
                            val upperBound = e1.t_2.c
                            if (weight.a(upperBound) > 0) {
                                // Heavy weights prefer the closest heavier font
                                var lower: e1.t_2? = null
                                var higher: e1.t_2? = null
                                for (index in candidates.indices) {
                                    val candidate = candidates[index].b
                                    if (candidate.a < requestedWeight) {
                                        if (lower == null || candidate.a > lower.a) {
                                            lower = candidate
                                        }
                                    } else {
                                        if (candidate.a <= requestedWeight) {
                                            lower = candidate
                                            higher = lower
                                            break
                                        }
                                        if (higher == null || candidate.a < higher.a) {
                                            higher = candidate
                                        }
                                    }
                                }
                                // This is the reverse of the light case: the heavier neighbour
                                // wins whenever one exists, and the lighter one is kept only when
                                // every candidate is below the request.
                                if (higher != null) {
                                    lower = higher
                                }
                                matched = ArrayList(candidates.size)
                                for (index in candidates.indices) {
                                    val font = candidates[index]
                                    if (font.b == lower) {
                                        matched.add(font)
                                    }
                                }
                            } else {
                                // Regular weights first look up to the upper bound, then above it
                                var lower: e1.t_2? = null
                                var higher: e1.t_2? = null
                                for (index in candidates.indices) {
                                    val candidate = candidates[index].b
                                    // Candidates heavier than upperBound are ignored in this pass,
                                    // so a font above it can't be picked yet.
                                    if (candidate.a <= upperBound.a) {
                                        if (candidate.a < requestedWeight) {
                                            if (lower == null || candidate.a > lower.a) {
                                                lower = candidate
                                            }
                                        } else {
                                            if (candidate.a <= requestedWeight) {
                                                lower = candidate
                                                higher = lower
                                                break
                                            }
                                            if (higher == null || candidate.a < higher.a) {
                                                higher = candidate
                                            }
                                        }
                                    }
                                }
                                // The heavier neighbour within the bound is preferred. Lower
                                // remains only when all bounded candidates sit below the request.
                                if (higher != null) {
                                    lower = higher
                                }
                                matched = ArrayList(candidates.size)
                                for (index in candidates.indices) {
                                    val font = candidates[index]
                                    if (font.b == lower) {
                                        matched.add(font)
                                    }
                                }
                                // Nothing was picked within the bound, so a second pass considers
                                // only weights at or above the same bound. It applies the same
                                // heavier-first choice.
                                if (matched.isEmpty()) {
                                    val lowerBound: e1.t_2? = e1.t_2.c
                                    var lowerFallback: e1.t_2? = null
                                    var higherFallback: e1.t_2? = null
                                    for (index in candidates.indices) {
                                        val candidate = candidates[index].b
                                        if (lowerBound == null || candidate.a >= lowerBound.a) {
                                            if (candidate.a < requestedWeight) {
                                                if (lowerFallback == null || candidate.a > lowerFallback.a) {
                                                    lowerFallback = candidate
                                                }
                                            } else {
                                                if (candidate.a <= requestedWeight) {
                                                    lowerFallback = candidate
                                                    higherFallback = lowerFallback
                                                    break
                                                }
                                                if (higherFallback == null || candidate.a < higherFallback.a) {
                                                    higherFallback = candidate
                                                }
                                            }
                                        }
                                    }
                                    if (higherFallback != null) {
                                        lowerFallback = higherFallback
                                    }
                                    matched = ArrayList(candidates.size)
                                    for (index in candidates.indices) {
                                        val font = candidates[index]
                                        if (font.b == lowerFallback) {
                                            matched.add(font)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    val typefaceCache = fontListAdapter.a
                    val loaded: Pair<List<e1.A_2>?, Any?>
                    // Only the first matching font is loaded. Any further fonts with the same
                    // weight are ignored.
                    if (matched.size > 0) {
                        val font = matched[0]
                        val lock = typefaceCache.d as com.google.android.gms.measurement.internal.E_2
                        // Both caches are read under the same lock the writes below use. The first
                        // cache is checked before the second.
                        val cached = synchronized(lock) {
                            val cacheKey = e1.e_2(font)
                            (typefaceCache.b as androidx.recyclerview.widget.O0_2).g(cacheKey) as e1.d_2?
                                ?: (typefaceCache.c as u.G_2).g(cacheKey) as e1.d_2?
                        }
                        var typeface: Any?
                        if (cached != null) {
                            typeface = cached.a
                        } else {
                            // If the loader throws, resolution fails with the cause attached and
                            // nothing is cached, so a later request loads the font again.
                            typeface = try {
                                platformFontLoader.c(font)
                            } catch (e: Exception) {
                                throw IllegalStateException("Unable to load font $font", e)
                            }
                            val cacheKey = e1.e_2(font)
                            synchronized(typefaceCache.d as com.google.android.gms.measurement.internal.E_2) {
                                // A null typeface is stored in the second cache and a real one in
                                // the first. Either way, later requests for this font hit the
                                // cache instead of calling the loader again.
                                if (typeface == null) {
                                    (typefaceCache.c as u.G_2).m(cacheKey, e1.d_2(null))
                                } else {
                                    (typefaceCache.b as androidx.recyclerview.widget.O0_2).k(cacheKey, e1.d_2(typeface))
                                }
                            }
                        }
                        // A cached or freshly stored null still resolves to the default typeface
                        // before synthesis.
                        val resolved = typeface ?: createDefaultTypeface.invoke(request)
                        val synthesized = SharedFunctions.synthesizeTypeface(request.d, resolved, font, request.b, request.c)
                        loaded = Pair(null, synthesized)
                    } else {
                        loaded = Pair(null, createDefaultTypeface.invoke(request))
                    }
                    val fallbackFonts = loaded.first
                    val typefaceResult = loaded.second
                    if (fallbackFonts == null) {
                        result = e1.F_2(typefaceResult, true)
                    } else {
                        val asyncLoader = e1.c_2(
                            fallbackFonts,
                            typefaceResult,
                            request,
                            fontListAdapter.a,
                            onAsyncCompletion,
                            platformFontLoader
                        )
                        fontListAdapter.b.launch(
                            start = CoroutineStart.UNDISPATCHED,
                            block = e1.m_2(asyncLoader, null) as suspend CoroutineScope.() -> Unit
                        )
                        result = e1.E_2(asyncLoader)
                    }
                }
                // This is reached only when the family is not an e1.l_2. A null or e1.f_2 family
                // resolves by style and weight alone. An e1.v_2 family resolves by family, and any
                // other type throws.
                if (result == null) {
                    val platformAdapter = resolver.e
                    val family = request.a
                    val platformTypefaces = platformAdapter.b as e1.y_2
                    val style = request.c
                    val weight = request.b
                    val platformResult: e1.F_2? = if (family != null && family !is e1.f_2) {
                        if (family !is e1.v_2) {
                            null
                        } else {
                            e1.F_2(platformTypefaces.f(family, weight, style), true)
                        }
                    } else {
                        e1.F_2(platformTypefaces.h(style, weight), true)
                    }
                    if (platformResult == null) {
                        throw IllegalStateException("Could not load font")
                    }
                    result = platformResult
                }
                return result
            }
            4 -> {
                val requestCache = receiver as m3.t_2
                val request = capture as e1.D_2
                val typefaceResult = p1 as e1.G_2
                synchronized(requestCache.a as com.google.android.gms.measurement.internal.E_2) {
                    // Only results whose a() is true stay cached under the request. Otherwise any
                    // existing entry for the request is removed.
                    if (typefaceResult.a()) {
                        (requestCache.b as androidx.recyclerview.widget.O0_2).k(request, typefaceResult)
                    } else {
                        (requestCache.b as androidx.recyclerview.widget.O0_2).l(request)
                    }
                }
                return Unit
            }
            0 -> return AccountDataSourceImpl.mapFacebookLoginError(
                receiver as AccountDataSourceImpl,
                capture as FacebookLoginCredentials,
                p1 as Throwable
            )
            1 -> {
                NewsletterAuthenticatorImpl.recordFailedHash(
                    receiver as NewsletterAuthenticatorImpl,
                    capture as String,
                    p1 as Throwable
                )
                return Unit
            }
            2 -> {
                // The argument must be a Boolean, but its value is ignored. The receiver is always
                // called with the capture.
                p1 as Boolean
                (receiver as (Any?) -> Any?).invoke(capture)
                return Unit
            }
            5 -> {
                (receiver as CachedItemDaoImpl).insertAdapter.f(p1 as M2.a_2, capture as CachedItem)
                return Unit
            }
            6 -> {
                val command = p1 as EditCommand
                // The command identical to the receiver is marked with " > ", and every other
                // command gets three spaces, so the descriptions line up.
                val builder = StringBuilder(if (receiver as EditCommand? === command) " > " else "   ")
                // For text commands only the text length is printed, never the text itself.
                val description = when (command) {
                    is CommitTextCommand ->
                        "CommitTextCommand(text.length=${command.text.length}, newCursorPosition=${command.newCursorPosition})"
                    is SetComposingTextCommand ->
                        "SetComposingTextCommand(text.length=${command.text.length}, newCursorPosition=${command.newCursorPosition})"
                    is f1.t_2 -> command.toString()
                    is f1.e_2 -> command.toString()
                    is f1.f_2 -> command.toString()
                    is f1.v_2 -> command.toString()
                    is FinishComposingTextCommand -> "FinishComposingTextCommand()"
                    is DeleteAllCommand -> "DeleteAllCommand()"
                    else -> {
                        val className = command::class.simpleName
                        "Unknown EditCommand: " + (className ?: "{anonymous EditCommand}")
                    }
                }
                return builder.append(description).toString()
            }
            7 -> {
                (receiver as CampaignReminderDaoImpl).insertAdapter.f(p1 as M2.a_2, capture as CampaignReminder)
                return Unit
            }
            10 -> {
                val query = p1 as String
                (receiver as CatalogSearchTextFieldView).setValue(query)
                (capture as CatalogFragment).viewModel().onEvent(SearchQueryChanged(query))
                return Unit
            }
            11 -> {
                val isFocused = p1 as Boolean
                val fragment = receiver as CatalogFragment
                fragment.isSearchFocused = isFocused
                fragment.viewModel().onEvent(SearchFocusChanged(isFocused))
                if (!isFocused) {
                    (capture as CatalogFragmentBinding).searchOverlay.visibility = View.GONE
                }
                return Unit
            }
            12 -> {
                val binding = p1 as CatalogFragmentBinding
                val chipView = binding.categoryBar.chipView
                val categories = receiver as ArrayList<FilterOptionUiModel>
                val chips = categories.map { ChipUiModel(it.label, it.isSelected) }
                val fragment = capture as CatalogFragment
                val onChipSelected = CategoryChipClickHandler(fragment, 26, categories)
                val chipBinding = chipView.binding
                // Existing tabs are cleared first, so binding again does not append duplicates.
                chipBinding.tabLayout.removeAllTabs()
                var selectedIndex = -1
                chips.forEachIndexed { index, chip ->
                    val onClick = ChipClickAction(index, 4, onChipSelected)
                    val textView = LayoutInflater.from(chipView.context).inflate(2131558584, null) as TextView
                    textView.text = chip.text
                    textView.setOnClickListener(ChipClickListener(chipView, index, onClick, chip))
                    textView.isSelected = chip.isSelected
                    val tabLayout = chipBinding.tabLayout
                    val tab = tabLayout.newTab()
                    // The tab itself takes no focus or clicks, so touches reach the text view's
                    // own listener.
                    tab.view.isFocusable = false
                    tab.view.isClickable = false
                    tab.view.isFocusableInTouchMode = false
                    tab.setCustomView(textView)
                    tabLayout.addTab(tab)
                    // Selected state is applied again after addTab, because adding the first tab
                    // to an empty TabLayout selects it and marks its custom view selected.
                    textView.isSelected = chip.isSelected
                    if (textView.isSelected) {
                        // If several chips are selected, the last one wins.
                        selectedIndex = index
                    }
                }
                // A programmatic selection happens only when the chip view asks for it and some
                // chip is selected.
                if (chipView.selectsInitialTab && selectedIndex != -1) {
                    val tabLayout = chipBinding.tabLayout
                    tabLayout.selectTab(tabLayout.getTabAt(selectedIndex), true)
                }
                return Unit
            }
            13 -> {
                // The offset is truncated toward zero, so -12.7 becomes -12.
                val offset = (p1 as Float).toInt()
                (receiver as AppBarLayout.Behavior).setTopAndBottomOffset(offset)
                (capture as CatalogFragment).binding().appBarLayout.requestLayout()
                return Unit
            }
            14 -> {
                val isVisible = p1 as Boolean?
                val fragment = receiver as CatalogFragment
                val container = fragment.binding().categoryBar.container
                val parent = capture as ViewGroup
                Q1.t_2.a(container, CategoryBarUpdate(container, fragment, parent, isVisible))
                return Unit
            }
            16 -> {
                val scope = p1 as J.h_2
                // The count, the key factory and the content type factory all read the same items
                // list, so they stay in step.
                val keySelector = ItemKeySelector(21, 0.toByte())
                val items = receiver as ImmutableList
                val size = items.size
                val key = ItemKeyFactory(keySelector, 11, items)
                val contentType = ItemContentTypeFactory(6, items)
                val itemContent = capture as (Any?, Any?) -> Any?
                val content = ItemContentFactory(1, itemContent, items)
                scope.s(size, key, contentType, o0.c_2(true, 2039820996, content))
                return Unit
            }
            17 -> {
                val event = p1 as CartTimerEvent
                val presenter = receiver as CartTimerPresenter
                val remainingTime = presenter.getRemainingCartFormattedTime.format(event.expiresAt)
                // An expired timer shows an empty time. An empty time also drops the content
                // description to null.
                val formattedTime = if (!remainingTime.isExpired) remainingTime.formattedTime else ""
                val contentDescription = if (formattedTime.length > 0) remainingTime.contentDescription else null
                val resources = presenter.resourceProvider()
                val itemCount = event.itemCount
                // The quantity form follows the item count, and the count is then filled into its
                // placeholder. For 3 items, the placeholder receives "3".
                val quantityText = resources.getQuantityString(2131820544, itemCount)
                val text = PlaceholderFormatter.format(quantityText, arrayOf(itemCount.toString()))
                val uiModel = CartTimerUiModel(text, itemCount, formattedTime, contentDescription)
                (capture as (Any?) -> Any?).invoke(uiModel)
                return Unit
            }
            18 -> {
                val articles = p1 as List<*>
                val presenter = receiver as BrandArticlesPresenter
                // An empty list hides the block and tracks nothing. Impressions are tracked only
                // when articles are shown.
                if (articles.isEmpty()) {
                    ((presenter.view() as BrandArticlesView) as BrandArticlesBlockView).hideArticles()
                } else {
                    ((presenter.view() as BrandArticlesView) as BrandArticlesBlockView).setArticles(articles)
                    presenter.recommendationTracker.trackItemsShown(
                        articles,
                        ItemRecommendedSection.BRAND,
                        capture as ArticleSource
                    )
                }
                return Unit
            }
            19 -> {
                val scope = p1 as J.h_2
                val items = (receiver as CatalogRowUiModel).items
                val keySelector = CatalogItemKey(18)
                val size = items.size
                val key = ItemKeyFactory(keySelector, 16, items)
                val contentType = ItemContentTypeFactory(9, items)
                val onItemClick = capture as (Any?) -> Any?
                val content = RowItemContent(items, onItemClick, 2)
                scope.s(size, key, contentType, o0.c_2(true, 802480018, content))
                return Unit
            }
            20 -> {
                val scope = p1 as J.h_2
                val items = (receiver as CarouselRowUiModel).items
                val keySelector = CarouselItemKey(0, 0.toByte())
                val size = items.size
                val key = ItemKeyFactory(keySelector, 20, items)
                val contentType = RowItemContentType(items, 3)
                val onItemClick = capture as (Any?, Any?) -> Any?
                val content = IndexedRowItemContent(items, onItemClick, 1)
                scope.s(size, key, contentType, o0.c_2(true, 2039820996, content))
                return Unit
            }
            21 -> {
                val refresher = receiver as SsoTokenRefresher
                val fallback = capture as ui.d_2
                val token = refresher.authToken()
                val client = refresher.ssoClient
                val requestNumber = client.requestCounter.getAndIncrement()
                val logger = Logs.logger
                logger.debug("getFreshTokens() called (#$requestNumber)")
                // Refreshes are serialized on client.lock, so concurrent callers run one after
                // another and each gets its own request number in the logs.
                val tokens: TokensResult? = synchronized(client.lock) {
                    logger.debug("getFreshTokens() gained lock (#$requestNumber)")
                    client.isRefreshing.set(true)
                    val latch = CountDownLatch(1)
                    val accessToken = Ref.ObjectRef<String>()
                    val idToken = Ref.ObjectRef<String>()
                    val error = Ref.ObjectRef<Exception>()
                    client.executor.execute(FreshTokensTask(requestNumber, client, latch, error, accessToken, idToken))
                    // The lock is held while this thread waits. The task must count the latch
                    // down, or every later refresh stays blocked.
                    latch.await()
                    logger.info("getFreshTokens(): latch released (#$requestNumber)")
                    client.isRefreshing.set(false)
                    val failure = error.element
                    val newAccessToken = accessToken.element
                    val newIdToken = idToken.element
                    // Both tokens must be non-empty and no error recorded. Otherwise the failure
                    // is reported and null is returned.
                    if (failure == null && !newAccessToken.isNullOrEmpty() && !newIdToken.isNullOrEmpty()) {
                        logger.info("getFreshTokens(): returning tokens (#$requestNumber)")
                        TokensResult(accessToken.element!!, idToken.element!!)
                    } else {
                        logger.debug("getFreshTokens(): failed to get tokens (#$requestNumber)")
                        client.reportError(
                            SsoException(
                                "getFreshTokens() failed. Refresh token has expired or use not logged in.",
                                error.element
                            )
                        )
                        null
                    }
                }
                val watchdog = refresher.watchdog
                if (tokens == null) {
                    watchdog.error("SSO tokens refresh failed: got null TokensResult")
                } else if (tokens.accessToken == token.accessToken || tokens.idToken == token.idToken) {
                    watchdog.error("SSO tokens refresh failed: previous and new tokens are the same.")
                }
                // The value handed on is read again from authToken(). The tokens result only
                // decides whether the fallback path is taken.
                val refreshedToken = refresher.authToken()
                if (tokens == null) {
                    val tokenFallback = TokenFallback(12, refreshedToken)
                    val mapper = RxFunctionWrapper(7, tokenFallback)
                    return ui.i_2(fallback, mapper, 1)
                }
                // The refreshed token must pass validation of all four fields. Otherwise the
                // result carries a SignOnTokenRefreshFailedException instead of the token.
                return if (!SharedFunctions.areTokensValid(
                        refreshedToken.idToken,
                        refreshedToken.accessToken,
                        refreshedToken.refreshToken,
                        refreshedToken.expiresAt
                    )
                ) {
                    gi.r_2.c(SignOnTokenRefreshFailedException("Got invalid tokens after getFreshTokens", null, null))
                } else {
                    gi.r_2.d(refreshedToken)
                }
            }
            22 -> {
                val text = (capture as LuxTextFieldView).text
                ((receiver as FormInputListener) as FormInputHandler).onTextChanged(text)
                return Unit
            }
            23 -> {
                val effectScope = p1 as LifecycleResumePauseEffectScope
                val block = capture as suspend CoroutineScope.() -> Unit
                val job = (receiver as CoroutineScope).launch { block() }
                // The coroutine is cancelled on pause or dispose. The effect scope requires this
                // result to be returned.
                return effectScope.onPauseOrDispose { job.cancel() }
            }
            24 -> {
                // The option is read at call time, so the callback gets the current selection, not
                // the one at creation.
                val currentOption = ((capture as OptionSelection) as ReplacingOptionSelection).option
                (receiver as (Any?, Any?) -> Any?).invoke(currentOption, p1)
                return Unit
            }
            25 -> {
                // The option is read at call time, so the callback gets the current selection, not
                // the one at creation.
                val currentOption = ((capture as OptionSelection) as SingleOptionSelection).option
                (receiver as (Any?) -> Any?).invoke(currentOption)
                return Unit
            }
            26 -> {
                p1 as Boolean
                (receiver as (Any?) -> Any?).invoke(capture)
                return Unit
            }
            27 -> return applyFilterState(p1)
            28 -> return showFilterTooltip(p1)
            else -> return null
        }
    }
}
