// Stand-in for lifecycle's view-model instantiation helper (internal in the served library) under the
// name the project's factory calls: a new instance from the class's no-argument constructor, as the
// served NewInstanceFactory builds one.
package viewmodels

import androidx.lifecycle.ViewModel

fun <T : ViewModel> createInstance(modelClass: Class<T>): T = modelClass.getDeclaredConstructor().newInstance()
