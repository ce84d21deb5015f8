package uimodel

/**
 * An item of a list adapter: a stable id for diffing and the view type that renders it.
 */
interface IdentifiableUiModel {
    val id: Long
    val type: Int
}
