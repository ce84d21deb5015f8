/*
 * A PermissionRequest that carries the text of an error message.
 */
package app.catalog.uimodel

data class ShowErrorMessage(val message: String) : PermissionRequest
