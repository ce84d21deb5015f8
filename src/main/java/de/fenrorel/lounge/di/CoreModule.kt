/*
 * Supplies the core objects: a Snackbar-based Notifier, the Room database with its migrations, and
 * a JobManager. The JobManager logs through Timber and is not created when the app is an instant
 * app.
 */
package de.fenrorel.lounge.di

import android.arch.persistence.room.Room
import android.content.Context

import com.evernote.android.job.JobApi
import com.evernote.android.job.JobConfig
import com.evernote.android.job.JobCreator
import com.evernote.android.job.JobManager
import com.evernote.android.job.util.JobLogger

import de.fenrorel.lounge.AppInfoProvider
import de.fenrorel.lounge.data.room.LoungeDatabase
import de.fenrorel.lounge.ui.common.Notifier
import de.fenrorel.lounge.ui.common.SnackbarNotifier

import timber.log.Timber

class CoreModule {

    fun notifier() = SnackbarNotifier() as Notifier

    fun database(context: Context): LoungeDatabase {
        return Room
            .databaseBuilder(context, LoungeDatabase::class.java, "lounge.db")
            .addMigrations(
                LoungeDatabase.Migrate1To3(),
                LoungeDatabase.Migrate2To3(), LoungeDatabase.Migrate3To4(),
                LoungeDatabase.Migrate4To5(), LoungeDatabase.Migrate5To6(),
                LoungeDatabase.Migrate6To7()
            )
            .build()
    }

    /**
     * JvmSuppressWildcards keeps the Java type as Set<JobCreator> rather than a wildcard set,
     * matching the parameter of jobManager; this module contributes no creators.
     */
    fun jobCreators(): Set<@JvmSuppressWildcards JobCreator> = emptySet()

    fun jobManager(context: Context, jobCreators: Set<JobCreator>, appInfoProvider: AppInfoProvider): JobManager? {
        if (appInfoProvider.isInstantApp) {
            // no job manager in instant apps
            return null
        }

        // JobConfig settings are global and are set before JobManager.create, so the manager
        // starts with library logs routed to Timber, logcat output off and the WorkManager API
        // disabled.
        JobConfig.addLogger(object : JobLogger {
            override fun log(priority: Int, tag: String, message: String, t: Throwable?) {
                Timber.tag(tag).log(priority, t, message)
            }
        })

        JobConfig.setLogcatEnabled(false)
        JobConfig.setApiEnabled(JobApi.WORK_MANAGER, false)

        val jobManager = JobManager.create(context)
        jobCreators.forEach { jobManager.addJobCreator(it) }
        return jobManager
    }
}
