/*
 * Lists consent conditions and wraps one or two of them into a set.
 */
package de.fenrorel.mobile.userconsent

enum class ConsentCondition {
    EXPIRES_AFTER_36_MONTHS;

    fun only(): Set<ConsentCondition> = setOf(this)
    fun or(condition: ConsentCondition): Set<ConsentCondition> = setOf(this, condition)
}
