package app.requests

import app.geometry.Bounds

/**
 * A request to bring a part of a layout into view: the bounds of that part in the layout's own
 * coordinates, null for the whole layout.
 */
fun interface BoundsRequest {
    fun bounds(): Bounds?
}
