package app.log

import actions.ClickAction
import android.content.Context
import android.graphics.PointF
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import callbacks.ConfigLambda
import com.lorrovia.sdk.ubform.telemetry.UbTelemetryRecorder
import telemetry.TelemetryConfig
import android.os.Build
import android.os.LocaleList
import android.text.Spannable
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LocaleSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.o0_2
import androidx.datastore.preferences.protobuf.x0_2
import androidx.work.impl.WorkDatabase
import androidx.work.impl.background.systemjob.SystemJobService
import buttons.Buttons
import callbacks.ConfigLambda
import collections.ArrayUtils
import app.collections.CollectionUtils
import collections.Iterables
import com.google.android.gms.internal.measurement.a2
import com.lorrovia.sdk.ubform.sdk.form.model.UbInternalTheme
import com.lorrovia.sdk.ubform.telemetry.UbTelemetryRecorder
import components.ComponentToggle
import composition.Lambdas
import concat.StringConcat
import config.WorkConfiguration
import androidx.work.Logger
import database.CleanupCallback
import database.DatabaseBuilder
import database.Databases
import app.async.SerialExecutor
import de.fenrorel.lounge.compose.lux.PlusLabelSize
import de.fenrorel.lounge.solnomex.ui.model.SolnoMexBlockType
import delivery.DeliveryPromiseBanner
import delivery.DeliveryPromiseEvent
import delivery.DeliveryPromiseStyle
import drawables.Placeholders
import form.BackgroundStyler
import functions.Action
import functions.Action1
import geometry.Bounds
import geometry.Points
import graphics.Colors
import graphics.Graphics
import image.AsyncImages
import immutable.EmptyItems
import java.util.Arrays
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLPeerUnverifiedException
import jobs.JobServiceScheduler
import kotlin.time.DurationUnit
import label.PlusLabels
import lambdas.StringLambda
import launch.WorkLauncher
import layout.ImageScales
import tortemex.com.google.protobuf.N2_2
import locale.LocaleItem
import locale.Locales
import material.Texts
import math.MathUtils
import solnomex.BlockInfo
import solnomex.CampaignCard
import solnomex.CampaignTile
import solnomex.DiscountLabel
import solnomex.DiscountText
import solnomex.StartDate
import solnomex.UpcomingCampaignItem
import node.NodeProperties
import org.json.JSONObject
import platform.GestureConfig
import plus.TurnOnPlusUiModel
import privacy.SensitivePatterns
import resources.StringResources
import restart.RestartLambda
import schedulers.InProcessScheduler
import semantics.Semantics
import sqlite.Statement
import telemetry.TelemetryConfig
import textfield.TextSelectionSource
import textlayout.InclusionStrategies
import textlayout.LayoutResult
import app.functions.ParagraphLayout
import textlayout.RangeFactory
import textlayout.RangeOps
import textlayout.TextStyles
import theme.ActionButtonRestart
import theme.Spacing
import theme.TileContent
import trackers.BroadcastTracker
import trackers.NetworkTracker
import trackers.NetworkTrackers
import typography.TypeScale
import typography.TypographyLocals
import app.rx.Alignments
import app.rx.EmptyModifier
import app.rx.Materializer
import app.rx.UiModifier
import units.DensityScope
import units.TextUnitTypes
import units.TextUnits
import viewtree.ViewOwner

// Members of this class that no file calls under these names (and no kept member calls): mostly copies of
// library code that the decompiler merged in (WorkManager set-up, Compose text and selection internals,
// futures, the feedback SDK), the rest project code whose callers are not in the sources. They name classes
// that exist nowhere; each returns to its class once a caller needs it. Out of the build.
@Suppress("UNCHECKED_CAST")
abstract class AppHelpersPending {
    abstract fun setNext(waiter: androidx.concurrent.futures.f_2, next: androidx.concurrent.futures.f_2?)

    abstract fun setThread(waiter: androidx.concurrent.futures.f_2, thread: Thread?)

    abstract fun casListeners(
        future: androidx.concurrent.futures.g_2,
        expect: androidx.concurrent.futures.c_2?,
        update: androidx.concurrent.futures.c_2?,
    ): Boolean

    abstract fun casValue(future: androidx.concurrent.futures.g_2, expect: Any?, update: Any?): Boolean

    abstract fun casWaiters(
        future: androidx.concurrent.futures.g_2,
        expect: androidx.concurrent.futures.f_2?,
        update: androidx.concurrent.futures.f_2?,
    ): Boolean

    companion object {
        @JvmStatic
        fun lineForPosition(paragraphs: ParagraphLayout, position: Long, config: GestureConfig?): Int {
            val margin = if (config != null) config.touchMargin() else 0.0f
            val yBits = (0xffffffffL and position).toInt()
            val line = paragraphs.lineForY(Float.fromBits(yBits))
            if (!(Float.fromBits(yBits) < paragraphs.lineTop(line) - margin) &&
                !(Float.fromBits(yBits) > paragraphs.lineBottom(line) + margin)
            ) {
                val xBits = (position shr 32).toInt()
                if (!(Float.fromBits(xBits) < -margin) && !(Float.fromBits(xBits) > paragraphs.width + margin)) {
                    return line
                }
            }
            return -1
        }

        /** Returns the successful value, null on failure, and rethrows cancellations. */
        @JvmStatic
        fun getOrNullUnlessCancelled(result: Any?): Any? {
            val error = kotlin.i_2.a(result)
            val failed = result is kotlin.h_2
            if (failed && error is CancellationException) {
                throw error
            }
            return if (failed) null else result
        }

        @JvmStatic
        fun rangeForRect(source: TextSelectionSource, rect: Bounds, granularity: Int): Long {
            val strategy = InclusionStrategies.DEFAULT
            val state = source.layoutState()
            val paragraphs: ParagraphLayout?
            if (state != null) {
                paragraphs = state.result.paragraphs
            } else {
                paragraphs = null
            }
            val coordinates = source.coordinates()
            if (paragraphs != null && coordinates != null) {
                // toLocal(0L) maps the packed origin (0, 0), and the rect is shifted by that
                // offset before hit-testing.
                return paragraphs.rangeInRect(rect.translate(coordinates.toLocal(0L)), granularity, strategy)
            }
            // Returned when there is no layout result or no coordinates yet.
            return RangeOps.EMPTY
        }

        @JvmStatic
        fun multiplyAlpha(alpha: Float, color: Long): Long {
            // A NaN alpha or one of at least 1 leaves the color unchanged. Otherwise the alphas
            // multiply: 0.8 times 0.5 gives 0.4.
            if (!alpha.isNaN() && !(alpha >= 1.0f)) {
                return Colors.withAlpha(Colors.alpha(color) * alpha, color)
            }
            return color
        }

        // Sp sizes are scaled relative to the font size once the font scale exceeds 1.05.
        @JvmStatic
        fun textUnitToPx(size: Long, fontSize: Float, density: DensityScope): Float {
            // For the 2^32 type tag at a font scale up to 1.05, the size converts straight to px.
            // Above that scale the result is fontSize times the size divided by fontSize expressed
            // in the same unit. For the 2^33 tag the value is a multiplier: 1.5 with fontSize 16
            // gives 24. Any other tag yields NaN.
            val type = TextUnits.type(size)
            val ratio: Float
            if (TextUnitTypes.isSame(type, 4294967296L)) {
                if (!(density.fontScale() > 1.05)) {
                    return density.toPx(size)
                }
                val scaled = density.toTextUnit(fontSize)
                ratio = TextUnits.value(size) / TextUnits.value(scaled)
            } else {
                if (!TextUnitTypes.isSame(type, 8589934592L)) {
                    return Float.NaN
                }
                ratio = TextUnits.value(size)
            }
            return ratio * fontSize
        }

        @JvmStatic
        fun setViewOwner(view: View, owner: ViewOwner?) {
            // The tag key must match the one findViewOwner reads.
            view.setTag(2131363324, owner)
        }

        @JvmStatic
        fun setFontSize(spannable: Spannable, size: Long, density: DensityScope, start: Int, end: Int) {
            // The 2^32 tag gives an absolute px span rounded to an int. The 2^33 tag gives a
            // relative span. Any other tag adds no span.
            val type = TextUnits.type(size)
            if (TextUnitTypes.isSame(type, 4294967296L)) {
                spannable.setSpan(AbsoluteSizeSpan(MathUtils.roundToInt(density.toPx(size)), false), start, end, 33)
                return
            }
            if (TextUnitTypes.isSame(type, 8589934592L)) {
                spannable.setSpan(RelativeSizeSpan(TextUnits.value(size)), start, end, 33)
            }
        }

        @JvmStatic
        fun setLocaleList(spannable: Spannable, locales: Locales?, start: Int, end: Int) {
            // Null locales add no span. Each item contributes its platform locale in list order.
            if (locales != null) {
                val list = ArrayList<java.util.Locale>(Iterables.sizeOrDefault(locales, 10))
                for (item in locales.items as List<LocaleItem>) {
                    list.add(item.platformLocale)
                }
                val array = list.toTypedArray()
                val copy = Arrays.copyOf(array, array.size)
                val localeList = LocaleList(*copy)
                spannable.setSpan(LocaleSpan(localeList), start, end, 33)
            }
        }

        @JvmStatic
        fun createUpcomingCampaign(flags: Int, title: String, imageUrl: String): UpcomingCampaignItem {
            val durationMarker = kotlin.time.a_2.d
            val tenHours = a2.R(10, DurationUnit.HOURS)
            val isHighlighted = (flags and 8) != 0
            val isEnabled = (flags and 0x10) == 0
            val startDate = StartDate("Wed, 21. Aug", "07:00", "Wednesday, 21. August")
            val currentTimeMillis = System.currentTimeMillis()
            val discountText = DiscountText("save up to 75%<separator>compare to RRP", "<separator>")
            val discount = DiscountLabel(discountText, "75%")
            val startTime = kotlin.time.a_2.c(tenHours) + currentTimeMillis
            val base = kotlin.time.a_2.c(tenHours) + currentTimeMillis
            val endTime = kotlin.time.a_2.c(a2.R(5, DurationUnit.DAYS)) + base
            val type = SolnoMexBlockType.UPCOMING_CAMPAIGN
            val blockInfo = BlockInfo(type, null, 6)
            val start: Long? = startTime
            val end: Long? = endTime
            val items = EmptyItems.INSTANCE
            val card = CampaignCard(blockInfo, title, discount, start, end, imageUrl, null, isHighlighted, null, items)
            return UpcomingCampaignItem(card, startDate, isEnabled, 8)
        }

        @JvmStatic
        fun turnOnPlusBanner(
            action: ClickAction,
            turnOnPlusUiModel: TurnOnPlusUiModel,
            modifier: EmptyModifier,
            composer: androidx.compose.runtime.m_2,
            changed: Int,
        ) {
            val composerImpl = composer as androidx.compose.runtime.r_2
            composerImpl.W(-926892918)
            val dirty = changed or (if (composerImpl.h(action)) 4 else 2) or
                (if (composerImpl.f(turnOnPlusUiModel)) 32 else 16) or 0x180
            val resolvedModifier: EmptyModifier
            // The skip test compares the dirty bits against 146 under mask 0x93. Both action bits
            // and style bits come from this call, and 0x180 is always set.
            if ((dirty and 0x93) == 146 && composerImpl.z()) {
                composerImpl.Q()
                resolvedModifier = modifier
            } else {
                resolvedModifier = EmptyModifier.INSTANCE
                val background = androidx.compose.foundation.a_2.b(
                    o0_2.c(resolvedModifier, 1.0f),
                    turnOnPlusUiModel.style().backgroundColor(composerImpl),
                    Graphics.DEFAULT_SHAPE,
                )
                val horizontalPadding = 16f
                val padded = androidx.compose.foundation.layout.d_2.z(
                    background, horizontalPadding, Spacing.containerTop, horizontalPadding, Spacing.containerBottom,
                )
                val arrangement = androidx.compose.foundation.layout.k.c
                val columnAlignment = Alignments.columnStart
                val columnPolicy = androidx.compose.foundation.layout.u_2.a(arrangement, columnAlignment, composerImpl, 0)
                val hash = composerImpl.T.hashCode()
                val locals = composerImpl.l()
                val materialized = Materializer.materialize(composerImpl, padded)
                val factory = NodeProperties.CONSTRUCTOR
                composerImpl.Y()
                if (composerImpl.S) {
                    composerImpl.k(factory)
                } else {
                    composerImpl.i0()
                }
                val setMeasurePolicy = NodeProperties.SET_MEASURE_POLICY
                androidx.compose.runtime.b_2.x(setMeasurePolicy, composerImpl, columnPolicy)
                val setLocals = NodeProperties.SET_LOCALS
                androidx.compose.runtime.b_2.x(setLocals, composerImpl, locals)
                val setHash = NodeProperties.SET_HASH
                if (composerImpl.S || composerImpl.K() != hash) {
                    N2_2.v(hash, composerImpl, hash, setHash)
                }
                val setModifier = NodeProperties.SET_MODIFIER
                androidx.compose.runtime.b_2.x(setModifier, composerImpl, materialized)
                val description = StringResources.format(
                    2131951664, arrayOf<Any?>(turnOnPlusUiModel.label()), composerImpl,
                )
                val fullWidth = o0_2.c(resolvedModifier, 1.0f)
                composerImpl.V(5004770)
                val descriptionChanged = composerImpl.f(description)
                var semanticsBlock = composerImpl.K()
                if (descriptionChanged || semanticsBlock == androidx.compose.runtime.l_2.a) {
                    semanticsBlock = StringLambda(description, 27)
                    composerImpl.f0(semanticsBlock)
                }
                val properties = semanticsBlock as Action1
                composerImpl.p(false)
                val described = Semantics.apply(fullWidth, properties)
                val innerPolicy = androidx.compose.foundation.layout.u_2.a(arrangement, columnAlignment, composerImpl, 0)
                val innerHash = composerImpl.T.hashCode()
                val innerLocals = composerImpl.l()
                val innerModifier = Materializer.materialize(composerImpl, described)
                composerImpl.Y()
                if (composerImpl.S) {
                    composerImpl.k(factory)
                } else {
                    composerImpl.i0()
                }
                androidx.compose.runtime.b_2.x(setMeasurePolicy, composerImpl, innerPolicy)
                androidx.compose.runtime.b_2.x(setLocals, composerImpl, innerLocals)
                if (composerImpl.S || composerImpl.K() != innerHash) {
                    N2_2.v(innerHash, composerImpl, innerHash, setHash)
                }
                androidx.compose.runtime.b_2.x(setModifier, composerImpl, innerModifier)
                PlusLabels.plusLabel(null, null, null, PlusLabelSize.MEDIUM, composerImpl, 3072, 23)
                val labelModifier = androidx.compose.foundation.layout.d_2.A(
                    resolvedModifier, 0.0f, Spacing.labelTop, 0.0f, 0.0f, 13,
                )
                Texts.text(
                    turnOnPlusUiModel.label(), labelModifier, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyles.copy(
                        (composerImpl.j(TypographyLocals.LOCAL_TYPE_SCALE) as TypeScale).body,
                        turnOnPlusUiModel.style().textColor(composerImpl),
                        0L, null, null, 0L, null, 0L, null, 16777214,
                    ),
                    composerImpl, 0, 0, 65532,
                )
                composerImpl.p(true)
                val buttonAlignment = Alignments.buttonAlign
                actionButton(
                    HorizontalAlignElement(buttonAlignment),
                    turnOnPlusUiModel.style().isPrimaryButton(),
                    action,
                    StringResources.get(composerImpl, 2131952144),
                    composerImpl,
                    6 or ((dirty shl 9) and 0x1c00),
                )
                composerImpl.p(true)
            }
            val scope = composerImpl.r()
            if (scope != null) {
                // The restart lambda keeps the original changed value, not dirty, together with
                // the same arguments.
                scope.d = RestartLambda(action, turnOnPlusUiModel, resolvedModifier, changed, 17)
            }
        }

        @JvmStatic
        fun campaignTile(
            tile: CampaignTile,
            onClick: Action,
            modifier: UiModifier,
            composer: androidx.compose.runtime.m_2,
            changed: Int,
        ) {
            val composerImpl = composer as androidx.compose.runtime.r_2
            composerImpl.W(1164312136)
            val dirty = changed or (if (composerImpl.f(tile)) 4 else 2) or
                (if (composerImpl.h(onClick)) 32 else 16) or (if (composerImpl.f(modifier)) 256 else 128)
            if ((dirty and 0x93) == 146 && composerImpl.z()) {
                composerImpl.Q()
            } else {
                val clickable = androidx.compose.foundation.a_2.d(o0_2.c(modifier, 1.0f), false, null, null, onClick, 15)
                val boxPolicy = androidx.compose.foundation.layout.o_2.d(Alignments.boxAlign, false)
                val hash = composerImpl.T.hashCode()
                val locals = composerImpl.l()
                val materialized = Materializer.materialize(composerImpl, clickable)
                val factory = NodeProperties.CONSTRUCTOR
                composerImpl.Y()
                if (composerImpl.S) {
                    composerImpl.k(factory)
                } else {
                    composerImpl.i0()
                }
                androidx.compose.runtime.b_2.x(NodeProperties.SET_MEASURE_POLICY, composerImpl, boxPolicy)
                androidx.compose.runtime.b_2.x(NodeProperties.SET_LOCALS, composerImpl, locals)
                val setHash = NodeProperties.SET_HASH
                if (composerImpl.S || composerImpl.K() != hash) {
                    N2_2.v(hash, composerImpl, hash, setHash)
                }
                androidx.compose.runtime.b_2.x(NodeProperties.SET_MODIFIER, composerImpl, materialized)
                val boxScope = androidx.compose.foundation.layout.s_2.a
                val url = tile.media.url()
                // A missing media URL is passed to the image loader as an empty string.
                val imageUrl = url ?: ""
                val scale = ImageScales.DEFAULT
                val placeholder = Placeholders.placeholder(composerImpl, 0)
                val alignment = if (tile.centered) Alignments.imageCentered else Alignments.imageDefault
                val emptyModifier = EmptyModifier.INSTANCE
                val imageModifier = androidx.compose.foundation.layout.d_2.i(emptyModifier, 2.0f)
                AsyncImages.asyncImage(
                    imageUrl, tile.title, imageModifier, placeholder, alignment, scale, null, composerImpl, 1573248, 144,
                )
                composerImpl.V(771410653)
                val title = tile.title
                // A null or blank title shows no overlay button. The tile itself stays clickable
                // either way.
                if (title != null && !title.isBlank()) {
                    val horizontalPadding = 30f
                    Buttons.surfaceButton(
                        onClick,
                        boxScope.a(
                            o0_2.m(
                                androidx.compose.foundation.layout.d_2.A(
                                    emptyModifier, horizontalPadding, 0.0f, horizontalPadding, 40f, 2,
                                ),
                                400f,
                            ),
                            Alignments.overlayAlign,
                        ),
                        false,
                        null,
                        Lambdas.composableLambda(-1031254497, TileContent(5, tile), composerImpl),
                        composerImpl,
                        ((dirty shr 3) and 0xe) or 0x30000,
                    )
                }
                composerImpl.p(false)
                composerImpl.p(true)
            }
            val scope = composerImpl.r()
            if (scope != null) {
                // The restart lambda receives the original arguments and changed.
                scope.d = RestartLambda(tile, onClick, modifier, changed, 6)
            }
        }

        @JvmStatic
        fun offsetAtPosition(source: TextSelectionSource, position: Long, config: GestureConfig?): Int {
            val state = source.layoutState()
            if (state != null) {
                val paragraphs = state.result.paragraphs
                val coordinates = source.coordinates()
                if (coordinates != null) {
                    val local = coordinates.toLocal(position)
                    val line = lineForPosition(paragraphs, local, config)
                    if (line != -1) {
                        val top = paragraphs.lineTop(line)
                        // The y coordinate is replaced with the middle of the hit line so the
                        // offset comes from that line even when the touch was within the margin
                        // above or below it. For example, top 40 and bottom 60 give y 50.
                        return paragraphs.offsetAt(Points.withY(local, (paragraphs.lineBottom(line) + top) / 2.0f, 1))
                    }
                }
            }
            return -1
        }

        @JvmStatic
        fun rangeBetween(source: TextSelectionSource, startRect: Bounds, endRect: Bounds, granularity: Int): Long {
            val startRange = rangeForRect(source, startRect, granularity)
            // If either rect covers no text, the whole result is empty.
            if (RangeOps.isCollapsed(startRange)) {
                return RangeOps.EMPTY
            }
            val endRange = rangeForRect(source, endRect, granularity)
            if (RangeOps.isCollapsed(endRange)) {
                return RangeOps.EMPTY
            }
            // The start comes from the high 32 bits of the first rect's range, and the end from
            // the low 32 bits of the second rect's range.
            val start = (startRange shr 32).toInt()
            val min = Math.min(start, start)
            val end = (endRange and 0xffffffffL).toInt()
            return RangeFactory.create(min, Math.max(end, end))
        }

        @JvmStatic
        fun isBidiBoundary(result: LayoutResult, offset: Int): Boolean {
            val paragraphs = result.paragraphs
            val line = paragraphs.lineForOffset(offset)
            // Away from the line edges, a boundary is a direction change from the previous
            // character. At the line start or end the paragraph direction is compared instead.
            // This also means offset - 1 is never read at a line start.
            return if (offset != result.lineStart(line) && offset != paragraphs.lineEnd(line, false)) {
                result.bidiDirection(offset) != result.bidiDirection(offset - 1)
            } else {
                result.paragraphDirection(offset) != result.bidiDirection(offset)
            }
        }

        @JvmStatic
        fun throwArgumentError(key: String, reason: String) {
            throw IllegalArgumentException(StringConcat.join("Cannot get argument with key '", key, "' as it ", reason))
        }

        @JvmStatic
        fun createFieldBackground(styler: BackgroundStyler, theme: UbInternalTheme, context: Context): GradientDrawable {
            val drawable = GradientDrawable()
            // Shape 0 is a rectangle and color 0 is a transparent fill, so only the hinted stroke
            // and the rounded corners are drawn.
            drawable.setShape(0)
            drawable.setStroke(context.resources.getDimensionPixelSize(2131166195), theme.colors.hint)
            drawable.setCornerRadius(context.resources.getDimensionPixelSize(2131166194).toFloat())
            drawable.setColor(0)
            return drawable
        }

        @JvmStatic
        fun createWorkRuntime(context: Context, configuration: WorkConfiguration): WorkRuntime {
            val executorService = configuration.executor
            val taskExecutor = net.openid.appauth.l_2(executorService)
            val applicationContext = context.applicationContext
            val serialExecutor = taskExecutor.a as SerialExecutor
            val inMemory = context.resources.getBoolean(2131034126)
            val clock = configuration.clock
            val builder: DatabaseBuilder
            // The boolean resource selects an unnamed database that allows main-thread queries.
            // Otherwise the file database "androidx.work.workdb" is used with its own open-helper
            // factory.
            if (inMemory) {
                builder = DatabaseBuilder(applicationContext, WorkDatabase::class.java, null)
                builder.allowMainThreadQueries = true
            } else {
                builder = Databases.builder(applicationContext, WorkDatabase::class.java, "androidx.work.workdb")
                builder.openHelperFactory = DatabaseOpenHelperFactory(applicationContext)
            }
            // All queries run on the serial executor taken from the task executor.
            builder.queryExecutor = serialExecutor
            val cleanupCallback = CleanupCallback(clock)
            builder.callbacks.add(cleanupCallback)
            // Migrations are added in step order. The context-bound ones cover 2 to 3, 5 to 6 and
            // 10 to 11.
            builder.addMigration(Migrations.STEP_1)
            builder.addMigration(ContextMigration(applicationContext, 2, 3))
            builder.addMigration(Migrations.STEP_3)
            builder.addMigration(Migrations.STEP_4)
            builder.addMigration(ContextMigration(applicationContext, 5, 6))
            builder.addMigration(Migrations.STEP_6)
            builder.addMigration(Migrations.STEP_7)
            builder.addMigration(Migrations.STEP_8)
            builder.addMigration(ContextMigration(applicationContext))
            builder.addMigration(ContextMigration(applicationContext, 10, 11))
            builder.addMigration(Migrations.STEP_11)
            builder.addMigration(Migrations.STEP_12)
            builder.addMigration(Migrations.STEP_13)
            builder.addMigration(Migrations.STEP_14)
            builder.requireMigration = false
            builder.allowDestructiveMigrationOnDowngrade = true
            val database = builder.build() as WorkDatabase
            val appContext = context.applicationContext
            val chargingContext = appContext.applicationContext
            // The three broadcast trackers are told apart only by their last argument: 0 for
            // charging, 1 for battery, 2 for storage.
            val chargingTracker = BroadcastTracker(chargingContext, taskExecutor, 0)
            val batteryContext = appContext.applicationContext
            val batteryTracker = BroadcastTracker(batteryContext, taskExecutor, 1)
            val networkContext = appContext.applicationContext
            val networkTag = NetworkTrackers.TAG
            val networkTracker = NetworkTracker(networkContext, taskExecutor)
            val storageContext = appContext.applicationContext
            val storageTracker = BroadcastTracker(storageContext, taskExecutor, 2)
            val trackers = com.google.firebase.messaging.s_2()
            trackers.a_3 = chargingTracker
            trackers.b = batteryTracker
            trackers.c = networkTracker
            trackers.d = storageTracker
            val processor = WorkProcessor(context.applicationContext, configuration, taskExecutor, database)
            val schedulerLimit = SchedulerLimits.LIMIT
            val schedulerTag = SchedulerTags.TAG
            val jobScheduler = JobServiceScheduler(context, database, configuration)
            // SystemJobService is enabled before the job scheduler is returned, so jobs it
            // schedules can be delivered.
            ComponentToggle.setEnabled(context, SystemJobService::class.java, true)
            Logger.get().debug(SchedulerTags.TAG, "Created SystemJobScheduler and enabled SystemJobService")
            // The job scheduler comes first in the list, followed by the in-process scheduler.
            val schedulers = ArrayUtils.asList(
                arrayOf<WorkScheduler>(
                    jobScheduler,
                    InProcessScheduler(
                        context, configuration, trackers, processor, WorkLauncher(processor, taskExecutor), taskExecutor,
                    ),
                ),
            )
            return WorkRuntime(context.applicationContext, configuration, taskExecutor, database, schedulers, processor, trackers)
        }

        @JvmStatic
        fun findViewOwner(view: View): ViewOwner? {
            // Starting at the view itself, the nearest owner found walking outward wins. The walk
            // stops when the next step is not a View.
            var current: View? = view
            while (current != null) {
                val tag = current.getTag(2131363324)
                val owner = if (tag is ViewOwner) tag else null
                if (owner != null) {
                    return owner
                }
                val parent = x0_2.k(current)
                current = if (parent is View) parent else null
            }
            return null
        }

        @JvmStatic
        fun bannerFor(event: DeliveryPromiseEvent): DeliveryPromiseBanner? {
            val key = event.key
            // Only these two keys are recognised, and any other event yields null. The Valentine's
            // banner has no second resource.
            if (key == "event_delivery_promise_christmas") {
                return DeliveryPromiseBanner(2131951984, 2131231059)
            }
            if (key == "event_delivery_promise_valentines_day") {
                return DeliveryPromiseBanner(2131951988, null)
            }
            return null
        }

        @JvmStatic
        fun styleFor(event: DeliveryPromiseEvent): DeliveryPromiseStyle? {
            val key = event.key
            // Styles exist only for the same two keys that bannerFor handles.
            if (key == "event_delivery_promise_christmas") {
                return DeliveryPromiseStyle()
            }
            if (key == "event_delivery_promise_valentines_day") {
                return DeliveryPromiseStyle()
            }
            return null
        }

        @JvmStatic
        fun actionButton(
            modifier: UiModifier,
            primary: Boolean,
            action: ClickAction,
            text: String,
            composer: androidx.compose.runtime.m_2,
            changed: Int,
        ) {
            val composerImpl = composer as androidx.compose.runtime.r_2
            composerImpl.W(-1246272722)
            var dirty: Int
            // A parameter's dirty bits are computed only when the caller left its slot in changed
            // at zero. Otherwise the caller's bits are kept.
            if ((changed and 0x30) == 0) {
                dirty = (if (composerImpl.f(modifier)) 32 else 16) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.g(primary)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.h(action)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.f(text)) 16384 else 8192)
            }
            // When the dirty bits equal 9360 under mask 0x2491 and the composer check passes, the
            // body is skipped and only the restart scope is updated.
            if ((dirty and 0x2491) == 9360 && composerImpl.z()) {
                composerImpl.Q()
            } else if (primary) {
                composerImpl.V(-2013144544)
                // Both branches receive the same flags, rebuilt from dirty so that each button
                // sees its own parameter order.
                Buttons.primaryButton(
                    text, modifier, false, null, action, composerImpl,
                    ((dirty shr 12) and 0xe) or (dirty and 0x70) or ((dirty shl 3) and 0xe000),
                )
                composerImpl.p(false)
            } else {
                composerImpl.V(-2012949306)
                Buttons.secondaryButton(
                    text, modifier, false, null, action, composerImpl,
                    ((dirty shr 12) and 0xe) or (dirty and 0x70) or ((dirty shl 3) and 0xe000), 12,
                )
                composerImpl.p(false)
            }
            val scope = composerImpl.r()
            if (scope != null) {
                // The restart receives the original arguments and changed.
                scope.d = ActionButtonRestart(modifier, primary, action, text, changed)
            }
        }

        // session 7: createTelemetryRecorder (the feedback SDK's telemetry): its one caller is
        // app/dispatch/AdapterLookup, an internal of that SDK that nothing uses (set aside). Text unchanged.
        @JvmStatic
        fun createTelemetryRecorder(config: TelemetryConfig): UbTelemetryRecorder {
            val json = JSONObject()
            return UbTelemetryRecorder(config.settings, json, ConfigLambda(5, config))
        }
    }

}
