package app.async

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import java.io.Serializable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A fragment property kept in the fragment's arguments, so it survives the fragment's recreation.
 * The argument is stored under [key], or under the property's name when [key] is null, and read
 * back as [type]. An absent argument reads as [default]; with no default it reads as null when
 * [optional], and throws otherwise.
 */
class ArgumentDelegate<T>(
    private val key: String?,
    private val default: Any?,
    private val type: Class<*>,
    private val optional: Boolean,
) : ReadWriteProperty<Fragment, T> {

    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        val name = key ?: property.name
        val value = thisRef.arguments?.get(name)
        if (value != null) return type.cast(value) as T
        if (default != null || optional) return default as T
        throw IllegalStateException("${thisRef.javaClass.simpleName} needs the argument $name")
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        val name = key ?: property.name
        val arguments = thisRef.arguments ?: Bundle().also { thisRef.arguments = it }
        when (value) {
            null -> arguments.remove(name)
            is Parcelable -> arguments.putParcelable(name, value)
            is Serializable -> arguments.putSerializable(name, value)
            else -> throw IllegalArgumentException("$name can't be kept in a Bundle")
        }
    }
}
