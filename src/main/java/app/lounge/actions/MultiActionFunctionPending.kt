package app.lounge.actions

import android.view.View
import androidx.compose.foundation.layout.c0
import androidx.compose.foundation.layout.d0_2
import androidx.compose.foundation.layout.e0_2
import androidx.compose.foundation.layout.v0_2
import androidx.compose.foundation.lazy.layout.k0_2
import androidx.compose.runtime.x_2
import app.reminder.ui.ReminderUiUtils
import cache.StoredRecord
import collection.ObjectSet
import app.database.CollectionDao
import app.database.CollectionDataModel
import composable.ComposableLambda
import dbutil.StatementUtils
import de.fenrorel.lounge.abtesting.configo.ConfigoExperiment
import de.fenrorel.lounge.abtesting.octopus.data.OctopusVariantResponse
import de.fenrorel.lounge.solnomex.data.room.CampaignDataModel
import app.compose3.DispatchingLambda
import effects.DisposeAction
import focus.FocusPropertiesScope
import focus.FocusRequester
import graphics.GraphicsLayerScope
import graphics.OutlinePath
import guards.CloseGuard
import kotlin.jvm.internal.Ref
import lazylist.LazyListScope
import app.compose.ComposeFunction2Mapper
import octopus.OctopusVariantSync
import overrides.ActiveExperiments
import overrides.ExperimentVariant
import placement.Placeable
import placement.PlacementScope
import prefs.OctopusPreferences
import saveable.StateHolder
import saveable.StateRegistry
import search.ui.ComposableSection
import searchcompose.DataAdapter
import searchcompose.SearchRecommendationMappers
import search.event.ArticlesVisible
import app.search.ui.ArticlesCarouselSearchItem
import app.search.ui.SearchUiState
import app.search.ui.SuggestedBrandsCarouselUiModel
import sheet.ClosableSheet
import sqlite.DatabaseConnection
import text.LinkRange
import text.TextLayout
import textlink.PathShape
import textlink.TextLinksState
import tracking.ExperimentTracker
import unit.IntOffset
import viewcompat.ViewApiCompat
import viewcompat.ViewInsetsCompat
import visibility.VisibleItems
import java.util.ArrayList
import androidx.compose.runtime.Recomposer
import errors.ThrowableHelpers
import java.util.concurrent.CancellationException
import de.fenrorel.lounge.authentication.data.AccountDataSourceImpl
import de.fenrorel.lounge.authentication.data.GoogleLoginCredentials
import textlink.BasicTextHelpers
import textlink.LinkMeasurePolicy

// Kinds of MultiActionFunction that nothing in the sources constructs (only 0, 1, 2, 21, 22, 24
// and 28 are built). Their branches name classes that exist nowhere (Compose placement and text
// internals, focus, saveable state, experiments); they return to MultiActionFunction once a
// caller builds their kind.
@Suppress("UNCHECKED_CAST")
class MultiActionFunctionPending(val owner: Any?, val type: Int, val func: Any?) {

    fun invoke(p1: Any?): Any? {
        when (type) {
            3 -> return DisposeAction(owner, 1, func)
            4 -> {
                val layerScope = p1 as GraphicsLayerScope
                val linkScope = owner as TextLinksState
                val text = linkScope.text
                val layoutState = linkScope.textLayoutResult
                val layoutText = (layoutState.value as TextLayout?)?.input?.text
                var path: OutlinePath? = null
                // The clip path is built only when the layout was made from the current text. A
                // layout from older text would map offsets into different characters.
                if (text == layoutText) {
                    val layout = layoutState.value as TextLayout?
                    if (layout != null) {
                        val range = TextLinksState.clipRange(func as LinkRange, layout)
                        if (range != null) {
                            val start = range.start
                            val end = range.end
                            path = layout.getPathForRange(start, end)
                            val startBox = layout.getBoundingBox(start)
                            // The range end is exclusive, so the last character of the link is at
                            // end - 1.
                            val lastIndex = end - 1
                            val endBox = layout.getBoundingBox(lastIndex)
                            val paragraph = layout.multiParagraph
                            // A link on a single line starts at the smaller of the first and last
                            // character's left edges, which covers right-to-left text where the
                            // last glyph sits left of the first. For example, a start box left of
                            // 40 and an end box left of 10 give 10. A link that spans lines starts
                            // at 0.
                            val left = if (paragraph.getLineForOffset(start) == paragraph.getLineForOffset(lastIndex)) minOf(endBox.left, startBox.left) else 0.0f
                            // Packs (left, top) into one offset; the xor flips the sign of both halves
                            path.translate(((left.toRawBits().toLong() shl 32) or (startBox.top.toRawBits().toLong() and 0xffffffffL)) xor -0x7fffffff80000000L)
                        }
                    }
                }
                val shape = if (path != null) PathShape(path) else null
                // Without a path the layer's shape and clip are left unchanged.
                if (shape != null) {
                    layerScope.updateShape(shape)
                    layerScope.updateClip(true)
                }
                return Unit
            }
            5 -> {
                val linkScope = owner as TextLinksState
                val annotators = linkScope.annotators
                val annotator = func as (Any?) -> Any?
                annotators.add(annotator)
                return DisposeAction(linkScope, 2, annotator)
            }
            6 -> {
                val scope = p1 as PlacementScope
                // The fixed-offset list is placed before the lazily offset list. Either may be
                // null and is then skipped.
                val placeables = owner as ArrayList<*>?
                if (placeables != null) {
                    val size = placeables.size
                    for (i in 0 until size) {
                        val pair = placeables[i] as Pair<*, *>
                        PlacementScope.placeAt(scope, pair.first as Placeable, (pair.second as IntOffset).packedValue)
                    }
                }
                val lazyPlaceables = func as ArrayList<*>?
                if (lazyPlaceables != null) {
                    val size = lazyPlaceables.size
                    for (i in 0 until size) {
                        val pair = lazyPlaceables[i] as Pair<*, *>
                        val placeable = pair.first as Placeable
                        val offset = pair.second as (() -> Any?)?
                        PlacementScope.placeAt(scope, placeable, if (offset != null) (offset.invoke() as IntOffset).packedValue else 0L)
                    }
                }
                return Unit
            }
            7 -> {
                val visibleItems = p1 as VisibleItems
                val source = SearchRecommendationMappers.toSource(func as ArticlesCarouselSearchItem)
                val event = ArticlesVisible(visibleItems, source)
                (owner as (Any?) -> Any?).invoke(event)
                return Unit
            }
            8 -> {
                val properties = p1 as FocusPropertiesScope
                // The search field cannot take focus while the model is loading.
                properties.setCanFocus(!(owner as SearchUiState).uiModel.isLoading)
                properties.setNext(func as FocusRequester)
                return Unit
            }
            9 -> {
                val properties = p1 as FocusPropertiesScope
                properties.setPrevious(owner as FocusRequester)
                properties.setNext(func as FocusRequester)
                return Unit
            }
            10 -> {
                val listScope = p1 as LazyListScope
                val carousel = owner as SuggestedBrandsCarouselUiModel
                val data = ComposeFunction2Mapper(18)
                val itemsList = carousel.brands
                val itemsCount = itemsList.size
                val v = DispatchingLambda(data, 9, itemsList)
                val u = DataAdapter(itemsList, 0)
                val section = ComposableSection(itemsList, func as (Any?, Any?) -> Any?, 0)
                // The item count comes from the brands list, so keys and content read the same
                // list.
                listScope.items(itemsCount, v, u, ComposableLambda(true, 2039820996, section))
                return Unit
            }
            11 -> {
                val response = p1 as OctopusVariantResponse
                val variant = response.variant
                val experiment = owner as ConfigoExperiment
                // The value returned is the variant resolved here, before any of the side effects
                // below run. Preferences, tracking and the active set record the raw response
                // variant.
                val result = experiment.resolveVariant(variant)
                // experimentKey is split on ":" and one part becomes the experiment id.
                val experimentId = response.experimentKey.split(":").first() as String
                val sync = func as OctopusVariantSync
                val preferences = sync.preferences as OctopusPreferences
                val lastVariant = response.variant
                val experimentName = experiment.name
                // Both keys end with the experiment name, so each experiment keeps its own last
                // variant and id.
                val variantKey = "pref_octopus_last_variant_" + experimentName
                preferences.editor.putString(variantKey, lastVariant)
                val experimentIdKey = "pref_octopus_last_experiment_id_" + experimentName
                preferences.editor.putString(experimentIdKey, experimentId)
                val trackedVariant = response.variant
                val label = response.label
                (sync.tracker as ExperimentTracker).trackAssignment(experiment.trackingName, trackedVariant, experimentId, label, "")
                val activeVariant = response.variant
                val activeExperiments = sync.activeExperiments as ActiveExperiments
                // This replaces any earlier entry for the same experiment.
                activeExperiments.variants.put(experiment, ExperimentVariant(experiment, activeVariant))
                return result
            }
            12 -> {
                val match = p1 as MatchResult
                val firstStart = owner as Ref.IntRef
                // owner keeps the start of the first match and is set only while it still holds
                // -1. func is overwritten with the exclusive end of each later match. For example,
                // digit matches in "a12b34" leave 1 and 6.
                if (firstStart.element == -1) {
                    firstStart.element = match.range.first
                }
                val end = match.range.last + 1
                (func as Ref.IntRef).element = end
                // An empty string is returned for every match.
                return ""
            }
            13 -> {
                val sheet = p1 as ClosableSheet
                (owner as () -> Any?).invoke()
                val guard = func as CloseGuard?
                if (if (guard != null) guard.invoke() as Boolean else true) {
                    sheet.close()
                }
                return Unit
            }
            14 -> {
                val scope = p1 as PlacementScope
                val node = owner as c0
                val rtlAware = node.q
                val placeable = func as Placeable
                // In right-to-left layouts placeRelative mirrors x. o and p are rounded to whole
                // pixels first.
                if (rtlAware) {
                    PlacementScope.placeRelative(scope, placeable, scope.roundToPx(node.o), scope.roundToPx(node.p))
                } else {
                    PlacementScope.place(scope, placeable, scope.roundToPx(node.o), scope.roundToPx(node.p))
                }
                return Unit
            }
            15 -> {
                val scope = p1 as PlacementScope
                val node = owner as d0_2
                val size = (node.o.invoke(scope) as IntOffset).packedValue
                val rtlAware = node.p
                val placeable = func as Placeable
                if (rtlAware) {
                    // packedValue keeps x in the high 32 bits and y in the low 32 bits. For
                    // example, x = 3 and y = 5 pack to 0x0000000300000005.
                    PlacementScope.placeRelativeWithLayer(scope, placeable, (size shr 32).toInt(), (size and 0xffffffffL).toInt())
                } else {
                    PlacementScope.placeWithLayer(scope, placeable, (size shr 32).toInt(), (0xffffffffL and size).toInt(), null, 12)
                }
                return Unit
            }
            16 -> {
                val scope = p1 as PlacementScope
                val node = owner as e0_2
                val rtlAware = node.s
                val placeable = func as Placeable
                if (rtlAware) {
                    PlacementScope.placeRelative(scope, placeable, scope.roundToPx(node.o), scope.roundToPx(node.p))
                } else {
                    PlacementScope.place(scope, placeable, scope.roundToPx(node.o), scope.roundToPx(node.p))
                }
                return Unit
            }
            17 -> {
                val holder = owner as v0_2
                val count = holder.t
                val view = func as View
                // The insets listeners are installed only for the first user, while the count is
                // still 0. Later calls only raise the count. The returned DisposeAction carries
                // the holder and the view.
                if (count == 0) {
                    val listener = holder.u
                    ViewApiCompat.setOnApplyWindowInsetsListener(view, listener)
                    // An attached view may already have had its insets dispatched before the
                    // listener was set, so they are requested again.
                    if (view.isAttachedToWindow) {
                        view.requestApplyInsets()
                    }
                    view.addOnAttachStateChangeListener(listener)
                    ViewInsetsCompat.setWindowInsetsAnimationCallback(view, listener)
                }
                // The count grows on every call, including the first.
                holder.t++
                return DisposeAction(holder, view)
            }
            18 -> {
                val holder = owner as k0_2
                val keys = holder.c
                // func is removed from holder.c before the DisposeAction is built.
                keys.remove(func)
                return DisposeAction(holder, 6, func)
            }
            // Builds a new k0_2 from the registry, the optional restored map and the holder.
            19 -> return k0_2(owner as StateRegistry, p1 as Map<*, *>?, func as StateHolder)
            20 -> {
                (owner as x_2).A(p1)
                // The owner is told about p1 before p1 goes into the read set. With no set, only
                // the owner is told.
                val readSet = func as ObjectSet?
                readSet?.add(p1)
                return Unit
            }
            23 -> {
                val arguments = func as List<*>
                val connection = p1 as DatabaseConnection
                val statement = connection.prepare(owner as String)
                val contextColumnIndex: ArrayList<CampaignDataModel>
                // The statement is closed in finally, even when binding, column lookup or a row
                // read throws.
                try {
                    val iterator = arguments.iterator()
                    // Bind indexes start at 1. Arguments are bound as text in list order, so their
                    // count must match the placeholders in the query.
                    var index = 1
                    while (iterator.hasNext()) {
                        statement.bindText(index, iterator.next() as String)
                        index++
                    }
                    // Each lookup throws if the query's result set lacks that column.
                    val identifierColumnIndex = StatementUtils.getColumnIndexOrThrow(statement, "identifier")
                    val nameColumnIndex = StatementUtils.getColumnIndexOrThrow(statement, "name")
                    val bannerTextColumnIndex = StatementUtils.getColumnIndexOrThrow(statement, "banner_text")
                    val imageDefaultColumnIndex = StatementUtils.getColumnIndexOrThrow(statement, "image_default")
                    val imageWideColumnIndex = StatementUtils.getColumnIndexOrThrow(statement, "image_wide")
                    val image1x1ColumnIndex = StatementUtils.getColumnIndexOrThrow(statement, "image_1x1")
                    val image1x2ColumnIndex = StatementUtils.getColumnIndexOrThrow(statement, "image_1x2")
                    val image2x1ColumnIndex = StatementUtils.getColumnIndexOrThrow(statement, "image_2x1")
                    val image2x2ColumnIndex = StatementUtils.getColumnIndexOrThrow(statement, "image_2x2")
                    val discountPrefixColumnIndex = StatementUtils.getColumnIndexOrThrow(statement, "discount_prefix")
                    val discountValueColumnIndex = StatementUtils.getColumnIndexOrThrow(statement, "discount_value")
                    val startDateColumnIndex = StatementUtils.getColumnIndexOrThrow(statement, "start_date")
                    val endDateColumnIndex = StatementUtils.getColumnIndexOrThrow(statement, "end_date")
                    val deliveryPromiseTypeIndex = StatementUtils.getColumnIndexOrThrow(statement, "delivery_promise_type")
                    val isHiddenColumnIndex = StatementUtils.getColumnIndexOrThrow(statement, "is_hidden")
                    val hasLogoColumnIndex = StatementUtils.getColumnIndexOrThrow(statement, "has_logo")
                    contextColumnIndex = ArrayList()
                    while (statement.step()) {
                        val identifier = statement.getText(identifierColumnIndex)
                        val name = statement.getText(nameColumnIndex)
                        val bannerText: String?
                        if (statement.isNull(bannerTextColumnIndex)) {
                            bannerText = null
                        } else {
                            bannerText = statement.getText(bannerTextColumnIndex)
                        }
                        val imageDefault: String?
                        if (statement.isNull(imageDefaultColumnIndex)) {
                            imageDefault = null
                        } else {
                            imageDefault = statement.getText(imageDefaultColumnIndex)
                        }
                        val imageWide: String?
                        if (statement.isNull(imageWideColumnIndex)) {
                            imageWide = null
                        } else {
                            imageWide = statement.getText(imageWideColumnIndex)
                        }
                        val image1x1: String?
                        if (statement.isNull(image1x1ColumnIndex)) {
                            image1x1 = null
                        } else {
                            image1x1 = statement.getText(image1x1ColumnIndex)
                        }
                        val image1x2: String?
                        if (statement.isNull(image1x2ColumnIndex)) {
                            image1x2 = null
                        } else {
                            image1x2 = statement.getText(image1x2ColumnIndex)
                        }
                        val image2x1: String?
                        if (statement.isNull(image2x1ColumnIndex)) {
                            image2x1 = null
                        } else {
                            image2x1 = statement.getText(image2x1ColumnIndex)
                        }
                        val image2x2: String?
                        if (statement.isNull(image2x2ColumnIndex)) {
                            image2x2 = null
                        } else {
                            image2x2 = statement.getText(image2x2ColumnIndex)
                        }
                        val discountPrefix: String?
                        if (statement.isNull(discountPrefixColumnIndex)) {
                            discountPrefix = null
                        } else {
                            discountPrefix = statement.getText(discountPrefixColumnIndex)
                        }
                        val discountValue: String?
                        if (statement.isNull(discountValueColumnIndex)) {
                            discountValue = null
                        } else {
                            discountValue = statement.getText(discountValueColumnIndex)
                        }
                        // start_date and end_date are read with no null check, unlike the optional
                        // text columns.
                        val startDate = statement.getLong(startDateColumnIndex)
                        val endDate = statement.getLong(endDateColumnIndex)
                        val deliveryPromiseType: String?
                        if (statement.isNull(deliveryPromiseTypeIndex)) {
                            deliveryPromiseType = null
                        } else {
                            deliveryPromiseType = statement.getText(deliveryPromiseTypeIndex)
                        }
                        // is_hidden and has_logo are stored as integers. NULL stays null, 0
                        // becomes false, and any other value becomes true.
                        val _tmp: Int?
                        if (statement.isNull(isHiddenColumnIndex)) {
                            _tmp = null
                        } else {
                            _tmp = (statement.getLong(isHiddenColumnIndex).toInt())
                        }
                        val isHidden: Boolean?
                        if (_tmp == null) {
                            isHidden = null
                        } else {
                            isHidden = _tmp != 0
                        }
                        val _tmp_1: Int?
                        if (statement.isNull(hasLogoColumnIndex)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = (statement.getLong(hasLogoColumnIndex).toInt())
                        }
                        val hasLogo: Boolean?
                        if (_tmp_1 == null) {
                            hasLogo = null
                        } else {
                            hasLogo = _tmp_1 != 0
                        }
                        contextColumnIndex.add(CampaignDataModel(identifier, name, bannerText, imageDefault, imageWide, image1x1, image1x2, image2x1, image2x2, discountPrefix, discountValue, startDate, endDate, deliveryPromiseType, isHidden, hasLogo))
                    }
                } finally {
                    statement.close()
                }
                return contextColumnIndex
            }
            27 -> {
                val connection = p1 as DatabaseConnection
                (owner as CollectionDao).insertAdapter.insert(connection, func as CollectionDataModel)
                return Unit
            }
        }
        return null
    }

    // session 5: kind 21 (Compose's recomposer shutdown), which nothing constructs; kinds 25 and 26, which kind 24 builds, went back to MultiActionFunction
            21 -> {
                val recomposer = owner as androidx.compose.runtime.v0_2
                val cause = func as Throwable?
                var error = p1 as Throwable?
                synchronized(recomposer.b) {
                    if (cause != null) {
                        if (error != null) {
                            // A cancellation is not attached to the cause as a suppressed
                            // exception. Any other error is.
                            if (error is CancellationException) error = null
                            if (error != null) ThrowableHelpers.addSuppressed(cause, error!!)
                        }
                    }
                    recomposer.d = cause
                    recomposer.t.k(Recomposer.State.ShutDown)
                }
                return Unit
            }

    // session 5: the else branch (Google login failure), which nothing constructs (every construction: kinds 0, 1, 2, 22, 24, 25, 26, 28); else now throws NoWhenBranchMatchedException
            else -> {
                // Here p1 is the failure and func the credentials used in the attempt.
                val credentials = func as GoogleLoginCredentials
                val error = p1 as Throwable
                return AccountDataSourceImpl.onGoogleLoginFailure(owner as AccountDataSourceImpl, credentials, error)
            }

    // session 5: kind 2 (Compose text links' inline-content placement: owner a List, func a LinkMeasurePolicy). Its only construction, checkout's ScreenContentLambda MultiActionFunction(onSubmit, 2, selection), hands in a submit lambda and a selection, which this branch cannot take (as its kind 1 call hands in an option, where kind 1 expects an UpcomingCampaignsEventReceiver): that file means another class of the same name
            2 -> {
                val scope = p1 as PlacementScope
                val shouldMeasure = (func as LinkMeasurePolicy).shouldMeasureLinks
                // Nothing is placed when no inline content is measured.
                val list = BasicTextHelpers.measureInlineContent(owner as List<*>, shouldMeasure)
                if (list != null) {
                    val size = list.size
                    for (i in 0 until size) {
                        val pair = list[i] as Pair<*, *>
                        val placeable = pair.first as Placeable
                        val offset = pair.second as (() -> Any?)?
                        PlacementScope.placeAt(scope, placeable, if (offset != null) (offset.invoke() as IntOffset).packedValue else 0L)
                    }
                }
                return Unit
            }

    // session 11: kinds 24-26 (the cart's replace transaction on a connection-based cart DAO: clear, items, metadata). Their
    // only builder, cart3/CartUpdateRunnable, hands a storage.CartDao that exists nowhere; the app database's cartDao() is
    // the arch Room CartDao_Impl, whose setCart does this job. Nothing in the start's reach constructs these kinds.
            24 -> {
                val reminder = owner as ReminderUiUtils
                val data = func as DataHolder
                val clearAction = IndexedAction(11)
                val database = reminder.database
                // The three writes are issued in this order: IndexedAction(11) first, then the
                // items (type 26), then the record (type 25).
                a2.H(database, clearAction)
                val items = data.items as ArrayList<*>
                a2.H(database, MultiActionFunction(reminder, 26, items))
                val record = data.record as StoredRecord
                a2.H(database, MultiActionFunction(reminder, 25, record))
                return Unit
            }
            25 -> {
                val connection = p1 as DatabaseConnection
                (owner as ReminderUiUtils).recordAdapter.insert(connection, func as StoredRecord)
                return Unit
            }
            26 -> {
                val connection = p1 as DatabaseConnection
                (owner as ReminderUiUtils).itemsAdapter.insertAll(connection, func as ArrayList<*>)
                return Unit
            }
}
