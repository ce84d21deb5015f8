/*
 * Composable helpers that build a list row, an image, a plus label, single text lines, a toggle
 * row and a campaign block, plus a plain state check. Each composable casts its Composer to
 * ComposerImpl, folds per-argument comparison results into a `dirty` bitmask, and either takes the
 * `z()`/`Q()` branch or emits its content. It then stores a callback built from its own arguments
 * in `d` of the non-null result of `r()`. ToggleableRow renders through WeightedContentRow,
 * campaignBlock renders through PlusLabel, and the three one-line text composables render through
 * ThemedText.
 */
@file:JvmName("ComposeUtils")

// EditableRow, ClickableCard and LabeledText, which only their own restart lambdas name, are in
// ComposeUtilsPending.kt.

package lounge.compose.util

import Eb.J0_2

import app.compose7.ComposeCallback
import app.ui.compose.ForwardingComposable
import app.ui.compose.IconLambda


import app.functions.O_2


import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.k0_2
import androidx.compose.foundation.layout.o0_2
import androidx.compose.foundation.layout.u_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.r_2 as ComposerImpl

import de.fenrorel.lounge.compose.lux.PlusLabelSize

import compose.sheet.internal.V1_2

import tortemex.com.google.protobuf.N2_2

import r0.n_2
import androidx.compose.ui.layout.ContentScale



/**
 * Throws IllegalStateException when value is false, with the template formatted against args. The
 * message is built only on failure, so the passing path costs no formatting. A template with more
 * placeholders than args fails inside String.format with a format exception instead.
 */
fun checkState(
    value: Boolean,
    errorMessageTemplate: String,
    vararg args: Any?
) {
    if (!value) {
        throw IllegalStateException(String.format(errorMessageTemplate, *args))
    }
}

// Row with optional leading content, a weighted column holding the content and the optional subtitle,
// and optional trailing content.
fun WeightedContentRow(
    content: o0.c_2,
    modifier: r0.q_2?,
    subtitle: Ti.e_2?,
    leadingContent: Ti.e_2?,
    trailingContent: o0.c_2?,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    // The cast throws ClassCastException for any Composer that is not ComposerImpl; every
    // composable here depends on it.
    val composerImpl = composer as ComposerImpl
    composerImpl.W(-925738730)
    // dirty holds a three-bit slot per parameter above bit 0: content in bits 1-3, modifier in
    // 4-6, subtitle in 7-9, leading in 10-12 and trailing in 13-15. A slot the caller left zero
    // gets 4 when the probe returns true and 2 otherwise.
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.h(content)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.f(modifier)) 32 else 16)
    }
    // Bits 4, 8 and 0x10 of defaults mark subtitle, leading and trailing as omitted. An omitted
    // slot gets both of its low bits set, and its value is replaced by null at 94-101.
    val subtitleDefault = defaults and 4
    var subtitleSlot = subtitle
    if (subtitleDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.h(subtitle)) 256 else 128)
    }
    val leadingDefault = defaults and 8
    var leadingSlot = leadingContent
    if (leadingDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.h(leadingContent)) 2048 else 1024)
    }
    val trailingDefault = defaults and 0x10
    var trailingSlot = trailingContent
    if (trailingDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.h(trailingContent)) 16384 else 8192)
    }

    // Example: changed 0, both probes false, and the three optional slots left to the caller's
    // values give 2|16|0x180|1024|8192 = 0x2592. Masked with 0x2493 that is 9362, so the first
    // branch is taken only if z() is also true. Any probe returning true clears a low slot bit and
    // forces the else branch.
    if ((dirty and 0x2493) == 9362 && composerImpl.z()) {
        composerImpl.Q()
    } else {
        // The nulling happens only in this branch. The callback at 197 carries defaults, so the
        // same bits null these slots again on its next call.
        if (subtitleDefault != 0) {
            subtitleSlot = null
        }
        if (leadingDefault != 0) {
            leadingSlot = null
        }
        if (trailingDefault != 0) {
            trailingSlot = null
        }
        val rowModifier = androidx.compose.foundation.layout.d_2.y(
            o0_2.a(modifier, Float.POSITIVE_INFINITY, 48),
            16f, 0.0f, 2
        )
        val rowMeasurePolicy = k0_2.a(androidx.compose.foundation.layout.k.a, r0.c_2.k, composerImpl, 48)
        val rowKeyHash = composerImpl.T.hashCode()
        val rowLocals = composerImpl.l()
        val materializedRowModifier = r0.a_2.c(composerImpl, rowModifier)

        // Emit the row node
        val nodeFactory = Q0.j.b
        composerImpl.Y()
        if (composerImpl.S) {
            composerImpl.k(nodeFactory)
        } else {
            composerImpl.i0()
        }
        val setMeasurePolicy = Q0.j.f
        androidx.compose.runtime.b_2.x(setMeasurePolicy, composerImpl, rowMeasurePolicy)
        val setLocals = Q0.j.e
        androidx.compose.runtime.b_2.x(setLocals, composerImpl, rowLocals)
        val setKeyHash = Q0.j.g
        if (composerImpl.S || composerImpl.K() != rowKeyHash) {
            N2_2.v(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
        }
        val setModifier = Q0.j.d
        androidx.compose.runtime.b_2.x(setModifier, composerImpl, materializedRowModifier)

        // The leading content and the 12f element after it appear only when leadingSlot is
        // non-null. The V key before and p(false) after enclose the branch either way.
        composerImpl.V(2088706032)
        if (leadingSlot != null) {
            // Shifting by 9 and masking 0xe moves leading's bits 10-12 down to 1-3, the
            // first-argument slot of the invoked lambda.
            leadingSlot.invoke(composerImpl, (dirty shr 9) and 0xe)
            androidx.compose.foundation.layout.d_2.g(composerImpl, o0_2.m(n_2.b, 12f))
        }
        composerImpl.p(false)

        if (!(1.0f > 0.0)) {
            I.a_2.a("invalid weight; must be greater than zero")
        }
        // Weight 1.0 with fill true makes the column take the width left over by leading and
        // trailing content. A weight of zero or less is what the check above rejects.
        val fillModifier = LayoutWeightElement(1.0f, true)
        val columnMeasurePolicy = u_2.a(androidx.compose.foundation.layout.k.c, r0.c_2.m, composerImpl, 0)
        val columnKeyHash = composerImpl.T.hashCode()
        val columnLocals = composerImpl.l()
        val materializedColumnModifier = r0.a_2.c(composerImpl, fillModifier)

        // Emit the weighted column node
        composerImpl.Y()
        if (composerImpl.S) {
            composerImpl.k(nodeFactory)
        } else {
            composerImpl.i0()
        }
        androidx.compose.runtime.b_2.x(setMeasurePolicy, composerImpl, columnMeasurePolicy)
        androidx.compose.runtime.b_2.x(setLocals, composerImpl, columnLocals)
        if (composerImpl.S || composerImpl.K() != columnKeyHash) {
            N2_2.v(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
        }
        androidx.compose.runtime.b_2.x(setModifier, composerImpl, materializedColumnModifier)

        val textStyleLocal = V1_2.a
        val typographyLocal = Fb.k.b
        // `(dirty shl 3) and 0x70` moves content's bits 1-3 up to 4-6, the slot of the second
        // argument here.
        androidx.compose.runtime.b_2.a(
            textStyleLocal.a((composerImpl.j(typographyLocal) as Fb.g_2).i),
            content,
            composerImpl,
            ((dirty shl 3) and 0x70) or 8
        )
        composerImpl.V(1958421900)
        if (subtitleSlot != null) {
            val subtitleStyle = O_2.a(
                (composerImpl.j(typographyLocal) as Fb.g_2).g,
                (composerImpl.j(Fb.k.a) as Fb.e_2).E,
                0L, null, null, 0L, null, 0L, null,
                16777214
            )
            // `(dirty shr 3) and 0x70` moves subtitle's bits 7-9 down to 4-6. The subtitle gets
            // style g with colour E, while content gets style i.
            androidx.compose.runtime.b_2.a(
                textStyleLocal.a(subtitleStyle),
                subtitleSlot,
                composerImpl,
                ((dirty shr 3) and 0x70) or 8
            )
        }
        composerImpl.p(false)
        // The two p(true) calls pair in reverse order with the Y() calls at 148 and 114. Moving
        // code across them changes which node it lands in.
        composerImpl.p(true)

        composerImpl.V(2088727514)
        if (trailingSlot != null) {
            // `(dirty shr 12) and 0xe` moves trailing's bits 13-15 down to 1-3.
            trailingSlot.invoke(composerImpl, (dirty shr 12) and 0xe)
        }
        composerImpl.p(false)
        composerImpl.p(true)
    }

    val scope = composerImpl.r()
    if (scope != null) {
        // The callback receives the original changed and defaults, not dirty, so a later call
        // through it recomputes the bits.
        scope.d = ForwardingComposable(content, modifier, subtitleSlot, leadingSlot, trailingSlot, changed, defaults)
    }
}

fun IconWithLabel(
    imageUrl: String,
    size: Float,
    modifier: r0.q_2,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.W(-191177589)
    // No caller bits are checked here, so all three probes always run: imageUrl fills bits 1-3,
    // size 4-6 and modifier 7-9.
    val dirty = (if (composerImpl.f(imageUrl)) 4 else 2) or changed or
        (if (composerImpl.c(size)) 32 else 16) or
        (if (composerImpl.f(modifier)) 256 else 128)
    // Example: with every probe false and changed 0, dirty is 2|16|128 = 146, which matches the
    // 0x93 mask.
    if ((dirty and 0x93) == 146 && composerImpl.z()) {
        composerImpl.Q()
    } else {
        val placeholder = Cb.b_2.b(composerImpl, 0)
        val contentScale = ContentScale.Fit
        val alignment = r0.c_2.e
        // Only imageUrl's slot (dirty and 0xe) is forwarded; every other argument position carries
        // constant bits.
        T2.k.a(
            imageUrl,
            null,
            androidx.compose.foundation.layout.d_2.i(modifier, size),
            placeholder,
            alignment,
            contentScale,
            null,
            composerImpl,
            (dirty and 0xe) or 0x1b0030,
            144
        )
    }

    val scope = composerImpl.r()
    if (scope != null) {
        scope.d = Gc.A_2(imageUrl, size, modifier, changed)
    }
}

fun PlusLabel(
    label: app.loyalty3.ArticleSummary,
    modifier: r0.q_2,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.W(586814727)
    // Example: with both probes false and changed 0, the value is 2|16 = 18, which passes the 0x13
    // check.
    if ((((if (composerImpl.f(label)) 4 else 2) or changed or (if (composerImpl.f(modifier)) 32 else 16)) and 0x13) == 18 &&
        composerImpl.z()
    ) {
        composerImpl.Q()
    } else {
        // The benefit's label text, its tier text and tier icon (the benefit models keep them as
        // plusLabelText, tierText and tierIcon under these summary names).
        val labelText = label.subtitle
        val secondaryText = label.imageUrl
        val associatedId = label.discountPercent
        val sizeTier = PlusLabelSize.MEDIUM
        val backgroundColor = (composerImpl.j(Fb.k.a) as Fb.e_2).c0
        val endPadding = J0_2.c
        val labelBackground = androidx.compose.foundation.a_2.b(modifier, backgroundColor, O.e_2.c(11f))
        val labelPadding = J0_2.b
        // The fourth position takes J0_2.c while the other three take J0_2.b. The background at
        // 260 is applied to modifier before these.
        val labelModifier = androidx.compose.foundation.layout.d_2.z(labelBackground, labelPadding, labelPadding, endPadding, labelPadding)
        // A @Composable () -> Unit lambda runs as a (Composer, Int) -> Unit function, which is why
        // the cast below can call it directly with this composer and 0.
        val labelContent: @androidx.compose.runtime.Composable () -> Unit = {
            app.support2.AppHelpers.PlusLabel(labelText, labelModifier, true, sizeTier, secondaryText, associatedId)
        }
        @Suppress("UNCHECKED_CAST")
        (labelContent as (Composer, Int) -> Unit)(composerImpl, 0)
    }

    val scope = composerImpl.r()
    if (scope != null) {
        // CountDownOrText uses the same callback class with 0 as its last argument, where this
        // call passes 1.
        scope.d = ComposeCallback(label, modifier, changed, 1)
    }
}

// The headline and caption lines and a summary's countdown-or-text line (a summary holds no
// countdown, so its subtitle shows), each restarted through its own lambda.
fun HeadlineText(text: String, modifier: app.rx.Modifier, composer: Composer, changed: Int) {
    // There is no skip check: ThemedText runs on every call. Headline uses typography style i, the
    // same one WeightedContentRow gives its content.
    val composerImpl = composer as ComposerImpl
    composerImpl.W(-1417402153)
    ThemedText(text, modifier, (composerImpl.j(Fb.k.b) as Fb.g_2).i, composerImpl)
    composerImpl.r()?.d = app.compose3.TextLambda(text, modifier, changed, 2)
}

/**
 * Same as HeadlineText, but with style g and 3 as the last argument of TextLambda.
 */
fun CaptionText(text: String, modifier: app.rx.Modifier, composer: Composer, changed: Int) {
    val composerImpl = composer as ComposerImpl
    composerImpl.W(-1417402154)
    ThemedText(text, modifier, (composerImpl.j(Fb.k.b) as Fb.g_2).g, composerImpl)
    composerImpl.r()?.d = app.compose3.TextLambda(text, modifier, changed, 3)
}

/**
 * Only summary.subtitle is shown, in style h. modifier is passed through untyped to ThemedText.
 */
fun CountDownOrText(summary: app.loyalty3.ArticleSummary, modifier: state.ComposeState, composer: Composer, changed: Int) {
    val composerImpl = composer as ComposerImpl
    composerImpl.W(-1417402155)
    ThemedText(summary.subtitle, modifier, (composerImpl.j(Fb.k.b) as Fb.g_2).h, composerImpl)
    composerImpl.r()?.d = ComposeCallback(summary, modifier, changed, 0)
}

/** One line of text in the given theme style and the theme's foreground colour. */
fun ThemedText(text: String, modifier: Any, style: androidx.compose.ui.text.TextStyle, composerImpl: ComposerImpl) =
    V1_2.a(
        text, modifier, (composerImpl.j(Fb.k.a) as Fb.e_2).U, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, style,
        composerImpl, 0, 0, 65532
    )

fun AnnotatedText(
    text: androidx.compose.ui.text.AnnotatedString,
    modifier: r0.q_2,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.W(-127091112)
    // text fills bits 1-3 and modifier bits 4-6. Both probes always run, whatever changed holds.
    val dirty = changed or (if (composerImpl.f(text)) 4 else 2) or (if (composerImpl.f(modifier)) 32 else 16)
    if ((dirty and 0x13) == 18 && composerImpl.z()) {
        composerImpl.Q()
    } else {
        // The inner call receives modifier with J0_2.c and 1. The outer call receives 16f in the
        // third float position and 11.
        val paddedModifier = androidx.compose.foundation.layout.d_2.A(
            androidx.compose.foundation.layout.d_2.y(modifier, 0.0f, J0_2.c, 1),
            0.0f, 0.0f, 16f, 0.0f, 11
        )
        val bodyStyle = (composerImpl.j(Fb.k.b) as Fb.g_2).h
        composerImpl.V(-2102734300)
        val textStyle = O_2.a(
            bodyStyle,
            (composerImpl.j(Fb.k.a) as Fb.e_2).U,
            0L, null, null, 0L, null, 0L, null, 16777214
        )
        composerImpl.p(false)
        // Only the text slot (dirty and 0xe) is forwarded. The style combines body style h with
        // colour U, the same colour ThemedText uses.
        V1_2.b(
            text, paddedModifier, 0L, 0L, 0L, l1.j(6), 0L, 0, false, 0, 0, null, null, textStyle,
            composerImpl, dirty and 0xe, 130556
        )
    }

    val scope = composerImpl.r()
    if (scope != null) {
        scope.d = D.d_2(text, modifier, changed, 20)
    }
}

fun ToggleableRow(
    content: o0.c_2,
    checked: Boolean,
    modifier: r0.q_2,
    leadingContent: o0.c_2?,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.W(-1962248675)
    // Slots: content in bits 1-3, checked 4-6, modifier 7-9 and leading 10-12. Bit 8 of defaults
    // marks leading as omitted.
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.h(content)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.g(checked)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.f(modifier)) 256 else 128)
    }
    val leadingDefault = defaults and 8
    if (leadingDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.h(leadingContent)) 2048 else 1024)
    }

    // On the skip branch leadingSlot keeps the caller's value. The callback gets defaults as well,
    // so an omitted leading is nulled again when that callback runs.
    val leadingSlot: o0.c_2?
    if ((dirty and 0x493) == 1170 && composerImpl.z()) {
        composerImpl.Q()
        leadingSlot = leadingContent
    } else {
        leadingSlot = if (leadingDefault != 0) null else leadingContent
        // Example of the forwarded bits: content keeps bits 1-3; modifier moves from 7-9 down to
        // 4-6 by shr 3; leading stays at 10-12; and 0x6000 fills trailing's slot. Subtitle is
        // passed null with defaults 4, so WeightedContentRow treats it as omitted.
        WeightedContentRow(
            content,
            modifier,
            null,
            leadingSlot,
            o0.h_2.d(192751757, Eb.l0_2(0, checked), composerImpl),
            composerImpl,
            (dirty and 0xe) or 0x6000 or ((dirty shr 3) and 0x70) or (dirty and 0x1c00),
            4
        )
    }

    val scope = composerImpl.r()
    if (scope != null) {
        scope.d = IconLambda(content, checked, modifier, leadingSlot, changed, defaults)
    }
}


/**
 * The plus open campaign block (the block renderer's kind 12): the open campaign card with the
 * campaign's plus benefit label over its top corner when the campaign has one.
 */
fun campaignBlock(
    model: app.campaign.CampaignBlockUiModel,
    onCampaignClick: () -> Unit,
    modifier: androidx.compose.ui.Modifier,
    composer: Composer,
    changed: Int
) {
    // The content is a composable lambda run directly with the caller's composer and 0. The
    // argument changed is not read.
    val content: @androidx.compose.runtime.Composable () -> Unit = {
        androidx.compose.foundation.layout.Box(modifier) {
            val current = androidx.compose.runtime.currentComposer
            app.campaign2.CampaignUtils.campaignItem(
                model, onCampaignClick, androidx.compose.ui.Modifier, current as androidx.compose.runtime.m_2, 0
            )
            // PlusLabel is called after campaignItem inside the same Box, and a Box draws later
            // children over earlier ones. Swapping the two calls would put the label under the
            // card. A null plusBenefit shows the card alone.
            val benefit = model.plusBenefit
            if (benefit != null) {
                PlusLabel(benefit, androidx.compose.foundation.layout.d_2.w(androidx.compose.ui.Modifier, J0_2.c), current, 0)
            }
        }
    }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, 0)
}
