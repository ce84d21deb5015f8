package app.helpers

/**
 * Three dependencies handed on together; each reader casts the slot it needs.
 */
class AppComponentHolder(
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?,
    @JvmField val tertiary: Any?,
)
