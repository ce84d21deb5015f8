@file:Suppress("UNCHECKED_CAST")

package app.functions

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import de.fenrorel.lounge.article.data.model.ArticleResponse
import de.fenrorel.lounge.reminder.data.room.CampaignReminder
import events.Event
import filter.ui.model.CategoriesUiModelData
import filter.ui.model.ExposedCategoryUiModel
import tortemex.com.google.protobuf.N2_2

// Kinds of DispatchFunction that no file of the start's reach constructs (kind 16 is SizeRecoComposable's,
// a preview off that path; SaveReminderCoroutine builds kinds 13 and 14; kind 23 is RecentArticleStore.clearRecentCartItems' statement; the
// one-argument constructor, kind 18, has no caller): their branches, moved text unchanged out of
// the build.
abstract class DispatchFunctionPending {
    fun part(kind: Int, p1: Any?, p2: Any?, p3: Any?): Any? = p1.let { __value -> when (kind) {
            0 -> {
                val text = __value as String?
                app.functions.Q_2(text!!)
            }
            1 -> {
                val list = __value as List<Any?>
                val first = (list[0] as String?)!!
                val second = list[1].let {
                    // A false or null element is treated as absent and yields null; any other
                    // value is passed through the D_2.i.b converter and must come back as an L_2.
                    if (it == false || it == null) null else (app.functions.D_2.i.b as (Any?) -> Any?).invoke(it) as app.functions.L_2
                }
                a1.l_2(first, second, null)
            }
            2 -> {
                val list = __value as List<Any?>
                val first = (list[0] as l1.j?)!!
                val second = (list[1] as l1.l_2?)!!
                // A null element fails the !!, while a non-null one is converted through D_2.q.b.
                val third = list[2]?.let { (app.functions.D_2.q.b as (Any?) -> Any?).invoke(it) as m1.n_2 }!!
                val fourth = list[3].let {
                    if (it == false || it == null) null else (app.functions.D_2.l.b as (Any?) -> Any?).invoke(it) as l1.p_2
                }
                val fifth = list[4].let {
                    if (it == false || it == null) null else (app.functions.E_2.a.b as (Any?) -> Any?).invoke(it) as a1.w_2
                }
                val sixth = list[5].let {
                    if (it == false || it == null) null else (app.functions.D_2.u.b as (Any?) -> Any?).invoke(it) as l1.i_2
                }
                // Unlike the neighbouring optional elements, this one is required: false or null
                // becomes null here and then fails the !! with a NullPointerException.
                val seventh = list[6].let {
                    if (it == false || it == null) null else (app.functions.E_2.b.b as (Any?) -> Any?).invoke(it) as l1.e_2
                }!!
                val eighth = (list[7] as l1.d_2?)!!
                val ninth = list[8].let {
                    if (it == false || it == null) null else (app.functions.E_2.c.b as (Any?) -> Any?).invoke(it) as l1.r_2
                }
                a1.u_2(first.a, second.a, third.a, fourth, fifth, sixth, seventh.a, eighth.a, ninth)
            }
            3 -> {
                val list = __value as List<Any?>
                // False and Int both produce a y0.s_2, with false mapped to y0.s_2.h; only null is
                // rejected by the !! that follows.
                val first = list[0].let {
                    if (it != null) {
                        if (it == false) y0.s_2(y0.s_2.h) else y0.s_2(y0.I_2.c(it as Int))
                    } else {
                        null
                    }
                }!!
                // The same converter serves both index 1 and index 7.
                val restoreUnit = app.functions.D_2.q.b as (Any?) -> Any?
                val second = list[1]?.let { restoreUnit.invoke(it) as m1.n_2 }!!
                val third = list[2].let {
                    if (it == false || it == null) null else (app.functions.D_2.m.b as (Any?) -> Any?).invoke(it) as e1.t_2
                }
                // Index 5 is never read, and null is passed in its place to F_2.
                val fourth = list[3] as e1.p_2?
                val fifth = list[4] as e1.q_2?
                val seventh = list[6] as String?
                val eighth = list[7]?.let { restoreUnit.invoke(it) as m1.n_2 }!!
                val ninth = list[8].let {
                    if (it == false || it == null) null else (app.functions.D_2.n.b as (Any?) -> Any?).invoke(it) as l1.a_2
                }
                val tenth = list[9].let {
                    if (it == false || it == null) null else (app.functions.D_2.k.b as (Any?) -> Any?).invoke(it) as l1.o_2
                }
                val eleventh = list[10].let {
                    if (it == false || it == null) null else (app.functions.D_2.s.b as (Any?) -> Any?).invoke(it) as h1.b_2
                }
                val twelfth = list[11].let {
                    if (it != null) {
                        if (it == false) y0.s_2(y0.s_2.h) else y0.s_2(y0.I_2.c(it as Int))
                    } else {
                        null
                    }
                }!!
                val thirteenth = list[12].let {
                    if (it == false || it == null) null else (app.functions.D_2.j.b as (Any?) -> Any?).invoke(it) as l1.k
                }
                val fourteenth = list[13].let {
                    if (it == false || it == null) null else (app.functions.D_2.o.b as (Any?) -> Any?).invoke(it) as y0.L_2
                }
                app.functions.F_2(
                    first.a,
                    second.a,
                    third,
                    fourth,
                    fifth,
                    null,
                    seventh,
                    eighth.a,
                    ninth,
                    tenth,
                    eleventh,
                    twelfth.a,
                    thirteenth,
                    fourteenth,
                    49184
                )
            }
            4 -> {
                val list = __value as List<Any?>
                // The second element is cast and null-checked only, so a missing or wrongly typed
                // value fails here even though it is not used.
                val flag = (list[0] as Boolean?)!!
                (list[1] as a1.k?)!!
                a1.w_2(flag)
            }
            5 -> {
                l1.e_2(__value as Int)
            }
            6 -> {
                val list = __value as List<Any?>
                val first = (list[0] as l1.q_2?)!!
                val flag = (list[1] as Boolean?)!!
                l1.r_2(first.a, flag)
            }
            7 -> {
                val model = __value as ExposedCategoryUiModel
                model.value
            }
            8 -> {
                val connection = __value as SQLiteConnection
                val _stmt = connection.prepare("SELECT identifier FROM campaigns")
                try {
                    // Only the first row is read, so the result is null when the table is empty or
                    // that row's identifier is NULL.
                    val _result = if (_stmt.step()) {
                        if (!_stmt.isNull(0)) {
                            _stmt.getText(0)
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
            9 -> {
                val connection = __value as SQLiteConnection
                val _stmt = connection.prepare("DELETE FROM campaigns WHERE is_hidden = 1")
                try {
                    // A single step runs the whole statement. The finally block closes the
                    // statement even when step throws.
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                Unit
            }
            10 -> {
                // Returns true only for a null argument.
                __value == null
            }
            11 -> {
                val connection = __value as SQLiteConnection
                val _stmt = connection.prepare("DELETE FROM cart_items")
                try {
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                Unit
            }
            12 -> {
                // The cast rejects anything that is not a Throwable, and the value itself is
                // otherwise ignored.
                __value as Throwable
                Unit
            }
            15 -> {
                val reminders = __value as List<Any?>
                ik.c_2(5, reminders)
            }
            16 -> {
                __value as Event
                Unit
            }
            17 -> {
                val receiver = __value as Y0.k
                Y0.v_2.b(receiver)
                Unit
            }
            18 -> {
                throw N2_2.h(__value)
            }
            19 -> {
                val model = __value as CategoriesUiModelData
                model.value
            }
            20 -> {
                // Formats an entry as "key:v1, v2". For example, key "size" with the set {S, M}
                // gives "size:S, M" in the set's iteration order.
                val map = __value as Map.Entry<*, *>
                "${map.key as String}:${(map.value as Set<*>).joinToString(", ")}"
            }
            21 -> {
                val model = __value as CategoriesUiModelData
                model.value
            }
            22 -> {
                val connection = __value as SQLiteConnection
                val _stmt = connection.prepare("DELETE FROM recent_articles")
                try {
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                Unit
            }
            24 -> {
                val connection = __value as SQLiteConnection
                val _stmt = connection.prepare("SELECT MAX(reminder_job_id) FROM campaign_reminders")
                try {
                    val _result = if (_stmt.step()) {
                        if (!_stmt.isNull(0)) {
                            // MAX over an empty table still returns one row holding NULL, so an
                            // empty table yields null. A value outside the Int range is truncated
                            // by toInt().
                            _stmt.getLong(0).toInt()
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
            25 -> {
                val connection = __value as SQLiteConnection
                val _stmt = connection.prepare("SELECT * FROM campaign_reminders")
                try {
                    // Each column index is resolved once before stepping, and a missing column
                    // throws before any row is read.
                    val _columnIndexOfIdentifier = getColumnIndexOrThrow(_stmt, "identifier")
                    val _columnIndexOfName = getColumnIndexOrThrow(_stmt, "name")
                    val _columnIndexOfStartTime = getColumnIndexOrThrow(_stmt, "start_time")
                    val _columnIndexOfReminderJobId = getColumnIndexOrThrow(_stmt, "reminder_job_id")
                    val _result = ArrayList<CampaignReminder>()
                    while (_stmt.step()) {
                        // Arguments come from looked-up column positions in the order
                        // reminder_job_id, start_time, identifier, name, not in table column
                        // order.
                        val _item = CampaignReminder(_stmt.getLong(_columnIndexOfReminderJobId).toInt(), _stmt.getLong(_columnIndexOfStartTime), _stmt.getText(_columnIndexOfIdentifier), _stmt.getText(_columnIndexOfName)
                        )
                        _result.add(_item)
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
            26 -> {
                val connection = __value as SQLiteConnection
                val _stmt = connection.prepare("SELECT identifier FROM campaign_reminders")
                try {
                    val _result = ArrayList<String>()
                    while (_stmt.step()) {
                        // The identifier is read without a null check.
                        val _item = _stmt.getText(0)
                        _result.add(_item)
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
            27 -> {
                val response = __value as ArticleResponse
                // A response without simples gives an empty list rather than null.
                response.simples ?: emptyList()
            }
            28 -> {
                __value as String
                Unit
            }
            // The former else branch (every kind not listed).
            -1 -> {
                (__value as Int) != 2
            }
        else -> Unit
    } }

    /**
     * A wrong element type or a too-short list fails with a cast or index exception rather than a
     * null result. Any kind outside 0 to 28 falls to the else branch, which requires an Int and
     * returns whether it differs from 2.
     */

    // Always selects the function that throws the value built from its argument.
    constructor(source: m1.e_2) : this(18)
}
