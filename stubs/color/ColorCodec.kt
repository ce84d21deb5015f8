// Stand-in for Compose's color packing helper as the parcel reader names it: the id of the default
// (sRGB) color space in a packed color's low six bits.
package color

object ColorCodec {
    @JvmField
    val defaultSpaceId: Int = 0
}
