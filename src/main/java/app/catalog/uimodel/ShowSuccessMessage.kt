/*
 * A PermissionRequest that carries the text of a success message.
 */
package app.catalog.uimodel

data class ShowSuccessMessage(val message: String) : PermissionRequest
