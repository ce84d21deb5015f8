package app.consent

import de.fenrorel.mobile.consent.ConsentCopyRepository
import de.fenrorel.mobile.userconsent.data.Category

// Shared function object; [kind] selects the step. Kind 11 stores the loaded categories.
class ConsentFunctions(val kind: Int) : (ConsentCopyRepository, List<Category>) -> Unit {
    override fun invoke(repository: ConsentCopyRepository, categories: List<Category>) {
        repository.addCategories(categories)
    }
}
