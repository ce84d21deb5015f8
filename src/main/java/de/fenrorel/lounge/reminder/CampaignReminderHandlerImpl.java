/*
 * Handles campaign reminders for a screen: it looks up stored reminders for a campaign, adds new
 * reminders, and reports outcomes through snackbars or navigation. Both public methods build a
 * reactive chain, subscribe to it, and add the subscriber to the shared disposables container. Of
 * the lifecycle callbacks, only g has a body, and it calls c on that container. addReminder
 * combines a remote campaign check, a shoplist check and a cached-or-repository schedule lookup,
 * then the addition step, and routes errors toward handleAddReminderError. validateCampaignWindow
 * throws the open and expired errors that this handler tells apart.
 */
package de.fenrorel.lounge.reminder;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.e0_2;

import de.fenrorel.lounge.R;
import de.fenrorel.lounge.catalog.ui.CatalogNavigatorImpl;
import de.fenrorel.lounge.data.room.LoungeDatabase;
import de.fenrorel.lounge.solnomex.data.CategoryTabIdentifier;
import de.fenrorel.lounge.util.ErrorLogger;
import de.fenrorel.lounge.tracing.Watchdog;

import dp.o1_2;
import dp.r0_2;
import dp.v0;

import l1.g0_2;
import l1.k0_2;

import ro.z_2;

public final class CampaignReminderHandlerImpl implements androidx.lifecycle.f_2 {
    /**
     * Holds every subscription created by observeCampaignReminder and addReminder, so g reaches
     * all of them through one c call.
     */
    public final to.b_2 disposables;

    public final campaigns.CampaignService campaignService;

    public final shoplists.ShoplistDataSource reminderDataSource;

    public final CatalogNavigatorImpl catalogNavigator;

    public final snackbars.SnackbarHandler snackbarHandler;

    public final Watchdog watchdog;

    public final reminders.ReminderRepository reminderRepository;

    public final CategoryTabIdentifier categoryTabIdentifier;

    public final dates.DateParser dateParser;

    public CampaignReminderHandlerImpl(campaigns.CampaignService campaignService, shoplists.ShoplistDataSource reminderDataSource, CatalogNavigatorImpl catalogNavigator, snackbars.SnackbarHandler snackbarHandler, Watchdog watchdog, reminders.ReminderRepositoryImpl reminderRepository, CategoryTabIdentifier categoryTabIdentifier, dates.DateParser dateParser) {
        // Only watchdog and dateParser are null-checked; the other collaborators are stored as
        // given.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(watchdog, "watchdog");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dateParser, "dateParser");
        this.campaignService = campaignService;
        this.reminderDataSource = reminderDataSource;
        this.catalogNavigator = catalogNavigator;
        this.snackbarHandler = snackbarHandler;
        this.watchdog = watchdog;
        this.reminderRepository = reminderRepository;
        this.categoryTabIdentifier = categoryTabIdentifier;
        this.dateParser = dateParser;
        disposables = new to.b_2(0);
    }

    @Override
    public void a(androidx.lifecycle.y_2 owner) {
    }

    @Override
    public void b(androidx.lifecycle.y_2 owner) {
    }

    @Override
    public void c(androidx.lifecycle.y_2 owner) {
    }

    @Override
    public void e(androidx.lifecycle.y_2 owner) {
    }

    @Override
    public void f(androidx.lifecycle.y_2 owner) {
    }

    @Override
    public void g(androidx.lifecycle.y_2 owner) {
        // The only one of the six lifecycle callbacks with a body; it calls c on the container
        // holding every subscription made here.
        disposables.c();
    }

    public final void observeCampaignReminder(final e0_2 fragment, String campaignId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(campaignId, "campaignId");
        campaigns.CampaignService reminderService = this.campaignService;
        // The getClass() result is unused; the call throws NullPointerException if campaignService
        // is null, and the same holds for dao below.
        reminderService.getClass();
        reminderdb.CampaignReminderDao dao = (reminderdb.CampaignReminderDao)reminderService.reminderDao;
        dao.getClass();
        // The 1 matches the single ? placeholder, which campaignId fills at index 1 on the next
        // line.
        g0_2 query = g0_2.a(1, "SELECT * FROM campaign_reminders WHERE identifier = ?");
        query.s(1, campaignId);
        z_2 storedReminders = k0_2.a(new reminderdb.b_2(dao, query, 1));
        b_2 reminderLambda = new b_2(0, reminderService);
        al.j_2 reminderMapper = new al.j_2(7, reminderLambda);
        zo.o_2 reminderLookup = new zo.b_2(storedReminders, 3, reminderMapper).j(mp.e_2.c);
        ro.y_2 mainThread = so.c_2.a();
        ro.a_2 observable = new zo.o_2(reminderLookup, mainThread, 0);
        cf.m_2 onComplete = new cf.m_2(this, 6, fragment);
        e_2 errorHandler = new e_2(this, fragment, 1);
        c_2 onError = new c_2(2, errorHandler);
        yo.e_2 subscription = new yo.e_2(onComplete, onError);
        // After subscribing, the subscriber is registered in disposables, so it falls under g
        // rather than being left untracked.
        observable.h(subscription);
        disposables.a(subscription);
    }

    public final void addReminder(final Activity activity, final String campaignId, final boolean openCampaign) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(campaignId, "campaignId");

        // The chain is built in three parts before the single subscription at the end: the remote
        // campaign, the local shoplist entry for campaignId, and the upcoming-campaigns cache with
        // a repository fallback.
        v0 remoteCampaign = campaignService.getCampaign(campaignId);
        g_2 campaignLambda = g_2.b;
        al.j_2 campaignMapper = new al.j_2(11, campaignLambda);
        v0 mappedCampaign = new v0(remoteCampaign, campaignMapper, 0);
        ro.a_2 campaignCheck = new dp.w_2(mappedCampaign).g();

        // Like the other getClass() calls here, this only throws if categoryTabIdentifier is null;
        // the identifier is not otherwise used in this method.
        categoryTabIdentifier.getClass();
        shoplists.ShoplistDataSource localShoplistDataSource = reminderDataSource;
        z_2 localShoplist = localShoplistDataSource.getShoplist("1");
        g_2 shoplistLambda = g_2.f;
        al.j_2 shoplistMapper = new al.j_2(14, shoplistLambda);
        cp.b_2 shoplistEntries = new cp.b_2(localShoplist, 1, shoplistMapper);
        f_2 shoplistCampaignFilter = new f_2(campaignId, 1);
        al.j_2 shoplistFilterFunction = new al.j_2(14, shoplistCampaignFilter);
        dp.z_2 shoplistEntry = new dp.z_2(shoplistEntries, shoplistFilterFunction, 0);
        g_2 scheduleLambda = g_2.e;
        al.j_2 shoplistScheduleMapper = new al.j_2(17, scheduleLambda);
        v0 shoplistSchedule = new v0(shoplistEntry, shoplistScheduleMapper, 0);
        d_2 shoplistValidation = new d_2(2, this);
        al.j_2 shoplistValidator = new al.j_2(15, shoplistValidation);
        v0 validatedShoplist = new v0(shoplistSchedule, shoplistValidator, 0);
        // The campaign check comes first and the shoplist check is appended with d. The local
        // lookup is appended next with c to form reminderRequest.
        ro.a_2 shoplistCheck = campaignCheck.d(new r0_2(validatedShoplist));

        // The cache key is the concatenation campaigns_upcoming.
        z_2 cachedUpcoming = ((LoungeDatabase) localShoplistDataSource.database).cacheDao().get("campaigns_".concat("upcoming"));
        tg.e_2 cacheReader = new tg.e_2(localShoplistDataSource, 2);
        fg.g_2 cacheReaderFunction = new fg.g_2(5, cacheReader);
        ep.l_2 cachedEntries = new ep.l_2(cachedUpcoming, cacheReaderFunction, 0);
        tg.e_2 cacheFallback = new tg.e_2(localShoplistDataSource, 3);
        fg.g_2 cacheFallbackFunction = new fg.g_2(9, cacheFallback);
        ep.n_2 cachedShoplist = new ep.n_2(cachedEntries, cacheFallbackFunction, 0);
        g_2 cachedLambda = g_2.d;
        al.j_2 cachedMapper = new al.j_2(12, cachedLambda);
        cp.b_2 cachedCampaigns = new cp.b_2(cachedShoplist, 1, cachedMapper);
        f_2 cachedCampaignFilter = new f_2(campaignId, 0);
        al.j_2 cachedFilterFunction = new al.j_2(13, cachedCampaignFilter);
        dp.z_2 cachedEntry = new dp.z_2(cachedCampaigns, cachedFilterFunction, 0);
        // A new mapper reuses scheduleLambda, so cached entries and shoplist entries are turned
        // into schedules by the same function.
        al.j_2 cachedScheduleMapper = new al.j_2(17, scheduleLambda);
        v0 cachedSchedule = new v0(cachedEntry, cachedScheduleMapper, 0);

        z_2 repositoryCampaign = ((reminders.ReminderRepositoryImpl) this.reminderRepository).fetchCampaign(campaignId, true);
        b_2 repositoryLambda = new b_2(2, this);
        al.j_2 repositoryMapper = new al.j_2(16, repositoryLambda);
        ro.p_2 repositorySchedule = new ep.n_2(repositoryCampaign, repositoryMapper, 0).o();
        // A null from o fails here with the message other is null, instead of later inside the
        // fallback.
        if (repositorySchedule == null) {
            throw new NullPointerException("other is null");
        }
        // Falls back to the repository when the cached campaigns don't contain the campaign.
        o1_2 cachedOrRepository = new o1_2(cachedSchedule, repositorySchedule, 0);
        d_2 localValidation = new d_2(1, this);
        al.j_2 localValidator = new al.j_2(13, localValidation);
        v0 validatedLocal = new v0(cachedOrRepository, localValidator, 0);
        dp.n_2 noSuchCampaign = ro.p_2.e(new NoSuchCampaignError());
        // Built like cachedOrRepository, with a source made from NoSuchCampaignError as the second
        // input to o1_2.
        o1_2 localOrError = new o1_2(validatedLocal, noSuchCampaign, 0);
        z_2 reminderRequest = shoplistCheck.c(new dp.w_2(localOrError));

        d_2 additionLambda = new d_2(0, this);
        al.j_2 additionFunction = new al.j_2(10, additionLambda);
        z_2 addedReminder = new ep.n_2(reminderRequest, additionFunction, 0).m(mp.e_2.c);
        ro.y_2 mainThread = so.c_2.a();
        z_2 observedReminder = new ep.s_2(addedReminder, mainThread, 0);
        e_2 successHandler = new e_2(this, activity, 0);
        c_2 onSuccess = new c_2(0, successHandler);
        // Receives campaignId and openCampaign, the values the error path needs to navigate to the
        // campaign when that flag is set.
        mh.c_2 errorHandler = new mh.c_2(this, activity, campaignId, openCampaign, 1);
        c_2 onError = new c_2(1, errorHandler);
        yo.f_2 schedulerObserver = new yo.f_2(onSuccess, onError);
        observedReminder.k(schedulerObserver);
        // Registered like the observe subscription, so g covers both kinds of work.
        disposables.a(schedulerObserver);
    }

    public static final void handleAddReminderError(CampaignReminderHandlerImpl handler, Activity activity, Throwable throwable, String campaignId, boolean openCampaign) {
        handler.getClass();
        // Only AlreadySubscribedError skips logging; every other throwable,
        // CampaignAlreadyOpenError included, is logged.
        if (!(throwable instanceof AlreadySubscribedError)) {
            ErrorLogger.logError(handler.watchdog, "Error adding reminder", throwable);
        }
        // CampaignAlreadyOpenError with openCampaign true navigates instead of showing a snackbar;
        // with openCampaign false it falls through to the live-title snackbar below. An activity
        // that is not a NavigationHost is passed as null.
        if (throwable instanceof CampaignAlreadyOpenError && openCampaign) {
            extensions.UiExtensions.navigateToCampaign(
                    handler.catalogNavigator, campaignId, null, false, null, null,
                    activity instanceof navigation.NavigationHost ? (navigation.NavigationHost) activity : null,
                    null, null, null, null, null, 4062
            );
        } else {
            int textResId;
            // Checks run in this order, so a throwable matching several types gets the first
            // matching message; anything unrecognised gets the failure title.
            if (throwable instanceof AlreadySubscribedError) {
                textResId = R.string.solnomex_reminder_already_subscribed_title;
            } else if (throwable instanceof CampaignAlreadyOpenError) {
                textResId = R.string.solnomex_upcoming_reminder_add_live_title;
            } else if (throwable instanceof CampaignExpiredError) {
                textResId = R.string.solnomex_upcoming_reminder_add_expired_title;
            } else {
                textResId = R.string.solnomex_upcoming_reminder_add_failure_title;
            }

            // The snackbar is anchored to the activity's android.R.id.content view.
            View view = activity.findViewById(android.R.id.content);
            String message = activity.getString(textResId);
            extensions.UiExtensions.showSnackbar(handler.snackbarHandler, view, message, 28);
        }
    }

    public static final void validateCampaignWindow(CampaignReminderHandlerImpl handler, CampaignSchedule localCampaign) {
        try {
            handler.getClass();
            // Both comparisons are strict. With startTime 1000 and endTime 2000, a time of 1500
            // throws CampaignAlreadyOpenError and 2500 throws CampaignExpiredError. Times of 1000,
            // 2000 or 500 return without throwing.
            long currentTime = System.currentTimeMillis();
            long localCampaignEndDate = localCampaign.endTime;

            if (currentTime > localCampaign.startTime && currentTime < localCampaignEndDate) {
                throw new CampaignAlreadyOpenError();
            }

            if (currentTime > localCampaignEndDate) {
                throw new CampaignExpiredError();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
