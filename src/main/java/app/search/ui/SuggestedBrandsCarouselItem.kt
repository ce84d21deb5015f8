/*
 * List item for the suggested brands carousel, and every instance shares one fixed id whatever
 * carousel it wraps.
 */
package app.search.ui

data class SuggestedBrandsCarouselItem(val carousel: SuggestedBrandsCarouselUiModel) : Identifiable {
    override val id: String
        get() = "suggested_brands_carousel"
}
