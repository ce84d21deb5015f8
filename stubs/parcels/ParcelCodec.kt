// Stand-in for the Play-services parcel helper; callers read its marker only to load the class.
package parcels

object ParcelCodec {
    @JvmField
    val marker: Any = ParcelCodec::class.java
}
