package consent

import de.fenrorel.mobile.userconsent.ConsentCondition
import java.util.Calendar

/**
 * The conditions under which given consent lapses. With EXPIRES_AFTER_36_MONTHS, consent given
 * 36 months ago or earlier has expired.
 */
class ConsentRules(
    val conditions: Set<ConsentCondition>,
    val version: Int,
) {
    fun isExpired(givenAt: Long, now: Long): Boolean {
        if (ConsentCondition.EXPIRES_AFTER_36_MONTHS !in conditions) return false
        val limit = Calendar.getInstance().apply {
            timeInMillis = givenAt
            add(Calendar.MONTH, 36)
        }
        return now >= limit.timeInMillis
    }
}
