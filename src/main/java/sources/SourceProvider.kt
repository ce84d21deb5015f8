package sources

/**
 * A module object of the application's graph; the int tells its uses apart. AppComponent2 holds it
 * and reads no member of it.
 */
class SourceProvider(@JvmField val kind: Int)
