/*
 * Builds every requested ViewModel by handing its Java class to createInstance, without using the
 * creation extras.
 */
package app.coroutines4

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass
import viewmodels.createInstance

object ScopeViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
        return createInstance(modelClass.java)
    }
}
