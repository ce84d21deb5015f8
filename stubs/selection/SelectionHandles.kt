// Stand-ins for Compose foundation's text-selection handle types (internal in the served library),
// under the package the copied selection code takes its helpers from: which handle, where its
// anchor sits, and the handle's state (which handle, its packed position, anchor, whether shown).
package selection

enum class Handle {
    Cursor,
    SelectionStart,
    SelectionEnd,
}

enum class SelectionHandleAnchor {
    Left,
    Middle,
    Right,
}

data class HandleInfo(
    val handle: Handle,
    val position: Long,
    val anchor: SelectionHandleAnchor,
    val visible: Boolean,
)
