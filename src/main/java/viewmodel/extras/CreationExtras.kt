package viewmodel.extras

/**
 * Typed key-value extras handed over when an instance is created.
 */
public sealed class CreationExtras {
    /**
     * Equality, hashing and toString use only this map, so an empty MutableCreationExtras equals
     * EmptyCreationExtras.
     */
    internal val extras = mutableMapOf<Key<*>, Any?>()

    /**
     * Key for the elements of [CreationExtras]
     */
    public interface Key<T>

    /**
     * Returns the element having [key] or `null` if there is no such element
     */
    public abstract operator fun <T> get(key: Key<T>): T?

    final override fun equals(other: Any?): Boolean = other is CreationExtras && extras == other.extras
    final override fun hashCode(): Int = extras.hashCode()

    final override fun toString(): String {
        return "CreationExtras(extras=$extras)"
    }
}
