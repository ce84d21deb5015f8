package app.loyalty3

import android.os.Parcelable

sealed class ArticleSummary : Parcelable {

    abstract val title: String

    abstract val subtitle: String

    abstract val imageUrl: String?

    abstract val discountPercent: Int?

    /**
     * isFeatured is false unless a subclass overrides it.
     */
    open val isFeatured: Boolean
        get() = false
}
