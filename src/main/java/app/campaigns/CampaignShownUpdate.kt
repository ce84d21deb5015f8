package app.campaigns

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase

import androidx.compose.runtime.U0_2

import app.draw.DrawingScope
import app.util2.AppUtils

/**
 * Function to update a campaign's shown time by setting its "lastShown" column
 */
internal class CampaignShownUpdate(private val id: String, private val lastShown: Long) :
    (SQLiteDatabase) -> Int {
    override fun invoke(database: SQLiteDatabase): Int {
        val campaignValues = ContentValues()
        campaignValues.put("lastShown", lastShown)
        // Only lastShown changes. An id not stored updates 0 rows and nothing is inserted.
        return database.update(
            "campaigns",
            campaignValues,
            "id = ? ",
            arrayOf(id)
        )
    }
}

/**
 * Fills with [color] at the alpha held by [alphaState], clamped to 0..1
 */
class AlphaRectDraw(private val color: Long, private val alphaState: U0_2<Float>) :
    (DrawingScope) -> Unit {
    override fun invoke(scope: DrawingScope) {
        // Out-of-range values are pinned to the edges, so 1.3 draws at 1.0 and -0.2 at 0.0.
        val adjustedAlpha = AppUtils.clampFloat(alphaState.value, 0.0f, 1.0f)
        DrawingScope.fillWithColor(scope, color, 0L, adjustedAlpha, null, 118)
    }
}
