package app.coroutines.lambda

import actions.ResultCallback
import addresses.AccountSettingsController
import addresses.AddressFormPresenter
import addresses.CheckAddressUseCaseFactory
import addresses.CheckAddressWithServiceUseCaseFactory
import addresses.CreateAddressHandler
import addresses.CreateAddressUseCaseFactory
import addresses.EditAddressHandler
import addresses.EditAddressUseCaseFactory
import de.fenrorel.lounge.tracking.TrackingEvent
import android.view.View
import android.webkit.WebView
import androidx.compose.foundation.layout.a_2
import callbacks.FragmentCallback
import categorytab.CategoryTabEvent
import com.braze.Braze
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.s_2
import components.ComponentFactory
import data.DatabaseSupport
import data.reload
import de.fenrorel.lounge.appdomain.model.Country
import de.fenrorel.lounge.config.configo.data.ConfigoApi
import de.fenrorel.lounge.data.room.LoungeDatabase
import de.fenrorel.lounge.solnomex.featureconfig.ArticleRecommendationsConfig
import de.fenrorel.lounge.solnomex.ui.AbstractCategoryTabFragment
import de.fenrorel.lounge.solnomex.ui.CategoryTabComposeFragment
import de.fenrorel.lounge.solnomex.ui.SolnoMexFragment
import de.fenrorel.lounge.recent.RecentArticlesStorage
import de.fenrorel.lounge.recent.ui.RecentArticlesFragment
import de.fenrorel.lounge.tracking.braze.BrazeTracker
import de.fenrorel.lounge.ui.account.AddressOverviewFragment
import de.fenrorel.lounge.ui.account.AddressVerificationFragment
import de.fenrorel.lounge.ui.account.CreateEditAddressFragment
import de.fenrorel.lounge.ui.account.CreateEditAddressPageFragment
import de.fenrorel.lounge.ui.account.OrderDetailsFragment
import de.fenrorel.lounge.ui.account.PersonalDetailsOverviewFragment
import de.fenrorel.lounge.ui.view.ErrorView
import de.fenrorel.lounge.useraccount.data.AddressCheckStatus
import de.fenrorel.lounge.webview.ui.LoungeWebViewActivity
import de.fenrorel.lounge.webview.ui.LoungeWebViewFragment
import dialogs.ConfirmationDialogFragment
import dialogs.ConfirmationPresenter
import drawing.DrawingLocals
import drawing.DrawingNode
import drawing.DrawingRenderer
import drawing.DrawingSettings
import events.EventBinding
import events.EventHandler
import events.EventScope
import featureconfig.FeatureConfigStore
import handlers.ActionHandler
import handlers.DialogLauncher
import host.MyLoungeHost
import inject.ComponentHolder
import injection.FragmentInjection
import logging.Logger
import nodes.LocalValueReader
import preferences.PreferencesProvider
import prompts.PromptDialogFragment
import providers.CachingProvider
import push.PushTokenRegistrar
import recommendations.RecommendationsRepository
import registry.ComponentRegistry
import registry.RegisteredComponent
import remoteconfig.ConfigoApiHolder
import screens.BaseDialogFragment
import screens.ScreenOptions
import uimodel.ScreenModel
import uimodel.ScreenModelHolder
import uistate.StateHolder
import uistate.StateMapper
import units.ScreenMetrics
import usecase.CheckAddressUseCase
import usecase.CheckAddressWithServiceUseCase
import usecase.CreateAddressUseCase
import usecase.EditAddressUseCase
import verification.AddressCheckStrategy
import verification.ServiceAddressCheckStrategy
import de.fenrorel.lounge.webview.ui.WebViewPresenter

// Kinds of ActionDispatcher that nothing in the sources constructs (only 0,23 are built: CompositionEffectRunner, LoungeWebViewActivity). Their branches
// name classes that exist nowhere; each returns to ActionDispatcher once a caller builds its kind. Out of the build.
@Suppress("UNCHECKED_CAST")
abstract class ActionDispatcherPending(val kind: Int, val target: Any?) {
    private val payload: Any? get() = target

    // from: override fun invoke(): Any? {
    fun part1(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
            1 -> ((payload as RecommendationsRepository).featureConfigProvider as FeatureConfigStore)
                .getConfig(ArticleRecommendationsConfig.Companion) as ArticleRecommendationsConfig
            2 -> {
                val presenter = payload as ConfirmationPresenter
                val dialog = presenter.attachedView() as ConfirmationDialogFragment
                // The message is read from the presenter's resources and shown on the activity's
                // content view rather than the dialog, since the dialog is dismissed just before.
                val message = presenter.resources().getString(2131951857)
                dialog.dismiss()
                dialog.notifier.showMessage(
                    dialog.requireActivity().window.findViewById<View>(android.R.id.content),
                    message,
                )
                Unit
            }
            3 -> (payload as ComponentFactory).create()
            4 -> (payload as RecentArticlesStorage).database.recentArticlesDao()
            5 -> (payload as LoungeDatabase).recentArticlesDao()
            6 -> {
                val holder = payload as ComponentHolder
                val instance = FirebaseMessaging.getInstance()
                // Tasks.await blocks the calling thread until the token task completes and
                // rethrows its failure, so this case must not run on the main thread.
                val token = Tasks.await(instance.token)
                Logger.instance.debug("FCM token received")
                val preferences = (holder.preferencesSource as PreferencesProvider).preferences
                // Only a changed token clears the registered flag and is stored, so an unchanged
                // token keeps its earlier registration state; register() runs in both cases.
                if (token != preferences.getString("pref_fcm_push_token", null)) {
                    preferences.putBoolean("pref_push_token_registered_pigeon", false)
                    preferences.putString("pref_fcm_push_token", token)
                }
                (holder.pushRegistration as PushTokenRegistrar).register()
                token!!
                val brazeTracker = holder.brazeTracking as BrazeTracker
                val settings = brazeTracker.settings
                // Braze receives the token only when tracking and push are both enabled in its
                // settings.
                if (settings.enabled && settings.pushEnabled) {
                    Braze.getInstance(brazeTracker.context).registeredPushToken = token
                }
                token
            }
            7 -> {
                val local = DrawingLocals.localSettings
                val node = payload as DrawingNode
                // The settings read may be null; the renderer is then cleared too, so a node never
                // keeps a renderer built from earlier settings.
                val settings = LocalValueReader.read(node, local) as DrawingSettings?
                node.settings = settings
                node.renderer = settings?.let {
                    DrawingRenderer(it.context, it.metrics, it.color, it.padding)
                }
                Unit
            }
            8 -> (payload as DatabaseSupport).open(":memory:")
            9 -> FragmentCallback(0, payload as RecentArticlesFragment)
            10 -> StateMapper.map((payload as StateHolder).snapshot()) as ScreenModel
            11 -> (payload as ScreenModelHolder).current
            12 -> {
                (payload as ResultCallback).deliver(null)
                Unit
            }
            13 -> (payload as ComponentRegistry).component as RegisteredComponent
            14 -> {
                (payload as AddressOverviewFragment).presenter.retry()
                Unit
            }
            15 -> {
                val fragment = payload as AddressVerificationFragment
                val checkPostalCodeUseCase: CheckAddressUseCase
                    by FragmentInjection.provide(fragment, CheckAddressUseCaseFactory)
                val checkPostalCodeWithServiceUseCase: CheckAddressWithServiceUseCase
                    by FragmentInjection.provide(fragment, CheckAddressWithServiceUseCaseFactory)
                // A null status is handled like NOT_ENABLED: only ENABLED uses the plain
                // postal-code check, and every other status goes through the service check.
                when (fragment.verificationArguments().checkStatus) {
                    AddressCheckStatus.ENABLED ->
                        AddressCheckStrategy(checkPostalCodeUseCase)

                    AddressCheckStatus.NOT_ENABLED,
                    AddressCheckStatus.ENABLED_AND_MISSING_DATA,
                    null ->
                        ServiceAddressCheckStrategy(checkPostalCodeWithServiceUseCase)
                }
            }
            // True only when the stored country is Germany.
            16 -> (payload as CreateEditAddressFragment).countryStorage.getCountry()
                .let { it == Country.Germany }
            17 -> {
                val fragment = payload as CreateEditAddressPageFragment
                val createAddressUseCase: CreateAddressUseCase
                    by FragmentInjection.provide(fragment, CreateAddressUseCaseFactory)
                val editAddressUseCase: EditAddressUseCase
                    by FragmentInjection.provide(fragment, EditAddressUseCaseFactory)
                // A new address gets the create handler; any other gets the edit handler.
                if (fragment.isNewAddress()) {
                    CreateAddressHandler(createAddressUseCase)
                } else {
                    EditAddressHandler(editAddressUseCase)
                }
            }
            18 -> EventBinding.bind(
                EventScope.DEFAULT,
                arrayOf<EventHandler>(ActionHandler(0)),
                payload as AddressFormPresenter,
                6,
            )
            19 -> {
                (payload as OrderDetailsFragment).setLoading(false)
                Unit
            }
            20 -> {
                val controller = payload as AccountSettingsController
                if (controller.settingsProvider.current().account.enabled) {
                    controller.target().reload()
                }
                Unit
            }
            21 -> {
                val controller = payload as AccountSettingsController
                if (controller.settingsProvider.current().account.enabled) {
                    controller.target().reload()
                }
                Unit
            }
            22 -> {
                val fragment = payload as PersonalDetailsOverviewFragment
                fragment.tracker.eventTracker.track(
                    TrackingEvent(
                        "settings_details_back|settings|details|Event - Account and Personal Details",
                        "app.screen.account.details",
                        null,
                    )
                )
                // The event is tracked before the back press, while the fragment and its activity
                // are still in use.
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
                Unit
            }
            24 -> {
                val fragment = (payload as WebViewPresenter).attachedView() as LoungeWebViewFragment
                // Both the error state and the error view are cleared before the page is loaded
                // again.
                fragment.setErrorVisible(false)
                (fragment.binding.errorView as ErrorView).hide()
                val url = (fragment.binding.webView as WebView).url
                fragment.loadPage(url ?: "")
                Unit
            }
            25 -> ((payload as ConfigoApiHolder).apiProvider as CachingProvider<*>).get() as ConfigoApi
            26 -> ((payload as s_2).a_3 as CachingProvider<*>).get() as ConfigoApiHolder
            27 -> {
                (payload as AbstractCategoryTabFragment).viewModel().dispatch(CategoryTabEvent)
                Unit
            }
            28 -> {
                // The parent must be a SolnoMexFragment; any other parent, or none, makes the cast
                // throw.
                val parentFragment = (payload as CategoryTabComposeFragment).parentFragment
                ((parentFragment as MyLoungeHost) as SolnoMexFragment).solnoMexViewModel.setActive(true)
                Unit
            }
        else -> Unit
    }

// The else branch of ActionDispatcher.invoke (the prompt dialog): only kinds 0 (CompositionEffectRunner, through the (layout, parameters) constructor) and 23 (LoungeWebViewActivity) are built.
    private fun promptDialog(): Any? = when (kind) {
            else -> {
                val fragment = (payload as DialogLauncher).fragment
                val dialog = PromptDialogFragment()
                // Every open BaseDialogFragment child is dismissed first, so the new prompt is the
                // only dialog shown; its tag is the class simple name.
                for (child in fragment.childFragmentManager.fragments) {
                    (child as? BaseDialogFragment)?.dismiss()
                }
                dialog.show(fragment.childFragmentManager, PromptDialogFragment::class.java.simpleName)
                Unit
            }
    }

    // from: override fun invoke(): Any? {
    fun part2(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
            // Case 0 yields a Boolean that is true only while d is above zero; it takes no other
            // input.
            0 -> (payload as a_2).e().d > 0
        else -> Unit
    }

    // The (layout, parameters) constructor of kind 0:
    /**
     * Always selects case 0 with the layout as payload; parameters is not kept.
     */
    constructor(layout: a_2, parameters: ScreenMetrics) : this(0, layout)
}
