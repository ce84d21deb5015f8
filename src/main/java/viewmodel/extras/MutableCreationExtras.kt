package viewmodel.extras

/**
 * A CreationExtras implementation that starts with a copy of [initialExtras] and allows updating it.
 */
public class MutableCreationExtras(
    initialExtras: CreationExtras = EmptyCreationExtras
) : CreationExtras() {
    init {
        // Entries are copied once here, so later changes to initialExtras do not show up in this
        // instance.
        extras.putAll(initialExtras.extras)
    }

    override fun <T> get(key: Key<T>): T? {
        @Suppress("UNCHECKED_CAST")
        return extras[key] as T?
    }

    /**
     * The key's type parameter ties each value to its key, which is what makes the cast in get
     * hold.
     */
    public fun <T> put(key: Key<T>, value: T) {
        extras[key] = value
    }
}
