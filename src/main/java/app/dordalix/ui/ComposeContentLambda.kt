/*
 * Runs one of ten composable bodies, chosen by the caseIndex fixed at construction, and each body
 * reads its captured primary and secondary values by cast. Three bodies (0, 4 and 5) return a
 * Modifier. The rest return Unit after emitting UI: sections, a size item, the fit-info sheet, a
 * loading or error sheet, a load-state list item or a clickable list item. Most bodies keep
 * objects between calls: they read a value through K, compare it by identity with l_2.a, and store
 * a new object through f0 on a match or when an input changed. A caseIndex paired with captured
 * values of other types fails with ClassCastException.
 */
package app.dordalix.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.r_2 as ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.l_2
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import animation.Animator
import cartrefs.JobReference
import collect.CollectingScope
import collect.ContentConfig
import common.StatusViews
import composables.ComposableContents
import kotlinx.coroutines.CoroutineScope
import de.fenrorel.lounge.dordalix.ui.MinoNiaFitInfoViewModel
import design.CallbackAdapter
import design.Spacing
import dismissrefs.UnitReference
import effects.SourceEffect
import fitinfo.FitInfoState
import functions.ComposeFunction3
import functions.Lambda0
import functions.Lambda1
import functions.Lambda2
import geometry.PackedOffset
import gestures.PressGestureHandler
import items.ListItemModel
import tortemex.com.google.protobuf.N2_2
import listitems.ItemClickLambda
import listitems.ItemContentLambda
import listitems.ListSingletons
import loadstate.FailedState
import loadstate.LoadState
import loadstate.LoadingState
import magnify.OffsetAnimationEffect
import magnify.OffsetAnimationSpec
import magnify.StateReadLambda
import modifier.Alignments
import modifier.EmptyModifier
import modifier.Modifier
import modifier.ModifierMaterializer
import node.NodeOps
import pointer.PointerInput
import androidx.compose.foundation.interaction.MutableInteractionSource
import progress.ProgressViews
import references.FunctionRef
import res.ResourceViews
import sections.HeadingSection
import sections.ImageSection
import sections.LinkSection
import sections.Section
import sections.SectionItem
import sections.SectionsModel
import sections.TextSection
import sectionsui.SectionViews
import sheets.SheetViews
import sheetstate.SheetState
import sizerefs.BoundReference
import sizesheet.SizeViews
import kotlin.NoWhenBranchMatchedException

/**
 * Several composable lambda bodies sharing one class; [caseIndex] selects the body that [invoke3] runs,
 * with [primary] and [secondary] as its captured values.
 */
class ComposeContentLambda(
        val primary: Any?,
        val caseIndex: Int,
        val secondary: Any?
) : ComposeFunction3<Any?, Any?, Any?, Any?> {

    /** Only the sheet state and the retry callback are kept; the last two arguments are not used. */
    @Suppress("UNUSED_PARAMETER")
    constructor(
            state: SheetState,
            onRetry: Lambda0,
            ignoredCallback: Lambda1,
            ignoredAction: Lambda0
    ) : this(state, 7, onRetry)

    /**
     * Only case 7 reads p1. Every case casts p2 to Composer and then ComposerImpl, and every case
     * except 0, 2, 4 and 5 reads p3 as an Int of changed flags. Under the common skip test, flags
     * 16 give (16 and 0x11) == 16, so Q is called if z() is also true, while flags 17 or 0 fail
     * the test and always render.
     */
    override fun invoke3(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Any caseIndex outside 0 to 8, negative values included, falls to the else branch.
        when (caseIndex) {
            // Remembers a modifier for the indication instance of the given source.
            0 -> {
                val composer = p2 as Composer
                val composerImpl = composer as ComposerImpl
                composerImpl.V(-353972293)
                // The instance comes from the captured IndicationSource and the secondary
                // interaction source, and it is passed to f, so a new instance forces a new
                // IndicationModifier below instead of reusing the stored one.
                val instance = (primary as IndicationSource).rememberInstance(secondary as MutableInteractionSource, composerImpl)
                val changed = composerImpl.f(instance)
                var remembered = composerImpl.K()
                // A new modifier is built when f reports the instance as changed or when the
                // stored value is the very object l_2.a; otherwise the earlier IndicationModifier
                // is returned again.
                if (changed || remembered === l_2.a) {
                    remembered = IndicationModifier(instance)
                    composerImpl.f0(remembered)
                }
                val modifier = remembered as IndicationModifier
                composerImpl.p(false)
                return modifier
            }
            // Refills a remembered scope through the captured callback, then renders it.
            1 -> {
                val composer = p2 as Composer
                val changedFlags = (p3 as Number).toInt()
                val composerImpl = composer as ComposerImpl
                // The first argument keeps only bit 0 of the flags, and the second is true unless
                // bits 0 and 4 read exactly 16: flags 16 pass (0, false) and flags 17 pass (1,
                // true). When N returns false, only Q is called.
                if (composerImpl.N(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    var remembered = composerImpl.K()
                    // The CollectingScope is created only on the identity match with l_2.a and is
                    // reused by later calls.
                    if (remembered === l_2.a) {
                        remembered = CollectingScope()
                        composerImpl.f0(remembered)
                    }
                    val scope = remembered as CollectingScope
                    // Clearing before the callback runs means entries hold only what this call's
                    // primary Lambda1 adds; without it, entries from earlier calls would pile up
                    // in the reused scope and be rendered again.
                    scope.entries.clear()
                    (primary as Lambda1).invoke(scope)
                    // The scope is rendered with the secondary ContentConfig only after the
                    // callback has filled it.
                    scope.content(secondary as ContentConfig, composerImpl, 0)
                } else {
                    composerImpl.Q()
                }
                return Unit
            }
            // AnimatedVisibility content: a column rendering each section by its type.
            2 -> {
                val composer = p2 as Composer
                // Only the second float slot gets a value, Spacing.contentTop, and the other three
                // are 0.
                val paddedModifier = androidx.compose.foundation.layout.d_2.A(EmptyModifier.instance, 0.0f, Spacing.contentTop, 0.0f, 0.0f, 13)
                val measurePolicy = androidx.compose.foundation.layout.u_2.a(androidx.compose.foundation.layout.k.c,
                        Alignments.start, composer, 0)
                val composerImpl = composer as ComposerImpl
                val keyHash = composerImpl.T.hashCode()
                val locals = composerImpl.l()
                val materialized = ModifierMaterializer.materialize(composer, paddedModifier)
                val factory = NodeOps.factory
                // Between Y and the closing p(true), k(factory) runs when S is true and i0 runs
                // otherwise. The NodeOps setters then apply the measure policy, locals, key hash
                // and materialized modifier in that order.
                composerImpl.Y()
                if (composerImpl.S) {
                    composerImpl.k(factory)
                } else {
                    composerImpl.i0()
                }
                androidx.compose.runtime.b_2.x(NodeOps.setMeasurePolicy, composer, measurePolicy)
                androidx.compose.runtime.b_2.x(NodeOps.setLocals, composer, locals)
                val setKeyHash = NodeOps.setKeyHash
                // The key hash setter runs only when S is true or the value from K differs from
                // keyHash, so an equal value skips N2_2.v.
                if (composerImpl.S || composerImpl.K() != keyHash) {
                    N2_2.v(keyHash, composerImpl, keyHash, setKeyHash)
                }
                androidx.compose.runtime.b_2.x(NodeOps.setModifier, composer, materialized)
                composerImpl.V(-1949133750)
                @Suppress("UNCHECKED_CAST")
                val sections = (primary as SectionsModel).sections as Iterable<Section>
                // Sections render in the order the iterable yields them. Only LinkSection receives
                // the secondary Lambda0, so the captured callback reaches every link section and
                // no other kind.
                for (section in sections) {
                    when (section) {
                        is HeadingSection -> {
                            composerImpl.V(-386187615)
                            SectionViews.heading(section, composer, 0)
                            composerImpl.p(false)
                        }
                        is TextSection -> {
                            composerImpl.V(-386185057)
                            SectionViews.text(section, composer, 0)
                            composerImpl.p(false)
                        }
                        is LinkSection -> {
                            composerImpl.V(-386182546)
                            SectionViews.link(section, secondary as Lambda0, composer, 0)
                            composerImpl.p(false)
                        }
                        is ImageSection -> {
                            composerImpl.V(-386179646)
                            SectionViews.image(section, composer, 0)
                            composerImpl.p(false)
                        }
                        else -> {
                            composerImpl.V(-386189544)
                            composerImpl.p(false)
                            throw NoWhenBranchMatchedException()
                        }
                    }
                }
                composerImpl.p(false)
                composerImpl.p(true)
                return Unit
            }
            // Unlike the other flag-reading cases, this one stores nothing: each rendering call
            // forwards the captured SectionItem and secondary Lambda0 straight to
            // SizeViews.sectionItem.
            3 -> {
                val composer = p2 as Composer
                val changedFlags = (p3 as Number).toInt()
                // Nothing changed and the composer is skipping: skip the group.
                if ((changedFlags and 0x11) == 16 && (composer as ComposerImpl).z()) {
                    (composer as ComposerImpl).Q()
                } else {
                    SizeViews.sectionItem(primary as SectionItem, secondary as Lambda0, composer, 0)
                }
                return Unit
            }
            // Remembers a pointer-input modifier that reports presses to the interaction source.
            4 -> {
                val composer = p2 as Composer
                val composerImpl = composer as ComposerImpl
                composerImpl.V(-102778667)
                // A CoroutineScope from b_2.l and then a MutableState from b_2.t(null) are stored
                // in that order, each created only on the identity match with l_2.a and never
                // replaced afterwards.
                var rememberedScope = composerImpl.K()
                val empty = l_2.a
                if (rememberedScope === empty) {
                    rememberedScope = androidx.compose.runtime.b_2.l(composerImpl)
                    composerImpl.f0(rememberedScope)
                }
                val scope = rememberedScope as CoroutineScope
                var rememberedState = composerImpl.K()
                if (rememberedState === empty) {
                    rememberedState = androidx.compose.runtime.b_2.t(null)
                    composerImpl.f0(rememberedState)
                }
                val pendingState = rememberedState as MutableState<*>
                // On each call the primary Lambda1 goes through b_2.w rather than being stored
                // directly, and the result joins the change test for the gesture handler below.
                val latestCallback = androidx.compose.runtime.b_2.w(primary as Lambda1, composerImpl)
                val action = secondary as MutableInteractionSource
                val actionChanged = composerImpl.f(action)
                var rememberedEffect = composerImpl.K()
                // SourceEffect receives the same pendingState that PressGestureHandler gets later,
                // so both share one state object. The effect is rebuilt when f reports the
                // interaction source as changed.
                if (actionChanged || rememberedEffect === empty) {
                    rememberedEffect = SourceEffect(pendingState, 3, action)
                    composerImpl.f0(rememberedEffect)
                }
                androidx.compose.runtime.b_2.c(action, rememberedEffect as Lambda1, composerImpl)
                val base = EmptyModifier.instance
                // The scope is checked with h, while action and latestCallback are checked with f.
                // Boolean or does not short-circuit, so all three checks run even after one
                // returns true, and any true result builds a new PressGestureHandler.
                val changed = composerImpl.h(scope) or composerImpl.f(action) or composerImpl.f(latestCallback)
                var rememberedHandler = composerImpl.K()
                if (changed || rememberedHandler === empty) {
                    rememberedHandler = PressGestureHandler(scope, pendingState, action, latestCallback)
                    composerImpl.f0(rememberedHandler)
                }
                // The pointer-input modifier starts from EmptyModifier.instance, with the
                // interaction source passed alongside the stored handler.
                val modifier = PointerInput.pointerInput(base, action, rememberedHandler as PointerInputEventHandler)
                composerImpl.p(false)
                return modifier
            }
            // Animates towards a derived offset and hands a reader of the animated value to the callback.
            5 -> {
                val composer = p2 as Composer
                val composerImpl = composer as ComposerImpl
                composerImpl.V(759876635)
                var rememberedTarget = composerImpl.K()
                val empty = l_2.a
                if (rememberedTarget === empty) {
                    // The target State comes from b_2.n over the primary Lambda0, is created once
                    // and is reused by later calls.
                    rememberedTarget = androidx.compose.runtime.b_2.n(primary as Lambda0)
                    composerImpl.f0(rememberedTarget)
                }
                val targetState = rememberedTarget as State<*>
                var rememberedAnimator = composerImpl.K()
                // The Animator is built once from the target's value at that moment, and later
                // target values never rebuild it here; the stored Animator is reused while the
                // target State is handed to OffsetAnimationEffect.
                if (rememberedAnimator === empty) {
                    // The packed start value is wrapped in a fresh PackedOffset, and
                    // OffsetAnimationSpec.threshold is wrapped the same way for the visibility
                    // threshold.
                    val packed = (targetState.value as PackedOffset).packed
                    val initial = PackedOffset(packed)
                    val converter = OffsetAnimationSpec.converter
                    val threshold = OffsetAnimationSpec.threshold
                    val visibilityThreshold = PackedOffset(threshold)
                    rememberedAnimator = Animator(initial, converter, visibilityThreshold, 8)
                    composerImpl.f0(rememberedAnimator)
                }
                val animator = rememberedAnimator as Animator
                val animatorChanged = composerImpl.h(animator)
                var rememberedEffect = composerImpl.K()
                if (animatorChanged || rememberedEffect === empty) {
                    rememberedEffect = OffsetAnimationEffect(targetState, animator, null)
                    composerImpl.f0(rememberedEffect)
                }
                // b_2.f gets Unit as its last argument, a constant that is the same on every call.
                androidx.compose.runtime.b_2.f(rememberedEffect as Lambda2, composerImpl, Unit)
                val animatorState = animator.state
                val stateChanged = composerImpl.f(animatorState)
                var rememberedReader = composerImpl.K()
                // The reader is rebuilt only when f reports animator.state as changed, and
                // StateReadLambda(0, ...) wraps that state. The secondary Lambda1 must return a
                // Modifier, or the cast fails.
                if (stateChanged || rememberedReader === empty) {
                    rememberedReader = StateReadLambda(0, animatorState)
                    composerImpl.f0(rememberedReader)
                }
                val reader = rememberedReader as Lambda0
                val modifier = (secondary as Lambda1).invoke(reader) as Modifier
                composerImpl.p(false)
                return modifier
            }
            // ModalBottomSheet content for the fit info of a multi-size selection.
            6 -> {
                val composer = p2 as Composer
                val changedFlags = (p3 as Number).toInt()
                if ((changedFlags and 0x11) == 16 && (composer as ComposerImpl).z()) {
                    (composer as ComposerImpl).Q()
                } else {
                    // The primary value must be a MutableState holding a FitInfoState. Its value
                    // is read twice: once for content here and once for inProgress after the node
                    // setup.
                    val sheetState: State<*> = primary as MutableState<*>
                    val content = (sheetState.value as FitInfoState).content
                    // When content is null, this branch emits nothing, so the sheet body stays
                    // empty until the state carries content.
                    if (content != null) {
                        val fillModifier = androidx.compose.foundation.layout.o0_2.c
                        val measurePolicy = androidx.compose.foundation.layout.o_2.d(Alignments.topStart, false)
                        val composerImpl = composer as ComposerImpl
                        val keyHash = composerImpl.T.hashCode()
                        val locals = composerImpl.l()
                        val materialized = ModifierMaterializer.materialize(composer, fillModifier)
                        val factory = NodeOps.factory
                        composerImpl.Y()
                        if (composerImpl.S) {
                            composerImpl.k(factory)
                        } else {
                            composerImpl.i0()
                        }
                        androidx.compose.runtime.b_2.x(NodeOps.setMeasurePolicy, composer, measurePolicy)
                        androidx.compose.runtime.b_2.x(NodeOps.setLocals, composer, locals)
                        val setKeyHash = NodeOps.setKeyHash
                        // As in case 2, N2_2.v runs only when S is true or K returns a value other
                        // than keyHash.
                        if (composerImpl.S || composerImpl.K() != keyHash) {
                            N2_2.v(keyHash, composerImpl, keyHash, setKeyHash)
                        }
                        androidx.compose.runtime.b_2.x(NodeOps.setModifier, composer, materialized)
                        val inProgress = (sheetState.value as FitInfoState).inProgress
                        composerImpl.V(5004770)
                        val viewModel = secondary as MinoNiaFitInfoViewModel
                        // Each of the three view-model callbacks is set up between its own
                        // V(5004770) and p(false) calls and is rebuilt only when h reports
                        // viewModel as changed, so an unchanged view model keeps the same callback
                        // objects across calls.
                        val selectChanged = composerImpl.h(viewModel)
                        var rememberedSelect = composerImpl.K()
                        val empty = l_2.a
                        if (selectChanged || rememberedSelect === empty) {
                            // BoundReference names onSizeSelected with a JVM signature taking a
                            // MinoNiaSizeUiModel. It is stored, read back as a FunctionRef and
                            // then cast to Lambda1 for the sheet.
                            val reference = BoundReference(1, viewModel, MinoNiaFitInfoViewModel::class.java,
                                    "onSizeSelected",
                                    "onSizeSelected(Lde/fenrorel/lounge/dordalix/ui/model/MinoNiaSizeUiModel;)V",
                                    0, 24)
                            composerImpl.f0(reference)
                            rememberedSelect = reference
                        }
                        val onSizeSelected = rememberedSelect as FunctionRef
                        composerImpl.p(false)
                        val onSizeSelectedCallback = onSizeSelected as Lambda1
                        composerImpl.V(5004770)
                        val cartChanged = composerImpl.h(viewModel)
                        var rememberedCart = composerImpl.K()
                        if (cartChanged || rememberedCart === empty) {
                            // JobReference targets onUpdateCart, whose signature returns a
                            // kotlinx.coroutines Job, and it is passed on as a Lambda0.
                            rememberedCart = JobReference(0, viewModel, MinoNiaFitInfoViewModel::class.java, "onUpdateCart",
                                    "onUpdateCart()Lkotlinx/coroutines/Job;", 8, 3)
                            composerImpl.f0(rememberedCart)
                        }
                        val onUpdateCart = rememberedCart as Lambda0
                        composerImpl.p(false)
                        composerImpl.V(5004770)
                        val dismissChanged = composerImpl.h(viewModel)
                        var rememberedDismiss = composerImpl.K()
                        if (dismissChanged || rememberedDismiss === empty) {
                            // UnitReference targets onDismiss, which takes no arguments and
                            // returns void, and it reaches the sheet cast to Lambda0.
                            rememberedDismiss = UnitReference(0, viewModel, MinoNiaFitInfoViewModel::class.java, "onDismiss",
                                    "onDismiss()V", 0, 6)
                            composerImpl.f0(rememberedDismiss)
                        }
                        val onDismiss = rememberedDismiss as FunctionRef
                        composerImpl.p(false)
                        // Content, inProgress and the three callbacks go to
                        // SheetViews.fitInfoSheet in one call, only after all three callbacks are
                        // in place.
                        SheetViews.fitInfoSheet(content, inProgress, onSizeSelectedCallback, onUpdateCart, onDismiss as Lambda0, composer, 0)
                        composerImpl.p(true)
                    }
                }
                return Unit
            }
            // ModalBottomSheet content: progress indicator, error message or nothing.
            7 -> {
                val composer = p2 as Composer
                val changedFlags = (p3 as Number).toInt()
                // When bits 1 and 2 of the flags are both clear, f(p1) decides which one to set: 4
                // if true, 2 if false. For example, flags 16 become 20 or 18.
                val flags = if ((changedFlags and 6) == 0) {
                    changedFlags or (if ((composer as ComposerImpl).f(p1)) 4 else 2)
                } else {
                    changedFlags
                }
                // Skipping needs bits 1 and 4 set with bit 0 clear. 18 and 0x13 is 18, so flags 18
                // skip if z() is true, while 20 and 0x13 is 16, so flags 20 always render.
                if ((flags and 0x13) == 18 && (composer as ComposerImpl).z()) {
                    (composer as ComposerImpl).Q()
                } else {
                    val state = primary as SheetState
                    // Loading takes precedence: a state that is loading and also carries an error
                    // shows only the progress indicator.
                    if (state.loading) {
                        val composerImpl = composer as ComposerImpl
                        composerImpl.V(-1915308387)
                        // The indicator's modifier applies o0_2.c at 1.0f to
                        // EmptyModifier.instance, then o0_2.g with a dimension read through
                        // ResourceViews.dimension.
                        ProgressViews.indicator(0, 0, composerImpl,
                                androidx.compose.foundation.layout.o0_2.g(androidx.compose.foundation.layout.o0_2.c(EmptyModifier.instance,
                                        1.0f), ResourceViews.dimension(composerImpl, 2131166169)))
                        composerImpl.p(false)
                    } else {
                        val error = state.error
                        if (error != null) {
                            val composerImpl = composer as ComposerImpl
                            composerImpl.V(-1915300884)
                            // Only the error's message is passed on, together with the secondary
                            // Lambda0, which the four-argument constructor fills from onRetry.
                            StatusViews.errorMessage(error.message, secondary as Lambda0, null, null, null, false, composerImpl, 0, 60)
                            composerImpl.p(false)
                        } else {
                            // With neither loading nor an error, only V and p(false) are called
                            // and nothing is drawn.
                            val composerImpl = composer as ComposerImpl
                            composerImpl.V(755584107)
                            composerImpl.p(false)
                        }
                    }
                }
                return Unit
            }
            // List item for the load state: placeholder while loading, retry content on failure.
            8 -> {
                val composer = p2 as Composer
                val changedFlags = (p3 as Number).toInt()
                if ((changedFlags and 0x11) == 16 && (composer as ComposerImpl).z()) {
                    (composer as ComposerImpl).Q()
                } else {
                    val loading = LoadingState.INSTANCE
                    val state = primary as LoadState?
                    if (state == loading) {
                        val composerImpl = composer as ComposerImpl
                        composerImpl.V(-720490697)
                        ResourceViews.placeholder(null, composerImpl, 0)
                        composerImpl.p(false)
                    } else if (state == FailedState.INSTANCE) {
                        val composerImpl = composer as ComposerImpl
                        composerImpl.V(-1685806373)
                        composerImpl.V(5004770)
                        // The secondary Lambda1 is wrapped in CallbackAdapter with 9, rebuilt only
                        // when f reports the callback as changed, and handed to retryContent as a
                        // Lambda0.
                        val onRetry = secondary as Lambda1
                        val changed = composerImpl.f(onRetry)
                        var remembered = composerImpl.K()
                        if (changed || remembered === l_2.a) {
                            remembered = CallbackAdapter(onRetry, 9)
                            composerImpl.f0(remembered)
                        }
                        val retry = remembered as Lambda0
                        composerImpl.p(false)
                        SheetViews.retryContent(0, retry, composerImpl, null)
                        composerImpl.p(false)
                    } else {
                        // A null state only calls V and p(false) and draws nothing. Any non-null
                        // state other than the two singletons throws NoWhenBranchMatchedException.
                        if (state != null) {
                            val composerImpl = composer as ComposerImpl
                            composerImpl.V(-1685811479)
                            composerImpl.p(false)
                            throw NoWhenBranchMatchedException()
                        }
                        val composerImpl = composer as ComposerImpl
                        composerImpl.V(-1685802344)
                        composerImpl.p(false)
                    }
                }
                return Unit
            }
            // List item that reports a click on the captured item.
            else -> {
                val composer = p2 as Composer
                val changedFlags = (p3 as Number).toInt()
                if ((changedFlags and 0x11) == 16 && (composer as ComposerImpl).z()) {
                    (composer as ComposerImpl).Q()
                } else {
                    // The leading content is the shared ListSingletons.leadingContent, the same
                    // object for every item.
                    val leading = ListSingletons.leadingContent
                    val composerImpl = composer as ComposerImpl
                    composerImpl.V(-1633490746)
                    val onItemClick = primary as Lambda1
                    val clickChanged = composerImpl.f(onItemClick)
                    val item = secondary as ListItemModel
                    // f runs for the item even when the callback already changed, because Boolean
                    // or does not short-circuit. A change in either value builds a new
                    // ItemClickLambda holding both.
                    val changed = clickChanged or composerImpl.f(item)
                    var remembered = composerImpl.K()
                    if (changed || remembered === l_2.a) {
                        remembered = ItemClickLambda(onItemClick, item, 3)
                        composerImpl.f0(remembered)
                    }
                    val onClick = remembered as Lambda0
                    composerImpl.p(false)
                    // The trailing content is ItemContentLambda(item, 1) passed through
                    // ComposableContents.rememberContent, so it renders the same captured item
                    // that the click reports.
                    StatusViews.actionItem(leading, onClick, null,
                            ComposableContents.rememberContent(-1471798937, ItemContentLambda(item, 1), composerImpl), composerImpl, 3078, 4)
                }
                return Unit
            }
        }
    }
}
