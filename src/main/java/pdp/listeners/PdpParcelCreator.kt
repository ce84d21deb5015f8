/*
 * Rebuilds the PDP parcelables from a Parcel, choosing the type by the kind it was constructed
 * with. Each branch reads values in exactly the order the matching writeToParcel writes them, and
 * nested lists arrive as a presence flag, a size, then the items. newArray returns typed arrays
 * for the same three kinds.
 */
package pdp.listeners

import android.os.Parcel
import android.os.Parcelable
import app.parcel.sizes.PdpRecoItemUiModel
import app.parcel.sizes.PdpUiModel
import de.fenrorel.lounge.article.domain.model.ArticleSource
import de.fenrorel.lounge.customer.data.UserGender
import de.fenrorel.lounge.pdp.ui.ReferenceItemSource

// kind: 0 = PdpNavigationMedia, 1 = PdpNavigationParams, otherwise PdpViewState
class PdpParcelCreator(
    private val kind: Int,
) : Parcelable.Creator<Any> {

    override fun createFromParcel(parcel: Parcel): Any {
        return when (kind) {
            // The url is read with !!, so a parcel holding null there throws instead of producing
            // an object.
            0 -> PdpNavigationMedia(parcel.readString()!!, parcel.readString())
            // Arguments are positional and must follow the constructor order, which is also the
            // write order in PdpNavigationParams; none of the constructor defaults apply here.
            1 -> PdpNavigationParams(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString()!!,
                enumValueOf<ArticleSource>(parcel.readString()!!),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else enumValueOf<UserGender>(parcel.readString()!!),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // Reuses the kind 0 creator to read each media entry, so the nested layout
                    // stays tied to PdpNavigationMedia.writeToParcel.
                    val size = parcel.readInt()
                    val mediaList = ArrayList<PdpNavigationMedia>(size)
                    repeat(size) {
                        mediaList.add(PdpNavigationMedia.CREATOR.createFromParcel(parcel) as PdpNavigationMedia)
                    }
                    mediaList
                },
                parcel.readString()
            )
            else -> {
                // For PdpViewState, a flag of 0 means no single ui model; otherwise a PdpUiModel
                // follows directly.
                val uiModel =
                    if (parcel.readInt() == 0) null else PdpUiModel.CREATOR.createFromParcel(parcel) as PdpUiModel
                // Each list uses the same flag, size, items layout; a flag of 1 with size 0 yields
                // an empty list rather than null.
                val uiModels = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val list = ArrayList<PdpUiModel>(size)
                    repeat(size) {
                        list.add(PdpUiModel.CREATOR.createFromParcel(parcel) as PdpUiModel)
                    }
                    list
                }
                val recoItems = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val list = ArrayList<PdpRecoItemUiModel>(size)
                    repeat(size) {
                        list.add(PdpRecoItemUiModel.CREATOR.createFromParcel(parcel) as PdpRecoItemUiModel)
                    }
                    list
                }
                // The source is read last and by name; valueOf throws if the name is missing from
                // ReferenceItemSource.
                val source = ReferenceItemSource.valueOf(parcel.readString()!!)
                PdpViewState(uiModel, uiModels, recoItems, source)
            }
        }
    }

    /**
     * Creates an array of the concrete element type for this kind; JVM arrays are covariant, so
     * the cast to Array<Any?> succeeds at runtime despite the unchecked warning.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> {
        return when (kind) {
            0 -> arrayOfNulls<PdpNavigationMedia>(size)
            1 -> arrayOfNulls<PdpNavigationParams>(size)
            else -> arrayOfNulls<PdpViewState>(size)
        } as Array<Any?>
    }
}
