/*
 * Two static lookup tables keyed by GarmentType: one maps each type to the string resource for its
 * title, the other to the drawable resource for its icon. Both list the same eight types, so a key
 * found in one is found in the other. A GarmentType outside these eight gets null from get, which
 * throws NullPointerException if unboxed to int.
 */
package app.ui.content;

import app.collections.MapUtils;

import de.fenrorel.lounge.R;
import de.fenrorel.lounge.catalog.data.GarmentType;

import java.util.HashMap;

import kotlin.Pair;

public abstract class GarmentIcons {
    /**
     * Built once when the class loads; these are mutable HashMaps, so a put anywhere changes them
     * for every reader.
     */
    public static final HashMap<GarmentType, Integer> garmentTitles = MapUtils.toHashMap(new Pair(GarmentType.Accessories, Integer.valueOf(R.string.garment_accessory)), new Pair(GarmentType.Dresses, Integer.valueOf(R.string.garment_dress)), new Pair(GarmentType.Pants, Integer.valueOf(R.string.garment_pant)), new Pair(GarmentType.Shoes, Integer.valueOf(R.string.garment_shoe)), new Pair(GarmentType.Tops, Integer.valueOf(R.string.garment_top)), new Pair(GarmentType.Underwear, Integer.valueOf(R.string.garment_underwear)), new Pair(GarmentType.Other, Integer.valueOf(R.string.garment_other)), new Pair(GarmentType.Bedclothes, Integer.valueOf(R.string.garment_bedclothing)));
    /**
     * Values are boxed R.drawable ids, paired type for type with the titles above.
     */
    public static final HashMap<GarmentType, Integer> garmentIcons = MapUtils.toHashMap(new Pair(GarmentType.Accessories, Integer.valueOf(R.drawable.ic_garment_accessories)), new Pair(GarmentType.Dresses, Integer.valueOf(R.drawable.ic_garment_dresses)), new Pair(GarmentType.Pants, Integer.valueOf(R.drawable.ic_garment_pants)), new Pair(GarmentType.Shoes, Integer.valueOf(R.drawable.ic_garment_shoes)), new Pair(GarmentType.Tops, Integer.valueOf(R.drawable.ic_garment_tops)), new Pair(GarmentType.Underwear, Integer.valueOf(R.drawable.ic_garment_underwear)), new Pair(GarmentType.Other, Integer.valueOf(R.drawable.ic_garment_other)), new Pair(GarmentType.Bedclothes, Integer.valueOf(R.drawable.ic_garment_bedclothes)));
}
