/*
 * Callback for when a size value is picked or unpicked.
 */
package de.fenrorel.lounge.myfilter.ui

interface MyFilterValueSelectionHandler {

    fun toggleValueSelection(value: MyFilterValueViewModel)
}
