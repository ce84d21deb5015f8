// Stand-in for the unserved in-app feedback SDK (com.lorrovia.sdk): the kinds of targeting rule,
// each with the type name that a rule's JSON form carries (the enum name in lower case).
package com.lorrovia.sdk.ubform.eventengine.rules

enum class RuleType {
    LEAF, AND, PERCENTAGE, REPETITION, ACTIVE_STATUS, PASSIVE_STATUS;

    val type: String get() = name.lowercase()
}
