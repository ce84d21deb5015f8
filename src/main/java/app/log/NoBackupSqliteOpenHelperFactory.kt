/*
 * Builds h_2 open helpers from a configuration, passing the context, database name, callback and
 * two true flags.
 */
package app.log

import android.content.Context
import androidx.sqlite.db.framework.h_2
import dbhelper.OpenHelper
import dbhelper.OpenHelperCallback
import dbhelper.OpenHelperConfiguration
import dbhelper.OpenHelperFactory

class NoBackupSqliteOpenHelperFactory(private val context: Context) : OpenHelperFactory {
    override fun create(configuration: OpenHelperConfiguration): OpenHelper {
        val context = context
        val callback = configuration.callback as OpenHelperCallback
        val name = configuration.name as String?

        if (name.isNullOrEmpty()) {
            throw IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.")
        }

        // This one true value fills both boolean parameters of h_2.
        val inMemory = true
        return h_2(context, name, callback, inMemory, inMemory)
    }
}
