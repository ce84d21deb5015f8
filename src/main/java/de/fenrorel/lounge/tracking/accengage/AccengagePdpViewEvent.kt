/*
 * Product name and sku, which the dispatcher reports as an Accengage lead.
 */
package de.fenrorel.lounge.tracking.accengage

data class AccengagePdpViewEvent(val name: String, val sku: String) : AccengageEvent()
