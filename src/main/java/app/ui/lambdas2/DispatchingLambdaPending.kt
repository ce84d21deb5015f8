package app.ui.lambdas2

import accountscreens.PersonalDetailsScreens
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.textclassifier.TextClassification
import androidx.compose.foundation.layout.g_2
import androidx.compose.foundation.layout.t_2
import androidx.compose.foundation.lazy.layout.J_2
import androidx.compose.foundation.lazy.layout.N_2
import androidx.compose.foundation.lazy.layout.O_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.F0_2
import androidx.compose.runtime.j
import androidx.compose.runtime.o_2
import androidx.compose.runtime.p0_2
import androidx.compose.runtime.s_2
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.y0_2
import androidx.compose.ui.unit.LayoutDirection
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.S_2
import articles.ArticleItem
import blockviews.BlockElementViews
import bundles.BundleParcelables
import buttonviews.ButtonViews
import catalogfilter.CatalogFilterState
import catalogfilter.CategoryFilter
import de.fenrorel.lounge.catalog.ui.CatalogFragment
import ui.chips.ToggleChip as FilterChip
import checks.Preconditions
import com.bumptech.glide.c_2
import contextmenu.ContextMenuItems
import contextmenu.ContextMenuState
import contextmenu.TextClassificationItem
import contextmenuviews.ContextMenuViews
import contextmenuviews.MenuIconView
import coroutinescope.TaskScope
import de.fenrorel.lounge.image.ImageSource
import de.fenrorel.lounge.solnomex.ui.CategoryTabFragment
import de.fenrorel.lounge.solnomex.ui.listener.CrossCampaignEventReceiver
import de.fenrorel.lounge.miravio.ui.MiraVioViewModel
import de.fenrorel.lounge.order.ui.overview.OrderOverviewViewModel
import de.fenrorel.lounge.search.ui.SearchViewModel
import de.fenrorel.lounge.search.ui.event.SearchRecommendationSource
import de.fenrorel.lounge.ui.TabbedFragmentHost
import de.fenrorel.lounge.ui.account.PersonalDetailsViewModel
import dealsscreens.DealsScreens
import gestures.ScrollHandler
import grid.FixedGridCells
import grid.GridSlots
import groupviews.BlockGroupViews
import headerviews.HeaderViews
import imageloading.DelegatingImageLoadListener
import imageprocessing.BitmapConverter
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import lambdas.ComposableContentLambda
import layoutunits.LayoutConstraints
import layoutunits.ScreenDensity
import menu.MenuBuilderScope
import modifiers.ModifierHint
import modifiers.ViewModifier
import myloungeblocks.BlockElement
import myloungeblocks.BlockGroup
import orderscreens.OrderOverviewScreens
import runtimelambdas.RememberObserverDispatcher
import runtimelambdas.RestartableLambda
import screenstate.NewDealsState
import screenstate.OrderOverviewState
import scrolling.ScrollStateHolder
import app.notification.RecommendedArticleClicked
import searchmodels.RecommendationBlock
import searchmodels.SearchResults
import searchscreens.SearchScreens
import textmenu.TextMenuItems
import textranges.StyledText
import textranges.textSelectionRange
import textselection.ClassificationResult
import textselection.ContextMenuItemsBuilder
import textselection.SelectionController
import textselection.TextClassificationCache
import textviews.TextViews
import uiutil.DrawableUtils
import uiutil.LabelViews

// Kinds of app.ui.lambdas2.DispatchingLambda that no file constructs (only 13, ScreenRenderer's
// article click, is built; 26, the catalog's category chips, is built only by the parked
// SwitchLambdaPending as catalogchips.CategoryChipClickHandler(fragment, 26, categories); the
// four-argument constructor has no caller). Their branches are composable bodies and library callbacks that the
// decompiler merged in; they return to DispatchingLambda once a caller builds their kind.
class DispatchingLambdaPending(
    @JvmField val receiver: Any?,
    @JvmField val kind: Int,
    @JvmField val payload: Any?,
) : Function2<Any?, Any?, Any?> {

    // The third argument is ignored.
    constructor(receiver: Any?, payload: Any?, unused: Int, kind: Int) : this(receiver, kind, payload)

    /**
     * Each kind fixes the types of receiver, payload, p1 and p2. A mismatch throws
     * ClassCastException. The composable kinds read only p1 as the Composer and ignore p2. Kinds
     * 8, 23 and 24 return a result, and the rest return Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> run {
            val composer = p1 as Composer
            val changed = updateChangedFlags(1)
            (receiver as LayoutScopeBuilder).content(
                payload as LayoutScopeItem,
                composer,
                changed,
            )
            Unit
        }
        1 -> run {
            val composer = p1 as Composer
            LabelViews.Label(updateChangedFlags(1), composer, receiver as String, payload as ModifierHint)
            Unit
        }
        2 -> run {
            val requestUrl = p1 as ImageSource
            val drawable = p2 as Drawable
            val loadedImage = (receiver as DelegatingImageLoadListener).onImageLoaded
            payload as BitmapConverter
            loadedImage.invoke(
                requestUrl,
                (drawable as? BitmapDrawable)?.bitmap
                    ?: DrawableUtils.toBitmap(drawable),
            )
            Unit
        }
        3 -> run {
            val thiz = receiver as CategoryTabFragment
            (thiz.recyclerView.layoutManager as? LinearLayoutManager)?.h0(payload as S_2)
            (thiz.lazyThirdHeader.value as ScrollStateHolder).pendingScrollState = null
            Unit
        }
        4 -> run {
            val composer = p1 as Composer
            val changed = updateChangedFlags(1)
            DealsScreens.MiraVioContent(receiver as NewDealsState, payload as () -> Unit, composer, changed)
            Unit
        }
        5 -> run {
            val composer = p1 as Composer
            val changed = updateChangedFlags(1)
            BlockElementViews.BlockElementView(
                receiver as BlockElement,
                payload as ViewModifier,
                composer,
                changed,
            )
            Unit
        }
        6 -> run {
            val composer = p1 as Composer
            val changed = updateChangedFlags(1)
            BlockGroupViews.BlockGroupView(
                receiver as BlockGroup,
                payload as ViewModifier,
                composer,
                changed,
            )
            Unit
        }
        7 -> run {
            val composer = p1 as Composer
            val changed = updateChangedFlags(1)
            PersonalDetailsScreens.PersonalDetailsScreen(
                receiver as PersonalDetailsViewModel,
                payload as () -> Unit,
                composer,
                changed,
            )
            Unit
        }
        8 -> run {
            val measure = p1 as ScreenDensity
            val constraints = p2 as LayoutConstraints
            // An unbounded width would turn Int.MAX_VALUE into column sizes, so this check has to
            // come before the division.
            if (constraints.maxWidth == Int.MAX_VALUE) {
                Preconditions.throwIllegalArgument("LazyVerticalGrid's width should be bound by parent.")
            }
            val gridWidth = constraints.maxWidth
            val arrangement = payload as g_2
            val spacing = measure.roundToPx(arrangement.a())
            val count = (receiver as FixedGridCells).count
            // For example, width 1000, count 3 and spacing 10 give available 980, slotSize 326 and
            // remainder 2. That makes sizes [327, 327, 326], which sum to exactly 980. A count of
            // 0 throws ArithmeticException on the division.
            val available = gridWidth - (count - 1) * spacing
            val slotSize = available / count
            val remainder = available % count
            // The first `remainder` columns get one extra pixel each.
            val sizes = ArrayList<Int>(count)
            for (i in 0 until count) {
                sizes.add((if (i < remainder) 1 else 0) + slotSize)
            }
            val sizeArray = sizes.toIntArray()
            // positions has one entry per column, the same length as sizeArray. GridSlots keeps
            // both arrays together.
            val positions = IntArray(sizeArray.size)
            arrangement.b(measure, gridWidth, sizeArray, LayoutDirection.Ltr, positions)
            GridSlots(sizeArray, positions)
        }
        9 -> run {
            val element = p2 as CoroutineContext.Element
            // The post-increment writes at the current index and then advances the shared counter,
            // so successive calls fill the array in order. The array must have room for every
            // element, or the write throws ArrayIndexOutOfBoundsException.
            val index = (payload as Ref.IntRef).element++
            (receiver as Array<CoroutineContext?>)[index] = element
            Unit
        }
        10 -> run {
            // p1 is treated as a running total and receiver holds the amount already consumed, so
            // only the difference is scrolled. For example, a target of 50 with 30 consumed calls
            // scrollBy(20). If that consumes 15, the total becomes 45.
            val amountLeft = (p1 as Float) - (receiver as Ref.FloatRef).element
            val amountConsumed =
                ((payload as ScrollHandler).scrollScope).scrollBy(amountLeft)
            (receiver as Ref.FloatRef).element += amountConsumed
            Unit
        }
        11 -> run {
            val composer = p1 as Composer
            val changed = updateChangedFlags(1)
            OrderOverviewScreens.OrderOverviewContent(
                receiver as OrderOverviewState,
                payload as () -> Unit,
                composer,
                changed,
            )
            Unit
        }
        12 -> run {
            val composer = p1 as Composer
            val changed = updateChangedFlags(1)
            OrderOverviewScreens.OrderOverviewScreen(
                receiver as OrderOverviewViewModel,
                payload as () -> Unit,
                composer,
                changed,
            )
            Unit
        }
        14 -> run {
            val bundle = p2 as Bundle
            val crossCampaignFilter = (
                if (Build.VERSION.SDK_INT > 33) {
                    BundleParcelables.crossCampaignFilter(bundle)
                } else {
                    bundle.getParcelable<Parcelable>("crossCampaignFilter")
                }
                ) as CatalogFilterState?

            if (crossCampaignFilter != null) {
                (receiver as CrossCampaignEventReceiver).catalogNavigator.openCatalog(
                    crossCampaignFilter,
                    (payload as Fragment).activity as TabbedFragmentHost,
                )
            }
            Unit
        }
        15 -> run {
            val prevRemovedIndexesCount = p1 as Int
            val article = p2 as ArticleItem
            val onAction = receiver as (RecommendedArticleClicked) -> Unit
            val source: SearchRecommendationSource =
                SearchScreens.recommendationSource(payload as RecommendationBlock)
            onAction(RecommendedArticleClicked(article, prevRemovedIndexesCount, source))
            Unit
        }
        16 -> run {
            val composer = p1 as Composer
            val changed = updateChangedFlags(1)
            SearchScreens.SearchResultsContent(
                receiver as SearchResults,
                payload as Function2<Any?, Any?, Any?>,
                composer,
                changed,
            )
            Unit
        }
        17 -> run {
            val composer = p1 as Composer
            val changed = updateChangedFlags(7)
            SearchScreens.SearchScreen(
                receiver as ViewModifier,
                payload as SearchViewModel,
                composer,
                changed,
            )
            Unit
        }
        18 -> run {
            val composer = p1 as Composer
            val changed = updateChangedFlags(1)
            ContextMenuViews.ContextMenu(receiver as ContextMenuState, payload as ContextMenuItems, composer, changed)
            Unit
        }
        19 -> run {
            val composer = p1 as Composer
            val changed = updateChangedFlags(49)
            (receiver as MenuIconView).Icon(payload as Drawable, composer, changed)
            Unit
        }
        20 -> run {
            val composer = p1 as Composer
            val changed = updateChangedFlags(1)
            TextViews.StyledTextView(
                receiver as StyledText,
                payload as ViewModifier,
                composer,
                changed,
            )
            Unit
        }
        21 -> run {
            val composer = p1 as Composer
            val changed = updateChangedFlags(49)
            c_2.k(
                receiver as ViewModifier,
                payload as RestartableLambda,
                composer,
                changed,
            )
            Unit
        }
        22 -> run {
            val context = p1 as MenuBuilderScope
            val applicationContext = p2 as Context
            val self = receiver as SelectionController
            val useAppTextClassifier = self.textClassifierEnabledState.value as Boolean

            val inputText = self.currentText()?.text
            // The selection packs its start into the upper 32 bits and its end into the lower 32
            // bits. Both ends are mapped through the offset translator before being compared with
            // the cached selection. With no selection, composition is null and the else branch
            // runs.
            val visibleTextAgg = self.selection
            val composition = visibleTextAgg?.let {
                val localComposition = self.offsetTranslator
                val globalSelection = it.packedValue
                // Maps both selection bounds through the offset translator.
                textSelectionRange(
                    localComposition.toTransformed((globalSelection shr 32).toInt()),
                    localComposition.toTransformed((globalSelection and 0xffffffffL).toInt()),
                )
            }

            val textClassificationSession = self.classificationCache

            val createClassification =
                ContextMenuItemsBuilder(self, payload as TaskScope, applicationContext, 0)

            // The cache is used only on API 28 and up, with text, a selection and a
            // TextClassificationCache all present. Every other case builds the items directly.
            if (Build.VERSION.SDK_INT >= 28 &&
                inputText != null &&
                composition != null &&
                textClassificationSession != null &&
                textClassificationSession is TextClassificationCache
            ) {
                // tryLock never waits. If another caller holds the lock, textClassification stays
                // null and the menu is built as if nothing were cached. When the lock is taken, it
                // is released straight after the cached result is read.
                val mutex = textClassificationSession.lock
                var textClassification: TextClassification? = null

                // Reuse the cached classification only when it matches the current text and selection.
                if (mutex.tryLock()) {
                    val classificationRequest =
                        textClassificationSession.latestResult.value as ClassificationResult?
                    if (classificationRequest != null &&
                        composition == classificationRequest.selection &&
                        inputText == classificationRequest.text
                    ) {
                        textClassification = classificationRequest.classification
                    }
                    mutex.unlock(null)
                }

                if (textClassification == null) {
                    createClassification(context)
                } else {
                    // The order of menu items matters. Action 0 goes before the builder's items,
                    // and actions 1 and up go after them. A classification with no actions still
                    // gets one item, at index -1, but only if it has an icon or label and also an
                    // intent or click listener. Otherwise nothing from it is shown.
                    if (textClassification.actions.isNotEmpty()) {
                        context.items.add(
                            TextClassificationItem(
                                textClassificationSession.menuOwner,
                                textClassification,
                                0,
                            ),
                        )
                    } else if ((textClassification.icon != null || !TextUtils.isEmpty(textClassification.label)) &&
                        (textClassification.intent != null || textClassification.onClickListener != null)
                    ) {
                        context.items.add(
                            TextClassificationItem(
                                textClassificationSession.menuOwner,
                                textClassification,
                                -1,
                            ),
                        )
                    }

                    createClassification(context)

                    // Index 0 was already added above, so only the later actions are added here.
                    textClassification.actions.forEachIndexed { index, _ ->
                        if (index > 0) {
                            context.items.add(
                                TextClassificationItem(textClassificationSession.menuOwner, textClassification, index),
                            )
                        }
                    }
                }

                // Text items always come last. In the else branch they are added only when both
                // the text and the selection exist.
                TextMenuItems.addTextItems(context, applicationContext, useAppTextClassifier, inputText, composition.packedValue)
            } else {
                createClassification(context)
                if (inputText != null && composition != null) {
                    TextMenuItems.addTextItems(context, applicationContext, useAppTextClassifier, inputText, composition.packedValue)
                }
            }
            Unit
        }
        23 -> run {
            val scope = p1 as SubcomposeScope
            val constraints = p2 as LayoutConstraints
            val compositionSource = t_2(scope, constraints)

            val content = ComposableContentLambda(payload as RestartableLambda, 5, compositionSource)
            // The slot id is always Unit, so every measure pass subcomposes into the same slot.
            val measurables = scope.subcompose(Unit, RestartableLambda(true, -431986394, content))
            (receiver as MeasureHandler).measure(
                scope,
                measurables,
                constraints,
            )
        }
        24 -> run {
            val scope = p1 as SubcomposeScope
            val constraints = p2 as LayoutConstraints
            val scopeAdapter = O_2(
                receiver as J_2,
                scope,
            )

            (payload as N_2).a(
                scopeAdapter,
                constraints,
            )
        }
        25 -> run {
            val index = p1 as Int
            // Checks run in order: j, then y0_2, then p0_2. Any other value is ignored. A y0_2
            // whose a is an o_2 is skipped as well.
            val instanceKey = p2 is j
            val instanceFactory = receiver as RememberObserverDispatcher

            if (instanceKey) {
                (instanceFactory.releasing).add(
                    p2 as j,
                )
            } else {
                val reference = p2 is y0_2
                val ambientMap = payload as F0_2
                if (reference) {
                    if ((p2 as y0_2).a !is o_2) {
                        s_2.f(
                            ambientMap,
                            index,
                            p2,
                        )
                        instanceFactory.forgetting(p2)
                    }
                } else if (p2 is p0_2) {
                    s_2.f(
                        ambientMap,
                        index,
                        p2,
                    )
                    p2.d()
                }
            }
            Unit
        }
        26 -> run {
            val prevRemovedIndexesCount = p1 as Int
            val selected = p2 as FilterChip
            val presenter = (receiver as CatalogFragment).presenter()
            // p1 indexes the payload list and must be within its bounds, or get throws. isSelected
            // is the chip's state after the click.
            val categoryFilter = (payload as ArrayList<*>)[prevRemovedIndexesCount] as CategoryFilter
            val isSelected = selected.isSelected
            presenter.selectedCategoryFilter = categoryFilter.withSelected(isSelected)
            // Selecting swaps the parent id for the category id; an empty selection falls back to the parent id.
            val categoryIds = buildSet<String> {
                // A null categorySelection starts the set empty, and copy then leaves the
                // selection null. For example, {P} with child C selected gives {C}. Deselecting C
                // from {C} gives {P}. Deselecting C from {C, D} gives {D}.
                addAll(presenter.currentFilter().categorySelection?.selectedCategoryIds ?: emptySet())
                remove(if (isSelected) categoryFilter.parentId else categoryFilter.id)
                if (isSelected) {
                    add(categoryFilter.id)
                }
                if (isEmpty()) {
                    add(categoryFilter.parentId)
                }
            }
            presenter.applyFilter(
                presenter.currentFilter().copy(
                    categorySelection = presenter.currentFilter().categorySelection?.copy(selectedCategoryIds = categoryIds),
                ),
                false,
            )
            Unit
        }
        27 -> run {
            val composer = p1 as Composer
            val changed = updateChangedFlags(1)
            DealsScreens.MiraVioScreen(
                receiver as MiraVioViewModel,
                payload as () -> Unit,
                composer,
                changed,
            )
            Unit
        }
        28 -> run {
            val composer = p1 as Composer
            val changed = updateChangedFlags(1)
            ButtonViews.TextActionButton(receiver as () -> Unit, payload as String, composer, changed)
            Unit
        }
        else -> run {
            val composer = p1 as Composer
            val changed = updateChangedFlags(1)
            HeaderViews.Header(
                receiver as String,
                payload as String,
                composer,
                changed,
            )
            Unit
        }
    }
}
