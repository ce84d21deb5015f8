/*
 * Call-to-action block: images keyed by string, button text and target.
 */
package de.fenrorel.lounge.solnomex.data.model

class Highlight {
    val images: Map<String, String>? = null
    val ctaText: String? = null
    val ctaTarget: CtaTarget? = null
}
