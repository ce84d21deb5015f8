/*
 * An article carousel block whose id is computed once in init from the block type plus the topic
 * id, or the title when the topic id is null, so the articles and their count never affect it.
 */
package app.campaign

import kotlinx.collections.immutable.ImmutableList

data class ArticlesCarouselUiModel(
    val title: String,
    val articles: ImmutableList<*>,
    val isSeeAllEnabled: Boolean = false,
    val articlesCount: Int = 0,
    val carouselTopicId: String? = null,
    override val properties: BaseProperties,
) : BlockUiModel(properties) {

    override val id: Long

    init {
        val input = "${properties.blockType}${carouselTopicId ?: title}"
        val bytes = input.toByteArray(Charsets.UTF_8)
        // 64-bit FNV-1a hash of the block type and topic id (or title)
        var hash = -3750763034362895579L
        for (byte in bytes) {
            // Long multiplication silently wraps on overflow, so the hash always stays within 64
            // bits.
            hash = (hash xor byte.toLong()) * 1099511628211L
        }
        id = hash
    }
}
