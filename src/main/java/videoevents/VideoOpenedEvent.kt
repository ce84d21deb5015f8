package videoevents

import app.customer.sync.GaEvent
import de.fenrorel.lounge.tracking.ga.EventElement

/** The product page's video_start event for the video of [contentId] (the article's sku). */
fun VideoOpenedEvent(element: EventElement?, contentId: String): GaEvent = GaEvent(element = element, contentId = contentId)
