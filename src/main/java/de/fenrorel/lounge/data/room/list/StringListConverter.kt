/*
 * Turns the item list into one comma-joined string for Room, and back again.
 */
package de.fenrorel.lounge.data.room.list

import androidx.room.TypeConverter

class StringListConverter {

    @TypeConverter
    fun stringToStringList(value: String?): List<String> {
        // Null or empty text gives an empty list, so an empty list round-trips; ["a", "b"] is
        // stored as "a,b".
        return value?.takeIf { it.isNotEmpty() }?.split(",") ?: emptyList()
    }

    @TypeConverter
    fun stringListToString(list: List<String>?): String {
        return list?.joinToString(separator = ",") ?: ""
    }
}
