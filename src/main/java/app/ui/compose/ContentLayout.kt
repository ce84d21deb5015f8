/*
 * Emits a layout node whose children come from the borderWidth lambda, optionally wrapped in a
 * typography provider. The color value selects the mode: 0 builds the node directly, and any other
 * value reads LuxTypography, provides its button style through a composition local, and renders a
 * new ContentLayout with color 0 as the content. The non-zero path therefore always ends in the 0
 * path, one level deeper.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import app.ui.theme.LocalLuxTypography
import app.ui.theme.LuxTypography
import tortemex.com.google.protobuf.N2_2

internal class ContentLayout(
    private val shape: Long,
    private val padding: androidx.compose.foundation.layout.g0_2,
    private val borderWidth: o0.c_2,
    private val color: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        when (this.color) {
            0 -> {
                // The low two bits of flags equal to 2 with a skipping composer means the
                // previously emitted node is kept as is.
                if ((flags and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The base modifier is built from Modifier and two values derived from shape,
                    // then combined with padding, and it is materialized before node setup.
                    val modifier = androidx.compose.foundation.layout.d_2.v(
                        androidx.compose.foundation.layout.o0_2.a(
                            Modifier,
                            m1.h_2.b(shape),
                            m1.h_2.a(shape)
                        ),
                        padding
                    )

                    val measurePolicy = androidx.compose.foundation.layout.k0_2.a(
                        androidx.compose.foundation.layout.k.e,
                        r0.c_2.k,
                        composer,
                        54
                    )
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(modifier)
                    val factory = ComposeUiNode.Constructor

                    // startReusableNode must precede createNode or useNode, and every setter plus
                    // the child content must run before endNode, or the node tree falls out of
                    // step with the composer.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }

                    androidx.compose.runtime.b_2.x(ComposeUiNode.SetMeasurePolicy, composer, measurePolicy)
                    androidx.compose.runtime.b_2.x(ComposeUiNode.SetResolvedCompositionLocals, composer, localMap)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written only on first insertion or when the remembered value
                    // differs, so recompositions with an unchanged key skip this write.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        N2_2.v(keyHash, composer, keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.b_2.x(ComposeUiNode.SetModifier, composer, materialized)

                    // It runs inside the node, so whatever it emits becomes this layout's
                    // children.
                    borderWidth.invoke(androidx.compose.foundation.layout.n0_2.a, composer, 6)
                    composer.endNode()
                }
                return Unit
            }
            else -> {
                if ((flags and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val local = compose.sheet.internal.V1_2.a
                    val typography = composer.consume(LocalLuxTypography) as LuxTypography
                    val provided = local.provides(typography.button)
                    CompositionLocalProvider(
                        provided,
                        o0.h_2.d(-2132278926, ContentLayout(this.shape, this.padding, this.borderWidth, 0), composer),
                        composer,
                        56
                    )
                }
                return Unit
            }
        }
    }
}
