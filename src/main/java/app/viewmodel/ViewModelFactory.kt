/*
 * Creates view models for ViewModelProvider in one of two ways chosen by kind. For kind 0 it
 * builds a ViewModelComponent2 from a SharedHelper, maps fully qualified class names to providers
 * and applies Hilt's rules on providers, assisted factories and creation callbacks before tying
 * the view model's clearing to a retained lifecycle. Every other kind uses an array of
 * initializers and returns a TrackersViewModel when the requested class has one. The file-level
 * suppression lets the code reach declarations that are not otherwise visible to it, such as
 * Hilt's internal lifecycle classes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.ViewModelInitializer
import app.common2.SharedHelper
import app.di3.AppComponent2
import app.di3.ComponentRegistry
import app.di3.ViewModelComponent2
import com.google.common.collect.ImmutableMap
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import de.fenrorel.mobile.consent.services.TrackersViewModel
import java.io.Closeable
import javax.inject.Provider

/**
 * kind picks the branch and fixes what source must be: 0 needs a SharedHelper, 1 a
 * HostActivity, and any other value an Array<ViewModelInitializer<*>>. A wrong source type throws
 * ClassCastException in create.
 */
class ViewModelFactory(
    val kind: Int,
    val source: Any,
) : ViewModelProvider.Factory {

    /**
     * Fixes kind at 2, so instances built this way always take the initializer branch of create.
     */
    constructor(initializers: Array<ViewModelInitializer<*>>) : this(2, initializers)

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // Only 0 gets its own branch; 1, 2 and every other value fall to else, which casts source
        // to an initializer array.
        return when (kind) {
            0 -> {
                // Looks the view model up by class name in the component's provider map
                val lifecycle = RetainedLifecycleImpl()
                // AndroidX requires extras to carry the saved-state registry owner and the
                // view-model store owner here, and throws IllegalArgumentException otherwise.
                val savedStateHandle = extras.createSavedStateHandle()
                val holder = source as SharedHelper
                // holder.primary and holder.secondary must hold an AppComponent2 and a
                // ComponentRegistry, or the casts throw.
                val component = ViewModelComponent2(
                    holder.primary as AppComponent2,
                    holder.secondary as ComponentRegistry,
                    savedStateHandle,
                )
                // The entry point is cast on to ViewModelComponent2, so the object EntryPoints
                // returns must implement both types or a ClassCastException is thrown; the
                // provider properties below are read from it.
                val viewModelComponent =
                    EntryPoints.get(component, HiltViewModelFactory.ViewModelFactoriesEntryPoint::class.java) as HiltViewModelFactory.ViewModelFactoriesEntryPoint as ViewModelComponent2
                // The map is rebuilt on each create call and sized for its 50 entries. Keys are
                // fully qualified names matched against Class.name, so the two SizePickerViewModel
                // classes in different packages stay distinct; ImmutableMap's build throws
                // IllegalArgumentException on a duplicate key. No provider is invoked while the
                // map is built.
                val viewModelMap = ImmutableMap.builderWithExpectedSize<String, Provider<*>>(50)
                    .put("de.fenrorel.lounge.ui.base.BaseActivityViewModel", viewModelComponent.baseActivityViewModelProvider)
                    .put("de.fenrorel.lounge.catalog.ui.BrandCatalogViewModel", viewModelComponent.brandCatalogViewModelProvider)
                    .put("de.fenrorel.lounge.filters.ui.BrandFilterViewModel", viewModelComponent.brandFilterViewModelProvider)
                    .put("de.fenrorel.lounge.catalog.ui.CampaignCatalogViewModel", viewModelComponent.campaignCatalogViewModelProvider)
                    .put("de.fenrorel.lounge.filters.ui.CategoriesFilterViewModel", viewModelComponent.categoriesFilterViewModelProvider)
                    .put("de.fenrorel.lounge.catalog.ui.CategoryCatalogViewModel", viewModelComponent.categoryCatalogViewModelProvider)
                    .put("de.fenrorel.lounge.solnomex.ui.CategoryTabViewModel", viewModelComponent.categoryTabViewModelProvider)
                    .put("de.fenrorel.lounge.ui.account.ChangeEmailViewModel", viewModelComponent.changeEmailViewModelProvider)
                    .put("de.fenrorel.lounge.ui.account.ChangePasswordViewModel", viewModelComponent.changePasswordViewModelProvider)
                    .put("de.fenrorel.lounge.filters.ui.ColorFilterViewModel", viewModelComponent.colorFilterViewModelProvider)
                    .put("de.fenrorel.lounge.authentication.ui.confirmpwd.ConfirmPasswordViewModel", viewModelComponent.confirmPasswordViewModelProvider)
                    .put("de.fenrorel.lounge.authentication.ui.consent.ConsentTrampolineViewModel", viewModelComponent.consentTrampolineViewModelProvider)
                    .put("de.fenrorel.lounge.telveria.ui.TelveRiaViewModel", viewModelComponent.telveRiaViewModelProvider)
                    .put("de.fenrorel.lounge.ui.killswitch.ForceUpdateViewModel", viewModelComponent.forceUpdateViewModelProvider)
                    .put("de.fenrorel.lounge.pdp.ui.itemonboarding.ItemOnboardingViewModel", viewModelComponent.itemOnboardingViewModelProvider)
                    .put("de.fenrorel.lounge.loyalty.ui.freedelivery.LoyaltyFreeDeliveryBottomSheetViewModel", viewModelComponent.loyaltyFreeDeliveryBottomSheetViewModelProvider)
                    .put("de.fenrorel.lounge.loyalty.ui.loyaltyinfo.LoyaltyInfoDialogViewModel", viewModelComponent.loyaltyInfoDialogViewModelProvider)
                    .put("de.fenrorel.lounge.filters.ui.MaterialFilterViewModel", viewModelComponent.materialFilterViewModelProvider)
                    .put("de.fenrorel.lounge.dordalix.ui.MinoNiaFitInfoViewModel", viewModelComponent.minoNiaFitInfoViewModelProvider)
                    .put("de.fenrorel.lounge.myfilter.ui.MyFilterViewModel", viewModelComponent.myFilterViewModelProvider)
                    .put("de.fenrorel.lounge.solnomex.ui.SolnoMexViewModel", viewModelComponent.solnoMexViewModelProvider)
                    .put("de.fenrorel.lounge.miravio.ui.MiraVioViewModel", viewModelComponent.miraVioViewModelProvider)
                    .put("de.fenrorel.lounge.solnomex.ui.OpenCampaignsCategoryTabViewModel", viewModelComponent.openCampaignsCategoryTabViewModelProvider)
                    .put("de.fenrorel.lounge.order.ui.details.OrderDetailsViewModel", viewModelComponent.orderDetailsViewModelProvider)
                    .put("de.fenrorel.lounge.order.ui.filter.OrderFilterViewModel", viewModelComponent.orderFilterViewModelProvider)
                    .put("de.fenrorel.lounge.order.ui.overview.OrderOverviewViewModel", viewModelComponent.orderOverviewViewModelProvider)
                    .put("de.fenrorel.lounge.pdp.ui.PdpArticleRecoCarouselViewModel", viewModelComponent.pdpArticleRecoCarouselViewModelProvider)
                    .put("de.fenrorel.lounge.pdp.ui.PdpBrandRecoCarouselViewModel", viewModelComponent.pdpBrandRecoCarouselViewModelProvider)
                    .put("de.fenrorel.lounge.pdp.ui.PdpFilterBasedCarouselViewModel", viewModelComponent.pdpFilterBasedCarouselViewModelProvider)
                    .put("de.fenrorel.lounge.pdp.ui.reco.campaigns.PdpRecoCampaignsViewModel", viewModelComponent.pdpRecoCampaignsViewModelProvider)
                    .put("de.fenrorel.lounge.pdp.ui.PdpRecommendationViewModel", viewModelComponent.pdpRecommendationViewModelProvider)
                    .put("de.fenrorel.lounge.ui.account.PersonalDetailsViewModel", viewModelComponent.personalDetailsViewModelProvider)
                    .put("de.fenrorel.lounge.personaldetails.brisavel.ui.BrisaVelViewModel", viewModelComponent.brisaVelViewModelProvider)
                    .put("de.fenrorel.lounge.filters.ui.PriceFilterViewModel", viewModelComponent.priceFilterViewModelProvider)
                    .put("de.fenrorel.lounge.recent.ui.RecentArticlesViewModel", viewModelComponent.recentArticlesViewModelProvider)
                    .put("de.fenrorel.lounge.catalog.ui.SearchCatalogViewModel", viewModelComponent.searchCatalogViewModelProvider)
                    .put("de.fenrorel.lounge.search.ui.SearchViewModel", viewModelComponent.searchViewModelProvider)
                    .put("de.fenrorel.lounge.catalog.ui.SemanticArticlesCatalogViewModel", viewModelComponent.semanticArticlesCatalogViewModelProvider)
                    .put("de.fenrorel.lounge.settings.ui.SettingsViewModel", viewModelComponent.settingsViewModelProvider)
                    .put("de.fenrorel.lounge.authentication.ui.sso.SignOnAuthViewModel", viewModelComponent.signOnAuthViewModelProvider)
                    .put("de.fenrorel.lounge.pdp.ui.SimilarArticlesCarouselViewModel", viewModelComponent.similarArticlesCarouselViewModelProvider)
                    .put("de.fenrorel.lounge.filters.ui.SizeFilterViewModel", viewModelComponent.sizeFilterViewModelProvider)
                    .put("de.fenrorel.lounge.pdp.sizeselector.SizePickerViewModel", viewModelComponent.pdpSizePickerViewModelProvider)
                    .put("de.fenrorel.lounge.sizepicker.ui.SizePickerViewModel", viewModelComponent.sizePickerViewModelProvider)
                    .put("de.fenrorel.lounge.authentication.ui.tnc.SolreLiaViewModel", viewModelComponent.solreLiaViewModelProvider)
                    .put("de.fenrorel.lounge.filters.ui.SortingFilterViewModel", viewModelComponent.sortingFilterViewModelProvider)
                    .put("de.fenrorel.lounge.ui.splash.SplashViewModel", viewModelComponent.splashViewModelProvider)
                    .put("de.fenrorel.lounge.authentication.ui.sso.SsoTncViewModel", viewModelComponent.ssoTncViewModelProvider)
                    .put("de.fenrorel.lounge.catalog.ui.TopPicksCatalogViewModel", viewModelComponent.topPicksCatalogViewModelProvider)
                    .put("de.fenrorel.lounge.ui.account.UserAccountOverviewViewModel", viewModelComponent.userAccountOverviewViewModelProvider)
                    .build()
                // Yields null for any class not among the 50 keys, which leads to the
                // missing-binding error below unless an assisted factory exists.
                val provider = viewModelMap[modelClass.name]
                // The callback is what an assisted view model is built from; the cast is
                // unchecked, so a value of another function type fails only when it is invoked.
                val creationCallback = extras[HiltViewModelFactory.CREATION_CALLBACK_KEY] as ((Any?) -> Any?)?
                EntryPoints.get(component, HiltViewModelFactory.ViewModelFactoriesEntryPoint::class.java) as HiltViewModelFactory.ViewModelFactoriesEntryPoint
                // The lookup is on an empty map, so assistedFactory is null for every class and
                // the provider path below is the one taken.
                val assistedFactory = ImmutableMap.of<Class<*>, Any>()[modelClass]
                val viewModel: ViewModel
                // Without an assisted factory a creation callback is rejected, and the class must
                // have a provider; e.g. asking for a class absent from the map with no callback
                // throws the second IllegalStateException.
                if (assistedFactory == null) {
                    if (creationCallback != null) {
                        throw IllegalStateException(
                            "Found creation callback but class " + modelClass.name +
                                " does not have an assisted factory specified in @HiltViewModel."
                        )
                    }
                    if (provider == null) {
                        throw IllegalStateException(
                            "Expected the @HiltViewModel-annotated class " + modelClass.name +
                                " to be available in the multi-binding of @HiltViewModelMap but none was found."
                        )
                    }
                    // The instance comes from the provider's get, and whether that is new each
                    // time depends on the binding behind it.
                    viewModel = provider.get() as ViewModel
                } else {
                    // A class may not have both a provider and an assisted factory; this is
                    // reported as an AssertionError, not an IllegalStateException.
                    if (provider != null) {
                        throw AssertionError(
                            "Found the @HiltViewModel-annotated class " + modelClass.name +
                                " in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap."
                        )
                    }
                    if (creationCallback == null) {
                        throw IllegalStateException(
                            "Found @HiltViewModel-annotated class " + modelClass.name +
                                " using @AssistedInject but no creation callback was provided in CreationExtras."
                        )
                    }
                    // The callback receives the assisted factory and must return the view model.
                    viewModel = creationCallback(assistedFactory) as ViewModel
                }
                viewModel.addCloseable(Closeable { lifecycle.dispatchOnCleared() })
                // The cast to T is unchecked under erasure, so a provider yielding another type
                // surfaces as a ClassCastException where the caller uses the result.
                viewModel as T
            }
            else -> {
                // Creation through the registered initializers
                val kClass = modelClass.kotlin
                // Throws ClassCastException when source is not an initializer array, as with a
                // SharedHelper passed with a kind other than 0.
                val initializers = source as Array<ViewModelInitializer<*>>
                var model: TrackersViewModel? = null
                // Only the presence of a matching initializer matters; its own creation function
                // is not called, and the first match by class equality is used.
                val initializer = initializers.firstOrNull { it.clazz == kClass }
                if (initializer != null) {
                    // Whatever class was asked for, the model is created by TrackersViewModel's
                    // factory from the same extras.
                    model = TrackersViewModel.Factory.create(TrackersViewModel::class.java, extras)
                }
                // Reached when no initializer matches, including an empty array, and when the
                // factory returns null.
                if (model == null) {
                    throw IllegalArgumentException("No initializer set for given class " + kClass.qualifiedName)
                }
                // Unchecked under erasure: asking for a class other than TrackersViewModel returns
                // a TrackersViewModel, and the mismatch shows up as a ClassCastException at the
                // caller.
                model as T
            }
        }
    }
}
