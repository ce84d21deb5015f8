/*
 * Runs the category state collection only while the fragment is at least started, restarting it
 * each time it returns to that state.
 */
package app.filters2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun collectFilterLifecycle(fragment: CategoriesFilterFragment) {
    fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectCategories(fragment)
    }
}
