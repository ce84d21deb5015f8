/*
 * Looks up a GarmentType by its id, returning null when none matches.
 */
package de.fenrorel.lounge.catalog.data

public object GarmentTypeCompanion {
    public fun findById(id: String): GarmentType? = GarmentType.values().find { it.id == id }
}
