package app.textfield

import addressform.AddressFormPresenter
import addressmodel.AddressInput
import addressmodel.AddressSuggestion
import adjustments.SelectionRule
import android.app.RemoteAction
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.compose.foundation.text.KeyCommand
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.d0_2
import androidx.fragment.app.Fragment
import articledetail.ArticleDetailArgs
import articledetail.ArticleDetailHost
import articledetail.VariantInfo
import articledetail.VideoSectionHolder
import articles.ArticleVariant
import app.cart3.CartRepository
import cartops.TraceTag
import channels.ActionChannel
import collections.ArrayHelpers
import collections.IterableHelpers
import collections.NullableLists
import composition.RestartableContent
import contextmenu.ClassificationItem
import contextmenu.MenuDismiss
import contextmenu.MenuItem
import contextmenu.MenuModel
import contextmenu.Separator
import contextmenu.StandardItem
import coroutines.Builders
import coroutines.CancellableTask
import coroutines.Scope
import de.fenrorel.lounge.article.domain.model.ArticleSource
import de.fenrorel.lounge.cart.data.CartApi
import de.fenrorel.lounge.cart.data.model.AddToCartRequestParams
import de.fenrorel.lounge.cart.tracing.network.operation.AddItemTraceOp
import de.fenrorel.lounge.catalog.ui.CatalogNavigatorImpl
import de.fenrorel.lounge.solnomex.ui.CategoryTabViewModel
import de.fenrorel.lounge.solnomex.ui.listener.ThbEventReceiver
import de.fenrorel.lounge.solnomex.ui.listener.TopPicksEventReceiver
import de.fenrorel.lounge.tracking.ga.EventElement
import de.fenrorel.lounge.ui.account.AddressVerificationFragment
import de.fenrorel.lounge.ui.account.CreateEditAddressPageFragment
import de.fenrorel.lounge.useraccount.data.AddressValidationResponse
import de.fenrorel.lounge.video.model.VideoPlaybackAction
import de.fenrorel.lounge.video.model.VideoUiState
import displayutil.ExpansionState
import displayutil.ItemTypes
import dragging.DragSelectionHandler
import drawing.DrawingScope
import drawing.FillStyle
import editbuffer.EditProcessor
import editbuffer.StackNode
import editing.CommitText
import editing.EditValue
import editing.InputSession
import editing.OffsetTranslator
import filters.FilterScreenState
import filters.FilterSection
import focus.FocusSettings
import focus.FocusTarget
import foundation.AnimationRequest
import foundation.FlingEvent
import foundation.FlingNode
import foundation.ScrollAnimator
import foundation.ScrollingScope
import fragmenttransitions.TransitionSetup
import graphics.ColorValue
import graphics.DrawCanvas
import graphics.TextShadow
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import lazylist.LabelMapper
import lazylist.LazyItemsScope
import lifecycle.ResumeEffectScope
import listitems.FilterItemContent
import lists.ListBuilders
import menuactions.ItemClick
import menulabels.LabelContent
import menus.MenuBuilder
import menus.MenuDefaults
import app.campaign.CampaignThbLink
import myloungemodel.ContentGroup
import myloungemodel.ContentItem
import myloungemodel.ThbCampaign
import myloungemodel.TopPick
import nodes.NodeTree
import packing.Packing
import pager.PagerPosition
import pointer.PointerChange
import pointer.PointerInputNode
import preconditions.Preconditions
import remoteactions.RemoteActionClick
import selection.FieldSelectionManager
import selection.PreparedSelection
import semantics.Semantics
import semantics.SemanticsKeys
import semantics.SemanticsReceiver
import shared.IconContent
import support.ImageRequestBuilder
import support.ImageRequestSpec
import support.ScaleMode
import support.VelocityTrackerState
import tabs.TabbedFragmentHost
import text.AnnotatedBuilder
import text.CharacterStyle
import text.LinkAnnotation
import text.MutableRange
import text.Range
import text.StyleRange
import textinput.FieldState
import textinput.ImeHandler
import textinput.KeyHandler
import textinput.DeletionRule
import textinput.LinkInteractionState
import textinput.StyledTextScope
import textstyle.Decoration
import textstyle.UnspecifiedForeground
import toggles.ToggleState
import tracing.TraceDefaults
import trackingevents.ClickEvent
import units.Velocities
import video.SendPlaybackAction
import video.VideoPlayer

// Kinds of TextFieldKeyDispatcher that nothing in the sources constructs (only 1, 10, 11, 12, 13, 22
// and 27 are built: SourceCache, the home receivers, AddToCartFitCallback, FullScreenImagePagerAdapter;
// kind 18 only from kind 21, and the four secondary constructors have no caller). Their branches are
// library code that the decompiler merged in (Compose text field key commands, scrolling, pointer
// input, selection, video, menus); they return to TextFieldKeyDispatcher once a caller builds their kind.
class TextFieldKeyDispatcherPending(
    @JvmField
    val state: Any?,
    @JvmField
    val owner: Any?,
    @JvmField
    val argument: Any?,
    @JvmField
    val kind: Int
) : Function1<Any?, Any?> {

    /**
     * Maps to kind 2: the animator becomes state, the task becomes owner and the scrolling scope
     * becomes argument; the request is not stored.
     */
    constructor(
        scrollAnimator: ScrollAnimator,
        request: AnimationRequest,
        task: CancellableTask,
        scrollingScope: ScrollingScope
    ) : this(scrollAnimator, task, scrollingScope, 2)

    /**
     * Maps to kind 9, with the expanded flag as state, the group as owner and the pager as
     * argument.
     */
    constructor(group: ContentGroup, pager: PagerPosition, expandedState: MutableState<*>) :
        this(expandedState, group, pager, 9)

    /**
     * Maps to kind 16: the full-value state is state, the plain-text state is owner and the change
     * callback is argument.
     */
    constructor(onTextChange: Function1<Any?, Any?>, valueState: MutableState<*>, textState: MutableState<*>) :
        this(valueState, textState, onTextChange, 16)

    /**
     * Maps to kind 0; the argument order differs from the field order, so firstState becomes state
     * and secondState becomes owner.
     */
    constructor(firstState: MutableState<*>, player: VideoPlayer, secondState: MutableState<*>) :
        this(firstState, secondState, player, 0)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        // Each branch casts state, owner and argument to fixed types, so an instance built with a
        // kind that does not match its fields fails with ClassCastException on first use.
        return when (kind) {
            0 -> {
                val scope = value as ResumeEffectScope
                val player = argument as VideoPlayer
                val secondState = owner as MutableState<*>
                val firstState = state as MutableState<*>
                ResumeEffectHandle(scope, firstState, player, secondState)
            }
            2 -> {
                val delta = value as Float
                val animator = state as ScrollAnimator
                // The sign is applied both to the outgoing delta and to the consumed result, so
                // consumed ends up in the same direction as delta and the two magnitudes can be
                // compared.
                val sign = if (animator.reverseDirection) 1.0f else -1.0f
                val scaled = sign * delta
                val logic = animator.scrollingLogic
                val offset = logic.reverseIfNeeded(logic.toOffset(scaled))
                val scopeLogic = (argument as ScrollingScope).logic
                val consumed =
                    logic.toFloat(logic.reverseIfNeeded(scopeLogic.dispatchScroll(scopeLogic.scrollScope, offset, 1))) * sign
                // Any shortfall cancels the animation, for example delta 10 with only 6 consumed;
                // an exact match keeps it running.
                if (Math.abs(consumed) < Math.abs(delta)) {
                    val message = "Scroll animation cancelled because scroll was not consumed ($consumed < $delta)"
                    val task = owner as CancellableTask
                    val exception = CancellationException(message)
                    // Sets the cause to null once, so any later initCause on this exception throws
                    // IllegalStateException.
                    exception.initCause(null)
                    task.cancel(exception)
                }
                Unit
            }
            3 -> {
                val change = value as PointerChange
                val tracker = state as VelocityTrackerState
                io.reactivex.exceptions.a_2.i(tracker, change, 0L)
                val node = owner as PointerInputNode
                val maxVelocity = NodeTree.requireLayoutNode(node).viewConfiguration.maximumFlingVelocity()
                val maximum = Packing.pack(maxVelocity, maxVelocity)
                val maxX = Velocities.x(maximum)
                val fallback = 0.0f
                // The negated comparisons also reject NaN, so a NaN maximum throws just like zero
                // or a negative one.
                if (!(maxX > 0.0f) || !(Velocities.y(maximum) > 0.0f)) {
                    Preconditions.throwIllegalArgument(
                        "maximumVelocity should be a positive value. You specified=" + Velocities.format(maximum)
                    )
                }
                val limitX = Velocities.x(maximum)
                val xTracker = tracker.xTracker
                // Velocity is computed from the samples before they are cleared below, so these
                // two steps cannot be swapped.
                val velocityX = xTracker.calculateVelocity(limitX)
                val limitY = Velocities.y(maximum)
                val yTracker = tracker.yTracker
                val velocity = Packing.pack(velocityX, yTracker.calculateVelocity(limitY))
                // Both trackers are emptied and their write index reset, so the next gesture
                // starts without samples from this one.
                ArrayHelpers.fill(xTracker.samples, null)
                xTracker.index = 0
                ArrayHelpers.fill(yTracker.samples, null)
                yTracker.index = 0
                tracker.lastTimestamp = 0L
                val channel = (argument as FlingNode).velocityChannel
                // Without a velocity channel the velocity is still computed and the trackers still
                // reset, but no event is sent.
                if (channel != null) {
                    // NaN components are reported as zero
                    val sanitized = Packing.pack(
                        if (Velocities.x(velocity).isNaN()) 0.0f else Velocities.x(velocity),
                        if (!Velocities.y(velocity).isNaN()) Velocities.y(velocity) else fallback
                    )
                    channel.offer(FlingEvent(sanitized))
                }
                Unit
            }
            4 -> {
                val builder = value as ImageRequestBuilder
                builder.url(state as String)
                val spec = builder as ImageRequestSpec
                spec.placeholder = owner as Drawable?
                spec.scale = argument as ScaleMode
                Unit
            }
            5 -> {
                // A null validation response throws NullPointerException here, before the loading
                // indicator is touched.
                val response = (value as AddressValidationResponse?)!!
                val presenter = state as AddressFormPresenter
                (presenter.attachedView() as CreateEditAddressPageFragment).showLoading(false)
                val status = response.status()
                val street = response.street()
                val houseNumber = response.houseNumber()
                val zipCode = response.zipCode()
                val city = response.city()
                val suggestion = AddressSuggestion(status, street, houseNumber, zipCode, city)
                val page = presenter.attachedView() as CreateEditAddressPageFragment
                val address = owner as AddressInput
                val fragment = AddressVerificationFragment()
                fragment.address = address
                fragment.suggestion = suggestion
                fragment.origin = argument as String
                page.showFragment(fragment, TransitionSetup(4))
                Unit
            }
            6 -> {
                val traceContext = TraceDefaults.context
                val repository = state as CartRepository
                val second = argument as String
                // The repository result is returned unchanged as this callback's value.
                repository.addToCart(owner as String, second, traceContext)
            }
            7 -> {
                // The boolean is passed through to the request unchanged; it does not choose
                // between endpoints here.
                val isKeepArticlesInCartM1Enabled = value as Boolean
                val api = (state as CartRepository).api as CartApi
                val params = owner as AddToCartRequestParams
                val source = argument as AddItemTraceOp.RequestSource
                api.client().addItem(d0_2.i(api.baseUrl(), "/cart/items"), params, isKeepArticlesInCartM1Enabled, TraceTag(source))
            }
            8 -> {
                val receiver = value as SemanticsReceiver
                // A selected toggle reads the owner label; an unselected one reads the argument
                // label.
                val label = if ((state as ToggleState).selected) owner as String else argument as String
                SemanticsKeys.stateLabel.set(receiver, label)
                Unit
            }
            9 -> {
                val receiver = value as SemanticsReceiver
                val expanded = ExpansionState.isExpanded(state as MutableState<*>)
                val group = owner as ContentGroup
                // When expanded, the description covers every item; when collapsed, it covers only
                // the item on the current page.
                val label = if (expanded) {
                    IterableHelpers.join(group.items, null, null, null, LabelMapper(28), 31)
                } else {
                    val page = (argument as PagerPosition).currentPage()
                    val items = group.items
                    (items[page % items.size] as ContentItem).label
                }
                Semantics.setDescription(receiver, label)
                Unit
            }
            14 -> {
                val fragment = value as Fragment
                val categoryKey = (argument as CategoryTabViewModel).categoryKey
                val receiver = state as ThbEventReceiver
                val enabled = receiver.feature.isEnabled()
                val teaser = owner as ThbCampaign
                // The teaser title is passed only while the feature is off; with the feature on,
                // null is passed as the title.
                val title = if (!enabled) teaser.teaser.title() else null
                val link = teaser.link as CampaignThbLink
                val activity = fragment.activity
                val host = activity as? TabbedFragmentHost
                val gender = receiver.genderProvider.genderFor(categoryKey)
                CatalogNavigatorImpl.openCatalog(
                    receiver.navigator, link.campaignId, title, true, teaser.campaignType, null, host, gender, false,
                    null, 912
                )
                Unit
            }
            15 -> {
                val fragment = value as Fragment
                val categoryKey = (argument as CategoryTabViewModel).categoryKey
                val receiver = state as TopPicksEventReceiver
                val article = (owner as TopPick).article
                val host = fragment as ArticleDetailHost
                val sku = article.sku
                // Only the first image and the first variant are forwarded; either one is null
                // when its list is empty.
                val image = IterableHelpers.firstOrNull(article.imageUrls()) as String?
                val source = ArticleSource.TOP_PICKS
                val gender = receiver.genderProvider.genderFor(categoryKey)
                val variant = IterableHelpers.firstOrNull(article.variants) as ArticleVariant?
                val variantInfo = if (variant != null) {
                    VariantInfo(variant.sku, variant.label)
                } else {
                    null
                }
                val images = NullableLists.of(image)
                val variants = NullableLists.of(variantInfo)
                val args = ArticleDetailArgs(
                    sku, article.brand, article.name, images, article.campaignId, source, article.price,
                    article.originalPrice, null, null, null, null, 0, null, false, false, gender, variants, null, 63488
                )
                receiver.articleNavigator.openArticle(host, args)
                Unit
            }
            16 -> {
                val newValue = value as EditValue
                (state as MutableState<Any?>).value = newValue
                val textState = owner as MutableState<Any?>
                // The comparison is made before the text state is overwritten; reversing the order
                // would always report the text as unchanged.
                val unchanged = (textState.value as String?) == newValue.styledText.content
                val styled = newValue.styledText
                textState.value = styled.content
                // The callback fires only for content changes, so a move of the cursor or
                // selection alone updates state without notifying.
                if (!unchanged) {
                    (argument as Function1<Any?, Any?>).invoke(styled.content)
                }
                Unit
            }
            17 -> {
                val scope = value as DrawingScope
                val fieldState = state as FieldState
                val holder = fieldState.layoutResult()
                // Without a layout result, nothing is drawn, neither highlight nor text.
                if (holder != null) {
                    val canvas = scope.drawContext().canvas()
                    val selection = (fieldState.selectionPreview.value as Range).packed
                    val deletion = (fieldState.deletionPreview.value as Range).packed
                    val selectionColor = fieldState.selectionColor
                    val collapsed = Range.isCollapsed(selection)
                    val layout = holder.layout
                    val mapping = argument as OffsetTranslator
                    val input = layout.input
                    val paint = fieldState.highlightPaint
                    // Highlight priority: a selection preview wins over a deletion preview, and
                    // both win over the actual selection.
                    if (!collapsed) {
                        paint.setColor(selectionColor)
                        val start = mapping.toTransformed(Range.min(selection))
                        val end = mapping.toTransformed(Range.max(selection))
                        // Equal transformed ends give an empty path, so it is not drawn; a
                        // collapsed range can still map to distinct offsets and the reverse.
                        if (start != end) {
                            canvas.drawPath(layout.pathFor(start, end), paint)
                        }
                    } else if (!Range.isCollapsed(deletion)) {
                        val textColor = input.style.color()
                        var color: ColorValue? = ColorValue(textColor)
                        // 16 is the packed value of an unspecified color
                        if (textColor == 16L) {
                            color = null
                        }
                        val baseColor = if (color != null) color.value else ColorValue.unspecified
                        // The deletion highlight is the text color at one fifth of its alpha, for
                        // example alpha 1.0 becomes 0.2.
                        paint.setColor(ColorValue.withAlpha(ColorValue.alpha(baseColor) * 0.2f, baseColor))
                        val start = mapping.toTransformed(Range.min(deletion))
                        val end = mapping.toTransformed(Range.max(deletion))
                        if (start != end) {
                            canvas.drawPath(layout.pathFor(start, end), paint)
                        }
                    } else {
                        val currentSelection = (owner as EditValue).selection
                        if (!Range.isCollapsed(currentSelection)) {
                            paint.setColor(selectionColor)
                            val start = mapping.toTransformed(Range.min(currentSelection))
                            val end = mapping.toTransformed(Range.max(currentSelection))
                            if (start != end) {
                                canvas.drawPath(layout.pathFor(start, end), paint)
                            }
                        }
                    }
                    // Clipping applies only when the layout overflows and the overflow mode is not
                    // 3.
                    val clip = layout.hasVisualOverflow() && input.overflow != 3
                    if (clip) {
                        val size = layout.size
                        // The packed size holds width in the high 32 bits and height in the low 32
                        // bits; each half is converted to Float bits in the same position, so a
                        // 200 by 50 size clips from the origin to (200f, 50f).
                        val width = (size shr 32).toInt().toFloat().toRawBits().toLong()
                        val bounds = com.google.common.util.concurrent.b_2.e(
                            0L,
                            ((size and 0xffffffffL).toInt().toFloat().toRawBits().toLong() and 0xffffffffL) or (width shl 32)
                        )
                        // save comes before clipRect so that the restore in finally drops only
                        // this clip.
                        canvas.save()
                        DrawCanvas.clipRect(canvas, bounds)
                    }
                    val spanStyle = input.style.spanStyle
                    val decorationValue = spanStyle.decoration
                    val foreground = spanStyle.foreground
                    val decoration = decorationValue ?: Decoration.none
                    val shadowValue = spanStyle.shadow
                    val shadow = shadowValue ?: TextShadow.none
                    val drawStyleValue = spanStyle.drawStyle
                    val drawStyle = drawStyleValue ?: FillStyle.instance
                    // The restore sits in finally so the canvas is left unclipped even if painting
                    // throws.
                    try {
                        val brush = foreground.brush()
                        val unspecified = UnspecifiedForeground.instance
                        val paragraphs = layout.paragraphs
                        if (brush != null) {
                            paragraphs.paintBrush(
                                canvas, brush, if (foreground !== unspecified) foreground.alpha() else 1.0f, shadow,
                                decoration, drawStyle
                            )
                        } else {
                            paragraphs.paintColor(
                                canvas, if (foreground !== unspecified) foreground.color() else ColorValue.unspecified,
                                shadow, decoration, drawStyle
                            )
                        }
                    } finally {
                        if (clip) {
                            canvas.restore()
                        }
                    }
                }
                Unit
            }
            18 -> {
                val range = value as StyleRange
                val matched = state as Ref.BooleanRef
                val previous = owner as StyleRange
                val result: StyleRange
                // State carries over between calls: matched is true only when the previous range
                // passed in equaled owner, so the range right after it is the one replaced.
                if (matched.element && range.item is CharacterStyle) {
                    val previousStart = previous.start
                    val start = range.start
                    if (start == previousStart) {
                        val previousEnd = previous.end
                        val end = range.end
                        if (end == previousEnd) {
                            val style = argument as CharacterStyle?
                            val replacement = style
                                ?: CharacterStyle(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65535)
                            result = StyleRange(start, end, replacement)
                        } else {
                            result = range
                        }
                    } else {
                        result = range
                    }
                } else {
                    result = range
                }
                // Updated after every call, whether or not a replacement was made, so calls must
                // come in range order on a single instance.
                matched.element = previous == range
                result
            }
            19 -> {
                val commands = value as List<*>
                // The session is read from the ref at call time, so a session set after this
                // callback was built is still updated.
                val session = (argument as Ref.ObjectRef<*>).element as InputSession?
                val newValue = (state as EditProcessor).apply(commands)
                if (session != null) {
                    session.updateState(null, newValue)
                }
                (owner as ImeHandler).invoke(newValue)
                Unit
            }
            20 -> handleKeyCommand(value)
            21 -> {
                val scope = value as StyledTextScope
                val range = owner as StyleRange
                val item = range.item
                val styles = (item as LinkAnnotation).styles()
                val baseStyle = if (styles != null) styles.style else null
                val flags = (argument as LinkInteractionState).interactionFlags
                var focused: CharacterStyle? = null
                // Bit 1 is focused, bit 2 hovered and bit 4 pressed; flags 5 apply the focused and
                // the pressed styles.
                if ((flags.e() and 1) != 0) {
                    val focusedStyles = item.styles()
                    if (focusedStyles != null) {
                        focused = focusedStyles.focusedStyle
                    }
                }
                if (baseStyle != null) {
                    // Each active state is merged onto the result so far: base, then focused, then
                    // hovered, then pressed.
                    focused = baseStyle.merge(focused)
                }
                var hovered: CharacterStyle? = null
                if ((flags.e() and 2) != 0) {
                    val hoveredStyles = item.styles()
                    if (hoveredStyles != null) {
                        hovered = hoveredStyles.hoveredStyle
                    }
                }
                if (focused != null) {
                    hovered = focused.merge(hovered)
                }
                var pressed: CharacterStyle? = null
                if ((flags.e() and 4) != 0) {
                    val pressedStyles = item.styles()
                    if (pressedStyles != null) {
                        pressed = pressedStyles.pressedStyle
                    }
                }
                val combined = if (hovered != null) hovered.merge(pressed) else pressed
                // A fresh flag for each pass keeps one pass's matching from affecting the next.
                val matched = Ref.BooleanRef()
                val restyle = TextFieldKeyDispatcher(matched, range, combined, 18)
                val text = scope.text
                val annotatedBuilder = AnnotatedBuilder(text)
                val ranges = annotatedBuilder.ranges
                val size = ranges.size
                for (i in 0 until size) {
                    // Every range is rewritten in place at the same index, so the order and count
                    // of ranges do not change.
                    val restyled = restyle.invoke((ranges[i] as MutableRange).toRange(Int.MIN_VALUE)) as StyleRange
                    val restyledItem = restyled.item
                    val end = restyled.end
                    val tag = restyled.tag
                    val start = restyled.start
                    ranges[i] = MutableRange(restyledItem, start, end, tag)
                }
                scope.result = annotatedBuilder.build()
                Unit
            }
            23 -> {
                val scope = value as LazyItemsScope
                val section = state as FilterSection
                val items = section.items
                val size = items.size
                val contentType = ItemTypes(4, items)
                val content = FilterItemContent(items, section, owner, argument, 1)
                scope.items(size, null, contentType, RestartableContent(true, 2039820996, content))
                Unit
            }
            24 -> {
                val properties = value as FocusSettings
                properties.setNext(
                    if ((state as FilterScreenState).keyboard.visible) owner as FocusTarget else argument as FocusTarget
                )
                Unit
            }
            25 -> {
                val first = value as List<*>?
                val tracker =
                    (state as com.google.firebase.messaging.s_2).c as com.google.android.gms.measurement.internal.j
                // Both lists are required: a null one throws NullPointerException before the
                // tracker is called.
                first!!
                val second = owner as List<*>?
                second!!
                tracker.f(first, second, argument as String)
            }
            26 -> {
                val menu = value as MenuBuilder
                val items = (state as MenuModel).items
                val size = (items as Collection<*>).size
                for (i in 0 until size) {
                    val item = (items as List<*>)[i] as MenuItem
                    if (item is StandardItem) {
                        val label = LabelContent(1, item)
                        // An icon resource of 0 means no icon slot is added for the item.
                        val icon = if (item.iconRes == 0) {
                            null
                        } else {
                            RestartableContent(true, -1930700965, IconContent(8, item))
                        }
                        val dismiss = argument as MenuDismiss
                        MenuBuilder.addItem(menu, label, icon, ItemClick(item, 28, dismiss), 6)
                    } else if (item is ClassificationItem) {
                        // Classification items are added only on API 28 and above and only with a
                        // context; otherwise they are skipped without a placeholder.
                        if (Build.VERSION.SDK_INT >= 28) {
                            val context = owner as Context?
                            if (context != null) {
                                val actionIndex = item.actionIndex
                                val classification = item.classification
                                // A negative action index stands for the classification as a whole
                                // rather than one of its actions.
                                if (actionIndex < 0) {
                                    val label = LabelContent(2, classification)
                                    val drawable = classification.icon
                                    val icon = if (drawable != null) {
                                        RestartableContent(true, -1123224187, IconContent(9, drawable))
                                    } else {
                                        null
                                    }
                                    MenuBuilder.addItem(menu, label, icon, ItemClick(context, 29, classification), 6)
                                } else {
                                    val action = classification.actions[actionIndex] as RemoteAction
                                    val isPrimary = actionIndex == 0
                                    val label = LabelContent(3, action)
                                    // The primary action, at index 0, always shows its icon; other
                                    // actions show it only when shouldShowIcon is true.
                                    val icon = if (!isPrimary && !action.shouldShowIcon()) {
                                        null
                                    } else {
                                        RestartableContent(true, -1261173016, IconContent(10, action))
                                    }
                                    MenuBuilder.addItem(menu, label, icon, RemoteActionClick(1, action), 6)
                                }
                            }
                        }
                    } else if (item is Separator) {
                        val divider = MenuDefaults.divider
                        // Separators go straight into the menu entries, with no label or click
                        // handler.
                        menu.entries.add(divider)
                    }
                }
                Unit
            }
            28 -> {
                val videoUiState = value as VideoUiState
                val action = when (videoUiState) {
                    VideoUiState.READY -> {
                        val viewModel = (state as VideoSectionHolder).viewModel
                        val video = viewModel.videoState().video
                        // The click is tracked only when both a video and its sku are present;
                        // PLAY is sent either way.
                        if (video != null) {
                            val sku = video.sku
                            if (sku != null) {
                                val tracker = viewModel.videoTracker()
                                val analytics = tracker.analytics
                                val element = EventElement.PRODUCT_BLOCK
                                analytics.tracker.track(ClickEvent(element, sku))
                            }
                        }
                        VideoPlaybackAction.PLAY
                    }
                    VideoUiState.PLAYING -> VideoPlaybackAction.PAUSE
                    // No action is sent in these states, so nothing is launched.
                    VideoUiState.INITIAL, VideoUiState.LOADING, VideoUiState.ERROR -> null
                }
                if (action != null) {
                    val channel = argument as ActionChannel
                    val task = SendPlaybackAction(channel, action, null)
                    // The action is sent from a new coroutine in the owner scope, so this callback
                    // returns without waiting for delivery.
                    Builders.launch(owner as Scope, null, null, task, 3)
                }
                Unit
            }
            else -> {
                val change = value as PointerChange
                val position = change.position
                val rule = owner as SelectionRule
                val handler = state as DragSelectionHandler
                val manager = handler.manager as FieldSelectionManager
                val fieldState = manager.fieldState
                // A drag starts selecting only when the manager is enabled, the text is non-empty
                // and a field layout exists.
                val started = if (manager.isEnabled() && manager.currentValue().styledText.content.length != 0 &&
                    fieldState != null && fieldState.layoutResult() != null
                ) {
                    handler.updateSelection(manager.currentValue(), position, false, rule)
                    true
                } else {
                    false
                }
                // The pointer change is consumed and the flag set only when selection actually
                // started, so otherwise other handlers still see the event.
                if (started) {
                    change.consume()
                    (argument as Ref.BooleanRef).element = true
                }
                Unit
            }
        }
    }

    /**
     * Runs the edit for the key command in state and records in argument whether the key was
     * handled; only the Enter and Tab branches write that flag. An ordinal with no branch throws
     * NoWhenBranchMatchedException.
     */
    private fun handleKeyCommand(value: Any?): Any? {
        val prepared = value as PreparedSelection
        val command = state as KeyCommand
        val ordinal = command.ordinal
        val handled = argument as Ref.BooleanRef
        var restored: EditValue? = null
        val handler = owner as KeyHandler
        when (ordinal) {
            17 -> handler.selectionManager.copy(false)
            18 -> handler.selectionManager.paste()
            19 -> handler.selectionManager.cut()
            0 -> {
                // Horizontal moves clear columnCache; the vertical line and page moves below leave
                // it as it is.
                prepared.columnCache.value = null
                if (prepared.styledText.content.length > 0) {
                    if (Range.isCollapsed(prepared.selection)) {
                        prepared.moveLeft()
                    } else if (prepared.isLtr()) {
                        val start = Range.min(prepared.selection)
                        prepared.setSelection(start, start)
                    } else {
                        val end = Range.max(prepared.selection)
                        prepared.setSelection(end, end)
                    }
                }
            }
            1 -> {
                prepared.columnCache.value = null
                if (prepared.styledText.content.length > 0) {
                    if (Range.isCollapsed(prepared.selection)) {
                        prepared.moveRight()
                    } else if (prepared.isLtr()) {
                        val end = Range.max(prepared.selection)
                        prepared.setSelection(end, end)
                    } else {
                        val start = Range.min(prepared.selection)
                        prepared.setSelection(start, start)
                    }
                }
            }
            3 -> {
                val cache = prepared.columnCache
                cache.value = null
                if (prepared.styledText.content.length > 0) {
                    // Word moves follow visual direction: in RTL, this command moves to the
                    // previous word instead of the next.
                    if (prepared.isLtr()) {
                        cache.value = null
                        if (prepared.styledText.content.length > 0) {
                            val offset = prepared.nextWordOffset()
                            // A null word offset leaves the selection unchanged.
                            if (offset != null) {
                                val position = offset.toInt()
                                prepared.setSelection(position, position)
                            }
                        }
                    } else {
                        cache.value = null
                        if (prepared.styledText.content.length > 0) {
                            val offset = prepared.previousWordOffset()
                            if (offset != null) {
                                val position = offset.toInt()
                                prepared.setSelection(position, position)
                            }
                        }
                    }
                }
            }
            2 -> {
                val cache = prepared.columnCache
                cache.value = null
                if (prepared.styledText.content.length > 0) {
                    if (prepared.isLtr()) {
                        cache.value = null
                        if (prepared.styledText.content.length > 0) {
                            val offset = prepared.previousWordOffset()
                            if (offset != null) {
                                val position = offset.toInt()
                                prepared.setSelection(position, position)
                            }
                        }
                    } else {
                        cache.value = null
                        if (prepared.styledText.content.length > 0) {
                            val offset = prepared.nextWordOffset()
                            if (offset != null) {
                                val position = offset.toInt()
                                prepared.setSelection(position, position)
                            }
                        }
                    }
                }
            }
            // 5 goes to the previous paragraph and 4 to the next; the numbers are not in direction
            // order.
            5 -> prepared.moveToPreviousParagraph()
            4 -> prepared.moveToNextParagraph()
            10 -> {
                if (prepared.styledText.content.length > 0) {
                    val layout = prepared.layout
                    if (layout != null) {
                        // Vertical moves need a layout; without one, the selection stays put.
                        val offset = prepared.lineOffset(layout, -1)
                        prepared.setSelection(offset, offset)
                    }
                }
            }
            11 -> {
                if (prepared.styledText.content.length > 0) {
                    val layout = prepared.layout
                    if (layout != null) {
                        val offset = prepared.lineOffset(layout, 1)
                        prepared.setSelection(offset, offset)
                    }
                }
            }
            13 -> {
                if (prepared.styledText.content.length > 0) {
                    val holder = prepared.layoutHolder
                    if (holder != null) {
                        val offset = prepared.pageOffset(holder, -1)
                        prepared.setSelection(offset, offset)
                    }
                }
            }
            14 -> {
                if (prepared.styledText.content.length > 0) {
                    val holder = prepared.layoutHolder
                    if (holder != null) {
                        val offset = prepared.pageOffset(holder, 1)
                        prepared.setSelection(offset, offset)
                    }
                }
            }
            // 6 and 7 are logical line start and end, while 8 and 9 below pick start or end from
            // the text direction.
            6 -> prepared.moveToLineStart()
            7 -> prepared.moveToLineEnd()
            8 -> {
                prepared.columnCache.value = null
                if (prepared.styledText.content.length > 0) {
                    if (prepared.isLtr()) {
                        prepared.moveToLineStart()
                    } else {
                        prepared.moveToLineEnd()
                    }
                }
            }
            9 -> {
                prepared.columnCache.value = null
                if (prepared.styledText.content.length > 0) {
                    if (prepared.isLtr()) {
                        prepared.moveToLineEnd()
                    } else {
                        prepared.moveToLineStart()
                    }
                }
            }
            15 -> {
                prepared.columnCache.value = null
                if (prepared.styledText.content.length > 0) {
                    prepared.setSelection(0, 0)
                }
            }
            16 -> {
                prepared.columnCache.value = null
                val styledText = prepared.styledText
                if (styledText.content.length > 0) {
                    val length = styledText.content.length
                    prepared.setSelection(length, length)
                }
            }
            20 -> {
                val commands = prepared.deleteCommands(DeletionRule(0))
                if (commands != null) {
                    // A null result means nothing to delete, and no command is applied.
                    handler.apply(commands)
                }
            }
            21 -> {
                val commands = prepared.deleteCommands(DeletionRule(1))
                if (commands != null) {
                    handler.apply(commands)
                }
            }
            22 -> {
                val commands = prepared.deleteCommands(DeletionRule(2))
                if (commands != null) {
                    handler.apply(commands)
                }
            }
            23 -> {
                val commands = prepared.deleteCommands(DeletionRule(3))
                if (commands != null) {
                    handler.apply(commands)
                }
            }
            24 -> {
                val commands = prepared.deleteCommands(DeletionRule(4))
                if (commands != null) {
                    handler.apply(commands)
                }
            }
            25 -> {
                val commands = prepared.deleteCommands(DeletionRule(5))
                if (commands != null) {
                    handler.apply(commands)
                }
            }
            44 -> {
                // In a multi-line field, Enter inserts a newline; in a single-line field, it runs
                // the IME action and reports whether that action was performed.
                if (!handler.singleLine) {
                    handler.apply(ListBuilders.of(CommitText("\n", 1)))
                } else {
                    val imeHandler = handler.fieldState.imeHandler
                    handled.element = imeHandler.session.actions.perform(handler.imeAction)
                }
            }
            45 -> {
                if (!handler.singleLine) {
                    handler.apply(ListBuilders.of(CommitText("\t", 1)))
                } else {
                    // Tab in a single-line field inserts nothing and marks the key as not handled.
                    handled.element = false
                }
            }
            26 -> {
                prepared.columnCache.value = null
                val styledText = prepared.styledText
                if (styledText.content.length > 0) {
                    prepared.setSelection(0, styledText.content.length)
                }
            }
            27 -> {
                prepared.moveLeft()
                // Each shifted move calls extendSelection right after the matching plain move.
                prepared.extendSelection()
            }
            28 -> {
                prepared.moveRight()
                prepared.extendSelection()
            }
            35 -> {
                val cache = prepared.columnCache
                cache.value = null
                if (prepared.styledText.content.length > 0) {
                    if (prepared.isLtr()) {
                        cache.value = null
                        if (prepared.styledText.content.length > 0) {
                            val offset = prepared.nextWordOffset()
                            if (offset != null) {
                                val position = offset.toInt()
                                prepared.setSelection(position, position)
                            }
                        }
                    } else {
                        cache.value = null
                        if (prepared.styledText.content.length > 0) {
                            val offset = prepared.previousWordOffset()
                            if (offset != null) {
                                val position = offset.toInt()
                                prepared.setSelection(position, position)
                            }
                        }
                    }
                }
                prepared.extendSelection()
            }
            36 -> {
                val cache = prepared.columnCache
                cache.value = null
                if (prepared.styledText.content.length > 0) {
                    if (prepared.isLtr()) {
                        cache.value = null
                        if (prepared.styledText.content.length > 0) {
                            val offset = prepared.previousWordOffset()
                            if (offset != null) {
                                val position = offset.toInt()
                                prepared.setSelection(position, position)
                            }
                        }
                    } else {
                        cache.value = null
                        if (prepared.styledText.content.length > 0) {
                            val offset = prepared.nextWordOffset()
                            if (offset != null) {
                                val position = offset.toInt()
                                prepared.setSelection(position, position)
                            }
                        }
                    }
                }
                prepared.extendSelection()
            }
            38 -> {
                prepared.moveToPreviousParagraph()
                prepared.extendSelection()
            }
            37 -> {
                prepared.moveToNextParagraph()
                prepared.extendSelection()
            }
            39 -> {
                prepared.moveToLineStart()
                prepared.extendSelection()
            }
            40 -> {
                prepared.moveToLineEnd()
                prepared.extendSelection()
            }
            41 -> {
                prepared.columnCache.value = null
                if (prepared.styledText.content.length > 0) {
                    if (prepared.isLtr()) {
                        prepared.moveToLineStart()
                    } else {
                        prepared.moveToLineEnd()
                    }
                }
                prepared.extendSelection()
            }
            42 -> {
                prepared.columnCache.value = null
                if (prepared.styledText.content.length > 0) {
                    if (prepared.isLtr()) {
                        prepared.moveToLineEnd()
                    } else {
                        prepared.moveToLineStart()
                    }
                }
                prepared.extendSelection()
            }
            29 -> {
                if (prepared.styledText.content.length > 0) {
                    val layout = prepared.layout
                    if (layout != null) {
                        val offset = prepared.lineOffset(layout, -1)
                        prepared.setSelection(offset, offset)
                    }
                }
                prepared.extendSelection()
            }
            30 -> {
                if (prepared.styledText.content.length > 0) {
                    val layout = prepared.layout
                    if (layout != null) {
                        val offset = prepared.lineOffset(layout, 1)
                        prepared.setSelection(offset, offset)
                    }
                }
                prepared.extendSelection()
            }
            31 -> {
                if (prepared.styledText.content.length > 0) {
                    val holder = prepared.layoutHolder
                    if (holder != null) {
                        val offset = prepared.pageOffset(holder, -1)
                        prepared.setSelection(offset, offset)
                    }
                }
                prepared.extendSelection()
            }
            32 -> {
                if (prepared.styledText.content.length > 0) {
                    val holder = prepared.layoutHolder
                    if (holder != null) {
                        val offset = prepared.pageOffset(holder, 1)
                        prepared.setSelection(offset, offset)
                    }
                }
                prepared.extendSelection()
            }
            33 -> {
                prepared.columnCache.value = null
                if (prepared.styledText.content.length > 0) {
                    prepared.setSelection(0, 0)
                }
                prepared.extendSelection()
            }
            34 -> {
                prepared.columnCache.value = null
                val styledText = prepared.styledText
                if (styledText.content.length > 0) {
                    val length = styledText.content.length
                    prepared.setSelection(length, length)
                }
                prepared.extendSelection()
            }
            43 -> {
                prepared.columnCache.value = null
                if (prepared.styledText.content.length > 0) {
                    val selection = prepared.selection
                    // the low 32 bits hold the selection end
                    val end = (selection and 0xffffffffL).toInt()
                    prepared.setSelection(end, end)
                }
            }
            46 -> {
                val undoManager = handler.undoManager
                if (undoManager != null) {
                    val selection = prepared.selection
                    val styledText = prepared.styledText
                    // The current edit is snapshotted before popping, so unsaved changes become
                    // the top of the stack and are the part undone.
                    undoManager.snapshot(prepared.originalValue.copy(styledText, selection))
                }
                val manager = handler.undoManager
                if (manager != null) {
                    val undoTop = manager.undoStack
                    if (undoTop != null) {
                        val next = undoTop.next as StackNode?
                        if (next != null) {
                            manager.undoStack = next
                            // The character count drops by the length of the popped value, for
                            // example by 5 when it held 5 characters.
                            manager.storedCharacters -= (undoTop.value as EditValue).styledText.content.length
                            val current = undoTop.value as EditValue
                            val redoTop = manager.redoStack
                            // The popped value goes onto the redo stack, so a following redo
                            // brings it back.
                            manager.redoStack = StackNode(redoTop, current, false)
                            restored = next.value as EditValue
                        }
                    }
                    if (restored != null) {
                        // The listener is called only when a value was actually restored.
                        handler.onValueChange.invoke(restored)
                    }
                }
            }
            47 -> {
                val manager = handler.undoManager
                if (manager != null) {
                    val redoTop = manager.redoStack
                    if (redoTop != null) {
                        // Redo takes no snapshot first; the redo top moves back onto the undo
                        // stack and its length is added to the count.
                        manager.redoStack = redoTop.next as StackNode?
                        val current = redoTop.value as EditValue
                        val undoTop = manager.undoStack
                        manager.undoStack = StackNode(undoTop, current, false)
                        val stored = manager.storedCharacters
                        manager.storedCharacters = current.styledText.content.length + stored
                        restored = redoTop.value as EditValue
                    }
                    if (restored != null) {
                        handler.onValueChange.invoke(restored)
                    }
                }
            }
            // These two commands are accepted and do nothing.
            48, 12 -> {
            }
            else -> throw NoWhenBranchMatchedException()
        }
        return Unit
    }
}
