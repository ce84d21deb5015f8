package app.util

import java.util.Calendar

/** Whether the two epoch-millisecond instants fall on the same calendar day in the default time zone. */
fun isOnSameDay(first: Long, second: Long): Boolean {
    val firstDay = Calendar.getInstance().apply { timeInMillis = first }
    val secondDay = Calendar.getInstance().apply { timeInMillis = second }
    return firstDay[Calendar.YEAR] == secondDay[Calendar.YEAR] &&
        firstDay[Calendar.DAY_OF_YEAR] == secondDay[Calendar.DAY_OF_YEAR]
}
