/*
 * Implements a kotlinx.serialization SerialDescriptor whose element data comes from the builder's
 * four lists, copied into arrays so each per-element getter is a direct lookup by index. Names
 * also go into a set and a name-to-index map, and equality compares structure rather than
 * identity.
 */
package app.serial

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.encoding.CompositeDecoder
import net.openid.appauth.l_2
import serialization.DataAdapter
import serialization.toDescriptorArray

/**
 * Descriptor built from a builder's element lists; per-element names, descriptors,
 * annotations and optionality are kept in arrays indexed by element.
 */
@Suppress("UNCHECKED_CAST")
internal class SerialDescriptorImpl(
    override val serialName: String,
    override val kind: SerialKind,
    override val elementsCount: Int,
    typeParameters: List<SerialDescriptor>,
    builder: l_2,
) : SerialDescriptor, DataAdapter {

    /**
     * Duplicate names collapse in this set, while elementLabels keeps every name in builder order.
     */
    private val elementNames: HashSet<String> = HashSet(builder.a as ArrayList<String>)
    private val elementLabels: Array<String> = (builder.a as ArrayList<String>).toTypedArray()
    private val elementDescriptors: Array<SerialDescriptor> =
        toDescriptorArray(builder.b as ArrayList<SerialDescriptor>)
    private val elementAnnotations: Array<List<Annotation>> =
        (builder.c as ArrayList<List<Annotation>>).toTypedArray()
    private val elementOptional: BooleanArray = (builder.d as ArrayList<Boolean>).toBooleanArray()
    /**
     * With associate, a repeated name maps to its last index.
     */
    private val indexByName: Map<String, Int> = elementLabels.withIndex().associate { (i, n) -> n to i }
    private val typeParameterDescriptors: Array<SerialDescriptor> = toDescriptorArray(typeParameters)
    /**
     * Computed once on the first hashCode call and reused afterwards.
     */
    private val hashCodeDelegate: Int by lazy { serialDescriptorHash(this) }

    override val annotations: List<Annotation> get() = emptyList()
    override val isNullable: Boolean get() = false
    override val isInline: Boolean get() = false

    override fun getElementNames(): Set<String> = elementNames
    /**
     * A name missing from the map yields CompositeDecoder.UNKNOWN_NAME instead of throwing.
     */
    override fun getElementIndex(name: String): Int = indexByName[name] ?: CompositeDecoder.UNKNOWN_NAME
    /**
     * Index getters read the arrays directly, so an index outside 0 until the array size throws.
     */
    override fun getElementName(index: Int): String = elementLabels[index]
    override fun getElementAnnotations(index: Int): List<Annotation> = elementAnnotations[index]
    override fun getElementDescriptor(index: Int): SerialDescriptor = elementDescriptors[index]
    override fun isElementOptional(index: Int): Boolean = elementOptional[index]

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SerialDescriptorImpl || serialName != other.serialName) return false
        if (!typeParameterDescriptors.contentEquals(other.typeParameterDescriptors)) return false
        if (elementsCount != other.elementsCount) return false
        // Elements are compared only by their descriptors' serialName and kind; element names,
        // annotations and optionality are ignored, so descriptors differing only in a field name
        // are equal.
        for (i in 0 until elementsCount) {
            val a = getElementDescriptor(i)
            val b = other.getElementDescriptor(i)
            if (a.serialName != b.serialName || a.kind != b.kind) return false
        }
        return true
    }

    override fun hashCode(): Int = hashCodeDelegate

    /**
     * For serialName Point with elements x and y of kotlin.Int, this gives Point(x: kotlin.Int, y:
     * kotlin.Int).
     */
    override fun toString(): String = (0 until elementsCount).joinToString(
        prefix = "$serialName(", postfix = ")", separator = ", ",
    ) { i -> "${getElementName(i)}: ${getElementDescriptor(i).serialName}" }
}
