/*
 * A contract for reading and toggling a size selection within a group.
 */
package de.fenrorel.lounge.filters.adapter

interface SizeFilterSelectionHandler {
    fun isSizeSelected(groupId: String, name: String): Boolean

    fun toggleSizeSelection(groupId: String, name: String)
}
