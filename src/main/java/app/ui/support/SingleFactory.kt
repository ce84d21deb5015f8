package app.ui.support

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import viewbinding.viewBinding

/**
 * A fragment's view binding made by one factory: the fragment's view is bound on first access and
 * the binding is kept until that view is destroyed.
 */
class SingleFactory<T : ViewBinding>(fragment: Fragment, factory: (View) -> T) : ReadOnlyProperty<Fragment, T> {
    private val delegate = fragment.viewBinding(factory)

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T = delegate.getValue(thisRef, property)
}
