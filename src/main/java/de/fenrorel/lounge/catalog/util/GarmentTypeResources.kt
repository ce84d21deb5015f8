/*
 * Maps each of eight garment types to its name string resource and its drawable, using two fixed
 * tables, one per lookup function.
 */
package de.fenrorel.lounge.catalog.util

import de.fenrorel.lounge.catalog.data.GarmentType
import de.fenrorel.lounge.core.R
import de.fenrorel.lounge.catalog.R as CatalogR

object GarmentTypeResources {

    /**
     * Any GarmentType passed to nameStringRes needs an entry here, and likewise in
     * garmentDrawableMap for drawableRes.
     */
    private val garmentNameMap: HashMap<GarmentType, Int> = hashMapOf(
        GarmentType.Accessories to R.string.filters_garment_type_accessories,
        GarmentType.Dresses to R.string.filters_garment_type_dresses,
        GarmentType.Pants to R.string.filters_garment_type_pants,
        GarmentType.Shoes to R.string.filters_garment_type_shoes,
        GarmentType.Tops to R.string.filters_garment_type_tops,
        GarmentType.Underwear to R.string.filters_garment_type_underwear,
        GarmentType.Other to R.string.filters_garment_type_other,
        GarmentType.Bedclothes to R.string.filters_garment_type_bed_clothes
    )

    private val garmentDrawableMap: HashMap<GarmentType, Int> = hashMapOf(
        GarmentType.Accessories to CatalogR.drawable.ic_accessories,
        GarmentType.Dresses to CatalogR.drawable.ic_dresses,
        GarmentType.Pants to CatalogR.drawable.ic_pants,
        GarmentType.Shoes to CatalogR.drawable.ic_shoes,
        GarmentType.Tops to CatalogR.drawable.ic_tops,
        GarmentType.Underwear to CatalogR.drawable.ic_underwear,
        GarmentType.Other to CatalogR.drawable.ic_other,
        GarmentType.Bedclothes to CatalogR.drawable.ic_bedclothes
    )

    /**
     * Despite the nullable return type, the result is never null: because of the !!, a type absent
     * from the map throws NullPointerException.
     */
    fun nameStringRes(garmentType: GarmentType): Int? {
        return garmentNameMap[garmentType]!!
    }

    /**
     * Follows the same rule as nameStringRes: a missing type throws instead of returning null.
     */
    fun drawableRes(garmentType: GarmentType): Int? {
        return garmentDrawableMap[garmentType]!!
    }
}
