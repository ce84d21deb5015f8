/*
 * Call-to-action target: an entity id and type, or a URL.
 */
package de.fenrorel.lounge.solnomex.data.model

class CtaTarget {
    val entityId: String? = null
    val entityType: EntityType? = null
    val url: String? = null
}
