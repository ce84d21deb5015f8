/*
 * String checks. isNumeric passes only non-empty strings in which every char is a digit, so "042"
 * passes while "4.2" and "" fail.
 */
package de.fenrorel.lounge.util

class StringUtil {
    companion object {
        @JvmStatic
        fun isNullOrEmpty(s: String?) = s == null || s.isEmpty()

        fun isNumeric(str: String): Boolean {
            if (isNullOrEmpty(str)) {
                return false
            }
            str.forEach {
                if (!Character.isDigit(it)) {
                    return false
                }
            }

            return true
        }
    }
}
