/*
 * Creates a ConsentViewModel with the given UserConsent for any requested class, using an
 * unchecked cast to T.
 */
package app.consent

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ConsentViewModelFactory(private val userConsent: UserConsent) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>) : T = ConsentViewModel(userConsent) as T
}
