/*
 * One description block: an optional Headline and its text elements, empty by default.
 */
package de.fenrorel.lounge.pdp.data.model

class Description(
    private val type: String? = null,
    val headline: Headline? = null,
    val elements: List<String> = emptyList()
)
