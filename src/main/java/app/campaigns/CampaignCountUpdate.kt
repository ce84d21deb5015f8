/*
 * Holds two small function objects. The first sets the timesShown column of the campaign row with
 * a given id and returns the number of rows updated, so 0 means no stored row has that id. The
 * second runs tryAction on a TargetNode and also writes the result into outputRef.
 */
package app.campaigns

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase

import app.nodes.TargetNode

import kotlin.jvm.internal.Ref

/**
 * Function to update a campaign's "timesShown" column
 */
internal class CampaignCountUpdate(
    private val id: String,
    private val noOfTimesShown: Int
) : (SQLiteDatabase) -> Int {
    override fun invoke(database: SQLiteDatabase): Int {
        val campaignValues = ContentValues()
        campaignValues.put("timesShown", noOfTimesShown)
        return database.update(
            "campaigns",
            campaignValues,
            "id = ? ",
            arrayOf(id)
        )
    }
}

/**
 * Stores the node's result in [outputRef] and returns it
 */
class NodeResultCapture(
    private val outputRef: Ref.ObjectRef<Boolean>,
    private val countToAdd: Int
) : (TargetNode) -> Boolean {
    /**
     * The result is stored in outputRef.element before it is returned, so it can still be read
     * from the ref after invoke has finished.
     */
    override fun invoke(scope: TargetNode): Boolean =
        scope.tryAction(countToAdd).also { result -> outputRef.element = result }
}
