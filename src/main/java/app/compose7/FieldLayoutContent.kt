/*
 * Emits the campaign field block as a constraint layout. Each executed pass resets the shared
 * ConstraintScope, creates eight references and defines a bottom barrier over two of them. It then
 * places a title, a plus label, a caption, an optional placeholder, an optional discount text, a
 * divider, a headline and a countdown, each through a constraint block and a semantics block. The
 * barrier's parts are folded into the scope's keyHash, and after all children are emitted that
 * hash is compared with the value saved before the reset, so onLayoutChanged is scheduled only
 * when they differ. Blocks are cached in composer slots, and conditional children sit in their own
 * replace groups so the slots after them keep their positions.
 */
package app.compose7

import anchors.AnchorBlock
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import app.campaign.CampaignBlockUiModel
import app.compose.lambda2.ConstraintBlock
import app.compose.lambda2.ConstraintBlock2
import app.compose.util.ComposeUiHelpers
import lounge.compose.util.ComposeUtils
import app.helpers.SharedHelpers
import app.loyalty3.ArticleSummary
import app.semantics.SemanticsModifiers
import app.semantics.SemanticsReceiver
import app.ui.theme.AppTheme
import app.ui.theme.AppThemeState
import compose.sheet.internal.Dividers
import constraints.AnchorScope
import constraints.ConstraintKey
import constraints.ConstraintScope
import constraints.IdReference
import constraints.LayoutRef
import kotlin.jvm.internal.Lambda
import modifier.ModifierFill
import parser.ParserArray
import parser.ParserNumber
import parser.ParserString
import text.StringUtils

/**
 * Content of a campaign field block, laid out with constraints.
 */
class FieldLayoutContent(
    @JvmField val dismissState: MutableState<Unit>,
    @JvmField val constraintScope: ConstraintScope,
    @JvmField val onLayoutChanged: () -> Unit,          // runs when the helper hash changed
    @JvmField val uiModel: CampaignBlockUiModel,
    @JvmField val width: Float,
    @JvmField val loadingState: ArticleSummary
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Emission of the content.
     *
     * @param changed Bit mask int representing changes of compositional data. Used for efficient
     *   recomposition.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // The body runs unless the low two bits of changed equal 2 and the composer also reports
        // it may skip; otherwise the else branch reuses the previous output of this group.
        if (changed and 0x3 != 2 || !composer.skipping) {
            // Assigned on every executed pass, before the scope is reset and the layout is
            // rebuilt.
            dismissState.value = Unit

            // Save the start values for change detection.
            val start = constraintScope.keyHash

            // The hash read just above was taken before this reset, so the comparison at the end
            // measures only what this pass adds.
            constraintScope.reset()
            // Opens the group that wraps every child; it is closed just before the hash
            // comparison.
            composer.startReplaceGroup(1126395931)

            // References are handed out in a fixed order and their names do not match their uses:
            // columnReference holds the title, constraintReference the plus label,
            // countdownHeadlineReference the caption, countDownTimerReference the placeholder,
            // textScannableReference the discount, dividerReference the divider,
            // annotated2TextReference the headline and headlineTextReference the countdown.
            val refsScope = constraintScope.createRefs().scope as ConstraintScope
            val constraintReference = refsScope.createRef()
            val countDownTimerReference = refsScope.createRef()
            val countdownHeadlineReference = refsScope.createRef()
            val columnReference = refsScope.createRef()
            val textScannableReference = refsScope.createRef()
            val annotated2TextReference = refsScope.createRef()
            val headlineTextReference = refsScope.createRef()
            val dividerReference = refsScope.createRef()

            // Bottom barrier below the caption and the discount text.
            val containsRefs = arrayOf<LayoutRef>(countdownHeadlineReference, textScannableReference)
            // The same zero margin is written into the barrier object and mixed into the hash.
            val margin = 0f

            // Takes the scope's current helperId and then advances the counter, so the next helper
            // created on this scope gets a different id.
            val virtualLayout = IdReference(constraintScope.helperId++)

            // Starts empty and receives the string form of each of the two reference ids, caption
            // first and then discount.
            val containsArray = ParserArray(CharArray(0))
            for (i in 0 until 2) {
                containsArray.add(ParserString.from(containsRefs[i].id.toString()))
            }

            // The barrier's description is stored under the helper id created above.
            val virtualLayoutObject = constraintScope.getOrCreateObject(virtualLayout)

            // The end index is that of the last character, not one past it: "barrier" has 7
            // characters, so it spans 0 to 6.
            virtualLayoutObject.put(
                "type", ParserString("barrier".toCharArray()).apply {
                    this.start = 0L
                    setEnd(6)
                })
            virtualLayoutObject.put(
                "direction", ParserString("bottom".toCharArray()).apply {
                    this.start = 0L
                    setEnd(5)
                })
            virtualLayoutObject.put("margin", ParserNumber(margin))
            virtualLayoutObject.put("contains", containsArray)

            // The hash is a rolling value: each step multiplies by 1009, adds a term and reduces
            // modulo 1000000007, and this step adds the constant 15.
            constraintScope.keyHash = (constraintScope.keyHash * 1009 + 15) % 1000000007
            // Each contained reference's hashCode is mixed in caption first and then discount, so
            // swapping the two would give a different hash.
            for (i in 0 until 2) {
                val hashCode = containsRefs[i].hashCode()
                constraintScope.keyHash = (constraintScope.keyHash * 1009 + hashCode) % 1000000007
            }
            // A 0f margin hashes to 0, so this last step only multiplies the running hash by 1009;
            // starting from 0 with hashes h0 and h1 the result is ((15 × 1009 + h0) × 1009 + h1) ×
            // 1009, each step taken modulo 1000000007.
            val hashCode = margin.hashCode()
            constraintScope.keyHash = (constraintScope.keyHash * 1009 + hashCode) % 1000000007
            // This key identifies the barrier to the divider's constraint block, and a change in
            // it makes the divider block be rebuilt.
            val constraintRefKey = ConstraintKey(virtualLayout.id, 0, virtualLayout)

            // Extract the values to display.
            val layoutModel = uiModel
            // The title comes from the model's properties and falls back to an empty string when
            // null.
            val title = layoutModel.properties.getTitle() ?: ""
            val modifier = ModifierFill.INSTANCE

            composer.startReplaceGroup(1849434622)
            // Blocks that need no inputs are stored once in their slot and then read back, so
            // every pass hands the constraint layout the same instance.
            var titleBlock = composer.rememberedValue()
            if (titleBlock === Composer.Empty) {
                titleBlock = topStartEndConstraint
                composer.updateRememberedValue(titleBlock)
            }
            val titleConstraints = titleBlock as (AnchorScope) -> Unit
            composer.endReplaceGroup()
            // The title is tied to columnReference, which the caption, placeholder and discount
            // blocks use as their anchor.
            val titleModifier = ConstraintScope.constrainAs(modifier, columnReference, titleConstraints)
            ComposeUtils.IconWithLabel(title, width, titleModifier, composer, 0)

            composer.startReplaceGroup(1849434622)
            var plusBlock = composer.rememberedValue()
            if (plusBlock === Composer.Empty) {
                plusBlock = topStartConstraint
                composer.updateRememberedValue(plusBlock)
            }
            val plusConstraints = plusBlock as (AnchorScope) -> Unit
            composer.endReplaceGroup()
            val plusConstrained = ConstraintScope.constrainAs(modifier, constraintReference, plusConstraints)
            composer.startReplaceGroup(1849434622)
            var plusSemantics = composer.rememberedValue()
            if (plusSemantics === Composer.Empty) {
                plusSemantics = semanticsWidth1
                composer.updateRememberedValue(plusSemantics)
            }
            val plusSemanticsBlock = plusSemantics as (SemanticsReceiver) -> Unit
            composer.endReplaceGroup()
            val plusModifier = SemanticsModifiers.semantics(plusConstrained, false, plusSemanticsBlock)
            ComposeUtils.PlusLabel(loadingState, plusModifier, composer, 0)

            // The caption uses the model's own title, not the properties title shown above, and
            // also falls back to an empty string.
            val caption = layoutModel.title ?: ""
            composer.startReplaceGroup(-1633490746)
            // The non-short-circuit or makes both changed calls run on every pass, so each records
            // its reference in its slot.
            val captionChanged = composer.changed(columnReference) or composer.changed(textScannableReference)
            var captionBlock = composer.rememberedValue()
            if (captionChanged || captionBlock === Composer.Empty) {
                // Rebuilt only when either reference has changed; it takes the title's and the
                // discount's references and the kind 4.
                captionBlock = ConstraintBlock2(columnReference, textScannableReference, 4)
                composer.updateRememberedValue(captionBlock)
            }
            val captionConstraints = captionBlock as (AnchorScope) -> Unit
            composer.endReplaceGroup()
            val captionConstrained =
                ConstraintScope.constrainAs(modifier, countdownHeadlineReference, captionConstraints)
            composer.startReplaceGroup(1849434622)
            var captionSemantics = composer.rememberedValue()
            if (captionSemantics === Composer.Empty) {
                captionSemantics = semanticsWidth2
                composer.updateRememberedValue(captionSemantics)
            }
            val captionSemanticsBlock = captionSemantics as (SemanticsReceiver) -> Unit
            composer.endReplaceGroup()
            ComposeUtils.CaptionText(
                caption, SemanticsModifiers.semantics(captionConstrained, false, captionSemanticsBlock), composer, 0
            )

            // This group keeps the placeholder's slots apart, so the children after it keep their
            // slots whether or not the item is featured.
            composer.startReplaceGroup(-517814194)
            // Only featured items place anything at countDownTimerReference; otherwise that
            // reference gets no constraints.
            if (loadingState.isFeatured()) {
                composer.startReplaceGroup(5004770)
                val featuredChanged = composer.changed(columnReference)
                var featuredBlock = composer.rememberedValue()
                if (featuredChanged || featuredBlock === Composer.Empty) {
                    featuredBlock = ConstraintBlock(columnReference, 11)
                    composer.updateRememberedValue(featuredBlock)
                }
                val featuredConstraints = featuredBlock as (AnchorScope) -> Unit
                composer.endReplaceGroup()
                val featuredConstrained =
                    ConstraintScope.constrainAs(modifier, countDownTimerReference, featuredConstraints)
                composer.startReplaceGroup(1849434622)
                var featuredSemantics = composer.rememberedValue()
                if (featuredSemantics === Composer.Empty) {
                    featuredSemantics = semanticsWidth3
                    composer.updateRememberedValue(featuredSemantics)
                }
                val featuredSemanticsBlock = featuredSemantics as (SemanticsReceiver) -> Unit
                composer.endReplaceGroup()
                ComposeUtils.PlaceholderText(
                    SemanticsModifiers.semantics(featuredConstrained, false, featuredSemanticsBlock), composer, 0
                )
            }
            composer.endReplaceGroup()

            // Discount text, shown only when it is not blank.
            composer.startReplaceGroup(-517800093)
            // A null discount skips the theme lookup entirely; otherwise the discount is
            // highlighted with the theme's highlight colour and a newline passed as the last
            // argument.
            val discount = layoutModel.discount
            val highlighted = if (discount == null) {
                null
            } else {
                SharedHelpers.buildHighlightedString(
                    discount, (composer.consume(AppTheme.LocalColors) as AppThemeState).highlightColor, "\n"
                )
            }
            composer.endReplaceGroup()
            // A highlighted string that is blank is treated like a missing discount, so nothing is
            // placed at textScannableReference, though that reference stays in the barrier.
            val discountText = if (highlighted != null && !StringUtils.isBlank(highlighted)) {
                highlighted
            } else {
                null
            }

            composer.startReplaceGroup(-517793454)
            if (discountText != null) {
                composer.startReplaceGroup(5004770)
                val discountChanged = composer.changed(columnReference)
                var discountBlock = composer.rememberedValue()
                if (discountChanged || discountBlock === Composer.Empty) {
                    // Anchored to the title reference with kind 12, and rebuilt only when that
                    // reference changes.
                    discountBlock = ConstraintBlock(columnReference, 12)
                    composer.updateRememberedValue(discountBlock)
                }
                val discountConstraints = discountBlock as (AnchorScope) -> Unit
                composer.endReplaceGroup()
                val discountConstrained =
                    ConstraintScope.constrainAs(modifier, textScannableReference, discountConstraints)
                composer.startReplaceGroup(1849434622)
                var discountSemantics = composer.rememberedValue()
                if (discountSemantics === Composer.Empty) {
                    discountSemantics = semanticsWidth4
                    composer.updateRememberedValue(discountSemantics)
                }
                val discountSemanticsBlock = discountSemantics as (SemanticsReceiver) -> Unit
                composer.endReplaceGroup()
                ComposeUtils.AnnotatedText(
                    discountText,
                    SemanticsModifiers.semantics(discountConstrained, false, discountSemanticsBlock),
                    composer,
                    0
                )
            }
            composer.endReplaceGroup()

            // Divider placed against the barrier.
            val thickness = 1f
            // The divider is drawn at 0.1 alpha, and only this modifier carries the alpha; the
            // other children use the plain fill modifier.
            val dividerModifier = ComposeUiHelpers.withAlpha(modifier, 0.1f)
            composer.startReplaceGroup(5004770)
            val dividerChanged = composer.changed(constraintRefKey)
            var dividerBlock = composer.rememberedValue()
            if (dividerChanged || dividerBlock === Composer.Empty) {
                // The divider is placed using the barrier's key, so it follows whichever of the
                // caption and discount ends lower.
                dividerBlock = AnchorBlock(4, constraintRefKey)
                composer.updateRememberedValue(dividerBlock)
            }
            val dividerConstraints = dividerBlock as (AnchorScope) -> Unit
            composer.endReplaceGroup()
            Dividers.HorizontalDivider(
                ConstraintScope.constrainAs(dividerModifier, dividerReference, dividerConstraints),
                thickness, 0L, composer, 48, 4
            )

            // The headline text comes from the loading state, not from the block model.
            val headlineTitle = loadingState.getTitle()
            composer.startReplaceGroup(-1633490746)
            val headlineTextChanged =
                composer.changed(dividerReference) or composer.changed(headlineTextReference)
            var headlineBlock = composer.rememberedValue()
            if (headlineTextChanged || headlineBlock === Composer.Empty) {
                // Anchored both to the divider and to the countdown's reference, so the headline
                // is laid out relative to the countdown below.
                headlineBlock = ConstraintBlock2(dividerReference, headlineTextReference, 3)
                composer.updateRememberedValue(headlineBlock)
            }
            val headlineConstraints = headlineBlock as (AnchorScope) -> Unit
            composer.endReplaceGroup()
            val constrainedTitle =
                ConstraintScope.constrainAs(modifier, annotated2TextReference, headlineConstraints)
            composer.startReplaceGroup(1849434622)
            var headlineSemantics = composer.rememberedValue()
            if (headlineSemantics === Composer.Empty) {
                headlineSemantics = semanticsWidth5
                composer.updateRememberedValue(headlineSemantics)
            }
            val headlineSemanticsBlock = headlineSemantics as (SemanticsReceiver) -> Unit
            composer.endReplaceGroup()
            ComposeUtils.HeadlineText(
                headlineTitle, SemanticsModifiers.semantics(constrainedTitle, false, headlineSemanticsBlock), composer, 0
            )

            composer.startReplaceGroup(5004770)
            // The countdown depends only on the divider reference, so its block is rebuilt only
            // when that reference changes.
            val countdownChanged = composer.changed(dividerReference)
            var countdownBlock = composer.rememberedValue()
            if (countdownChanged || countdownBlock === Composer.Empty) {
                countdownBlock = ConstraintBlock(dividerReference, 10)
                composer.updateRememberedValue(countdownBlock)
            }
            val countdownConstraints = countdownBlock as (AnchorScope) -> Unit
            composer.endReplaceGroup()
            val constrainedCountdownModel =
                ConstraintScope.constrainAs(modifier, headlineTextReference, countdownConstraints)
            composer.startReplaceGroup(1849434622)
            var countdownSemantics = composer.rememberedValue()
            if (countdownSemantics === Composer.Empty) {
                countdownSemantics = semanticsWidth6
                composer.updateRememberedValue(countdownSemantics)
            }
            val countdownSemanticsBlock = countdownSemantics as (SemanticsReceiver) -> Unit
            composer.endReplaceGroup()
            ComposeUtils.CountDownOrText(
                loadingState,
                SemanticsModifiers.semantics(constrainedCountdownModel, false, countdownSemanticsBlock),
                composer,
                0
            )

            // Closes the outer group opened after the reset, so every child above stays inside it.
            composer.endReplaceGroup()
            // When the rebuilt hash equals the one saved before the reset, no callback is
            // scheduled; otherwise onLayoutChanged runs through SideEffect after this composition
            // is applied.
            if (constraintScope.keyHash != start) {
                SideEffect(onLayoutChanged, composer)
            }
        } else {
            // Skipping leaves all slots and the scope untouched, so the barrier is not recreated
            // and the hash is not recomputed.
            composer.skipToGroupEnd()
        }
    }

    /** Shared constraint and semantics blocks, by kind. */
    companion object {
        /**
         * One shared instance per kind; because these are fixed, the slot-cached blocks that hold
         * them keep the same identity across passes, and each semanticsWidthN sets width N.
         */
        @JvmField
        val topStartEndConstraint = ConstraintSpecs(0)
        @JvmField
        val semanticsWidth5 = ConstraintSpecs(1)
        @JvmField
        val semanticsWidth6 = ConstraintSpecs(2)
        @JvmField
        val topStartConstraint = ConstraintSpecs(3)
        @JvmField
        val semanticsWidth1 = ConstraintSpecs(4)
        @JvmField
        val semanticsWidth2 = ConstraintSpecs(5)
        @JvmField
        val semanticsWidth3 = ConstraintSpecs(6)
        @JvmField
        val semanticsWidth4 = ConstraintSpecs(7)
    }
}
