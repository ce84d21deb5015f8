/*
 * Loads queued feedback as messages through two shared instances, chosen by variant. readQueue
 * queries the feedback column and walks the cursor as a lazy sequence. It maps each row with
 * parseFeedback and collects the list before use closes the cursor. parseFeedback builds a
 * JsonMessage from column 0 of the current row, and a missing key or malformed JSON throws.
 */
package feedback

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import app.message.JsonMessage
import kotlin.jvm.internal.Lambda
import kotlin.sequences.generateSequence
import org.json.JSONObject

class FeedbackQueueReader internal constructor(
    arity: Int,
    private val variant: Int,
) : Lambda<Any?>(arity), Function1<Any?, Any?> {

    companion object {
        @kotlin.jvm.JvmField
        val parseFeedback = FeedbackQueueReader(1, 0)

        @kotlin.jvm.JvmField
        val readQueue = FeedbackQueueReader(1, 1)
    }

    override fun invoke(input: Any?): Any? = when (variant) {
        0 -> {
            val cursor = input as Cursor
            val raw = cursor.getString(0)
            val json = JSONObject(raw)
            JsonMessage(
                json.getInt("v"),
                json.getString("type"),
                json.getString("subtype"),
                json.getBoolean("done"),
                json.getJSONObject("data"),
            )
        }
        else -> {
            val database = input as SQLiteDatabase
            database.rawQuery("SELECT feedback FROM queue", null).use { cursor ->
                // Walks the cursor row by row until it is exhausted
                generateSequence { if (cursor.moveToNext()) cursor else null }
                    .map(FeedbackQueueReader.parseFeedback)
                    .toList()
            }
        }
    }
}
