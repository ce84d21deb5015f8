package app.security

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import androidx.compose.foundation.layout.o0_2
import androidx.compose.foundation.layout.o_2
import selection.CrossStatus
import androidx.datastore.preferences.protobuf.x0_2
import app.cart3.TaskAdapter
import app.catalog.uimodel.SortUiModel
import app.crash.CrashReporter as CrashGuard
import app.download.DownloadTask
import app.eventengine.common.EventModule
import app.eventengine.modules.CustomRule
import app.eventengine.modules.DateLanguageRule
import app.eventengine.modules.FirstLaunchRule
import app.eventengine.modules.OccurrenceModule
import app.eventengine.modules.TargetingModule
import app.eventengine.modules.TimeSpentModule
import app.eventengine.modules.VersionOrTimeRule
import filter.ui.model.BrandFilterUiModel
import filter.ui.model.CategoryFilterUiModel
import filter.ui.model.ColorFilterUiModel
import filter.ui.model.FilterSelectionUiModel
import filter.ui.model.FilterUiModel2
import filter.ui.model.MaterialFilterUiModel
import filter.ui.model.MyFilterSelectionUiModel
import filter.ui.model.MyFilterUiModel
import filter.ui.model.PriceFilterUiModel
import filter.ui.model.PriceSelectionUiModel
import filter.ui.model.SizeFilterUiModel
import filter.ui.model.SortingUiModel
import app.filter.ui.slider.SliderSingletons
import app.filter.ui.slider.SliderThumb
import app.mlmodels.CacheDirectory
import app.mlmodels.ModelRegistry
import app.mlmodels.ResourceRule
import app.reactive.GmsCallback
import app.reactive.SingleCallback
import app.reactive.await.RunnableCallback
import app.reactive.maybe.MaybeCallback
import app.reactive.observers.CallbackSubscriber
import app.reactive.observers.MaybeSubscriber
import app.ui.theme.LuxColorScheme
import app.ui.theme.LuxColors
import app.ui.theme.LuxTheme
import app.ui.theme.LuxTypography
import app.ui.visibility.VisibleItemsEffect
import app.lorrovia.model.NamedValue
import colorutil.ColorMath
import com.google.android.gms.internal.measurement.F1_2
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.Comparison
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.ModuleType
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.Rule
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.SystemEvent
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.TimeUnit
import composables.ComposableBlocks
import fonts.FontVariationSpec
import fonts.FontWeightSpec
import fonts.ResourceFontSpec
import kotlinx.collections.immutable.ImmutableList
import interaction.InteractionSourceHandle
import interactionsupport.InteractionSourceFactory
import lazylist.ListScrollState
import tortemex.com.google.protobuf.N2_2
import material.RangeSliders
import material.SliderPalette
import material.SliderParts
import material.SliderTrackState
import material.TextComponents
import modifiers.Alignments
import modifiers.EmptyModifier
import modifiers.ModifierMaterializer
import modifiers.UiModifier
import paint.ColorValues
import paint.Shapes
import paint.SolidPaint
import selection.AdjustedAnchorComputation
import selection.BoundaryFinder
import selection.SelectableText
import selection.SelectionAnchor
import selection.SelectionSpan
import semantics.SemanticsModifiers
import textlayout.TextLayout
import textlayout.TextStyleSpec
import node.UiNodeSetters
import vectorimage.PathSteps
import vectorimage.VectorImage
import vectorimage.VectorImageBuilder
import java.io.File
import java.util.TimeZone
import java.util.logging.Level
import java.util.logging.Logger
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import kotlin.LazyThreadSafetyMode
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.suspendCancellableCoroutine

// Members of this class that no file calls under these names (and no kept member calls): mostly copies of
// library code that the decompiler merged in (WorkManager set-up, Compose text and selection internals,
// futures, the feedback SDK), the rest project code whose callers are not in the sources. They name classes
// that exist nowhere; each returns to its class once a caller needs it. Out of the build.
@Suppress("UNCHECKED_CAST")
abstract class UiHelpersPending {
        @JvmStatic
        fun SmallText(i: Int, composer2: androidx.compose.runtime.m_2, text: String, modifier: EmptyModifier) {
            val composerImpl = composer2 as androidx.compose.runtime.r_2
            composerImpl.W(-1992887479)
            // The modifier slot is always 0x30, and text is checked whatever i holds. The modifier
            // argument is only handed back on the skip path; otherwise EmptyModifier is used.
            val dirty = (if (composerImpl.f(text)) 4 else 2) or i or 0x30
            val currentModifier: EmptyModifier
            if ((dirty and 0x13) == 18 && composerImpl.z()) {
                composerImpl.Q()
                currentModifier = modifier
            } else {
                currentModifier = EmptyModifier.INSTANCE
                val colorsLocal = LuxTheme.localColors
                // The colors are reversed from ThemedCaption: an onInverseSurface background with
                // inverseSurface text.
                val background = (composerImpl.j(colorsLocal) as LuxColors).onInverseSurface
                val typography = composerImpl.j(LuxTheme.localTypography) as LuxTypography
                composerImpl.V(1462768458)
                val weightedStyle = TextStyleSpec.copyWith(typography.label, 0L, 0L, FontWeightSpec.emphasis, null, 0L, null, 0L, null, 16777211)
                composerImpl.p(false)
                composerImpl.V(1112477220)
                val style = TextStyleSpec.copyWith(weightedStyle, (composerImpl.j(colorsLocal) as LuxColors).inverseSurface, 0L, null, null, 0L, null, 0L, null, 16777214)
                composerImpl.p(false)
                // 0xc00 sets both bits of TextContainer's modifier slot.
                TextContainer(text, style, background, currentModifier, composerImpl, (dirty and 0xe) or 0xc00)
            }
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = { restartComposer: androidx.compose.runtime.m_2, _: Int ->
                    SmallText(i or 1, restartComposer, text, currentModifier)
                }
            }
        }

        @JvmStatic
        fun FilterPanel(modifier: UiModifier?, value: ClosedFloatingPointRange<Float>, valueRange: ClosedFloatingPointRange<Float>, onItemsVisible: (Any?) -> Unit,
                action: InteractionSourceHandle?, composer2: androidx.compose.runtime.m_2, changed: Int) {
            val composerImpl = composer2 as androidx.compose.runtime.r_2
            composerImpl.W(-1963068366)
            var dirty = if ((changed and 6) == 0) (if (composerImpl.f(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.f(value)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.f(valueRange)) 256 else 128)
            }
            // The action slot is always forced to 0x6000, so the skip check 9362 is 2 + 16 + 128 +
            // 1024 + 8192.
            dirty = (if ((changed and 0xc00) == 0) dirty or (if (composerImpl.h(onItemsVisible)) 2048 else 1024) else dirty) or 0x6000
            val interactionSource: InteractionSourceHandle?
            if ((dirty and 0x2493) == 9362 && composerImpl.z()) {
                composerImpl.Q()
                interactionSource = action
            } else {
                val empty = androidx.compose.runtime.l_2.a
                composerImpl.V(1849434622)
                val remembered = composerImpl.K()
                // Outside the skip path the action argument is ignored. The source is whatever K()
                // returns, or a new one from rememberNew, and the restart passes it back as
                // action.
                interactionSource = (if (remembered === empty) InteractionSourceFactory.rememberNew(composerImpl) else remembered) as InteractionSourceHandle
                composerImpl.p(false)
                val colors = createTextColors(composerImpl)
                val startThumb = ComposableBlocks.create(1945731759, SliderThumb(interactionSource, 0), composerImpl)
                val endThumb = ComposableBlocks.create(1869573851, SliderThumb(interactionSource, 1), composerImpl)
                val track = SliderSingletons.track
                val shifted = dirty shl 6
                // value's slot moves 3 bits down into the first slot and onItemsVisible's moves 6
                // bits down into the second. modifier's moves 6 bits up into the third, and
                // valueRange's 6 bits up into the fifth.
                RangeSliders.rangeSlider(value, onItemsVisible, modifier, false, valueRange, colors, interactionSource, null, startThumb, endThumb, track, composerImpl,
                        ((dirty shr 3) and 0xe) or 0x30000000 or ((dirty shr 6) and 0x70) or (shifted and 0x380) or (shifted and 0xe000) or ((dirty shl 9) and 0x1c00000))
            }
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = { restartComposer: androidx.compose.runtime.m_2, _: Int ->
                    FilterPanel(modifier, value, valueRange, onItemsVisible, interactionSource, restartComposer, changed or 1)
                }
            }
        }

        @JvmStatic
        fun getSelectionRange(layout: F1_2, boundaryFinder: BoundaryFinder): SelectionSpan {
            // The crossed flag is read once and used for both edges, so a crossed span takes each
            // edge from the opposite half of its boundary.
            val crossed = layout.d() == CrossStatus.CROSSED
            val info = layout.d as SelectableText
            return SelectionSpan(getEdgeOffset(info, crossed, true, boundaryFinder), getEdgeOffset(info, crossed, false, boundaryFinder), crossed)
        }

        @JvmStatic
        fun adjustCursorOffset(layout: F1_2, info: SelectableText, previous: SelectionAnchor): SelectionAnchor {
            val isStartHandle = layout.b
            val endOffset = info.endOffset
            val startOffset = info.startOffset
            val offset = if (isStartHandle) startOffset else endOffset
            // NONE mode puts no lock on either lazy value, so both must be read on the calling
            // thread. Each one is computed only on the paths that read it.
            val mode = LazyThreadSafetyMode.NONE
            val currentLine = lazy(mode) { (info.layoutResult as TextLayout).paragraphs.lineFor(offset) }
            val otherOffset = if (isStartHandle) endOffset else startOffset
            val adjusted = lazy(mode, AdjustedAnchorComputation(info, offset, otherOffset, layout, currentLine))
            // The adjusted anchor is used when the previous anchor's selectableId is not 1 or when
            // the handle changed line. The previous anchor is returned when the raw offset did not
            // move.
            if (1L != previous.selectableId) {
                return adjusted.value
            }
            val previousRawOffset = info.previousOffset
            if (offset == previousRawOffset) {
                return previous
            }
            val textLayout = info.layoutResult as TextLayout
            val previousLine = textLayout.paragraphs.lineFor(previousRawOffset)
            if (currentLine.value != previousLine) {
                return adjusted.value
            }
            val previousOffset = previous.offset
            // Packed range: start in the high 32 bits, end in the low 32 bits
            val wordBoundary = textLayout.wordBoundary(previousOffset)
            val crossStatus = if (startOffset < endOffset) CrossStatus.NOT_CROSSED
                    else if (startOffset > endOffset) CrossStatus.CROSSED else CrossStatus.COLLAPSED
            // True when there is no previous raw offset (-1) or the handle moved away from the
            // other one. For the start of an uncrossed selection that means a smaller offset, and
            // for the end a larger one. Once crossed, the directions swap. COLLAPSED counts as
            // uncrossed.
            if (previousRawOffset == -1 || offset != previousRawOffset
                    && (if (isStartHandle xor (crossStatus == CrossStatus.CROSSED)) offset < previousRawOffset else offset > previousRawOffset)) {
                // While the selection grows, the raw offset is used if the previous anchor matches
                // neither half of the packed boundary. The adjusted anchor is used only when it
                // sits on one of those edges.
                if (previousOffset != (wordBoundary shr 32).toInt() && previousOffset != (0xffffffffL and wordBoundary).toInt()) {
                    return info.anchorAt(offset)
                }
                return adjusted.value
            }
            // A shrinking selection always anchors at the raw offset.
            return info.anchorAt(offset)
        }

        @JvmStatic
        fun getEdgeOffset(info: SelectableText, crossed: Boolean, isStart: Boolean, boundaryFinder: BoundaryFinder): SelectionAnchor {
            val boundary = boundaryFinder.boundaryAt(if (isStart) info.startOffset else info.endOffset, info)
            // The boundary packs start in the high 32 bits and end in the low 32 bits. The high
            // half is taken when exactly one of crossed and isStart is true. Example: with
            // boundary (5L shl 32) or 9, an uncrossed start gives 5 and its end gives 9. With
            // crossed set, the start gives 9 and the end gives 5.
            val edge = if (crossed xor isStart) boundary shr 32 else 0xffffffffL and boundary
            return info.anchorAt(edge.toInt())
        }

        @JvmStatic
        fun anchorWithOffset(anchor: SelectionAnchor, info: SelectableText, offset: Int): SelectionAnchor {
            val direction = (info.layoutResult as TextLayout).directionAt(offset)
            val selectableId = anchor.selectableId
            return SelectionAnchor(direction, offset, selectableId)
        }

        @JvmStatic
        suspend fun awaitNonNull(source: MaybeCallback): Any {
            val result = suspendCancellableCoroutine<Any?> { continuation ->
                source.subscribe(MaybeSubscriber(continuation))
            }
            // A null result counts as empty and becomes NoSuchElementException.
            if (result == null) {
                throw NoSuchElementException()
            }
            return result
        }

        @JvmStatic
        fun parseSurveyConfig(obj: JSONObject?): ResourceRule? {
            var config: ResourceRule? = null
            if (obj == null) {
                return null
            }
            // A missing use_case, asset_uri, version_id or thresholds key throws JSONException.
            // The outer catch swallows it, so the whole config comes back null. Only rules_uri may
            // be absent, and it is then null.
            try {
                val useCase = obj.getString("use_case")
                val assetUri = obj.getString("asset_uri")
                val rulesUri = obj.optString("rules_uri", null)
                val versionId = obj.getInt("version_id")
                val registry = ModelRegistry.INSTANCE
                val jsonArray = obj.getJSONArray("thresholds")
                var thresholds: FloatArray?
                if (!CrashGuard.isCrashing(ModelRegistry::class.java)) {
                    try {
                        if (!CrashGuard.isCrashing(registry) && jsonArray != null) {
                            try {
                                val values = FloatArray(jsonArray.length())
                                thresholds = values
                                val length = jsonArray.length()
                                if (length > 0) {
                                    var i = 0
                                    // Runs once for each index from 0 to length - 1. An empty
                                    // array gives a zero-length array, not null.
                                    while (true) {
                                        val next = i + 1
                                        try {
                                            // A JSONException for one entry leaves 0f at that
                                            // index and the loop goes on. A non-numeric string
                                            // makes parseFloat throw NumberFormatException, which
                                            // the catch below reports and which drops all
                                            // thresholds.
                                            val text = jsonArray.getString(i)
                                            values[i] = java.lang.Float.parseFloat(text)
                                        } catch (e: JSONException) {
                                        }
                                        if (next >= length) {
                                            break
                                        }
                                        i = next
                                    }
                                }
                            } catch (e: Throwable) {
                                CrashGuard.handle(e, registry)
                                thresholds = null
                            }
                        } else {
                            thresholds = null
                        }
                    } catch (e: Throwable) {
                        CrashGuard.handle(e, ModelRegistry::class.java)
                        thresholds = null
                    }
                } else {
                    thresholds = null
                }
                config = ResourceRule(useCase, assetUri, rulesUri, versionId, thresholds)
            } catch (e: Exception) {
            }
            return config
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun parseRules(array: JSONArray): ArrayList<EventModule> {
            val list = ArrayList<EventModule>()
            val length = array.length()
            var rowNumber = 0
            while (rowNumber < length) {
                val nextRow = rowNumber + 1
                val jsonObject = array.getJSONObject(rowNumber)
                val typeValue = jsonObject.optString("type")
                // first throws NoSuchElementException when nothing matches, and an absent key is
                // read as an empty string. So an unknown type, comparison, rule, event or unit
                // aborts the whole list, not just the row. This exception is not a JSONException.
                val type = ModuleType.values().first { it.type == typeValue }
                val value = jsonObject.optString("value")
                val comparisonValue = jsonObject.optString("comparison")
                val comparison = Comparison.values().first { it.type == comparisonValue }
                val ruleValue = jsonObject.optString("rule")
                val rule = Rule.values().first { it.type == ruleValue }
                // 1000 stays unless the row is TARGETING and carries its own dicePercentage.
                var dicePercentage = 1000
                if (type == ModuleType.TARGETING) {
                    dicePercentage = jsonObject.optInt("dicePercentage", 1000)
                }
                val module: Any = when (type) {
                    ModuleType.SYSTEM_EVENT -> {
                        val event = SystemEvent.values().first { it.type == value }
                        val systemEventModule = CustomRule()
                        systemEventModule.systemEvent = event
                        systemEventModule.comparison = comparison
                        systemEventModule.rule = rule
                        systemEventModule
                    }
                    ModuleType.APP_VERSION -> {
                        // An "ios" row keeps its value, comparison and rule but is tagged NONE.
                        if (jsonObject.optString("platform") == "ios") {
                            VersionOrTimeRule(value, comparison, rule, ModuleType.NONE)
                        } else {
                            VersionOrTimeRule(value, comparison, rule, ModuleType.APP_VERSION)
                        }
                    }
                    ModuleType.CUSTOM_VARIABLE -> {
                        val key = jsonObject.optString("key")
                        CustomRule(NamedValue(key, value), comparison, rule)
                    }
                    // The last argument, 0 here and 1 for USER_LANGUAGE, is the only difference
                    // between the two DateLanguageRule kinds built.
                    ModuleType.DATE -> DateLanguageRule(value, comparison, rule, 0)
                    // The row index is passed to first-launch, occurrence and targeting modules,
                    // so reordering rows changes them.
                    ModuleType.FIRST_LAUNCH -> FirstLaunchRule(java.lang.Boolean.parseBoolean(value), comparison, rule, rowNumber)
                    // parseInt and parseLong throw NumberFormatException for a non-numeric value,
                    // which also ends the parse.
                    ModuleType.OCCURRENCE -> OccurrenceModule(Integer.parseInt(value), comparison, rule, rowNumber)
                    ModuleType.TARGETING -> TargetingModule(Integer.parseInt(value), comparison, rule, rowNumber, dicePercentage)
                    ModuleType.TIME -> {
                        val timeZoneStr = jsonObject.optString("timeZone")
                        // TimeZone.getTimeZone falls back to GMT for an unknown or empty ID rather
                        // than failing.
                        val timeZone = TimeZone.getTimeZone(timeZoneStr)
                        VersionOrTimeRule(value, comparison, rule, timeZone)
                    }
                    ModuleType.TIME_SPENT -> {
                        val unitStr = jsonObject.optString("unit")
                        val duration = java.lang.Long.parseLong(value)
                        val unit = TimeUnit.values().first { it.type == unitStr }
                        TimeSpentModule(duration, comparison, rule, unit)
                    }
                    ModuleType.USER_LANGUAGE -> DateLanguageRule(value, comparison, rule, 1)
                    else -> ModuleType.NONE
                }
                list.add(module as EventModule)
                rowNumber = nextRow
            }
            return list
        }

        // Removes files of older versions of the use case, then loads or downloads the current one.
        @JvmStatic
        fun refreshCachedFile(config: ResourceRule, list: ArrayList<String>) {
            val directory = CacheDirectory.get()
            val versionId = config.versionId
            val useCase = config.useCase
            if (directory != null) {
                val files = directory.listFiles()
                if (files != null && files.size != 0) {
                    val currentPrefix = useCase + "_" + versionId
                    for (file in files) {
                        val name = file.name
                        // Matching is by prefix. For use case "search" at version 3, "search_2" is
                        // deleted and "search_3" is kept.
                        if (name.startsWith(useCase, false) && !name.startsWith(currentPrefix, false)) {
                            file.delete()
                        }
                    }
                }
            }
            val fileName = useCase + "_" + versionId
            val task = TaskAdapter(9, list)
            val assetUri = config.assetUri
            val file = File(CacheDirectory.get(), fileName)
            // Cleanup runs first and never removes this file. An existing file is loaded instead
            // of downloaded again.
            if (file.exists()) {
                task.loadFromFile(file)
                return
            }
            DownloadTask(assetUri, file, task).execute()
        }

        @JvmStatic
        fun resolveColorOrDefault(context: Context, attr: Int, default: Int): Int {
            val typedValue: TypedValue? = io.reactivex.exceptions.a_2.B(context, attr)
            val color: Int? = if (typedValue != null) {
                val resourceId = typedValue.resourceId
                // A non-zero resourceId is resolved through getColor; otherwise the TypedValue's
                // data is used as the color. A null TypedValue falls through to default.
                if (resourceId != 0) context.getColor(resourceId) else typedValue.data
            } else {
                null
            }
            if (color != null) {
                return color
            }
            return default
        }

        @JvmStatic
        fun resolveViewColor(view: View, attr: Int): Int {
            val context = view.context
            // The view's canonical class name is passed as the component name.
            val typedValue = io.reactivex.exceptions.a_2.D(attr, view.context, view.javaClass.canonicalName)
            val resourceId = typedValue.resourceId
            if (resourceId != 0) {
                return context.getColor(resourceId)
            }
            return typedValue.data
        }

        @JvmStatic
        fun isColorDark(color: Int): Boolean {
            // Returns true only for a non-zero color whose luminance is above 0.5. For 0 it
            // returns false without computing luminance.
            return color != 0 && ColorMath.luminance(color) > 0.5
        }

        @JvmStatic
        fun blendColorAlpha(color1: Int, alpha: Float, color2: Int): Int {
            // color2's own alpha is scaled first: alpha 255 with 0.5 gives round(127.5) = 128.
            // That color goes to composite as the first argument, with color1 second.
            return ColorMath.composite(ColorMath.withAlpha(color2, Math.round(Color.alpha(color2) * alpha)), color1)
        }

        @JvmStatic
        fun ObserveVisibleItems(items: ImmutableList<*>, lazyListState: ListScrollState, onItemsVisible: (Any?) -> Unit, composer2: androidx.compose.runtime.m_2, changed: Int) {
            val composerImpl = composer2 as androidx.compose.runtime.r_2
            composerImpl.W(-47100503)
            // Bit 3 of changed decides whether f or h checks items.
            var dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) composerImpl.f(items) else composerImpl.h(items)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.f(lazyListState)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.h(onItemsVisible)) 256 else 128)
            }
            // 146 is 2 + 16 + 128, one lower value for each of the three slots.
            if ((dirty and 0x93) == 146 && composerImpl.z()) {
                composerImpl.Q()
            } else {
                // lazyListState's slot (0x70) is shifted down into the first slot.
                val visibleItems = VisibleItemsTracker.rememberVisibleItems(lazyListState, composerImpl, (dirty shr 3) and 0xe)
                val currentItems = androidx.compose.runtime.b_2.w(items, composerImpl)
                composerImpl.V(-1746271574)
                // Non-short-circuit so every changed() call is recorded
                val invalid = ((dirty and 0x380) == 256) or (composerImpl.f(visibleItems) or composerImpl.f(currentItems))
                var effect = composerImpl.K()
                if (invalid || effect === androidx.compose.runtime.l_2.a) {
                    effect = VisibleItemsEffect(visibleItems, currentItems, onItemsVisible, null)
                    composerImpl.f0(effect)
                }
                @Suppress("UNCHECKED_CAST")
                val block = effect as Function2<Any?, Any?, Any?>
                composerImpl.p(false)
                androidx.compose.runtime.b_2.f(block, composerImpl, lazyListState)
            }
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = { restartComposer: androidx.compose.runtime.m_2, _: Int ->
                    ObserveVisibleItems(items, lazyListState, onItemsVisible, restartComposer, changed or 1)
                }
            }
        }

        /**
         * Null until the first getHomeIcon call fills it.
         */
        @JvmField
        var cachedHomeIcon: VectorImage? = null

        @JvmStatic
        fun getHomeIcon(): VectorImage {
            val cached = cachedHomeIcon
            if (cached != null) {
                return cached
            }
            // Built once and stored in cachedHomeIcon. Later calls return that same instance.
            val builder = VectorImageBuilder("Filled.Home", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fill = SolidPaint(ColorValues.defaultFill)
            val path = PathSteps(0, false)
            // Outline on the 24x24 viewport: start at (10,20), up to (10,14), right to (14,14),
            // down to (14,20), right to (19,20), up to (19,12), right to (22,12). Then to the peak
            // (12,3), to (2,12), right to (5,12), down to (5,20), and close back to (10,20).
            path.moveTo(10.0f, 20.0f)
            path.verticalLineBy(-6.0f)
            path.horizontalLineBy(4.0f)
            path.verticalLineBy(6.0f)
            path.horizontalLineBy(5.0f)
            path.verticalLineBy(-8.0f)
            path.horizontalLineBy(3.0f)
            path.lineTo(12.0f, 3.0f)
            path.lineTo(2.0f, 12.0f)
            path.horizontalLineBy(3.0f)
            path.verticalLineBy(8.0f)
            path.close()
            VectorImageBuilder.addPath(builder, path.nodes, fill)
            val icon = builder.build()
            cachedHomeIcon = icon
            return icon
        }
}
