/*
 * Wraps a login hash; @Keep stops code shrinking from removing or renaming it.
 */
package de.fenrorel.lounge.data.rest

import androidx.annotation.Keep

@Keep
class HashLoginRequestParams(val loginHash: String)
