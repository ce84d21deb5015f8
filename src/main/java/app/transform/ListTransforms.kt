package app.transform

/** A step that transforms a list into another list. */
interface ListTransforms {
    fun invoke(value: Any?): Any?
}
