// Stand-in for Room's statement helper (androidx.room.util.SQLiteStatementUtil) as the generated
// DAO code names it; Kotlin code can't name that file class, so this hands each call on to it.
package dbutil

import androidx.sqlite.SQLiteStatement

object StatementUtils {
    @JvmStatic
    fun getColumnIndexOrThrow(statement: SQLiteStatement, name: String): Int =
        androidx.room.util.getColumnIndexOrThrow(statement, name)
}
