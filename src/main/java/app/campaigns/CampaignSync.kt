/*
 * Brings the campaigns table in line with an incoming list of CampaignEntry and returns how many
 * campaigns changed. CampaignSync takes one snapshot of the stored ids and lastModified values. It
 * then deletes stored ids that are not in the list, updates every incoming campaign in place, and
 * inserts incoming ids that are not stored yet. CampaignTargetingUpdate only rewrites the
 * serialized targeting rule for entries that have targeting.
 */
package app.campaigns

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase

import app.core.TextViewUtils
import app.event.CampaignEntry

import com.google.common.util.concurrent.b_2

import org.json.JSONObject

/**
 * Function to sync the provided [CampaignEntry]'s with the current version
 * of this table in the [SQLiteDatabase].
 */
internal class CampaignSync(
    private val repository: CampaignRepository,
    private val campaigns: List<CampaignEntry>
) : (SQLiteDatabase) -> Int {
    override fun invoke(database: SQLiteDatabase): Int {
        // The snapshot of (id, lastModified) pairs drives every later step. The use block closes
        // the cursor once the list is built.
        val dbCampaignsTuple = database.rawQuery("SELECT * FROM campaigns", null).use { cursor ->
            generateSequence(CursorAdvance(cursor)).map(CampaignQuery.MAP_ID_LAST_MODIFIED).toList()
        }
        val incomingCampaignIdsList = campaigns.map(CampaignEntry::id)
        // Sums the rows removed for stored ids that are missing from the incoming list. If the
        // incoming list is empty, every stored campaign is deleted.
        val campaignsToBeDeleted =
            dbCampaignsTuple.map(Pair<String, String>::first)
                .filterNot(incomingCampaignIdsList::contains)
                .map {
                    database.delete(
                        "campaigns",
                        "id = ?",
                        arrayOf(it)
                    )
                }.sum()
        // Picks the ids whose stored lastModified is non-empty and parses to a timestamp at or
        // after the incoming one; equal timestamps qualify. These ids keep their stored targeting
        // rule, but their other columns are still overwritten below. Example: stored A at t2 and
        // incoming A at t1 < t2 puts A in updatableCampaignIdList.
        val campaignsToBeUpdated =
            dbCampaignsTuple.filter { dbCampaign -> dbCampaign.first in incomingCampaignIdsList }
                .map { dbCampaign ->
                    dbCampaign to campaigns.first { incomingCampaign -> incomingCampaign.id == dbCampaign.first }
                        .let { incomingCampaign -> incomingCampaign.id to incomingCampaign.lastModified }
                }
                .filter { campaignsTuple -> campaignsTuple.first.second.isNotEmpty() }
                .filter { campaignsTuple ->
                    TextViewUtils.parseTimestamp(campaignsTuple.first.second) >=
                        TextViewUtils.parseTimestamp(campaignsTuple.second.second)
                }
                .map { campaignsTuple -> campaignsTuple.first.first }
                .let { updatableCampaignIdList ->
                    val updateCampaignList = mutableListOf<ContentValues>()
                    // Builds values for every incoming campaign, including ones not stored yet.
                    // For those, the update matches no row and adds 0, and they are inserted
                    // later, so no campaign is counted twice.
                    campaigns.forEach { remoteCampaign ->
                        val campaignValues = ContentValues()
                        campaignValues.put("id", remoteCampaign.id)
                        campaignValues.put("status", remoteCampaign.status)
                        campaignValues.put("formId", remoteCampaign.formId)
                        // The rule JSON is written only when the incoming data is newer or the
                        // stored lastModified is empty.
                        if (remoteCampaign.id !in updatableCampaignIdList) {
                            campaignValues.put(
                                "targetingRuleByteArray",
                                JSONObject().apply {
                                    // Requires targeting to be non-null at this point. A null
                                    // value throws NullPointerException after the deletes above
                                    // have already run.
                                    put("options", JSONObject().put("rule", b_2.I(remoteCampaign.targeting!!.rule)))
                                    put(
                                        "id",
                                        remoteCampaign.targeting!!.id
                                    )
                                    // When lastModifiedAt is null, the key is left out rather than
                                    // written as null.
                                    remoteCampaign.targeting?.lastModifiedAt?.also {
                                        put(
                                            "last_modified_at",
                                            it
                                        )
                                    }
                                }.toString()
                            )
                        }
                        campaignValues.put("targetingId", remoteCampaign.targetingId)
                        campaignValues.put("createdAt", remoteCampaign.createdAt)
                        campaignValues.put("lastModified", remoteCampaign.lastModified)
                        campaignValues.put(
                            "bannerPosition",
                            remoteCampaign.bannerPosition.position
                        )
                        // lastShown is not part of the update values, so an update keeps the
                        // stored lastShown.
                        campaignValues.put("resetDuration", remoteCampaign.resetDuration)
                        updateCampaignList.add(campaignValues)
                    }
                    if (updateCampaignList.isNotEmpty()) {
                        updateCampaignList.sumOf { newCampaign ->
                            val count = database.update(
                                "campaigns",
                                newCampaign,
                                "id = ? ",
                                arrayOf(newCampaign.getAsString("id"))
                            )
                            // Adds 1 per campaign whose update touched any row, so the result
                            // counts campaigns rather than rows.
                            if (count > 0) 1 else 0
                        }
                    } else {
                        0
                    }
                }
        // Membership is checked against the snapshot taken before the deletes and updates.
        val insertCampaignList =
            campaigns.filter { remoteCampaign -> remoteCampaign.id !in dbCampaignsTuple.map(Pair<String, String>::first) }
        val campaignsToBeInserted = mutableListOf<ContentValues>()
        insertCampaignList.forEach { remoteCampaign ->
            val campaignValues = ContentValues()
            campaignValues.put("id", remoteCampaign.id)
            campaignValues.put("status", remoteCampaign.status)
            campaignValues.put("formId", remoteCampaign.formId)
            campaignValues.put(
                "targetingRuleByteArray",
                JSONObject().apply {
                    put("options", JSONObject().put("rule", b_2.I(remoteCampaign.targeting!!.rule)))
                    put(
                        "id",
                        remoteCampaign.targeting!!.id
                    )
                    remoteCampaign.targeting?.lastModifiedAt?.also {
                        put(
                            "last_modified_at",
                            it
                        )
                    }
                }.toString()
            )
            campaignValues.put("targetingId", remoteCampaign.targetingId)
            campaignValues.put("createdAt", remoteCampaign.createdAt)
            campaignValues.put("lastModified", remoteCampaign.lastModified)
            campaignValues.put(
                "bannerPosition",
                remoteCampaign.bannerPosition.position
            )
            campaignValues.put("resetDuration", remoteCampaign.resetDuration)
            // Unlike the update path, a new row takes lastShown from the incoming entry.
            campaignValues.put("lastShown", remoteCampaign.lastShown)
            campaignsToBeInserted.add(campaignValues)
        }
        var campaignsToBeInsertedCount = 0
        if (campaignsToBeInserted.isNotEmpty()) {
            campaignsToBeInsertedCount = campaignsToBeInserted.sumOf {
                val count = database.insert(
                    "campaigns",
                    null,
                    it
                )
                // insert returns -1 on error, so a failed insert adds 0.
                if (count > 0) 1 else 0
            }
        }
        // Example: stored A and B with incoming A (older) and C gives 1 delete (B) + 1 insert (C)
        // + 1 update (A) = 3.
        return campaignsToBeDeleted + campaignsToBeInsertedCount + campaignsToBeUpdated
    }
}

/**
 * Function to rewrite the stored targeting options of the provided [CampaignEntry]'s
 * that have any.
 */
internal class CampaignTargetingUpdate(
    private val campaigns: List<CampaignEntry>,
    private val repository: CampaignRepository
) : (SQLiteDatabase) -> Int {
    /**
     * Entries without targeting are dropped before the !! calls below. Unlike CampaignSync, this
     * sums the raw row counts from update, and an id with no stored row adds 0.
     */
    override fun invoke(database: SQLiteDatabase): Int =
        campaigns.filter { remoteCampaign -> remoteCampaign.targeting != null }
            .fold(0) { count, remoteCampaign ->
                val campaignValues = ContentValues()
                campaignValues.put(
                    "targetingRuleByteArray",
                    JSONObject().apply {
                        // Writes the same JSON shape as CampaignSync: options.rule, id, and
                        // last_modified_at only when it is present.
                        put("options", JSONObject().put("rule", b_2.I(remoteCampaign.targeting!!.rule)))
                        put(
                            "id",
                            remoteCampaign.targeting!!.id
                        )
                        remoteCampaign.targeting?.lastModifiedAt?.also {
                            put(
                                "last_modified_at",
                                it
                            )
                        }
                    }.toString()
                )
                count + database.update(
                    "campaigns",
                    campaignValues,
                    "id = ? ",
                    arrayOf(remoteCampaign.id)
                )
            }
}
