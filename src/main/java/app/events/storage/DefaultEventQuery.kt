/*
 * Holds lambdas that each run one fixed statement against a SQLiteDatabase: clearing
 * defaulteventqueue, reading defaultevents or defaulteventqueue, or reading the lastLaunchTime or
 * lastEventFetchTime tracking rows. The query lambdas return an open Cursor that the caller must
 * close.
 */
package app.events.storage

import android.database.sqlite.SQLiteDatabase

internal class DefaultEventQuery {
    companion object {
        val deleteQueue = { db: SQLiteDatabase ->
            db.delete("defaulteventqueue", null, null)
        }

        val selectEvents = { db: SQLiteDatabase ->
            db.rawQuery("SELECT * FROM defaultevents", null)
        }

        val selectLastLaunch = { db: SQLiteDatabase ->
            db.rawQuery(
                "SELECT * FROM defaulteventtracking WHERE id = 'lastLaunchTime'",
                null
            )
        }

        /**
         * For example, ab'c becomes 'ab''c', which QueueCleanup splices into an IN list.
         */
        val quoteCampaignId = { campaignId: String ->
            // Doubles embedded quotes so the id stays a single SQL string literal.
            "'" + campaignId.replace("'", "''") + "'"
        }

        val selectQueue = { db: SQLiteDatabase ->
            db.rawQuery(
                "SELECT * FROM defaulteventqueue",
                null
            )
        }

        val selectLastFetch = { db: SQLiteDatabase ->
            db.rawQuery(
                "SELECT * FROM defaulteventtracking WHERE id = 'lastEventFetchTime'",
                null
            )
        }
    }
}
