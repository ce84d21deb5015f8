/*
 * Action to open the given link.
 */
package app.catalog2

internal data class OpenLinkAction(val link: String) : CatalogAction
