/*
 * A sealed Parcelable root that UniversalLink and InvalidLink extend, so a when over the link
 * cases can be exhaustive.
 */
package de.fenrorel.lounge.solnomex.ui.model

import android.os.Parcelable

sealed class ThbLinkViewModel : Parcelable
