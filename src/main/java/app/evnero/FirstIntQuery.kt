/*
 * Runs a query with the user id at placeholder 1 and the skus from 2, and returns the first row's
 * first column as an Int, or null.
 */
package app.evnero

import androidx.sqlite.SQLiteConnection

class FirstIntQuery(
    val query: String,
    val userId: Long,
    val skus: ArrayList<String>,
) : (SQLiteConnection) -> Int? {

    override fun invoke(connection: SQLiteConnection): Int? {
        val sqliteStatement = connection.prepare(query)
        try {
            sqliteStatement.bindLong(1, userId)
            var _argIndex = 2
            for (item in skus) {
                sqliteStatement.bindText(_argIndex, item)
                _argIndex++
            }
            // No row or a NULL value gives null.
            return if (sqliteStatement.step() && !sqliteStatement.isNull(0)) sqliteStatement.getLong(0).toInt() else null
        } finally {
            sqliteStatement.close()
        }
    }
}
