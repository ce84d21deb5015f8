package screens

/**
 * A sign-on screen that tells its tracking name.
 */
interface BaseFilterFragment {
    val screenName: String
}
