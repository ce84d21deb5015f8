package app.checkout

import android.os.Build
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.fragment.app.X_2
import androidx.lifecycle.viewModelScope
import app.account.CancellationReasonBottomSheet
import app.account.PersonalDetailsPresenter
import app.account.PersonalDetailsView
import app.account.RefreshAccountJob
import app.adapters.RxFunctionAdapter
import app.adjust.AdjustEvent
import app.api.CheckoutApi
import app.cache.DrawCacheScope
import app.cart.CartClearJob
import app.cart.CartLambda
import app.cart.CartRxCallback
import app.catalog.binding.PersonalDetailsBinding
import app.completable.CheckoutApiProvider
import app.completable.CompletableCallbacks
import app.completable.CompletableOperation
import app.compose.PendingAction
import app.config.ConfigProvider
import app.cookies.CookieSaver
import app.corners.CornerRadii
import app.draw.ContentOnlyDraw
import app.draw.OutlineBorderDraw
import app.drawing.FillStyle
import app.drawing.OffscreenDrawScope
import app.drawing.StrokeStyle
import app.foundation.BorderCache
import app.foundation.BorderNode
import app.foundation.CachedBorderDraw
import app.foundation.ClickableNode
import app.foundation.RectBorderDraw
import app.foundation.RoundedBorderDraw
import app.foundation.ScrollValueState
import app.functions.RxDefaults
import app.customer.sync.GaEvent
import app.ga.GaUserTracker
import app.geometry.CornerRect
import app.geometry.OffsetValue
import app.geometry.Sizes
import app.gestures.ScrollDispatcher
import app.gestures.ScrollableAreaNode
import app.gestures.ScrollableNode
import app.graphics.Colors
import app.graphics.GenericOutline
import app.graphics.GraphicsPath
import de.fenrorel.lounge.ui.common.ImageConfig
import app.graphics.Paths
import app.graphics.RectangleOutline
import app.graphics.RoundedOutline
import app.graphics.ShapeOutline
import app.graphics.TintFilter
import app.layout.NodeCoordinates
import app.events4.LoyaltyInfoDialogFragment
import app.solnomex.TabStateEvent
import app.order.ui.OrderArticleViewHolder
import app.presenter.PresenterAction
import app.reactive.ReactiveSingle
import de.fenrorel.lounge.recent.RecentArticlesGroup
import app.recent.RecentArticlesMapper
import app.room.DatabaseConfig
import app.room.DatabaseFactory
import app.room.DatabaseHolder
import app.semantics.SemanticsConfig
import app.semantics.SemanticsSetters
import app.shapes.RoundRects
import app.single.SingleFallback
import app.single.SingleMapping
import app.sizing.IntSizes
import sqlite.DatabaseConnection
import app.state.ScreenState
import app.state.ScreenStateHolder
import app.text.TextFormatting
import app.transform.DrawTransform
import app.unit.Dps
import com.bumptech.glide.d_2
import com.google.android.gms.measurement.internal.t0_2
import com.google.firebase.messaging.s_2
import de.fenrorel.lounge.authentication.data.AuthenticationDataSource
import de.fenrorel.lounge.authentication.data.AuthenticationDataSourceImpl
import de.fenrorel.lounge.catalog.CatalogApi
import de.fenrorel.lounge.catalog.data.model.RefreshArticleParams
import de.fenrorel.lounge.catalog.data.model.RefreshGlobalArticlesRequestParams
import de.fenrorel.lounge.customer.data.CustomerResponse
import de.fenrorel.lounge.loyalty.ui.loyaltyinfo.LoyaltyInfoDialogNavigator
import de.fenrorel.lounge.loyalty.ui.model.LoyaltyInfoDialogContentType
import de.fenrorel.lounge.solnomex.ui.AbstractCategoryTabFragment
import de.fenrorel.lounge.solnomex.ui.CategoryTabComposeFragment
import de.fenrorel.lounge.solnomex.ui.SolnoMexFragment
import de.fenrorel.lounge.solnomex.ui.SolnoMexHost
import de.fenrorel.lounge.network.exception.UnauthorizedError
import de.fenrorel.lounge.order.data.model.OrderCancelability
import de.fenrorel.lounge.preliminarycart.data.CancelCheckoutRequestParams
import app.recent.RecentArticlesTransform
import de.fenrorel.lounge.tracing.network.operations.ArticlesTraceOp
import de.fenrorel.lounge.tracing.network.operations.CheckoutTraceOp
import de.fenrorel.lounge.tracking.adjust.AdjustEventName
import de.fenrorel.lounge.tracking.ga.ContentType
import de.fenrorel.lounge.tracking.ga.EventElement
import de.fenrorel.lounge.tracking.ga.ScreenNames
import de.fenrorel.lounge.ui.account.OrderCancellationFragment
import de.fenrorel.lounge.ui.account.PersonalDetailsEditFragment
import de.fenrorel.lounge.ui.account.UserAccountOverviewFragment
import de.fenrorel.lounge.webview.ui.LoungeWebViewActivity
import de.fenrorel.lounge.webview.ui.LoungeWebViewFragment
import de.fenrorel.mobile.userconsent.UserConsentCategory
import kotlin.jvm.internal.Ref
import kotlin.math.ceil
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// Kinds of MultiLambda (app.checkout) that nothing in the sources constructs (only 0, 11, 24 and 27 are
// built: PaymentScreenLambda, CheckoutUrlHandler, LoungeWebViewActivity, ArticleItemViewHolder). Their
// branches name classes that exist nowhere; they return to MultiLambda once a caller builds their kind.
@Suppress("UNCHECKED_CAST")
class MultiLambdaPending(val id: Int, val getTarget: Any?) {

    fun invoke(arg0: Any?): Any? {
        return when (this.id) {
            1 -> {
                (this.getTarget as t0_2).call()
            }
            2 -> {
                val db = arg0 as DatabaseConnection
                (this.getTarget as DatabaseHolder).connection = db
                Unit
            }
            3 -> {
                val config = arg0 as DatabaseConfig
                (this.getTarget as DatabaseFactory).open(config)
            }
            4 -> {
                @Suppress("UNCHECKED_CAST")
                val finalArticles = arg0 as List<Any?>
                val group = this.getTarget as RecentArticlesGroup
                val position = group.position
                val firstSeenAt = group.firstSeenAt
                val lastSeenAt = group.lastSeenAt
                // Only the articles are replaced. Position and both seen timestamps are copied
                // from the existing group.
                RecentArticlesGroup(finalArticles, position, firstSeenAt, lastSeenAt)
            }
            5 -> {
                val originalGroup = arg0 as RecentArticlesGroup
                val transform = this.getTarget as RecentArticlesTransform
                val articles = originalGroup.articles
                // An empty group returns at once without a network request.
                val articlesSingle = if (articles.isEmpty()) {
                    ReactiveSingle.just(articles)
                } else {
                    val refreshParams = ArrayList<RefreshArticleParams>(articles.size)
                    for (entry in articles) {
                        val article = entry.article
                        val campaignId = entry.campaign?.campaignId
                        // Every entry must carry a campaign. A missing one throws here, before any
                        // request is made.
                        refreshParams.add(RefreshArticleParams(article.sku, campaignId!!))
                    }
                    val request = RefreshGlobalArticlesRequestParams(refreshParams)
                    val apiProvider = transform.repository.apiProvider
                    val api = (apiProvider.api as Lazy<*>).value as CatalogApi
                    val endpoints = (apiProvider.configProvider as ConfigProvider).settings.endpoints()
                    val response = api.refreshGlobalArticles(
                        "${endpoints.apiUrl}/events/articles",
                        request,
                        ArticlesTraceOp.GET_GLOBAL_ARTICLES
                    )
                    val mapper = RecentArticlesMapper(transform, articles, 1)
                    val mapped = SingleMapping(response, RxFunctionAdapter(7, mapper), 1)
                    // On failure the original articles are kept
                    SingleFallback(mapped, RxFunctionAdapter(8, articles), null)
                }
                // The group is rebuilt from whichever article list arrives, refreshed or original,
                // so its position and timestamps are kept.
                val rebuildGroup = MultiLambda(4, originalGroup)
                SingleMapping(articlesSingle, RxFunctionAdapter(4, rebuildGroup), 1)
            }
            6 -> {
                val category = arg0 as UserConsentCategory
                // A category with no entry in the map counts as not granted.
                val granted = (this.getTarget as Map<*, *>)[category] as Boolean?
                granted ?: false
            }
            7 -> {
                // Builds the border drawing for the node's outline, caching generic outlines offscreen
                val scope = arg0 as DrawCacheScope
                val node = this.getTarget as BorderNode
                val width = node.width
                // Nothing but the content is drawn when the scaled border width is negative or the
                // shape has zero width or height. A 0 dp width is drawn as a one-pixel hairline.
                // Otherwise the width is rounded up to whole pixels, so density 2.75 and width 1
                // dp give 3 px.
                if (scope.density * width >= 0.0f && Sizes.minDimension(scope.params.size) > 0.0f) {
                    val strokeWidthPx = if (Dps.equal(node.width, 0.0f)) {
                        1.0f
                    } else {
                        ceil(scope.density * node.width)
                    }
                    val minDimension = Sizes.minDimension(scope.params.size)
                    // The stroke is capped at half the smaller side, rounded up. With 3 px on a
                    // 4x100 shape the cap is ceil(4/2) = 2, so the stroke is 2 px and halfStroke
                    // is 1.
                    val strokeWidth = min(strokeWidthPx, ceil(minDimension / 2f))
                    val halfStroke = strokeWidth / 2f
                    // The same half-stroke goes into both the high 32 bits and the low 32 bits, so
                    // the stroke starts inset by halfStroke on both axes.
                    val topLeft = (halfStroke.toRawBits().toLong() shl 32) or
                        (halfStroke.toRawBits().toLong() and 0xffffffffL)
                    // The size loses one full stroke on each axis, half on each side. A 100x40
                    // shape with a 2 px stroke gives 98x38.
                    val insetWidth = Float.fromBits((scope.params.size shr 32).toInt()) - strokeWidth
                    val insetHeight = Float.fromBits((scope.params.size and 0xffffffffL).toInt()) - strokeWidth
                    val borderSize = (insetWidth.toRawBits().toLong() shl 32) or
                        (insetHeight.toRawBits().toLong() and 0xffffffffL)
                    val doubleStroke = strokeWidth * 2f
                    // When two strokes are wider than the smaller side, the stroke would cover the
                    // whole shape, so every branch below fills it instead of stroking.
                    val fillArea = doubleStroke > Sizes.minDimension(scope.params.size)
                    val outline = node.shape.createOutline(scope.params.size, scope.params.layoutDirection, scope)
                    when (outline) {
                        is GenericOutline -> {
                            val brush = node.brush
                            if (fillArea) {
                                return scope.onDrawWithContent(OutlineBorderDraw(outline, 5, brush))
                            }
                            val imageConfig: Int
                            val colorFilter: TintFilter?
                            if (brush != null) {
                                val color = Colors.withAlpha(1.0f, brush.color)
                                colorFilter = TintFilter(5, color)
                                imageConfig = 1
                            } else {
                                imageConfig = 0
                                colorFilter = null
                            }
                            val outlinePath = outline.path
                            val bounds = outlinePath.bounds()
                            if (node.borderCache == null) {
                                node.borderCache = BorderCache()
                            }
                            val pathCache = node.borderCache!!
                            var borderPath = pathCache.path
                            if (borderPath == null) {
                                borderPath = Paths.create()
                                pathCache.path = borderPath
                            }
                            borderPath.reset()
                            GraphicsPath.addRect(borderPath, bounds)
                            borderPath.op(borderPath, outlinePath, 0)
                            val imageRef = Ref.ObjectRef<Any?>()
                            val right = bounds.right
                            val left = bounds.left
                            val pixelWidth = ceil(right - left).toInt()
                            val bottom = bounds.bottom
                            val top = bounds.top
                            val pixelSize = (pixelWidth.toLong() shl 32) or
                                (ceil(bottom - top).toInt().toLong() and 0xffffffffL)
                            val imageCache = node.borderCache!!
                            var image = imageCache.image
                            var canvas = imageCache.canvas
                            val currentConfig = if (image != null) ImageConfig(image.configValue()) else null
                            // An existing image whose config value is 0 is reused for any
                            // requested config. Any other image is kept only if its config equals
                            // imageConfig.
                            val configMatches = if (currentConfig == null || currentConfig.value != 0) {
                                val previousConfig = if (image != null) ImageConfig(image.configValue()) else null
                                previousConfig != null && imageConfig == previousConfig.value
                            } else {
                                true
                            }
                            // The offscreen image is rebuilt only when it is missing, smaller than
                            // the current size, or has the wrong config. Otherwise the cached
                            // image and canvas are drawn over again.
                            if (image == null || canvas == null ||
                                Float.fromBits((scope.params.size shr 32).toInt()) > image.bitmap.width ||
                                Float.fromBits((scope.params.size and 0xffffffffL).toInt()) > image.bitmap.height ||
                                !configMatches
                            ) {
                                image = ShapeOutline.createImage(
                                    (pixelSize shr 32).toInt(),
                                    (pixelSize and 0xffffffffL).toInt(),
                                    imageConfig
                                )
                                imageCache.image = image
                                canvas = ShapeOutline.createCanvas(image)
                                imageCache.canvas = canvas
                            }
                            var drawScope = imageCache.drawScope
                            if (drawScope == null) {
                                drawScope = OffscreenDrawScope()
                                imageCache.drawScope = drawScope
                            }
                            val drawSize = IntSizes.toSize(pixelSize)
                            val layoutDirection = scope.params.layoutDirection
                            val drawParams = drawScope.drawParams
                            // The shared offscreen scope's density, direction, canvas and size are
                            // saved here and put back after drawing. This leaves the cached scope
                            // as it was found.
                            val previousDensity = drawParams.density
                            val previousLayoutDirection = drawParams.layoutDirection
                            val previousCanvas = drawParams.canvas
                            val previousSize = drawParams.size
                            drawParams.density = scope
                            drawParams.layoutDirection = layoutDirection
                            drawParams.canvas = canvas
                            drawParams.size = drawSize
                            canvas.save()
                            drawScope.drawRect(Colors.BLACK, size = drawSize)
                            val translateX = -left
                            val translateY = -top
                            val drawContext = drawScope.drawContext
                            (drawContext.transform as DrawTransform).translate(translateX, translateY)
                            // The translation is undone in finally, so an exception from drawPath
                            // cannot leave the transform shifted for the next use of the cache.
                            try {
                                val strokePath = outline.path
                                drawScope.drawPath(strokePath, brush, style = StrokeStyle(doubleStroke))
                                // Scaling by (w + 1) / w about the centre makes the path one pixel
                                // larger on each axis. For w = 100 the factor is 1.01.
                                val scaleX = (Float.fromBits((drawScope.size shr 32).toInt()) + 1f) /
                                    Float.fromBits((drawScope.size shr 32).toInt())
                                val scaleY = (Float.fromBits((drawScope.size and 0xffffffffL).toInt()) + 1f) /
                                    Float.fromBits((drawScope.size and 0xffffffffL).toInt())
                                val pivot = drawScope.center
                                val savedSize = drawContext.size
                                // The canvas save and restore, plus the reset of the size, keep
                                // the scale from leaking past this one drawPath.
                                drawContext.canvas.save()
                                try {
                                    (drawContext.transform as DrawTransform).scale(scaleX, scaleY, pivot)
                                    drawScope.drawPath(borderPath, brush)
                                } finally {
                                    drawContext.canvas.restore()
                                    drawContext.size = savedSize
                                }
                            } finally {
                                (drawContext.transform as DrawTransform).translate(-translateX, -translateY)
                            }
                            canvas.restore()
                            drawParams.density = previousDensity
                            drawParams.layoutDirection = previousLayoutDirection
                            drawParams.canvas = previousCanvas
                            drawParams.size = previousSize
                            // The bitmap is prepared once here, before the image is handed to the
                            // draw callback through imageRef.
                            image.bitmap.prepareToDraw()
                            imageRef.element = image
                            scope.onDrawWithContent(CachedBorderDraw(bounds, imageRef, pixelSize, colorFilter))
                        }
                        is RoundedOutline -> {
                            val brush = node.brush
                            val roundRect = outline.roundRect
                            // A round rect is simple when it can be stroked directly using one
                            // corner radius. Other round rects need a path built from outer and
                            // inner outlines.
                            if (RoundRects.isSimple(roundRect)) {
                                val stroke = StrokeStyle(strokeWidth)
                                val cornerRadius = roundRect.topLeftRadius
                                scope.onDrawWithContent(
                                    RoundedBorderDraw(fillArea, brush, cornerRadius, halfStroke, strokeWidth, topLeft, borderSize, stroke)
                                )
                            } else {
                                if (node.borderCache == null) {
                                    node.borderCache = BorderCache()
                                }
                                val pathCache = node.borderCache!!
                                var borderPath = pathCache.path
                                if (borderPath == null) {
                                    borderPath = Paths.create()
                                    pathCache.path = borderPath
                                }
                                borderPath.reset()
                                GraphicsPath.addRoundRect(borderPath, roundRect)
                                // The inner outline is taken off only when stroking. In fill mode
                                // the whole outer round rect is drawn.
                                if (!fillArea) {
                                    val innerPath = Paths.create()
                                    val innerRight = roundRect.width - strokeWidth
                                    val innerBottom = roundRect.height - strokeWidth
                                    // The inner corners are shrunk by the stroke width, so the
                                    // ring keeps an even thickness around each curve.
                                    val topLeftRadius = CornerRadii.shrink(strokeWidth, roundRect.topLeftRadius)
                                    val topRightRadius = CornerRadii.shrink(strokeWidth, roundRect.topRightRadius)
                                    val bottomLeftRadius = CornerRadii.shrink(strokeWidth, roundRect.bottomLeftRadius)
                                    val bottomRightRadius = CornerRadii.shrink(strokeWidth, roundRect.bottomRightRadius)
                                    GraphicsPath.addRoundRect(
                                        innerPath,
                                        CornerRect(
                                            strokeWidth,
                                            strokeWidth,
                                            innerRight,
                                            innerBottom,
                                            topLeftRadius,
                                            topRightRadius,
                                            bottomRightRadius,
                                            bottomLeftRadius
                                        )
                                    )
                                    borderPath.op(borderPath, innerPath, 0)
                                }
                                scope.onDrawWithContent(OutlineBorderDraw(borderPath, 4, brush))
                            }
                        }
                        is RectangleOutline -> {
                            val brush = node.brush
                            // Fill mode covers the full size from the origin. Stroke mode starts
                            // at halfStroke and uses the inset size, so the stroke stays inside
                            // the bounds.
                            val offset = if (fillArea) 0L else topLeft
                            val size = if (fillArea) scope.params.size else borderSize
                            val style = if (fillArea) FillStyle else StrokeStyle(strokeWidth)
                            scope.onDrawWithContent(RectBorderDraw(brush, offset, size, style))
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                } else {
                    scope.onDrawWithContent(ContentOnlyDraw(18))
                }
            }
            8 -> {
                val found = this.getTarget as Ref.BooleanRef
                // Once found is set, every later call returns false. The first enabled
                // ScrollableNode sets found and also returns false. Disabled nodes return true so
                // the walk goes on.
                var stop = false
                if (!found.element) {
                    if ((arg0 as ScrollableNode).enabled) {
                        stop = true
                    }
                } else {
                    stop = true
                }
                found.element = stop
                !stop
            }
            9 -> {
                val node = this.getTarget as ClickableNode
                // Clicks on a disabled node are dropped.
                if (node.enabled) {
                    node.onClick.invoke()
                }
                Unit
            }
            10 -> {
                val delta = arg0 as Float
                val state = this.getTarget as ScrollValueState
                // The carried fraction is added so that sub-pixel deltas are not lost between
                // calls. The target is then clamped to [0, max].
                val absolute = state.value.e() + delta + state.accumulator
                val newValue = absolute.coerceIn(0.0f, state.maxValue.e().toFloat())
                val reachedTarget = absolute == newValue
                val value = state.value
                val consumed = newValue - value.e()
                // Only whole units are written to the state, and the rounding error is carried in
                // accumulator. Example: at 10 with delta 2.7 and accumulator 0.2, the target is
                // 12.9 and 2.9 is consumed. The state gets +3, accumulator becomes -0.1, and 2.7
                // is returned.
                val rounded = Math.round(consumed)
                value.j(value.e() + rounded)
                state.accumulator = consumed - rounded
                // When clamped, only the part actually consumed is reported back. At 95 with max
                // 100, a delta of 10 consumes and returns 5.
                if (!reachedTarget) consumed else delta
            }
            12 -> {
                (this.getTarget as PendingAction).invoke()
                Unit
            }
            13 -> {
                val coordinates = arg0 as NodeCoordinates
                val tracker = (this.getTarget as ScrollableAreaNode).viewportTracker
                tracker.coordinates = coordinates
                // Coordinates are stored first so the viewport check uses the new layout. The
                // check happens only once per pending request, because the flag is cleared
                // whatever the outcome.
                if (tracker.focusCheckPending) {
                    val bounds = tracker.focusedChildBounds()
                    // A scroll starts only when a focused child exists and lies outside the
                    // viewport.
                    if (bounds != null && !tracker.isInViewport(tracker.viewportSize, bounds)) {
                        tracker.trackingFocusedChild = true
                        tracker.startScrollAnimation()
                    }
                }
                tracker.focusCheckPending = false
                Unit
            }
            14 -> {
                val offset = arg0 as OffsetValue
                val dispatcher = this.getTarget as ScrollDispatcher
                val result = dispatcher.performScroll(dispatcher.scope, offset.packed, dispatcher.source)
                OffsetValue(result)
            }
            15 -> {
                val config = arg0 as SemanticsConfig
                SemanticsSetters.applyBaseProperties(config)
                // Target properties are added only when a target was given. Base properties are
                // always applied.
                if (this.getTarget != null) {
                    SemanticsSetters.applyTargetProperties(config)
                }
                Unit
            }
            16 -> {
                // A null response fails here with a NullPointerException.
                val response = (arg0 as CustomerResponse?)!!
                val sync = this.getTarget as s_2
                // Only an explicit false triggers this, not null. Logout happens before the throw
                // so the session is ended even though the call fails.
                if (response.isTncConfirmed == false) {
                    (sync.b as AuthenticationDataSource as AuthenticationDataSourceImpl).logout()
                    throw UnauthorizedError(null)
                }
                val tracker = sync.d as GaUserTracker
                // Customer and consent tracking run only with consent. They are started as two
                // separate coroutines, so neither waits for the other.
                if (tracker.consentChecker.isAllowed()) {
                    val scope = tracker.scope
                    (scope.value as CoroutineScope).launch { tracker.trackCustomer(response) }
                    (scope.value as CoroutineScope).launch { tracker.trackConsentState() }
                }
                Unit
            }
            17 -> {
                val state = arg0 as ScreenState
                (this.getTarget as ScreenStateHolder).state.value = state
                Unit
            }
            18 -> {
                val position = arg0 as Int
                val fragment = this.getTarget as OrderCancellationFragment
                // Taps are ignored unless the order allows partial cancellation. Position -1 also
                // means there is no item to toggle.
                if (fragment.order().cancelability == OrderCancelability.PARTIAL && position != -1) {
                    val item = fragment.cancellationAdapter.items[position]
                    val adapter = fragment.cancellationAdapter
                    // The item is replaced by a copy with the selection flipped, at the same
                    // index.
                    val updated = item.copy(isSelected = !item.isSelected)
                    val items = adapter.items
                    items.removeAt(position)
                    items.add(position, updated)
                    adapter.notifyDataSetChanged()
                    val binding = fragment.binding()
                    val submitButton = binding.submitButton
                    // Submit stays enabled while at least one item is selected.
                    submitButton.isEnabled = fragment.cancellationAdapter.items.any { it.isSelected }
                    val selectAll = binding.selectAllCheckBox
                    // The reason sheet opens for a single item only when select-all is hidden and
                    // the tap has just selected that item.
                    if (selectAll.visibility != View.VISIBLE) {
                        if (fragment.cancellationAdapter.items[position].isSelected) {
                            val selectAllVisible = selectAll.visibility == View.VISIBLE
                            val sheet = CancellationReasonBottomSheet()
                            sheet.articlePosition = position
                            sheet.selectAllVisible = selectAllVisible
                            sheet.show(fragment.childFragmentManager, CancellationReasonBottomSheet::class.java.simpleName)
                        }
                    }
                    // Select-all is checked only when every item is selected.
                    selectAll.isChecked = fragment.cancellationAdapter.items.all { it.isSelected }
                }
                Unit
            }
            19 -> {
                val info = arg0 as AccessibilityNodeInfo
                val binding = this.getTarget as PersonalDetailsBinding
                val input = binding.input
                // The hint text is set only on API 26 and later. It shows the label while the
                // input is blank and is empty otherwise.
                if (Build.VERSION.SDK_INT >= 26) {
                    val text = input.text
                    info.hintText = if (text != null && text.isBlank()) binding.label.text else ""
                }
                val text = input.text
                // With no input text, the text and content description are both cleared to null.
                val description = if (text != null) TextFormatting.toPlainString(text) else null
                info.text = description
                info.contentDescription = description
                Unit
            }
            20 -> {
                val info = arg0 as AccessibilityNodeInfo
                info.contentDescription = (this.getTarget as PersonalDetailsEditFragment).getString(2131951643)
                Unit
            }
            21 -> {
                val presenter = this.getTarget as PersonalDetailsPresenter
                (presenter.view as PersonalDetailsView as PersonalDetailsEditFragment).showLoading(false)
                val view = presenter.view as PersonalDetailsView
                val message = presenter.resourceProvider.getString(2131951739)
                (view as PersonalDetailsEditFragment).showError(message)
                Unit
            }
            22 -> {
                val isLoaded = arg0 as Boolean
                // A refresh runs only when true is passed. The state is set to loading with the
                // old error cleared before the job starts.
                if (isLoaded) {
                    val model = (this.getTarget as UserAccountOverviewFragment).viewModel()
                    model.state.update { it.copy(isLoading = true, errorMessage = null) }
                    model.launchSafely(model.viewModelScope, block = RefreshAccountJob(model, null))
                }
                Unit
            }
            23 -> {
                val fragment = this.getTarget as LoungeWebViewFragment
                // Fails fast when the navigator was not injected
                fragment.checkoutLoyaltyOptInNavigator
                val childFragmentManager = fragment.childFragmentManager
                val source = LoyaltyInfoDialogNavigator.Source.CHECKOUT_SUCCESS
                LoyaltyInfoDialogFragment.newInstance(LoyaltyInfoDialogContentType.OPT_IN, source)
                    .show(childFragmentManager, LoyaltyInfoDialogFragment::class.java.simpleName)
                Unit
            }
            25 -> {
                val flag = arg0 as Boolean
                (this.getTarget as AbstractCategoryTabFragment).viewModel().dispatch(TabStateEvent(flag))
                Unit
            }
            26 -> {
                val flag = arg0 as Boolean
                val parentFragment = (this.getTarget as CategoryTabComposeFragment).parentFragment
                (parentFragment as SolnoMexHost as SolnoMexFragment).onTabScrolled(flag)
                Unit
            }
            28 -> {
                System.currentTimeMillis()
            }
            else -> null
        }
    }

// Session 5 (cartc): branch 0's CancelOrder chain (cancel payment, then clear the cart, through R8's Rx operator
// classes); the dialog now calls PreliminaryCartPresenter.cancelPreliminaryOrder, which does the same.
fun parkedCancelOrder() {
                        val presenter = dialog.presenter
                        val cart = presenter.preliminaryCart
                        // Without a preliminary cart the click is still tracked, but no
                        // cancellation request is sent and the cart is not cleared.
                        if (cart != null) {
                            val sessionId = cart.sessionId
                            val repository = presenter.checkoutRepository
                            val params = CancelCheckoutRequestParams()
                            val apiProvider = repository.apiProvider as CheckoutApiProvider
                            val api = (apiProvider.api as Lazy<*>).value as CheckoutApi
                            val endpoints = (apiProvider.configProvider as ConfigProvider).settings.endpoints()
                            // The cancel request is addressed by the cart's session id. The
                            // cart-clearing chain below is passed with it into one operation, and
                            // the presenter subscribes to that combined operation.
                            val cancelPayment = api.cancelPayment(
                                "${endpoints.checkoutUrl}/checkout-sessions/$sessionId/payment-results",
                                params,
                                CheckoutTraceOp.CANCEL_PAYMENT
                            )
                            val cartManager = presenter.cartManager
                            val dispatchers = cartManager.dispatchers
                            val clearCart = d_2.q(dispatchers.io, CartClearJob(cartManager, null))
                            val cartLambda = CartLambda(cartManager, 2)
                            val cartCallback = CartRxCallback(26, cartLambda)
                            val clearCartOperation = CompletableOperation(clearCart, 4, cartCallback)
                            val completeCallback = CartRxCallback(27, cartManager)
                            val emptyConsumer = RxDefaults.EMPTY_CONSUMER
                            val withCompletion = CompletableCallbacks(clearCartOperation, emptyConsumer, emptyConsumer, completeCallback)
                            val errorCallback = CancelOrderCallback(presenter, 0)
                            val errorAdapter = RxFunctionAdapter(1, errorCallback)
                            val emptyAction = RxDefaults.EMPTY_ACTION
                            val withErrorHandler = CompletableCallbacks(withCompletion, emptyConsumer, errorAdapter, emptyAction)
                            val predicate = RxDefaults.PREDICATE
                            val clearCartChain = CompletableOperation(withErrorHandler, 1, predicate)
                            presenter.subscribe(
                                CompletableOperation(cancelPayment, 0, clearCartChain),
                                PresenterAction(2, presenter),
                                CancelOrderCallback(presenter, 1)
                            )
                        }
}
}
