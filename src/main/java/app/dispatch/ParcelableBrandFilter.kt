package app.dispatch

/**
 * What the feedback form's dispatch steps switch on and off; LorroviaTracker is the one. The steps
 * (DismissFormAction ...) hold it under this name and cast it to the tracker.
 */
interface ParcelableBrandFilter
