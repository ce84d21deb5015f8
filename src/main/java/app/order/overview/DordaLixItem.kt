package app.order.overview

import android.os.Parcelable

/**
 * A step of an order's tracking timeline: done, current, still to come, or a plain text.
 */
interface DordaLixItem : Parcelable
