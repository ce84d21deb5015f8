package app.factory2

import app.json3.SkipBadElementsImpl
import de.fenrorel.lounge.json.SerializeNulls
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

/**
 * Adapter factory whose behaviour depends on [kind]. Kind 0 builds set and list adapters for
 * types qualified with [SkipBadElements]. Any other kind hands types whose raw class is
 * annotated with [SerializeNulls] to the next adapter, with nulls serialized.
 */
class CollectionAdapterFactory(@JvmField val kind: Int) : JsonAdapter.Factory {

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        return when (kind) {
            0 -> {
                // Without the qualifier this factory returns null, leaving the type to other
                // factories.
                if (!annotations.contains(SkipBadElementsImpl(0))) return null
                // Raw types other than Set, List or Collection yield null, so no adapter is built.
                val factoryPair = when (Types.getRawType(type)) {
                    // Create the set adapters
                    java.util.Set::class.java -> {
                        val elementType = Types.collectionElementType(type, Collection::class.java)
                        elementType to CollectionFactory.linkedHashSetFactory
                    }
                    // Create the list adapters
                    java.util.List::class.java, Collection::class.java -> {
                        val elementType = Types.collectionElementType(type, Collection::class.java)
                        // A plain Collection type also gets the list factory.
                        elementType to CollectionFactory.arrayListFactory
                    }
                    else -> null
                }
                // The nullSafe wrapper takes care of null values.
                factoryPair?.let { (elementType, factory) ->
                    CollectionJsonAdapter(moshi.adapter<Any>(elementType), factory).nullSafe()
                }
            }
            else -> {
                if (!Types.getRawType(type).isAnnotationPresent(SerializeNulls::class.java)) {
                    null
                } else {
                    // nextAdapter skips this factory, so the delegate is found without coming back
                    // into this branch.
                    moshi.nextAdapter<Any>(this, type, annotations).serializeNulls()
                }
            }
        }
    }

    companion object {
        @JvmField
        val INSTANCE = CollectionAdapterFactory(0)
    }
}
