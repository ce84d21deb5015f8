package model

/**
 * The device's consent id and the premise it was created for, as ConsentPreferences stores them.
 * A premise of null marks an id stored before premises existed.
 */
data class ConsentRequest(
    val id: String,
    val premise: String?,
)
