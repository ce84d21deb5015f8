/*
 * Holds one set of effects as a value type: fade, slide and size-change specs, a hold flag and an
 * effects map, with equality and hashing over all five fields and a second constructor driven by a
 * bit mask.
 */
package animation2

import tortemex.com.google.protobuf.N2_2

/**
 * In the mask constructor a set bit 0x10 makes hold false, so a mask of 0x21 gives a null fade,
 * hold true and an empty effectsMap, while a mask of 0 keeps every argument and makes hold true.
 */
class TransitionData(
    val fade: FadeSpec?,
    val slide: SlideSpec?,
    val changeSize: SizeChangeSpec?,
    val hold: Boolean,
    val effectsMap: Map<*, *>?
) {

    /**
     * Defaults constructor: a set bit in [mask] selects the default value of the matching parameter.
     */
    constructor(
        fade: FadeSpec?,
        slide: SlideSpec?,
        changeSize: SizeChangeSpec?,
        effectsMap: LinkedHashMap<*, *>?,
        mask: Int
    ) : this(
        if ((mask and 1) != 0) null else fade,
        if ((mask and 2) != 0) null else slide,
        if ((mask and 4) != 0) null else changeSize,
        (mask and 0x10) == 0,
        if ((mask and 0x20) != 0) emptyMap<Any?, Any?>() else effectsMap
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransitionData) return false
        if (fade != other.fade) return false
        if (slide != other.slide) return false
        if (changeSize != other.changeSize) return false
        if (hold != other.hold) return false
        if (effectsMap != other.effectsMap) return false
        return true
    }

    override fun hashCode(): Int {
        var result = fade?.hashCode() ?: 0
        result = result * 31 + (slide?.hashCode() ?: 0)
        result = result * 31 + (changeSize?.hashCode() ?: 0)
        // The always-null scale contributes 0, hence the extra factor of 31.
        val withHold = N2_2.d(result * 961, 31, hold)
        // The effectsMap hash is added to the combined value rather than folded in with another
        // factor of 31.
        return effectsMap!!.hashCode() + withHold
    }

    override fun toString(): String =
        "TransitionData(fade=$fade, slide=$slide, changeSize=$changeSize, scale=null, hold=$hold, effectsMap=$effectsMap)"
}
