/*
 * Builds recipes that need an Android Context, each returned by a function that captures the
 * Context so the resulting lambda can later run on a Scope. The three module functions register
 * these alongside reused BindingFactory recipes into binds, keyed by the Java class of each
 * produced type. The recipes open the SQLite database, reuse or create a stored unique id, start
 * the threads of a request queue and create an object from MeasurementManager. The Context is only
 * touched inside the lambdas, so nothing runs until a recipe is invoked.
 */
package app.di

import android.adservices.measurement.MeasurementManager
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.os.Environment
import app.db.migration.DatabaseOpenHelper
import app.dispatch.AppInfo
import app.events.storage.EventDao
import app.feedback.PayloadGenerator
import app.http.RequestStack
import app.parser.ResponseParser
import app.validation.Session
import app.session.SessionRepository
import app.validation.SessionStore
import cart.support.AuthToken2
import cart.support.CartHelper
import cart.support.ScreenshotDao
import cart.support.ScreenshotService
import cart.support.ScreenshotTask
import feedback.db.FeedbackDatabaseHelper
import feedback.draft.DraftDao
import app.db.migration2.SqliteFeedbackDao
import feedback.unsent.UnsentFeedbackDao
import java.io.File
import java.util.UUID

internal object ContextBindingFactory {

    /**
     * Each invocation builds a new G3.k from a cache made over the application context and a
     * network made from RequestStack(7), then starts its threads. Calling it twice therefore
     * yields two queues, each with its own running threads.
     */
    fun requestQueueDefinition(context: Context): Scope.() -> G3.k = {
        val network = m3.e_2(RequestStack(7))
        val applicationContext = context.applicationContext
        val fileSupplier = m3.t_2()
        fileSupplier.b = applicationContext
        fileSupplier.a = null
        val cache = H3.d_2(fileSupplier)
        val queue = G3.k(cache, network)
        // Stop any dispatchers that are still running before starting fresh ones
        val runningCacheDispatcher = queue.i
        if (runningCacheDispatcher != null) {
            runningCacheDispatcher.e = true
            runningCacheDispatcher.interrupt()
        }
        for (dispatcher in queue.h) {
            // The null check lets this loop run over slots that were never filled.
            if (dispatcher != null) {
                dispatcher.e = true
                dispatcher.interrupt()
            }
        }
        G3.b_2(queue.c, queue.d, queue.e, queue.g).also { queue.i = it }.start()
        for (index in queue.h.indices) {
            val dispatcher = G3.g_2(queue.d, queue.f, queue.e, queue.g)
            queue.h[index] = dispatcher
            dispatcher.start()
        }
        queue
    }

    /**
     * writableDatabase is read inside the lambda, so the database is opened when SQLiteDatabase is
     * resolved, not when persistenceModuleDef registers it. It uses the process-wide application
     * context rather than the one passed in.
     */
    fun databaseHelperDefinition(context: Context): Scope.() -> SQLiteDatabase = {
        DatabaseOpenHelper(context.applicationContext).writableDatabase
    }

    /**
     * Only the SQLiteDatabase recipe here depends on the context; the other five come from
     * BindingFactory.
     */
    fun persistenceModuleDef(context: Context): FilterNavigator.() -> Unit = {
        binds[SQLiteDatabase::class.java] = ActivityOptions2(databaseHelperDefinition(context))
        binds[FeedbackDatabaseHelper::class.java] = ActivityOptions2(BindingFactory.databaseHelperDef)
        binds[SqliteFeedbackDao::class.java] = ActivityOptions2(BindingFactory.sqliteDaoDef)
        binds[DraftDao::class.java] = ActivityOptions2(BindingFactory.draftDaoDef)
        binds[UnsentFeedbackDao::class.java] = ActivityOptions2(BindingFactory.unsentFeedbackDaoDef)
        binds[EventDao::class.java] = ActivityOptions2(BindingFactory.screenshotStoreDef)
    }

    /**
     * SessionStore is resolved before the id is read, and the same Context supplies both the
     * preference file and its name string.
     */
    fun uniqueIdDefinition(context: Context): Scope.() -> Session = {
        val sessionStore = get<SessionStore>()
        val sharedPreferences =
            context.getSharedPreferences(
                context.getString(2131952771),
                Context.MODE_PRIVATE
            )
        // Reuse the stored id, or create and persist a new one on first use
        val uniqueId: String = if (sharedPreferences.contains("uniqueId")) {
            // The contains() check guards this branch, and !! throws NullPointerException if
            // getString yields null.
            sharedPreferences.getString("uniqueId", "")!!
        } else {
            val generatedId = UUID.randomUUID().toString()
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so a later read in this process sees the id. On first use a fresh
            // 36-character UUID string is stored, and later calls take the contains() branch and
            // reuse it.
            sharedPreferences.edit().putString("uniqueId", generatedId).apply()
            generatedId
        }
        Session(sessionStore, uniqueId)
    }

    /**
     * Session's recipe resolves SessionStore, which this same module registers.
     */
    fun sessionModuleDef(context: Context): FilterNavigator.() -> Unit = {
        binds[ResponseParser::class.java] = ActivityOptions2(BindingFactory.responseParserDef)
        binds[SessionRepository::class.java] = ActivityOptions2(BindingFactory.sessionRepositoryDef)
        binds[SessionStore::class.java] = ActivityOptions2(BindingFactory.sessionStoreDef)
        binds[Session::class.java] = ActivityOptions2(uniqueIdDefinition(context))
    }

    fun attachmentRepositoryDefinition(context: Context): Scope.() -> AuthToken2 = {
        val directory = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        File(directory, "lorrovia_screenshot.jpg")
        get<ScreenshotDao>()
        AuthToken2(0)
    }

    fun screenshotTaskDefinition(context: Context): Scope.() -> CartHelper = {
        context.applicationContext
        get<AppInfo>()
        get<ScreenshotService>()
        get<UnsentFeedbackDao>()
        get<PayloadGenerator>()
        get<kj.C_2>()
        CartHelper(0)
    }

    /**
     * Returns a plain (Context) lambda rather than a Scope recipe. MeasurementManager.get is
     * called with the context captured here each time the lambda runs.
     */
    fun analyticsServiceDefinition(context: Context): (Context) -> y2.b_2 = {
        val measurementManager = MeasurementManager.get(context)
        y2.b_2(measurementManager)
    }

    /**
     * PayloadGenerator is also keyed in BindingFactory.moduleDef. AuthToken2 and CartHelper use
     * the context-capturing recipes above, and the other four come from BindingFactory.
     */
    fun screenshotModuleDef(context: Context): FilterNavigator.() -> Unit = {
        binds[PayloadGenerator::class.java] = ActivityOptions2(BindingFactory.payloadServiceDef)
        binds[ScreenshotService::class.java] = ActivityOptions2(BindingFactory.screenshotServiceDef)
        binds[ScreenshotDao::class.java] = ActivityOptions2(BindingFactory.screenshotDaoDef)
        binds[AuthToken2::class.java] = ActivityOptions2(attachmentRepositoryDefinition(context))
        binds[ScreenshotTask::class.java] = ActivityOptions2(BindingFactory.screenshotTaskDef)
        binds[CartHelper::class.java] = ActivityOptions2(screenshotTaskDefinition(context))
    }
}
