/*
 * Refreshes the repository with 2, but only when showDialog is true.
 */
package app.itemonboarding

suspend fun collectOnboardingFlag(repository: LazyLayoutMeasurer, showDialog: Boolean) {
    if (showDialog) {
        repository.refresh(2)
    }
}
