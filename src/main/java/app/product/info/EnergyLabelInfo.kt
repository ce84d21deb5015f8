/*
 * Holds a product's energy sheet, label media and efficiency class, each nullable.
 */
package app.product.info

data class EnergyLabelInfo(

    val productSheet: EnergyMedia?,

    val energyLabel: EnergyMedia?,

    val efficiencyClass: String?

)
