package catalog.event

/** An article image swiped in the catalog list; [position] is reported as the swipe's content id. */
data class SwipeEvent(val position: String) : PageEvent
