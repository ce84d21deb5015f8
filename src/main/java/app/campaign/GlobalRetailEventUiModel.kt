/*
 * Block model for a global retail event carousel, holding its texts, campaigns, see-more image and
 * tab id.
 */
package app.campaign

import kotlinx.collections.immutable.ImmutableList

data class GlobalRetailEventUiModel(
    val title: String,
    val subtitle: String,
    val buttonText: String,
    val campaigns: ImmutableList<*>,
    val seeMoreImageUrl: String,
    val tabId: String,
    val carouselAccessibilityLabel: String,
    override val properties: BaseProperties
) : BlockUiModel(properties) {

    /**
     * Declared outside the constructor, so equals and copy ignore it.
     */
    override val id: Long = -15
}
