/*
 * Parcelable settings of one block: its block type plus optional body and header media. mediaUrl
 * reads the image URL straight from the body media.
 */
package app.campaign

import android.os.Parcelable
import de.fenrorel.lounge.solnomex.ui.model.SolnoMexBlockType
import kotlinx.parcelize.Parcelize

@Parcelize
data class BaseProperties(
	val blockType: SolnoMexBlockType,
	val media: BasePropertiesMedia?,
	val headerMedia: BasePropertiesMedia?
) : Parcelable {
	/**
	 * Always builds both media objects, even when a URL is null, so media and headerMedia are
	 * never null here; content descriptions are left null.
	 */
	constructor(
		blockType: SolnoMexBlockType,
		mediaUrl: String? = null,
		headerMediaUrl: String? = null
	) : this(
		blockType = blockType,
		media = BasePropertiesMedia(imageUrl = mediaUrl, contentDescription = null),
		headerMedia = BasePropertiesMedia(imageUrl = headerMediaUrl, contentDescription = null)
	)

	val mediaUrl get() = media?.imageUrl
}
