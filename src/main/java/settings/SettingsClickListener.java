/*
 * One listener class serves many settings buttons, and the kind given at construction picks the
 * branch onClick runs. Most branches take the fragment's SettingsViewModel and queue a navigation
 * action on it with setPendingAction: a singleton for fixed screens, or a NavigateToWebPage built
 * from a link in the web-view config. Several branches also report the screen, both to the tracker
 * and as a ScreenViewEvent on the tracking bus. Two branches start coroutines through launchSafely
 * instead of queuing anything, and one performs a back press on the hosting activity.
 */
package settings;

import app.customer.sync.ScreenViewEvent;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import androidx.lifecycle.ViewModelKt;

import kotlin.reflect.KProperty;

import app.ui.base.PreconditionedViewModel;

import de.fenrorel.lounge.settings.ui.SettingsFragment;

import de.fenrorel.lounge.settings.ui.SettingsViewModel;

import de.fenrorel.lounge.tracking.braze.BrazeFlushEvent;

import de.fenrorel.lounge.tracking.ga.ScreenNames;

import app.consent2.EventDispatcher;

public final class SettingsClickListener implements View.OnClickListener {
    /**
     * Fixed at construction. Values 0 to 11 select their own cases, and anything else, for example
     * 12 or -1, runs the default branch that opens the impress link.
     */
    public final int kind;
    /**
     * The view model is fetched from this fragment on every click, so each click acts on whatever
     * getViewModel returns at that moment.
     */
    public final SettingsFragment fragment;

    public SettingsClickListener(SettingsFragment settingsFragment, int kind) {
        this.kind = kind;
        this.fragment = settingsFragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0: {
                SettingsFragment owner = this.fragment;
                KProperty[] arr = SettingsFragment.bindingProperties;
                SettingsViewModel model = owner.getViewModel();
                // The action is a shared singleton, so queuing it twice queues equal objects.
                NavigateToSelectShopAction action = NavigateToSelectShopAction.INSTANCE;
                model.setPendingAction(action);
                return;
            }
            case 1: {
                SettingsFragment owner = this.fragment;
                KProperty[] arr = SettingsFragment.bindingProperties;
                SettingsViewModel model = owner.getViewModel();
                NavigateToOpenSourceCreditsAction action = NavigateToOpenSourceCreditsAction.INSTANCE;
                model.setPendingAction(action);
                return;
            }
            case 2: {
                SettingsFragment owner = this.fragment;
                KProperty[] arr = SettingsFragment.bindingProperties;
                SettingsViewModel model = owner.getViewModel();
                NavigateToDataTrackingAction action = NavigateToDataTrackingAction.INSTANCE;
                model.setPendingAction(action);
                return;
            }
            case 3: {
                SettingsFragment owner = this.fragment;
                KProperty[] arr = SettingsFragment.bindingProperties;
                // requireActivity throws IllegalStateException if the fragment is not attached.
                // Going through the OnBackPressedDispatcher lets any registered back callbacks
                // handle this exactly like a system back press.
                FragmentActivity frag = owner.requireActivity();
                frag.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 4: {
                SettingsFragment owner = this.fragment;
                KProperty[] arr = SettingsFragment.bindingProperties;
                SettingsViewModel model = owner.getViewModel();
                // Unlike cases 10 to 12, opening the general help page sends no tracking event.
                String head = model.getWebViewLinksProvider().getConfig().getGeneralHelp();
                NavigateToWebPage nav = new NavigateToWebPage(head);
                model.setPendingAction(nav);
                return;
            }
            case 5: {
                SettingsFragment owner = this.fragment;
                KProperty[] arr = SettingsFragment.bindingProperties;
                SettingsViewModel model = owner.getViewModel();
                NavigateToAddWidgetAction action = NavigateToAddWidgetAction.INSTANCE;
                model.setPendingAction(action);
                return;
            }
            case 6: {
                SettingsFragment owner = this.fragment;
                KProperty[] arr = SettingsFragment.bindingProperties;
                SettingsViewModel model = owner.getViewModel();
                // The flush event is dispatched before the newsletter screen view, and both go
                // through the same dispatcher instance.
                BrazeFlushEvent event = BrazeFlushEvent.INSTANCE;
                EventDispatcher dispatcher = model.getTrackingBus();
                dispatcher.dispatch(event);
                ScreenViewEvent ev = new ScreenViewEvent(ScreenNames.SETTINGS_NEWSLETTER);
                dispatcher.dispatch(ev);
                // The newsletter screen is reported both on the bus and through
                // tracker.sendTrackingEvents. Here all tracking happens before the navigation action is
                // queued.
                model.getTracker().sendTrackingEvents("app.screen.newsletter");
                String head = model.getWebViewLinksProvider().getConfig().getNewsletterSettings();
                NavigateToWebPage navAct = new NavigateToWebPage(head);
                model.setPendingAction(navAct);
                return;
            }
            case 7: {
                SettingsFragment owner = this.fragment;
                KProperty[] arr = SettingsFragment.bindingProperties;
                SettingsViewModel model = owner.getViewModel();
                // Shop-name loading here and logout in case 9 run as coroutines through
                // launchSafely instead of queuing an action directly.
                model.launchSafely(ViewModelKt.getViewModelScope(model), new ShopNameLoaderCoroutine(model));
                return;
            }
            case 8: {
                SettingsFragment owner = this.fragment;
                KProperty[] arr = SettingsFragment.bindingProperties;
                SettingsViewModel model = owner.getViewModel();
                // The order here is the reverse of case 6: the action is queued first, then the
                // tracker is called, and the bus event is dispatched last.
                NavigateToCustomerServiceAction act = NavigateToCustomerServiceAction.INSTANCE;
                model.setPendingAction(act);
                model.getTracker().sendTrackingEvents("app.screen.more.contact");
                ScreenViewEvent event = new ScreenViewEvent(ScreenNames.SETTINGS_CONTACT);
                EventDispatcher dispatcher = model.getTrackingBus();
                dispatcher.dispatch(event);
                return;
            }
            case 9: {
                SettingsFragment owner = this.fragment;
                KProperty[] arr = SettingsFragment.bindingProperties;
                SettingsViewModel model = owner.getViewModel();
                // launchSafely is handed viewModelScope, so the logout coroutine is tied to the
                // view model rather than to the fragment's view.
                model.launchSafely(ViewModelKt.getViewModelScope(model), new LogoutCoroutine(model));
                return;
            }
            case 10: {
                SettingsFragment owner = this.fragment;
                KProperty[] arr = SettingsFragment.bindingProperties;
                SettingsViewModel model = owner.getViewModel();
                // Cases 10, 11 and the default follow one pattern: read a link from the web-view
                // config, queue it as a NavigateToWebPage, then report the screen to the tracker
                // and to the bus, in that order.
                String head = model.getWebViewLinksProvider().getConfig().getTnc();
                NavigateToWebPage navAct = new NavigateToWebPage(head);
                model.setPendingAction(navAct);
                model.getTracker().sendTrackingEvents("app.screen.more.tnc");
                ScreenViewEvent event = new ScreenViewEvent(ScreenNames.SETTINGS_TNC);
                model.getTrackingBus().dispatch(event);
                return;
            }
            case 11: {
                SettingsFragment owner = this.fragment;
                KProperty[] arr = SettingsFragment.bindingProperties;
                SettingsViewModel model = owner.getViewModel();
                String head = model.getWebViewLinksProvider().getConfig().getPrivacy();
                NavigateToWebPage navAct = new NavigateToWebPage(head);
                model.setPendingAction(navAct);
                model.getTracker().sendTrackingEvents("app.screen.more.privacyPolicy");
                ScreenViewEvent event = new ScreenViewEvent(ScreenNames.SETTINGS_PRIVACY);
                model.getTrackingBus().dispatch(event);
                return;
            }
            // Runs for every kind outside 0 to 11.
            default: {
                SettingsFragment owner = this.fragment;
                KProperty[] arr = SettingsFragment.bindingProperties;
                SettingsViewModel model = owner.getViewModel();
                String head = model.getWebViewLinksProvider().getConfig().getImpress();
                NavigateToWebPage navAct = new NavigateToWebPage(head);
                model.setPendingAction(navAct);
                // The tracker screen name and the ScreenNames constant below both report the same
                // legal notice screen, through two different channels.
                model.getTracker().sendTrackingEvents("app.screen.more.legalNotice");
                ScreenViewEvent event = new ScreenViewEvent(ScreenNames.SETTINGS_LEGAL);
                model.getTrackingBus().dispatch(event);
                return;
            }
        }
    }
}
