package app.categorytab

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.campaign.UspBarUiModel
import app.compose3.PromoBanner
import compose.sheet.internal.Button2
import app.order.overview.ArticleThumbnail
import app.order.overview.ThumbnailWithTextOverlay
import app.ui.image.RemoteImage
import app.ui.placeholder.rememberImagePlaceholder
import app.ui.theme.LuxTheme
import tortemex.com.google.protobuf.N2_2

// Kinds of SolnoMexComposeLambda that no file constructs (CategoryTabComposeContent builds kind 0):
// kind 1 (a USP bar page) and the thumbnail-list kind, their branches of invoke moved text unchanged
// out of the build.
abstract class SolnoMexComposeLambdaPending {
            1 -> {
                // The page index wraps around the item list. With 3 items, page 7 shows item 1. An
                // empty list throws ArithmeticException.
                val page = (p1 as Number).toInt()
                val items = (value as UspBarUiModel).items
                PromoBanner.UspBarItem(items[page % items.size], null, composer, 0)
            }
            else -> {
                val index = (p1 as Number).toInt()
                val changed = (p3 as Number).toInt()
                // Compose change flags for the item scope and the index
                var dirty = if ((changed and 6) == 0) {
                    // If the caller left these bits at zero, the flag is computed here: 4 when p0
                    // changed, 2 when not.
                    changed or (if (composer.changed(p0)) 4 else 2)
                } else {
                    changed
                }
                if ((changed and 0x30) == 0) {
                    // Same for the index, shifted by four bits: 32 when changed, 16 when not.
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                // With `changed` = 0 and nothing changed, `dirty` is 2 | 16 = 18. Then 18 and 0x93
                // is 18, which differs from 146, so the body runs.
                if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    // `index` must be within the thumbnail list. Otherwise the lookup throws.
                    val thumbnail = (value as List<*>)[index] as ArticleThumbnail
                    composer.startReplaceGroup(991125175)
                    // Each thumbnail box is fixed at 72 × 108 dp, with the image filling it.
                    val boxModifier = Modifier.size(72.dp, 108.dp)
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materializedModifier = composer.materializeModifier(boxModifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    // A new node is created on first insertion. Otherwise the existing node is
                    // reused in place.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(composer).set(measurePolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(localMap, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written only on insertion or when it differs from the
                    // remembered one, which avoids redundant node updates.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        N2_2.v(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(materializedModifier, setModifier)
                    val imageUrl = thumbnail.image.url
                    val fillModifier = Modifier.fillMaxSize()
                    RemoteImage(imageUrl, null, fillModifier, rememberImagePlaceholder(composer, 1), false, null, composer, 432, 48)
                    composer.startReplaceGroup(623003901)
                    // Only thumbnails with text get the scrim overlay. Plain thumbnails show the
                    // image alone.
                    if (thumbnail is ThumbnailWithTextOverlay) {
                        val colorsLocal = LuxTheme.LocalColors
                        // The scrim is drawn at 70% alpha over the full box, so the image stays
                        // visible under the text.
                        val overlayModifier = fillModifier.background(
                            composer.consume(colorsLocal).scrim.copy(alpha = 0.7f),
                            RectangleShape
                        )
                        // The overlay box centres its content. The text is centred as well, so
                        // multi-line labels stay centred.
                        val overlayPolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                        val overlayKeyHash = composer.compositeKeyHashCode.hashCode()
                        val overlayLocalMap = composer.currentCompositionLocalMap
                        val overlayMaterialized = composer.materializeModifier(overlayModifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        Updater<ComposeUiNode>(composer).set(overlayPolicy, setMeasurePolicy)
                        Updater<ComposeUiNode>(composer).set(overlayLocalMap, setLocals)
                        if (composer.inserting || composer.rememberedValue() != overlayKeyHash) {
                            N2_2.v(overlayKeyHash, composer, overlayKeyHash, setKeyHash)
                        }
                        Updater<ComposeUiNode>(composer).set(overlayMaterialized, setModifier)
                        val textAlign = TextAlign.Center
                        val baseStyle = composer.consume(LuxTheme.LocalTypography).label
                        composer.startReplaceGroup(1198136580)
                        // The label style takes the theme's onScrim colour so the text contrasts
                        // with the scrim.
                        val overlayStyle = baseStyle.copy(color = composer.consume(colorsLocal).onScrim)
                        composer.endReplaceGroup()
                        Button2.Text(thumbnail.overlayText, null, 0L, 0L, null, 0L, null, textAlign, 0L, 0, false, 0, 0,
                            overlayStyle, composer, 0, 0, 65022)
                        // This closes only the overlay node. The outer box node is closed below.
                        composer.endNode()
                    }
                    composer.endReplaceGroup()
                    composer.endNode()
                    composer.endReplaceGroup()
                } else {
                    // Nothing relevant changed, so the whole group is skipped and the previous
                    // output is kept.
                    composer.skipToGroupEnd()
                }
            }
}
