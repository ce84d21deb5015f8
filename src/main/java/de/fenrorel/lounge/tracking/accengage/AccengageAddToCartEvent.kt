/*
 * Add-to-cart payload whose integer price the dispatcher divides by 100.
 */
package de.fenrorel.lounge.tracking.accengage

data class AccengageAddToCartEvent(val name: String, val sku: String, val price: Int) : AccengageEvent()
