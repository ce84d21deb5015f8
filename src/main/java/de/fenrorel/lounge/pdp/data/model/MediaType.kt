/*
 * Kinds of article media. With no @Json names, the JSON must match the constant names exactly.
 */
package de.fenrorel.lounge.pdp.data.model

enum class MediaType { IMAGE, VIDEO_HIGH, VIDEO_LOW }
