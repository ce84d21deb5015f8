package de.fenrorel.lounge.data.rest.json

import androidx.annotation.Keep
import com.squareup.moshi.JsonQualifier

/**
 * Marks maps of image objects whose string keys are lowercased when parsed.
 */
@Keep
@JsonQualifier
annotation class LowercaseImageObjectMap
