package app.ui.model

/**
 * textResId is an int id, not the text itself.
 */
interface TextImageState {
    val textResId: Int

    val isImageVisible: Boolean
}
