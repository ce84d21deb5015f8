package app.consent

import de.fenrorel.mobile.consent.ConsentCopyRepository
import de.fenrorel.mobile.userconsent.data.ConsentUiSettings

// Shared function object; [kind] selects the step. Kind 11 stores the loaded labels.
class ConsentCallbacks(val kind: Int) : (ConsentCopyRepository, ConsentUiSettings) -> Unit {
    override fun invoke(repository: ConsentCopyRepository, labels: ConsentUiSettings) {
        repository.addLabels(labels)
    }
}
