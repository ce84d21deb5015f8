/*
 * Holds a required brand code with optional brand name, product SKU, tab gender and product
 * gender, as a ColorSpaceImpl.
 */
package app.parcel.sizes

import de.fenrorel.lounge.customer.data.UserGender

data class BrandRecommendationsUiModel(
    val brandCode: String,
    val brandName: String?,
    val productConfigSku: String?,
    val tabGender: UserGender?,
    val productGender: String?
) : ColorSpaceImpl
