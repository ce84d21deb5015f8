/*
 * A named media link, used for energy product sheets and labels.
 */
package app.product.info

data class EnergyMedia(

    val name: String,

    val url: String

)
