// Stand-in for the lux design system's image models: an image given by its URL or by a drawable
// resource of the app, as the layouts that show one take it.
package designsystem

sealed interface ImageModel

data class UrlImageModel(val url: String) : ImageModel

data class ResourceImageModel(val resId: Int) : ImageModel
