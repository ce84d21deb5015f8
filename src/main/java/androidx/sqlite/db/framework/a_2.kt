/*
 * Acts as a four-argument callback whose behaviour depends on `kind`. Kind 0 acts as a cursor
 * factory: it binds `target`'s arguments into the incoming `SQLiteQuery` and then wraps the query
 * in an `SQLiteCursor`. Any other kind resolves a `Typeface` through the font loader of the
 * `FontFamilyHolder` held as `target`.
 */
package androidx.sqlite.db.framework

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import android.graphics.Typeface

import com.google.android.gms.measurement.internal.j

import font.FontFamilyKey
import font.FontLoader
import font.FontRequest
import font.FontResult
import font.FontStyle
import font.FontSuccess

import functions.FourArgFunction

import query.SqlBindable

import text.FontFamilyHolder

class a_2(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) : FourArgFunction {
    /**
     * Each branch casts its arguments to fixed types, so arguments that do not match the branch
     * chosen by `kind` throw `ClassCastException`.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = when (kind) {
        0 -> {
            p1 as SQLiteDatabase
            val driver = p2 as SQLiteCursorDriver
            val editTable = p3 as String
            val query = p4 as SQLiteQuery
            (target as SqlBindable).bindTo(i_2(query))
            // By this point the query already holds the bound arguments, so the cursor runs with
            // them in place.
            SQLiteCursor(driver, editTable, query)
        }

        else -> {
            val fontFamilyKey = p1 as FontFamilyKey
            val fontRequest = p2 as FontRequest
            val fontProviderHelperApi14 = p3 as FontStyle
            val fontSuccess = p4 as FontSuccess
            target as FontFamilyHolder
            // The style and success wrappers are unwrapped to their `value` before being passed to
            // the loader.
            val result = (target.fontResolver as FontLoader).resolve(
                fontFamilyKey,
                fontRequest,
                fontProviderHelperApi14.value,
                fontSuccess.value,
            )
            // A `FontResult` carries its typeface directly. Any other result is passed to `j` with
            // the current cache, and the object returned replaces `typefaceCache`.
            if (result !is FontResult) {
                // Results that are not immutable are tracked in the holder's cache chain.
                val fontCache = j(result, target.typefaceCache).also { target.typefaceCache = it }
                fontCache.d as Typeface
            } else {
                result.value as Typeface
            }
        }
    }
}
