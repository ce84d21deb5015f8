/*
 * Holds one collections row; items is stored as comma-joined text.
 */
package app.database

data class CollectionDataModel(
    val identifier: String,
    val updateDate: Long,
    val items: List<String>
)
