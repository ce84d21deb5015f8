/*
 * Implements several unrelated one-argument callbacks in one class: kind chooses the body, and the
 * five untyped captures are cast to the types that body needs. Kind 0 is the per-frame check that
 * FlingSuspendLambda2 passes to its animation. It folds queued wheel deltas into the shared target
 * refs and flags whether the fling must continue. The other kinds fill lazy lists with entries,
 * draw a text cursor line, copy editing objects into a TextInputState, or choose how an image is
 * scaled and tinted before registering its draw callback.
 */
package app.compose2

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.auth.sso.CursorDefaults
import app.auth.sso.FieldState
import app.auth.sso.ImageDrawLambda
import app.auth.sso.Provider2
import app.channels.DeltaChannel
import kotlinx.collections.immutable.ImmutableList
import app.compose.ComposeFunction2Mapper
import app.compose3.DispatchingLambda
import app.compose3.ListItemAccessor
import app.compose3.PageListContent
import app.composables.ComposableBlock
import ui.LambdaDispatcher
import app.drawcache.CacheDrawContext
import app.drawhooks.DrawCallback
import app.geometry.Bounds
import app.graphics.Paints
import app.graphics.StrokeBrush
import app.graphics.StrokeEffect
import app.graphics.TintFilter
import app.image.ImageSource
import app.image.ImageStates
import app.input.EditValue
import app.input.InputSession
import app.input.OffsetTranslator
import app.json2.WheelScrollLogic
import app.keys.KeyLambda
import app.lazylist.LazyListBuilder
import app.node.NodeDrawScope
import app.node.NodeLocals
import app.order.overview.OrderOverviewUiModel
import app.orders.ScrollContent
import app.platform.KeyboardHandle
import app.platform.PlatformLocals
import app.rows.RowItemsLambda
import app.scaling.ScaleMode
import app.scaling.ScaleModes
import app.dordalix.ui.ComposeContentLambda
import app.text.TextItemLambda
import app.textfield.TextFieldKeyDispatcher
import app.textinput.CursorAnimation
import app.textinput.FieldLayoutHolder
import app.textinput.TextInputState
import app.theme.ThemeColors
import app.toggle.ToggleItemLambda
import app.ui.compose.ComposeContentLambda as UiComposeContentLambda
import kotlin.jvm.internal.Ref

/**
 * Captures are positional and mean different things for each kind; captures that don't match the
 * kind fail with a ClassCastException at the first cast.
 */
class LazyContentLambda(
    @JvmField val capture0: Any?,
    @JvmField val capture1: Any?,
    @JvmField val capture2: Any?,
    @JvmField val capture3: Any?,
    @JvmField val capture4: Any?,
    // Which body runs: 0 checks pending wheel deltas, 1, 2 and the default fill lazy lists,
    // 3 draws the text cursor, 4 updates the text input state, 5 picks the image scaling.
    @JvmField val kind: Int
) : Function1<Any?, Any?> {
    /**
     * Kind 0 returns a Boolean, kind 5 returns whatever onDraw returns, and every other kind
     * returns Unit.
     */
    override fun invoke(p: Any?): Any? = when (kind) {
        0 -> {
            val capturedDelta = p as Float
            val wheelLogic = capture0 as WheelScrollLogic
            // A null sum means nothing is queued: the refs stay as they are and false is returned.
            val pending = WheelScrollLogic.sumPending(wheelLogic.channel as DeltaChannel)
            if (pending != null) {
                wheelLogic.consume(pending)
                @Suppress("UNCHECKED_CAST") val anchorRef = capture1 as Ref.ObjectRef<ScrollDelta>
                // The anchor takes in each consumed batch, and the new target is derived from the
                // whole anchor, not from this batch alone.
                val anchor = anchorRef.element.plus(pending)
                anchorRef.element = anchor
                val strategy = capture3 as ScrollLogic
                val target = strategy.axisValue(strategy.orient(anchor.value))
                (capture2 as Ref.FloatRef).element = target
                // The fling is told to keep going only when the new target differs by more than a
                // negligible amount from the value passed in as p.
                val keepAnimating = !ScrollDeltas.isNegligible(target - capturedDelta)
                (capture4 as Ref.BooleanRef).element = keepAnimating
            }
            pending != null
        }

        1 -> {
            val scope = p as LazyListBuilder
            val keyFactory = ComposeFunction2Mapper(8)
            val itemList = capture0 as ImmutableList<*>
            val size = itemList.size
            // Keys and content types are looked up in the list by index. One content block renders
            // each item with the date setter, pager state, page scroller and current date.
            val key = DispatchingLambda(keyFactory, 3, itemList)
            val contentType = ListItemAccessor(1, itemList)
            val pagerState = capture2 as MutableState<*>
            val scrollToPage = capture3 as Function0<*>
            val today = capture4 as MutableState<*>
            val setSelectedDate = capture1 as Function2<*, *, *>
            val content = PageListContent(itemList, setSelectedDate, pagerState, scrollToPage, today)
            scope.items(size, key, contentType, ComposableBlock(true, 2039820996, content))
            Unit
        }

        2 -> {
            val scope = p as LazyListBuilder
            val onBack = capture1 as Function0<*>
            val model = capture0 as OrderOverviewUiModel
            val header = ComposeContentLambda(model, 3, onBack)
            // Entries are added in the order header, orders, footer; with 5 orders and a non-null
            // footerText, the list holds 7 entries.
            LazyListBuilder.addItem(scope, ComposableBlock(true, -423533879, header), 3)

            val orders = model.orders
            val keyFactory = LambdaDispatcher(24)
            val size = orders.size
            val key = DispatchingLambda(keyFactory, 4, orders)
            val contentType = ListItemAccessor(3, orders)
            val onFirstAction = capture3 as Function1<*, *>
            val onSecondAction = capture4 as Function1<*, *>
            val onOrderClick = capture2 as Function1<*, *>
            val content = ScrollContent(orders, onOrderClick, onFirstAction, onSecondAction)
            scope.items(size, key, contentType, ComposableBlock(true, 802480018, content))

            if (model.footerText != null) {
                val footer = UiComposeContentLambda(6, model)
                LazyListBuilder.addItem(scope, ComposableBlock(true, -1268414940, footer), 3)
            }
            Unit
        }

        3 -> {
            val scope = p as NodeDrawScope
            // Content is drawn first so that the cursor line lands on top of the text.
            scope.drawContent()

            val cursorAlpha = (capture0 as CursorAnimation).alpha.current()
            // While the cursor's alpha is zero, nothing else is done here, so no layout lookup or
            // paint work happens.
            if (cursorAlpha != 0.0f) {
                val value = capture2 as EditValue
                // The selection packs two ints into a Long; the upper 32 bits are taken as the
                // start, which is the offset the cursor is drawn at.
                val selectionStart = (value.selection shr 32).toInt()
                val transformedOffset = (capture1 as OffsetTranslator).toTransformed(selectionStart)
                val layoutResult = (capture3 as FieldState).layoutResult()
                // Without a text layout, the cursor rect is all zeros, so the line is drawn at the
                // left edge with zero height.
                val cursorRect = if (layoutResult != null) {
                    layoutResult.value.cursorRect(transformedOffset)
                } else {
                    Bounds(0.0f, 0.0f, 0.0f, 0.0f)
                }

                // The width in pixels is rounded down but kept at least 1: 2.75 px gives 2, and
                // 0.5 px gives 1.
                var strokeWidth = Math.floor(scope.toPx(CursorDefaults.THICKNESS).toDouble()).toFloat()
                if (strokeWidth < 1.0f) {
                    strokeWidth = 1.0f
                }
                val halfWidth = strokeWidth / 2

                // Keep the whole line inside the canvas width
                var cursorX = cursorRect.left + halfWidth
                val canvasScope = scope.canvasScope
                // The canvas size packs the width as float bits in its upper 32 bits; the right
                // limit is that width minus half the stroke.
                val maxX = Float.fromBits((canvasScope.size() shr 32).toInt()) - halfWidth
                if (cursorX > maxX) {
                    cursorX = maxX
                }
                // With a 100 px canvas and a 2 px stroke, x is held between 1 and 99.
                val clampedX = if (!(cursorX < halfWidth)) cursorX else halfWidth

                // Odd widths are centred on a half pixel so the line stays sharp
                val lineX = if (strokeWidth.toInt() % 2 == 1) {
                    // For example, stroke 1 at x 10.3 gives 10.5, and stroke 2 at x 10.3 gives 10.
                    Math.floor(clampedX.toDouble()).toFloat() + 0.5f
                } else {
                    Math.rint(clampedX.toDouble()).toFloat()
                }

                // Each end point packs x into the upper 32 bits and y into the lower 32 bits, both
                // as float bits.
                val start = (lineX.toRawBits().toLong() shl 32) or
                        (cursorRect.top.toRawBits().toLong() and 0xFFFFFFFFL)
                val end = (lineX.toRawBits().toLong() shl 32) or
                        (cursorRect.bottom.toRawBits().toLong() and 0xFFFFFFFFL)

                val brush = capture4 as StrokeBrush
                val canvas = canvasScope.drawParams.canvas
                var strokePaint = canvasScope.strokePaint
                // The stroke paint is created once per canvas scope and reused on later draws.
                if (strokePaint == null) {
                    strokePaint = Paints.newPaint()
                    strokePaint.setStyle(1)
                    canvasScope.strokePaint = strokePaint
                }
                // Each setting below is changed only when it differs, since the cached paint keeps
                // whatever an earlier draw left on it.
                brush.applyTo(cursorAlpha, canvasScope.size(), strokePaint)
                if ((strokePaint.colorFilter as TintFilter?) != null) {
                    strokePaint.setColorFilter(null)
                }
                if (strokePaint.blendMode != 3) {
                    strokePaint.setBlendMode(3)
                }
                val nativePaint = strokePaint.nativePaint as Paint
                if (nativePaint.strokeWidth != strokeWidth) {
                    strokePaint.setStrokeWidth(strokeWidth)
                }
                if (nativePaint.strokeMiter != 4.0f) {
                    (strokePaint.nativePaint as Paint).strokeMiter = 4.0f
                }
                if (strokePaint.strokeCap() != 0) {
                    strokePaint.setStrokeCap(0)
                }
                if (strokePaint.strokeJoin() != 0) {
                    strokePaint.setStrokeJoin(0)
                }
                if ((strokePaint.pathEffect as StrokeEffect?) != null) {
                    strokePaint.setPathEffect(null)
                }
                if (!nativePaint.isFilterBitmap) {
                    strokePaint.setFilterQuality(1)
                }
                // Draws the vertical line at lineX, from the cursor's top to its bottom.
                canvas.drawLine(start, end, strokePaint)
            }
            Unit
        }

        4 -> {
            val builderScope = p as TextInputState
            val node = (capture1 as FieldLayoutHolder).node
            // The state receives the value, session, key dispatcher and provider exactly as
            // captured.
            builderScope.value = capture0 as EditValue
            builderScope.inputSession = capture2 as InputSession
            builderScope.keyDispatcher = capture3 as TextFieldKeyDispatcher
            builderScope.provider = capture4 as Provider2
            // Without a layout node, density, layout direction and keyboard are all left null.
            builderScope.density = node?.density
            builderScope.layoutDirection = node?.layoutDirection
            builderScope.keyboard = if (node != null) {
                NodeLocals.currentValueOf(node, PlatformLocals.KEYBOARD) as KeyboardHandle?
            } else {
                null
            }
            Unit
        }

        5 -> {
            val drawScope = p as CacheDrawContext
            val bitmapDelegate: State<*> = capture1 as MutableState<*>
            // A null bitmap counts as not white, so it is cropped or filled by aspect ratio alone.
            val bitmap = bitmapDelegate.value as Bitmap?

            // Content counts as white when either top corner is entirely near-white
            val isWhiteContent = bitmap?.let { bmp ->
                val leftCornerPixels = IntArray(100)
                val rightCornerPixels = IntArray(100)
                // Reads a 10 by 10 block from each top corner, so the bitmap must be at least 10
                // pixels wide and tall or getPixels throws.
                bmp.getPixels(leftCornerPixels, 0, 10, 0, 0, 10, 10)
                bmp.getPixels(rightCornerPixels, 0, 10, bmp.width - 10, 0, 10, 10)

                // Red, green and blue must each exceed 250; alpha is not checked.
                fun isWhite(pixel: Int) =
                    Color.red(pixel) > 250 && Color.green(pixel) > 250 && Color.blue(pixel) > 250
                leftCornerPixels.all(::isWhite) || rightCornerPixels.all(::isWhite)
            } ?: false

            // Width and height of the draw area, not the bitmap, are truncated to ints and divided
            // with the height kept at least 1. For example, 300 by 200 gives 1 and crop, while 200
            // by 300 gives 0 and fill height.
            val aspectRatio = Float.fromBits((drawScope.cacheParams.size() shr 32).toInt()).toInt() /
                    Float.fromBits((drawScope.cacheParams.size() and 0xFFFFFFFFL).toInt()).toInt().coerceAtLeast(1)

            val contentScale: ScaleMode =
                when {
                    isWhiteContent -> ScaleModes.FIT
                    aspectRatio >= 1 -> ScaleModes.CROP
                    else -> ScaleModes.FILL_HEIGHT
                }

            val imageState = capture0 as ImageStates
            imageState.contentScale.value = contentScale
            // Only white content is tinted with the background colour; otherwise the filter is
            // cleared.
            imageState.colorFilter.value = if (isWhiteContent) {
                TintFilter(9, ThemeColors.BACKGROUND)
            } else null

            val visibleState = capture4 as MutableState<*>
            val onDraw = capture2 as Function2<*, *, *>
            val imageSource = capture3 as ImageSource
            // The draw lambda gets the same white decision, so drawing and scaling agree.
            val drawLambda = ImageDrawLambda(onDraw, isWhiteContent, imageSource, bitmapDelegate, visibleState, imageState, 1)
            drawScope.onDraw(DrawCallback(drawLambda, 1))
        }

        else -> {
            // Adds title, subtitle and toggle entries in that order, then one entry per item in
            // the list.
            val scope = p as LazyListBuilder
            val title = capture1 as String
            LazyListBuilder.addItem(scope, ComposableBlock(true, 2074086921, TextItemLambda(title, 4)), 3)
            val subtitle = capture2 as String
            LazyListBuilder.addItem(scope, ComposableBlock(true, -1358846592, TextItemLambda(subtitle, 5)), 3)
            val expanded = capture3 as MutableState<*>
            LazyListBuilder.addItem(scope, ComposableBlock(true, 2099325761, ToggleItemLambda(expanded, 1)), 3)

            val keyFactory = KeyLambda(9)
            val itemList = capture0 as ImmutableList<*>
            val size = itemList.size
            val key = DispatchingLambda(keyFactory, 21, itemList)
            val contentType = ListItemAccessor(10, itemList)
            val onItemClick = capture4 as Function1<*, *>
            val content = RowItemsLambda(itemList, onItemClick, 3)
            scope.items(size, key, contentType, ComposableBlock(true, 802480018, content))
            Unit
        }
    }
}
