package app.consent

import de.fenrorel.mobile.consent.ConsentCopyRepository
import de.fenrorel.mobile.userconsent.data.Service

// Shared function object; [kind] selects the step. Kind 11 stores the loaded services.
class ConsentActions(val kind: Int) : (ConsentCopyRepository, List<Service>) -> Unit {
    override fun invoke(repository: ConsentCopyRepository, services: List<Service>) {
        repository.addServices(services)
    }
}
