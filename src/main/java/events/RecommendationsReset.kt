package events

import search.event.IdleTopBarState

/** The recommendation carousels were shown afresh: their impressions are tracked anew. */
object RecommendationsReset : IdleTopBarState
