/*
 * Extras with no entries: every lookup returns null for any key.
 */
package viewmodel.extras

public object EmptyCreationExtras : CreationExtras() {
    override operator fun <T> get(key: Key<T>): T? = null
}
