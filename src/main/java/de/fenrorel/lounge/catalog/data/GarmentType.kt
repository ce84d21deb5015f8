package de.fenrorel.lounge.catalog.data

/**
 * Garment groups of the size filter and my filter; id is the group key that the backend sends
 * (size filter keys, my-filter mappings).
 */
enum class GarmentType(val id: String) {
    Accessories("accessories"),
    Dresses("dresses"),
    Pants("pants"),
    Shoes("shoes"),
    Tops("tops"),
    Underwear("underwear"),
    Other("other"),
    Bedclothes("bedclothes");

    companion object {
        /** Null for an id that names no garment type. */
        fun byId(id: String?): GarmentType? = entries.find { it.id == id }

        fun fromId(id: String?): GarmentType? = byId(id)

        fun fromKey(key: String?): GarmentType? = byId(key)

        /** byId under the name that the article mapper calls it by (a simple's title). */
        fun of(id: String?): GarmentType? = byId(id)
    }
}
