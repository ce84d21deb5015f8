package app.consent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import de.fenrorel.mobile.consent.ConsentCopyRepository

/**
 * State of the consent preferences screen: the UI settings of the loaded consent copy, or ERROR
 * when no copy has been loaded.
 */
class DataAdapter : ViewModel() {
    val categories: LiveData<UiSettingsState> =
        MutableLiveData(ConsentCopyRepository.labels?.let { UiSettingsSuccess(it) } ?: UiSettingsStatus.ERROR)
}
