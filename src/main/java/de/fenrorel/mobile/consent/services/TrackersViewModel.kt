/*
 * Backs a consent screen for one category: it builds a mutable list of tracker rows from the copy
 * repository's services in that category and publishes CategoryUiState through a StateFlow. Bulk
 * actions (acceptAll, rejectAll) change the whole category in the consent repository and rewrite
 * every row. Single-row actions notify UserConsentSingleton, set the matching service status in
 * the consent repository and rewrite one row. The trackers list, currentCategoryData and _uiState
 * are shared by all these methods and kept in step by each action. Instances are built through the
 * companion Factory from five CreationExtras entries.
 */
package de.fenrorel.mobile.consent.services

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import de.fenrorel.mobile.consent.ConsentCopyRepository
import app.consent.ConsentManager as ConsentRepository
import consent.ConsentFilter as ExplicitConsentActionRecorder
import app.consent.ServiceToggledEvent
import app.consent.UserConsentSingleton
import de.fenrorel.mobile.userconsent.data.Category
import de.fenrorel.mobile.userconsent.data.ConsentUiSettings
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Every action only touches the category, services and trackers fixed at construction.
 */
internal class TrackersViewModel(
    private val category: Category,
    private val labels: ConsentUiSettings,
    private val consentCopyRepository: ConsentCopyRepository,
    private val consentRepository: ConsentRepository,
    private val explicitConsentActionRecorder: ExplicitConsentActionRecorder,
) : ViewModel() {

    /**
     * Keeps only services whose categorySlug equals category.id. With services A and C in slug
     * "x", B in "y", and category.id "x", the rows are A then C, in the copy repository's order.
     * This list is mutated in place by every action.
     */
    private val trackers: MutableList<TrackerUiState> =
        consentCopyRepository.services.filter { it.categorySlug == category.id }.map { service ->
            val consentServiceState = consentRepository.getServices().firstOrNull { it.name == service.name }
            // A service with no state entry of the same name in the consent repository counts as
            // not consented, so its row starts disabled.
            val isConsented = consentServiceState?.status ?: false
            val isEnabled = isConsented
            // Essential services get rows that cannot be toggled, whatever their consent status.
            val isToggleable = !service.isEssential
            TrackerUiState(
                name = service.name,
                description = service.description,
                dataPurposesTitle = labels.dataPurposesTitle,
                dataPurposes = service.dataPurposes,
                technologiesUsedTitle = labels.technologiesUsedTitle,
                technologiesUsed = service.technologiesUsed,
                dataCollectedTitle = labels.dataCollectedTitle,
                dataCollected = service.dataCollected,
                legalBasisTitle = labels.legalBasisTitle,
                legalBasis = service.legalBasis,
                processingLocationTitle = labels.processingLocationTitle,
                processingLocation = service.processingLocation,
                retentionPeriodTitle = labels.retentionPeriodTitle,
                retentionPeriodDescription = service.retentionPeriodDescription,
                privacyPolicyTitle = labels.privacyPolicyTitle,
                privacyPolicy = service.privacyPolicy,
                optOutTitle = labels.optOutTitle,
                optOut = service.optOut,
                isEnabled = isEnabled,
                isToggleable = isToggleable,
            )
        }.toMutableList()

    /**
     * Must be declared before _uiState. Property initializers run in declaration order, so
     * computeInitialState assigns the real value afterwards. If this line came later, its empty
     * placeholder would overwrite that value.
     */
    private var currentCategoryData = CategoryData("", false, "", "", false, listOf())

    /**
     * Runs computeInitialState during construction, which needs trackers to be initialized
     * already.
     */
    private val _uiState: MutableStateFlow<CategoryUiState> = MutableStateFlow(computeInitialState())

    val uiState: StateFlow<CategoryUiState> = _uiState.asStateFlow()

    /**
     * The header is hidden for essential categories. allEnabled is read from the repository's
     * category consent, not derived from the rows.
     */
    private fun computeInitialState(): CategoryUiState {
        currentCategoryData = CategoryData(
            name = category.name,
            showHeader = !category.essential,
            description = labels.editPreferencesDescription,
            selectAllToggleLabel = labels.selectAllButton,
            allEnabled = consentRepository.isCategoryConsented(category.id),
            trackers = trackers,
        )
        // At this point currentCategoryData.trackers refers to the same mutable trackers list, not
        // a copy.
        return CategoryUiState.Initial(currentCategoryData)
    }

    private fun disableAllTrackers(trackers: List<TrackerUiState>): List<TrackerUiState> =
        trackers.map { it.copy(isEnabled = false) }

    private fun enableAllTrackers(trackers: List<TrackerUiState>): List<TrackerUiState> =
        trackers.map { it.copy(isEnabled = true) }

    /**
     * Records the explicit action before changing any consent state. Each row is rewritten by
     * index so the same list object stays in use. currentCategoryData then gets a read-only
     * snapshot of the rows.
     */
    fun acceptAll() {
        explicitConsentActionRecorder.record()
        consentRepository.enableCategory(category.id)
        enableAllTrackers(trackers).forEachIndexed { i, tracker -> trackers[i] = tracker }
        currentCategoryData =
            currentCategoryData.copy(
                allEnabled = true,
                trackers = trackers.toList(),
            )

        // The previous state is ignored; any state is replaced by SelectAll.
        _uiState.update { CategoryUiState.SelectAll(categoryData = currentCategoryData) }
    }

    /**
     * Mirrors acceptAll: it disables the category in the repository, sets every row's isEnabled to
     * false and emits SelectAll with allEnabled false.
     */
    fun rejectAll() {
        explicitConsentActionRecorder.record()
        consentRepository.disableCategory(category.id)
        disableAllTrackers(trackers).forEachIndexed { i, tracker -> trackers[i] = tracker }
        currentCategoryData =
            currentCategoryData.copy(
                allEnabled = false,
                trackers = trackers.toList(),
            )
        _uiState.update { CategoryUiState.SelectAll(categoryData = currentCategoryData) }
    }

    /**
     * trackerPosition must be a valid index into trackers, or the list access throws. The row is
     * then looked up again by name, so if names repeat, the first row with that name is changed.
     */
    fun acceptTracker(trackerPosition: Int) {
        val serviceId = trackers[trackerPosition].name

        // The SDK singleton is notified before any local change. If it is not set, the method
        // throws here and neither the repository nor the UI state changes.
        UserConsentSingleton.instance?.onStateChanged(ServiceToggledEvent(serviceId, true))
            ?: throw NullPointerException(
                "UserConsent SDK not initialized! Make sure you initialize the SDK before using the singleton instance",
            )

        // The status is written back into the list returned by getServices(), replacing the entry
        // with a copy whose status is true. If no service has that name, the repository is left as
        // is.
        val serviceEntryIndex = consentRepository.getServices().indexOfFirst { it.name == serviceId }
        if (serviceEntryIndex >= 0) {
            val existing = consentRepository.getServices()[serviceEntryIndex]
            consentRepository.getServices()[serviceEntryIndex] = existing.copy(status = true)
        }

        // serviceId came from trackers, so index is at least 0 here.
        val index = trackers.indexOfFirst { it.name == serviceId }
        trackers[index] = trackers[index].copy(isEnabled = true)
        // allEnabled is re-read from the repository, so the bulk toggle reflects whatever the
        // repository concludes after this single change. index tells observers which row changed.
        _uiState.update {
            CategoryUiState.TrackerToggled(
                categoryData =
                currentCategoryData.copy(
                    allEnabled = consentRepository.isCategoryConsented(category.id),
                    trackers = trackers,
                ),
                index = index,
            )
        }
        // Unlike the bulk actions, the explicit action is recorded only after the state is
        // emitted.
        explicitConsentActionRecorder.record()
    }

    /**
     * Same flow as acceptTracker, with status and isEnabled set to false.
     */
    fun rejectTracker(trackerPosition: Int) {
        val serviceId = trackers[trackerPosition].name

        UserConsentSingleton.instance?.onStateChanged(ServiceToggledEvent(serviceId, false))
            ?: throw NullPointerException(
                "UserConsent SDK not initialized! Make sure you initialize the SDK before using the singleton instance",
            )

        val serviceEntryIndex = consentRepository.getServices().indexOfFirst { it.name == serviceId }
        if (serviceEntryIndex >= 0) {
            val existing = consentRepository.getServices()[serviceEntryIndex]
            consentRepository.getServices()[serviceEntryIndex] = existing.copy(status = false)
        }

        val index = trackers.indexOfFirst { it.name == serviceId }
        trackers[index] = trackers[index].copy(isEnabled = false)
        _uiState.update {
            CategoryUiState.TrackerToggled(
                categoryData =
                currentCategoryData.copy(
                    allEnabled = consentRepository.isCategoryConsented(category.id),
                    trackers = trackers,
                ),
                index = index,
            )
        }
        explicitConsentActionRecorder.record()
    }

    companion object {
        /**
         * Each key is a distinct anonymous object, so lookups match only these exact instances.
         * Callers must use them when filling the CreationExtras.
         */
        val CATEGORY_KEY: CreationExtras.Key<Category> =
            object : CreationExtras.Key<Category> {
            }

        val LABELS_KEY: CreationExtras.Key<ConsentUiSettings> =
            object : CreationExtras.Key<ConsentUiSettings> {
            }

        val CONSENT_COPY_REPO_KEY: CreationExtras.Key<ConsentCopyRepository> =
            object : CreationExtras.Key<ConsentCopyRepository> {
            }

        val CONSENT_REPO_KEY: CreationExtras.Key<ConsentRepository> =
            object : CreationExtras.Key<ConsentRepository> {
            }

        val EXPLICIT_CONSENT_ACTION_RECORDER_KEY: CreationExtras.Key<ExplicitConsentActionRecorder> =
            object : CreationExtras.Key<ExplicitConsentActionRecorder> {
            }

        /**
         * All five extras must be present. A missing entry yields null, and the cast to the
         * non-null type then throws during creation.
         */
        val Factory: ViewModelProvider.Factory =
            viewModelFactory {
                initializer {
                    val category = this[CATEGORY_KEY] as Category
                    val labels = this[LABELS_KEY] as ConsentUiSettings
                    val consentCopyRepository = this[CONSENT_COPY_REPO_KEY] as ConsentCopyRepository
                    val consentRepository = this[CONSENT_REPO_KEY] as ConsentRepository
                    val explicitConsentActionRecorder =
                        this[EXPLICIT_CONSENT_ACTION_RECORDER_KEY] as ExplicitConsentActionRecorder
                    TrackersViewModel(
                        category,
                        labels,
                        consentCopyRepository,
                        consentRepository,
                        explicitConsentActionRecorder,
                    )
                }
            }
    }
}
