/*
 * Runs one of two actions against a SQLiteDatabase over a list of items, chosen by which
 * constructor built it. The one-argument form reads defaultevents rows for campaign ids, and the
 * two-argument form deletes queued feedback rows.
 */
package app.events.storage

import android.database.sqlite.SQLiteDatabase
import app.message.JsonMessage
import feedback.DatabaseHolder

class QueueCleanup : (SQLiteDatabase) -> Any {

    private val handleDatabase: Int
    private val feedbacks: List<Any>

    constructor(feedbacks: List<Any>) {
        handleDatabase = 0
        this.feedbacks = feedbacks
    }

    constructor(feedbacks: List<Any>, databaseHolder: DatabaseHolder) {
        handleDatabase = 1
        this.feedbacks = feedbacks
    }

    override fun invoke(db: SQLiteDatabase): Any {
        return when (handleDatabase) {
            0 -> {
                // Each id is quoted, so [a, b] gives campaignId IN ('a','b'), and the Cursor is
                // returned open.
                db.rawQuery(
                    "SELECT * FROM defaultevents WHERE campaignId IN (" + feedbacks.joinToString(",") {
                        DefaultEventQuery.quoteCampaignId(it as String)
                    } + ")",
                    null
                )
            }
            else -> {
                val handledFeedbacks = mutableListOf<Any>()
                feedbacks.forEach { feedback ->
                    val message = feedback as JsonMessage
                    // A delete that throws is skipped. One that matches no row still counts, so
                    // the result is the number of items whose delete did not throw.
                    runCatching {
                        db.delete(
                            "queue",
                            "feedback = ?",
                            arrayOf(message.toJson())
                        )
                    }.onSuccess {
                        handledFeedbacks.add(feedback)
                    }
                }

                handledFeedbacks.size
            }
        }
    }

}
