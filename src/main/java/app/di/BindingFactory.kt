/*
 * Holds recipes for building the app's injectable objects, each a lambda with a Scope receiver
 * that constructs one instance and fills its constructor arguments through get() calls, whose type
 * comes from the parameter each one fills. Declaring these vals constructs nothing, and an
 * instance is built only when a lambda is invoked on a Scope. The two FilterNavigator lambdas,
 * moduleDef and networkModuleDef, register some of these recipes into binds. Each recipe is keyed
 * by the Java class of the type it returns and wrapped in ActivityOptions2.
 * ContextBindingFactory's modules register several others, so a type's recipe and its registration
 * can live in different objects.
 */
package app.di

import android.database.sqlite.SQLiteDatabase
import app.advice.json.AdviceParser
import app.advice.json.DispatchHelper
import app.advice.json.FeedbackRepository
import app.advice.json.FeedbackStore
import app.advice.json.FeedbackSubmitter
import app.analytics.modules.TrackingContext
import prirazo.AttachmentFactory
import app.lorrovia.form.CampaignFormLoader
import app.coroutines.CampaignEventHandler
import app.dispatch.AppInfo
import app.dispatch.IntentWrapper
import app.events.storage.EventDao
import app.feedback.PayloadGenerator
import app.format.ParseOptions
import app.network.AppConfig
import app.parser.ResponseParser
import app.support.ValueProvider
import app.session.SessionRepository
import app.validation.SessionStore
import cart.support.ScreenshotDao
import cart.support.ScreenshotService
import cart.support.ScreenshotTask
import prirazo.AppLifecycleTracker
import prirazo.AppMonitor
import prirazo.AppStateTracker
import feedback.db.FeedbackDatabaseHelper
import feedback.draft.DraftDao
import app.db.migration2.SqliteFeedbackDao
import feedback.unsent.UnsentFeedbackDao
import forms.ConfigHolder
import feedback.DatabaseHolder

/**
 * Has no mutable state: every member is a val holding a lambda, so reading a member never builds
 * anything by itself.
 */
internal object BindingFactory {
    val payloadGeneratorDef: Scope.() -> PayloadGenerator = {
        PayloadGenerator()
    }
    val feedbackRepositoryDef: Scope.() -> FeedbackRepository = {
        FeedbackRepository(get(), get())
    }
    val feedbackServiceDef: Scope.() -> AdviceParser = {
        AdviceParser(get(), get(), get(), get())
    }
    val feedbackSubmitterDef: Scope.() -> FeedbackSubmitter = {
        FeedbackSubmitter(get(), get(), get())
    }
    /**
     * Builds its own DispatchHelper(10) instead of calling get(), so it never receives the
     * DispatchHelper(0) that networkDef registers. appId and enabled are read from the resolved
     * AppInfo and IntentWrapper at the moment the store is built.
     */
    val feedbackStoreDef: Scope.() -> FeedbackStore = {
        FeedbackStore(
            DispatchHelper(10), get(), get(),
            get<AppInfo>().appId,
            get<IntentWrapper>().enabled
        )
    }
    /**
     * Registers the five recipes above. feedbackServiceDef sits under AdviceParser::class.java
     * because AdviceParser is the type it returns.
     */
    val moduleDef: FilterNavigator.() -> Unit = {
        binds[PayloadGenerator::class.java] = ActivityOptions2(payloadGeneratorDef)
        binds[FeedbackRepository::class.java] = ActivityOptions2(feedbackRepositoryDef)
        binds[AdviceParser::class.java] = ActivityOptions2(feedbackServiceDef)
        binds[FeedbackSubmitter::class.java] = ActivityOptions2(feedbackSubmitterDef)
        binds[FeedbackStore::class.java] = ActivityOptions2(feedbackStoreDef)
    }

    val appConfigDef: Scope.() -> AppConfig = {
        AppConfig()
    }
    val attachmentFactoryDef: Scope.() -> AttachmentFactory = {
        AttachmentFactory(ValueProvider(9), get())
    }
    val databaseHelperDef: Scope.() -> FeedbackDatabaseHelper = {
        FeedbackDatabaseHelper(get())
    }
    val sqliteDaoDef: Scope.() -> SqliteFeedbackDao = {
        get<SQLiteDatabase>()
        SqliteFeedbackDao()
    }
    val draftDaoDef: Scope.() -> DraftDao = {
        DraftDao(get())
    }
    val unsentFeedbackDaoDef: Scope.() -> UnsentFeedbackDao = {
        UnsentFeedbackDao(get())
    }
    val screenshotStoreDef: Scope.() -> EventDao = {
        EventDao(get())
    }
    val appLifecycleDef: Scope.() -> AppLifecycleTracker = {
        AppLifecycleTracker()
    }
    val appStateDef: Scope.() -> AppStateTracker = {
        AppStateTracker()
    }
    val appMonitorDef: Scope.() -> AppMonitor = {
        AppMonitor(get(), get())
    }
    val trackingDef: Scope.() -> TrackingContext = {
        TrackingContext(get(), get(), get())
    }
    val campaignFormDef: Scope.() -> CampaignFormLoader = {
        CampaignFormLoader(get(), get(), get(), get())
    }
    val campaignEventDef: Scope.() -> CampaignEventHandler = {
        CampaignEventHandler(get(), get(), get(), get(), get())
    }
    val networkDef: Scope.() -> DispatchHelper = {
        DispatchHelper(0)
    }
    /**
     * Registers seven recipes. AppMonitor, TrackingContext, CampaignFormLoader and
     * CampaignEventHandler pull their arguments through get(), while the two trackers and
     * DispatchHelper take none.
     */
    val networkModuleDef: FilterNavigator.() -> Unit = {
        binds[AppLifecycleTracker::class.java] = ActivityOptions2(appLifecycleDef)
        binds[AppStateTracker::class.java] = ActivityOptions2(appStateDef)
        binds[AppMonitor::class.java] = ActivityOptions2(appMonitorDef)
        binds[TrackingContext::class.java] = ActivityOptions2(trackingDef)
        binds[CampaignFormLoader::class.java] = ActivityOptions2(campaignFormDef)
        binds[CampaignEventHandler::class.java] = ActivityOptions2(campaignEventDef)
        binds[DispatchHelper::class.java] = ActivityOptions2(networkDef)
    }
    /**
     * ResponseParser needs nothing resolved, and its ParseOptions is built inline each time this
     * recipe runs.
     */
    val responseParserDef: Scope.() -> ResponseParser = {
        ResponseParser(ParseOptions(3))
    }
    val sessionRepositoryDef: Scope.() -> SessionRepository = {
        SessionRepository(get(), get(), get())
    }
    val sessionStoreDef: Scope.() -> SessionStore = {
        SessionStore(get())
    }
    /**
     * Builds the same way as payloadGeneratorDef. ContextBindingFactory.screenshotModuleDef
     * registers this one under PayloadGenerator::class.java, the same key moduleDef uses for the
     * other, so both modules write an entry for that class.
     */
    val payloadServiceDef: Scope.() -> PayloadGenerator = {
        PayloadGenerator()
    }
    val screenshotServiceDef: Scope.() -> ScreenshotService = {
        ScreenshotService(get(), get())
    }
    val screenshotDaoDef: Scope.() -> ScreenshotDao = {
        get<ScreenshotService>()
        get<SqliteFeedbackDao>()
        ScreenshotDao()
    }
    val screenshotTaskDef: Scope.() -> ScreenshotTask = {
        ScreenshotTask(get(), get())
    }
    val databaseHolderDef: Scope.() -> DatabaseHolder = {
        DatabaseHolder()
    }
    val configHolderDef: Scope.() -> ConfigHolder = {
        ConfigHolder(get(), get())
    }
}
