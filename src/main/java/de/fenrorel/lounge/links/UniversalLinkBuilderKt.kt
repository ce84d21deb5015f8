/*
 * Appends a name segment and then its value, giving, for example, campaigns/42.
 */
package de.fenrorel.lounge.links

import android.net.Uri

internal fun Uri.Builder.appendPathVariable(
        name: String,
        value: String
) = appendPath(name).appendPath(value)
