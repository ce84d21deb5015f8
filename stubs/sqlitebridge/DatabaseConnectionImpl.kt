// Stand-in for the driver bridge's connection over an opened support database.
package sqlitebridge

import androidx.sqlite.db.SupportSQLiteDatabase
import sqlite.Connection

class DatabaseConnectionImpl(@JvmField val db: SupportSQLiteDatabase) : Connection
