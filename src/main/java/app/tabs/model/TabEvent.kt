package app.tabs.model

/**
 * An event from a campaign tab's carousel, tracked by CarouselTracker.
 */
interface TabEvent
