/*
 * Reads rows of the collections table by identifier and exposes each read as an RxJava Single.
 * observeCollection runs readCollection through Room's performSuspending on the database's query
 * context. readCollection maps the matching row to a CollectionDataModel, splitting the stored
 * item text back into a list, while insertAdapter writes the same three columns.
 */
package app.database

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import com.google.android.gms.measurement.internal.z_2
import dbutil.StatementUtils
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.Job
import kotlinx.coroutines.rx3.rxSingle
import sqlite.DatabaseConnection

class CollectionDao(private val database: RoomDatabase) {

    val converters = z_2(11)

    /**
     * Kind 0 makes the adapter bind CollectionDataModel values into the collections table.
     */
    val insertAdapter = DaoInsertAdapter(0, this)

    /**
     * With no stored row the Single fails (the query reads null).
     */
    fun observeCollection(identifier: String): Single<CollectionDataModel> {
        val db = database
        // rxSingle rejects a context that holds a Job, so the Job is removed and the Single's
        // lifetime follows its subscription instead.
        return rxSingle(db.getQueryContext().minusKey(Job)) {
            performSuspending(db, true, false) { connection -> readCollection(connection, identifier) } as CollectionDataModel
        }
    }

    fun readCollection(connection: DatabaseConnection, id: String): CollectionDataModel? {
        val statement = connection.prepare("SELECT * FROM collections WHERE identifier = ?")
        val result: CollectionDataModel?
        try {
            statement.bindText(1, id)
            val identifierColumnIndex = StatementUtils.getColumnIndexOrThrow(statement, "identifier")
            val updateDateColumnIndex = StatementUtils.getColumnIndexOrThrow(statement, "update_date")
            val objectsColumnIndex = StatementUtils.getColumnIndexOrThrow(statement, "objects")
            // Only the first matching row is read; no row gives null.
            if (statement.step()) {
                val identifier = statement.getText(identifierColumnIndex)
                val updateDate = statement.getLong(updateDateColumnIndex)
                val objects = statement.getText(objectsColumnIndex)
                // objects is stored comma-joined, so "a,b,c" becomes [a, b, c]. A NULL or empty
                // column gives an empty list.
                val list = if (!objects.isNullOrEmpty()) objects.split(",") else emptyList()
                result = CollectionDataModel(identifier, updateDate, list)
            } else {
                result = null
            }
        } finally {
            // Runs on success and also when binding, column lookup or reading throws.
            statement.close()
        }
        return result
    }
}
