package de.fenrorel.lounge.solnomex.data.model

/**
 * A campaign's discount as the backend sends it: a prefix and a value, each absent when not sent.
 */
class Discount(@JvmField var prefix: String? = null, @JvmField var value: String? = null)
