/*
 * Copies preference values out of the instant app's data into PreferencesStorage. The data arrives
 * as a zip through a ParcelFileDescriptor from the Play Services InstantApps client. Both public
 * entry points first check the API level, whether the running app is itself the instant app, and
 * the "instant_app_migrated" flag; then one registers task listeners and the other blocks on the
 * task. The zip is walked entry by entry, and matching preference XML is pull-parsed so that
 * string, boolean, long and int elements are written to storage before the flag is set. Failures
 * are logged unless they come from an ApiException.
 */
package de.fenrorel.lounge

import android.content.Context
import android.os.Build
import android.os.ParcelFileDescriptor
import android.util.Xml

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.instantapps.InstantApps
import com.google.android.gms.tasks.Tasks

import de.fenrorel.lounge.data.AppPreferences
import de.fenrorel.lounge.data.PreferencesStorage
import de.fenrorel.lounge.util.ErrorLogger

import java.io.InputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

import org.xmlpull.v1.XmlPullParser

/**
 * Migrates the shared preferences stored by the instant app into `PreferencesStorage`.
 */
class InstantAppDataMigrator(
    private val context: Context,
    private val preferencesStorage: PreferencesStorage,
    private val appInfoProvider: AppInfoProvider
) {

    /**
     * Returns at once; migration then runs in the task's success listener, and errors from client
     * creation or from the task both go to repotMigrationError.
     */
    fun migrateDataFromInstantApp() {
        if (migrationNotNeeded()) return

        if (migrationAlreadyDone()) return

        try {
            val client = InstantApps.getInstantAppsClient(context)
            client.instantAppData
                .addOnSuccessListener { pfd ->
                    migrateSharedPreferences(pfd)
                }
                .addOnFailureListener {
                    repotMigrationError(it)
                }
        } catch (t: Throwable) {
            repotMigrationError(t)
        }
    }

    /**
     * Blocks on Tasks.await until the data arrives; on the main thread Tasks.await throws
     * IllegalStateException, which is caught and logged like any other failure.
     */
    fun migrateDataFromInstantAppSync() {
        if (migrationNotNeeded()) return

        if (migrationAlreadyDone()) return

        return try {
            val client = InstantApps.getInstantAppsClient(context)
            val task = client.instantAppData
            val pfd = Tasks.await(task)
            migrateSharedPreferences(pfd)
        } catch (t: Throwable) {
            repotMigrationError(t)
        }
    }

    /**
     * Only logs the error if it is not caused by an ApiException.
     */
    private fun repotMigrationError(t: Throwable) {
        // Tasks.await wraps task failures in ExecutionException, so the cause is checked as well;
        // an ApiException at either level is dropped silently.
        if (t !is ApiException && t.cause !is ApiException) {
            ErrorLogger.logError(t)
        }
    }

    private fun migrateSharedPreferences(pfd: ParcelFileDescriptor) {
        val zipInput = ZipInputStream(ParcelFileDescriptor.AutoCloseInputStream(pfd))
        var entry = zipInput.nextEntry
        // Directory entries toggle this flag, so a file entry is migrated only if the last
        // directory entry seen started with "shared_prefs"; a zip with no directory entries
        // migrates nothing.
        var inPreferenceDir = false
        while (entry != null) {
            if (entry.isDirectory) {
                inPreferenceDir = entry.name.startsWith("shared_prefs")
            } else if (inPreferenceDir) {
                migratePreferenceFile(zipInput, entry)
            }
            entry = zipInput.nextEntry
        }

        // Closing the zip stream also closes the AutoCloseInputStream and with it the descriptor.
        zipInput.close()
    }

    private fun migrationNotNeeded(): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O || appInfoProvider.isInstantApp

    private fun migrationAlreadyDone(): Boolean =
        preferencesStorage.getBoolean("instant_app_migrated", false)

    private fun migratePreferenceFile(zipInput: InputStream, entry: ZipEntry) {
        // The flag is set only after a matching file parses without throwing, so a failed or
        // absent file leaves it false and a later call tries again.
        if (entry.name.contains(AppPreferences.APP_SHARED_PREFERENCE_FILE)) {

            val parser = Xml.newPullParser().apply {
                setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
                setInput(zipInput, null)
                // Moves to the root element so that readPreferences can require <map>.
                nextTag()
            }
            readPreferences(parser)
            preferencesStorage.putBoolean("instant_app_migrated", true)
        }
    }

    private fun readPreferences(parser: XmlPullParser) {
        parser.require(XmlPullParser.START_TAG, null, "map")
        // Ends at </map>; each handler must leave the parser on its element's END_TAG so the
        // following next() steps past it.
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) {
                continue
            }
            when (parser.name) {
                "string" -> readString(parser)
                "boolean" -> readBoolean(parser)
                "long" -> readLong(parser)
                "int" -> readInt(parser)
                else -> skip(parser)
            }
        }
    }

    private fun readBoolean(parser: XmlPullParser) {
        // An empty value attribute is skipped; otherwise "true" in any case gives true and any
        // other text gives false.
        preferenceValue(parser).takeIf { it.isNotEmpty() }?.toBoolean()?.let { value ->
            val key = preferenceKey(parser)
            preferencesStorage.putBoolean(key, value)
        }
        parser.nextTag()
    }

    private fun readString(parser: XmlPullParser) {
        val key = preferenceKey(parser)
        // nextText reads the element text and leaves the parser on its END_TAG, so no nextTag call
        // is needed here.
        val value = parser.nextText().toString()
        preferencesStorage.putString(key, value)
    }

    private fun readInt(parser: XmlPullParser) {
        // Unparsable values are dropped, e.g. value="12a" stores nothing, but nextTag still moves
        // to the end tag.
        preferenceValue(parser).toIntOrNull()?.let { value ->
            val key = preferenceKey(parser)
            preferencesStorage.putInt(key, value)
        }
        parser.nextTag()
    }

    private fun readLong(parser: XmlPullParser) {
        preferenceValue(parser).toLongOrNull()?.let { value ->
            val key = preferenceKey(parser)
            preferencesStorage.putLong(key, value)
        }
        parser.nextTag()
    }

    private fun skip(parser: XmlPullParser) {
        if (parser.eventType != XmlPullParser.START_TAG) {
            throw IllegalStateException()
        }
        // Counts open elements, starting at 1 for the current one; for <set><string/></set> depth
        // goes 1, 2, 1, 0 and stops on </set>.
        var depth = 1
        while (depth != 0) {
            when (parser.next()) {
                XmlPullParser.END_TAG -> depth--
                XmlPullParser.START_TAG -> depth++
            }
        }
    }

    private fun preferenceKey(parser: XmlPullParser): String {
        return parser.getAttributeValue(null, "name")
    }

    private fun preferenceValue(parser: XmlPullParser): String {
        return parser.getAttributeValue(null, "value")
    }
}
