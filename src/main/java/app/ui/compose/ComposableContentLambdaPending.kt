@file:Suppress("UNCHECKED_CAST")

package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.r_2 as ComposerImpl
import app.R
import app.alert.AlertType
import app.async.ValueProvider
import app.graphics.ContextUtils
import app.layout.node.NodeKinds
import app.security.Security
import app.text.AnnotatedString
import app.text.MutableRange
import app.ui.Alignments
import app.ui.ComposeState
import app.ui.Modifier
import app.ui2.UiHelpers
import compose.sheet.internal.Button2
import compose.sheet.internal.Dividers
import compose.sheet.internal.IconButtonLayout
import lounge.compose.util.ComposeUtils
import de.fenrorel.lounge.lux.alert.InlineAlertTypes
import tortemex.com.google.protobuf.N2_2

// Kinds of ComposableContentLambda that no file constructs (ComposeHelpers names closeIcon, kind 3,
// and PlusLabelStyles descriptionText, kind 10; the companion's other instances are named nowhere):
// their branches, moved text unchanged out of the build.
abstract class ComposableContentLambdaPending {
    fun part(kind: Int, p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
            0 -> {
                val composer = p1 as Composer
                val i = (p2 as Number).toInt()
                // Only the low two bits of the second argument are tested. For example, 2 and 6
                // both give 0b10 and reach the z() check, while 3 gives 0b11 and always builds the
                // body. Every branch repeats this same guard.
                if ((i and 0b0011) == 2 && (composer as ComposerImpl).z()) {
                    (composer as ComposerImpl).Q();
                } else {
                    val painter = ContextUtils.loadIcon(R.drawable.ic_arrow_back_24, 0, composer)
                    val str = UiHelpers.getString(composer, R.string.generic_cta_back)
                    IconButtonLayout.icon(painter, str, null, 0L, composer, 0, 12)
                }
            }
            1 -> {
                val composer = p1 as Composer
                val i = (p2 as Number).toInt()
                if ((i and 0b0011) == 2 && (composer as ComposerImpl).z()) {
                    (composer as ComposerImpl).Q()
                } else {
                    val painter = ContextUtils.loadIcon(R.drawable.ic_arrow_forward_24, 0, composer)
                    val str = UiHelpers.getString(composer, R.string.generic_cta_back)
                    val modifier = androidx.compose.foundation.layout.o0_2.j(Modifier.instance, ChangePasswordUiState.iconSize)
                    IconButtonLayout.icon(painter, str, modifier, 0L, composer, 384, 8)
                }
            }
            2 -> {
                val composer = p1 as Composer
                val i = (p2 as Number).toInt()
                if ((i and 0b0011) == 2 && (composer as ComposerImpl).z()) {
                    (composer as ComposerImpl).Q()
                } else {
                    val baseModifier = Modifier.instance
                    // Emits a column node holding the content below.
                    val content = androidx.compose.foundation.layout.u_2.a(
                        androidx.compose.foundation.layout.k.c, Alignments.start, composer, 0
                    )
                    val composerImpl = composer as ComposerImpl
                    // This hash is computed before Y() and compared after, so the node's key hash
                    // is written only when S is set or K() returns a different value.
                    val compositeKeyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.l()
                    val materialize = ComposeState.materialize(composer, baseModifier)
                    val factory = NodeKinds.constructor
                    // Y() is closed by the p(true) at the end of this branch. Everything emitted
                    // between them becomes part of this column node.
                    composerImpl.Y()
                    // Only the S branch hands NodeKinds.constructor to the composer. The other
                    // branch calls i0() instead.
                    if (composerImpl.S) {
                        composerImpl.k(factory);
                    } else {
                        composerImpl.i0();
                    }
                    // The measure policy, local map and key hash are applied in this order, before
                    // the materialized modifier.
                    androidx.compose.runtime.b_2.x(NodeKinds.setMeasurePolicy, composer, content)
                    androidx.compose.runtime.b_2.x(NodeKinds.setLocalMap, composer, localMap)
                    val block = NodeKinds.setCompositeKeyHash
                    if (composerImpl.S || composerImpl.K() != compositeKeyHash) {
                        N2_2.v(compositeKeyHash, composerImpl, compositeKeyHash, block)
                    }
                    androidx.compose.runtime.b_2.x(NodeKinds.setModifier, composer, materialize)
                    val stringRes = UiHelpers.getString(composer, R.string.cta_accept)
                    // This keyed call is closed by the p(false) below. Keep that pair around the
                    // text building so the two stay matched.
                    composerImpl.V(1129268784)
                    val builder = StringBuilder(0x0010)
                    ArrayList<Any?>()
                    // Nothing is ever added to this list, so the loop below runs zero times. The
                    // AnnotatedString then carries the terms text with an empty range list.
                    val createListBuilder = ArrayList<Any?>()
                    ArrayList<Any?>()
                    val strForHtml = UiHelpers.getString(composer, R.string.terms_and_conditions_text)
                    builder.append(strForHtml)
                    // At this point the text is exactly the terms string, because it is the only
                    // append to the builder.
                    val text = builder.toString()
                    val ranges = ArrayList<Any?>(createListBuilder.size)
                    val size = createListBuilder.size
                    for (rangeIndex in 0 until size) {
                        // Each range is closed at the final builder length. For example, an open
                        // range in a 120-character text would end at 120.
                        ranges.add((createListBuilder[rangeIndex] as MutableRange).toRange(builder.length))
                    }
                    val annotatedString = AnnotatedString(text, ranges)
                    composerImpl.p(false)
                    val stringRes2 = UiHelpers.getString(composer, R.string.terms_and_conditions_accept_button)
                    val stringRes3 = UiHelpers.getString(composer, R.string.cta_accept)
                    val alertType: InlineAlertTypes = AlertType.inlineAlertType
                    val modifier = androidx.compose.foundation.layout.d_2.w(baseModifier, 16f)
                    // The title here is a fixed literal, "Terms and conditions". The other labels
                    // come from string resources read through the composer.
                    ChangePasswordUiState.alertContent(
                        annotatedString, modifier, stringRes, "Terms and conditions",
                        stringRes2, stringRes3, null, true, null, true, alertType,
                        null, 0f, 0, composer, 817892400, 6, 14656
                    )
                    // This closes the column node opened by Y() above. It must stay the last call
                    // in the branch.
                    composerImpl.p(true)
                }
            }
            4 -> {
                val composer = p1 as Composer
                val i = (p2 as Number).toInt()
                if ((i and 0b0011) == 2 && (composer as ComposerImpl).z()) {
                    (composer as ComposerImpl).Q();
                } else {
                    Button2.text(
                        "Title", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, composer, 0x0006, 0, 0x0001FFFE
                    )
                }
            }
            5 -> {
                val composer = p1 as Composer
                val i = (p2 as Number).toInt()
                if ((i and 0b0011) == 2 && (composer as ComposerImpl).z()) {
                    (composer as ComposerImpl).Q();
                } else {
                    Button2.text(
                        "Chevron list item", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, composer, 0x0006, 0, 0x0001FFFE
                    )
                }
            }
            6 -> {
                val composer = p1 as Composer
                val i = (p2 as Number).toInt()
                if ((i and 0b0011) == 2 && (composer as ComposerImpl).z()) {
                    (composer as ComposerImpl).Q();
                } else {
                    val painter = ContextUtils.loadIcon(R.drawable.ic_extensions_24, 0, composer)
                    // A null description is passed for this icon, and the flag word is 48 rather
                    // than the 0 used by icons that receive a string.
                    IconButtonLayout.icon(painter, null, null, 0L, composer, 48, 12)
                }
            }
            7 -> {
                val composer = p1 as Composer
                val i = (p2 as Number).toInt()
                if ((i and 0b0011) == 2 && (composer as ComposerImpl).z()) {
                    (composer as ComposerImpl).Q();
                } else {
                    // Security.icon() is passed to vectorIcon, not icon, unlike the drawable
                    // resources loaded through ContextUtils.
                    val painter = Security.icon()
                    IconButtonLayout.vectorIcon(painter, null, null, 0L, composer, 48, 12)
                }
            }
            8 -> {
                val composer = p1 as Composer
                val i = (p2 as Number).toInt()
                if ((i and 0b0011) == 2 && (composer as ComposerImpl).z()) {
                    (composer as ComposerImpl).Q()
                } else {
                    // The same modifier serves as the column's modifier and as the base for each
                    // item's click modifier.
                    val applier = Modifier.instance
                    // Emits a column node holding the list items below.
                    val content = androidx.compose.foundation.layout.u_2.a(
                        androidx.compose.foundation.layout.k.c, Alignments.start, composer, 0
                    )
                    val composerImpl = composer as ComposerImpl
                    val compositeKeyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.l()
                    val materialize = ComposeState.materialize(composer, applier)
                    val factory = NodeKinds.constructor
                    composerImpl.Y()
                    if (composerImpl.S) {
                        composerImpl.k(factory);
                    } else {
                        composerImpl.i0();
                    }
                    androidx.compose.runtime.b_2.x(NodeKinds.setMeasurePolicy, composer, content)
                    androidx.compose.runtime.b_2.x(NodeKinds.setLocalMap, composer, localMap)
                    val block = NodeKinds.setCompositeKeyHash
                    if (composerImpl.S || composerImpl.K() != compositeKeyHash) {
                        N2_2.v(compositeKeyHash, composerImpl, compositeKeyHash, block)
                    }
                    androidx.compose.runtime.b_2.x(NodeKinds.setModifier, composer, materialize)

                    // Every list item repeats one pattern. It reads a stored value under key
                    // 1849434622. If that value equals the sentinel, it creates a
                    // ValueProvider(23) and stores it with f0. Later passes get the stored value
                    // back instead of a new one.
                    composerImpl.V(1849434622)
                    var cursorEvent: Any? = composerImpl.K()
                    val empty = androidx.compose.runtime.l_2.a
                    if (cursorEvent == empty) {
                        cursorEvent = ValueProvider(23)
                        composerImpl.f0(cursorEvent)
                    }
                    // The stored value is cast to a function. A non-function value under this key
                    // would throw here.
                    val onClick = cursorEvent as () -> Unit
                    composerImpl.p(false)
                    val clicker = androidx.compose.foundation.a_2.d(applier, false, null, null, onClick, 15)
                    // The icon list item takes the click modifier, whereas the chevron item below
                    // takes the callback directly.
                    ComposeUtils.iconListItem(
                        ComposableSingletons.listItemIcon, clicker, ComposableSingletons.listItemTitle,
                        ComposableSingletons.listItemDescription, composer, 3462, 0
                    )
                    // Dividers sit only between items. Four items get three dividers, with none
                    // after the last.
                    Dividers.divider(null, 0f, 0L, composer, 0, 7)
                    val chevronTitle = ComposableSingletons.chevronItemTitle

                    composerImpl.V(1849434622)
                    var cursorEvent2: Any? = composerImpl.K()
                    if (cursorEvent2 == empty) {
                        cursorEvent2 = ValueProvider(23)
                        composerImpl.f0(cursorEvent2)
                    }
                    val onClick2 = cursorEvent2 as () -> Unit
                    composerImpl.p(false)
                    // The chevron item passes null for its third argument, and its final argument,
                    // 4, differs from the icon item's 0.
                    ComposeUtils.chevronListItem(
                        chevronTitle, onClick2, null,
                        ComposableSingletons.chevronItemDescription, composer, 3126, 4
                    )
                    Dividers.divider(null, 0f, 0L, composer, 0, 7)

                    composerImpl.V(1849434622)
                    var cursorEvent4: Any? = composerImpl.K()
                    if (cursorEvent4 == empty) {
                        cursorEvent4 = ValueProvider(23)
                        composerImpl.f0(cursorEvent4)
                    }
                    val onClick4 = cursorEvent4 as () -> Unit
                    composerImpl.p(false)
                    val clicker4 = androidx.compose.foundation.a_2.d(applier, false, null, null, onClick4, 15)
                    ComposeUtils.linkListItem(
                        ComposableSingletons.linkItemTitle, clicker4,
                        ComposableSingletons.linkItemDescription, composer, 390
                    )
                    Dividers.divider(null, 0f, 0L, composer, 0, 7)

                    composerImpl.V(1849434622)
                    var cursorEvent5: Any? = composerImpl.K()
                    if (cursorEvent5 == empty) {
                        cursorEvent5 = ValueProvider(23)
                        composerImpl.f0(cursorEvent5)
                    }
                    val onClick7 = cursorEvent5 as () -> Unit
                    composerImpl.p(false)
                    val clicker6 = androidx.compose.foundation.a_2.d(applier, false, null, null, onClick7, 15)
                    // The switch item is built with a fixed false state. Every pass of this body
                    // gives it the same value.
                    ComposeUtils.selectableListItem(
                        ComposableSingletons.switchItemTitle, false, clicker6, null, composer, 0x00000036, 8
                    )
                    // This closes the column opened by Y() above, after all four items and their
                    // dividers.
                    composerImpl.p(true)
                }
            }
            9 -> {
                val composer = p1 as Composer
                val i = (p2 as Number).toInt()
                if ((i and 0b0011) == 2 && (composer as ComposerImpl).z()) {
                    (composer as ComposerImpl).Q();
                } else {
                    val painter = Security.icon()
                    IconButtonLayout.vectorIcon(painter, null, null, 0L, composer, 48, 12)
                }
            }
            11 -> {
                val composer = p1 as Composer
                val i = (p2 as Number).toInt()
                if ((i and 0b0011) == 2 && (composer as ComposerImpl).z()) {
                    (composer as ComposerImpl).Q();
                } else {
                    Button2.text(
                        "Title", null, 0L, 0L, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 0x0006, 0, 0x0001_FFFE
                    )
                }
            }
            12 -> {
                val composer = p1 as Composer
                val i = (p2 as Number).toInt()
                if ((i and 0b0011) == 2 && (composer as ComposerImpl).z()) {
                    (composer as ComposerImpl).Q();
                } else {
                    Button2.text(
                        "Chevron list item", null, 0L, 0L, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, composer, 6, 0, 0x1FFFE
                    )
                }
            }
            13 -> {
                val composer = p1 as Composer
                val i = (p2 as Number).toInt()
                if ((i and 0b0011) == 2 && (composer as ComposerImpl).z()) {
                    (composer as ComposerImpl).Q();
                } else {
                    Button2.text(
                        "Description", null, 0L, 0L, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, composer, 0b0110, 0, 0x0001_FFFE
                    )
                }
            }
            // The former else branch (every kind not listed).
            -1 -> { // 14
                val composer = p1 as Composer
                val i = (p2 as Number).toInt()
                if ((i and 0b0011) == 2 && (composer as ComposerImpl).z()) {
                    (composer as ComposerImpl).Q();
                } else {
                    // This icon has no description, like the extensions icon, so both pass the
                    // same flag word of 48.
                    val painter = ContextUtils.loadIcon(R.drawable.ic_account_circle_24, 0, composer)
                    IconButtonLayout.icon(painter, null, null, 0L, composer, 48, 12)
                }
            }
        else -> Unit
    }

    // The companion's instances of the parked kinds (named nowhere):
        @JvmField val backIcon = ComposableContentLambda(0)
        @JvmField val forwardIcon = ComposableContentLambda(1)
        @JvmField val termsContent = ComposableContentLambda(2)
        @JvmField val titleText = ComposableContentLambda(4)
        @JvmField val chevronListItemText = ComposableContentLambda(5)
        @JvmField val extensionsIcon = ComposableContentLambda(6)
        @JvmField val securityIcon = ComposableContentLambda(7)
        @JvmField val listItemsContent = ComposableContentLambda(8)
        @JvmField val secondSecurityIcon = ComposableContentLambda(9)
        @JvmField val secondTitleText = ComposableContentLambda(11)
        @JvmField val secondChevronListItemText = ComposableContentLambda(12)
        @JvmField val secondDescriptionText = ComposableContentLambda(13)
        @JvmField val accountIcon = ComposableContentLambda(14)
}
