/*
 * Contact record for an EU responsible person; every field nullable.
 */
package app.product.info

data class EuResponsiblePerson(

    val name: String?,

    val address: String?,

    val contact: String?,

    val role: String?

)
