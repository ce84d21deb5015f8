package app.ui.binding

import android.app.Activity
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Inflates an activity's view binding with the activity's own inflater on first access and keeps it
 * for the activity's life. The activity sets binding.root as its content view.
 */
class ActivityViewBinding<T : ViewBinding>(private val inflate: (LayoutInflater) -> T) : ReadOnlyProperty<Activity, T> {
    private var binding: T? = null

    override fun getValue(thisRef: Activity, property: KProperty<*>): T =
        binding ?: inflate(thisRef.layoutInflater).also { binding = it }
}
