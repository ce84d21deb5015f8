package items

import app.resources2.ResourceText
import app.teltazo.LinkableTextItem

/**
 * Builds the open-source screen's rows from string resources: the library's name links to its
 * licence page, and its version is the subtitle.
 */
class LicenseItemBuilder(private val resources: ResourceText, private val kind: Int) {
    fun buildFormattedText(nameRes: Int, versionRes: Int, linkRes: Int): LinkableTextItem =
        LinkableTextItem(resources.getString(nameRes), resources.getString(linkRes), resources.getString(versionRes))
}
