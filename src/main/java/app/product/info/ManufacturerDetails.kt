/*
 * Manufacturer name, address and contact, plus a non-null list of EU responsible persons.
 */
package app.product.info

import java.util.ArrayList

data class ManufacturerDetails(

    val name: String?,

    val address: String?,

    val contact: String?,

    val euResponsibleContact: ArrayList<EuResponsiblePerson>

)
