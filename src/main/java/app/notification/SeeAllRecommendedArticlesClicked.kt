/*
 * Carries a block type, an optional topic id and a title in a plain class whose hand-written
 * equals, hashCode and toString make it act as a value: two instances match only when all three
 * fields match.
 */
package app.notification

import de.fenrorel.lounge.solnomex.ui.model.SolnoMexBlockType

// Constructor takes the type first, while equality, hashing and text use carouselTopicId, type, title.
class SeeAllRecommendedArticlesClicked(
        val type: SolnoMexBlockType,
        val carouselTopicId: String?,
        val title: String
) : NotificationEventMarker {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SeeAllRecommendedArticlesClicked) return false
        if (carouselTopicId != other.carouselTopicId) return false
        if (type != other.type) return false
        if (title != other.title) return false
        return true
    }

    override fun hashCode(): Int {
        // A null topic id hashes to 0, so equal instances with null ids still get the same hash.
        var result = carouselTopicId?.hashCode() ?: 0
        // Each step multiplies by 31 before adding, so with hashes 0, 2 and 3 the result is
        // (0*31+2)*31+3 = 65.
        result = result * 31 + type.hashCode()
        result = result * 31 + title.hashCode()
        return result
    }

    override fun toString(): String =
            "SeeAllRecommendedArticlesClicked(carouselTopicId=$carouselTopicId, type=$type, title=$title)"
}
