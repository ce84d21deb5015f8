/*
 * PageEvent holding only a link string, so equal links give equal events.
 */
package catalog.event

data class LinkClickEvent(val link: String) : PageEvent
