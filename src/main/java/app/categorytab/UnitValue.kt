package app.categorytab

/** Reloads the category tab's own content. */
object UnitValue : ExtendedListener
