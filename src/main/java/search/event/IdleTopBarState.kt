package search.event

/**
 * An event of the search screen (query typed or submitted, focus, scroll, brand and article
 * clicks, history removal), handed from the screen to its view model.
 */
interface IdleTopBarState {
    /** The see-all card at the end of a search carousel was clicked. */
    object CarouselSeeAllClick : IdleTopBarState
}
