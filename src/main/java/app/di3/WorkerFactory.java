/*
 * Builds WorkManager ListenableWorker instances behind the ChildWorkerFactory interface, and the
 * kind fixed at construction decides the worker type. Every dependency is read from the
 * AppComponent2 held by the DependencyFactory: some through its providers, others through its
 * create methods or direct construction. The context and WorkerParameters that WorkManager
 * supplies are forwarded unchanged as the first two arguments of each worker.
 */
package app.di3;

import android.content.Context;

import androidx.work.WorkerParameters;

import abtesting.assignment.AbTestController;
import abtesting.configo.ExperimentRepository;
import app.enums.TrackingBusHolder;
import app.experiment.KeepArticleInCartFlagRepository;
import de.fenrorel.lounge.cart.data.ExpiredArticlesNotificationWorker;
import de.fenrorel.lounge.cart.data.ExpiredBasketNotificationDelegateImpl;
import de.fenrorel.lounge.icon.LauncherIconWorker;
import de.fenrorel.lounge.recent.RecentArticlesRepositoryImpl;
import de.fenrorel.lounge.reminder.ReminderAlarmWorker;
import de.fenrorel.lounge.reminder.ReminderRescheduleWorker;
import de.fenrorel.lounge.reminder.ReminderComponents;
import de.fenrorel.lounge.reminder.ReminderListener;
import de.fenrorel.lounge.tracing.watchdog.Watchdog;
import de.fenrorel.lounge.util.data.TimeFactory;
import app.consent2.EventDispatcher;
import dispatchers.DispatcherProvider;
import app.featureconfig.FeatureConfigService;
import app.imageloading.ImageLoader;
import app.coroutines3.LocaleProvider;
import app.notification2.DeeplinkUriBuilder;
import app.notification2.NotificationPoster;
import preferences.PreferencesStorage;
import app.recent.AvailableArticleCounter;
import app.recent.RecentArticleImages;
import app.resources2.ResourceText;
import app.deeplink.LinkResolver;
import androidx.work.ListenableWorker;
import workers.ChildWorkerFactory;

/**
 * Kind 0 builds ExpiredArticlesNotificationWorker, kind 1 ReminderAlarmWorker, kind 3 LauncherIconWorker,
 * and any other kind ReminderRescheduleWorker. Each call returns a new worker for the given context and parameters.
 */
public final class WorkerFactory implements ChildWorkerFactory {
    /**
     * Every branch reads only this factory's component field.
     */
    public final DependencyFactory component;

    /**
     * Kind 2 has no case of its own and falls to the default branch, like any unlisted value.
     */
    public final int kind;

    public WorkerFactory(DependencyFactory depFactory, int kind) {
        this.kind = kind;
        this.component = depFactory;
    }

    @Override
    public final ListenableWorker create(Context context, WorkerParameters workerParameters) {
        switch (this.kind) {
            case 0:
                {
                    AppComponent2 appComponent2 = this.component.component;
                    // Three separate recent-articles repositories are requested here: one for the
                    // worker's counter, one for the image helper, and one for the delegate's own
                    // counter.
                    RecentArticlesRepositoryImpl counterRepository = appComponent2.createRecentArticlesRepository();
                    AvailableArticleCounter availableArticleCounter = new AvailableArticleCounter(counterRepository);
                    RecentArticlesRepositoryImpl imagesRepository = appComponent2.createRecentArticlesRepository();
                    ImageLoader imageLoader = (ImageLoader) appComponent2.imageLoaderProvider.get();
                    RecentArticleImages recentArticleImages = new RecentArticleImages(imagesRepository, imageLoader);
                    PreferencesStorage preferencesStorage = (PreferencesStorage) appComponent2.preferencesStorageProvider.get();
                    RecentArticlesRepositoryImpl delegateRepository = appComponent2.createRecentArticlesRepository();
                    // The notification delegate gets its own AvailableArticleCounter, not the one
                    // passed to the worker.
                    AvailableArticleCounter delegateCounter = new AvailableArticleCounter(delegateRepository);
                    FeatureConfigService featureConfigService = (FeatureConfigService) appComponent2.featureConfigServiceProvider.get();
                    // A new DispatcherProvider is created for each worker.
                    DispatcherProvider dispatcherProvider = new DispatcherProvider();
                    ExpiredBasketNotificationDelegateImpl expiredBasketNotificationDelegateImpl = new ExpiredBasketNotificationDelegateImpl(preferencesStorage,
                            delegateCounter, featureConfigService, dispatcherProvider);
                    KeepArticleInCartFlagRepository keepArticleInCartFlagRepository = appComponent2.createKeepArticleInCartFlagRepository();
                    DeeplinkUriBuilder deeplinkUriBuilder = appComponent2.createDeeplinkUriBuilder();
                    NotificationPoster notificationPoster = appComponent2.createNotificationPoster();
                    EventDispatcher eventDispatcher = (EventDispatcher) appComponent2.eventDispatcherProvider.get();
                    // The event dispatcher is wrapped in a new TrackingBusHolder for each worker.
                    TrackingBusHolder trackingBusHolder = new TrackingBusHolder(eventDispatcher);
                    ResourceText resourceText = (ResourceText) appComponent2.resourceTextProvider.get();
                    LinkResolver tabCategoryProvider = appComponent2.createLinkResolver();
                    AbTestController abTestController = appComponent2.abTestControllerProvider.get();
                    Watchdog watchdog = appComponent2.watchdog.get();
                    // The deeplink builder is created before the notification poster but passed
                    // after it, so keep that argument order when changing this call. The A/B
                    // controller is cast to ExperimentRepository at this point.
                    return new ExpiredArticlesNotificationWorker(context, workerParameters, availableArticleCounter, recentArticleImages,
                            expiredBasketNotificationDelegateImpl, keepArticleInCartFlagRepository, notificationPoster, deeplinkUriBuilder,
                            trackingBusHolder, resourceText, tabCategoryProvider, (ExperimentRepository) abTestController, watchdog);
                }
            case 1:
                {
                    // This reads only the reminder notifier and watchdog, both through
                    // providers on the app component.
                    AppComponent2 appComponent2 = this.component.component;
                    // Both values are fetched again on every create, so each worker gets whatever
                    // the providers return at that moment.
                    ReminderComponents reminderNotifier = appComponent2.reminderNotifier.get();
                    Watchdog watchdog = appComponent2.watchdog.get();
                    return new ReminderAlarmWorker(context, workerParameters, reminderNotifier, watchdog);
                }
            case 3:
                {
                    // The switcher reads the icon's A/B test; a failed read goes to the older error log.
                    AppComponent2 appComponent2 = this.component.component;
                    // The switcher is built fresh for each worker, while the watchdog comes from
                    // linkNavigatorWatchdog rather than the watchdog provider the other kinds use.
                    return new LauncherIconWorker(context, workerParameters, appComponent2.createLauncherIconSwitcher(),
                            appComponent2.linkNavigatorWatchdog.get());
                }
            default:
                {
                    AppComponent2 appComponent2 = this.component.component;
                    // The value from reminderAlarmScheduler is cast to ReminderListener, and a new
                    // TimeFactory(0) is created for each worker.
                    return new ReminderRescheduleWorker(context, workerParameters,
                            (ReminderListener) appComponent2.reminderAlarmScheduler.get(), appComponent2.provideLoadingRepository(),
                            appComponent2.watchdog.get(), new TimeFactory(0),
                            (LocaleProvider) appComponent2.localeProviderProvider.get());
                }
        }
    }
}
