/*
 * Holds one media entry of an article: its type, a path and a preview path. Setters are private,
 * so other code can only read these values.
 */
package de.fenrorel.lounge.pdp.data.model

import com.squareup.moshi.Json

class ArticleMedia {

    @Json(name = "media_type") var mediaType: MediaType? = null
        private set

    var path: String? = null
        private set

    @Json(name = "preview_path") var previewPath: String? = null
        private set

    /**
     * Two entries are equal when type, path and preview path all match, nulls included. hashCode
     * uses the same three fields, so sets and maps stay consistent.
     */
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        else -> {
            other is ArticleMedia && mediaType == other.mediaType && path == other.path &&
                previewPath == other.previewPath
        }
    }

    /**
     * Each field is folded in with the multiplier 31, and a null field adds 0.
     */
    override fun hashCode(): Int {
        var result = mediaType?.hashCode() ?: 0
        result = 31 * result + (path?.hashCode() ?: 0)
        result = 31 * result + (previewPath?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ArticleMedia(mediaType=$mediaType, path=$path, previewPath=$previewPath)"
    }
}
