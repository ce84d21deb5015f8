// Stand-in for the unserved in-app feedback SDK (com.lorrovia.sdk): the kinds of targeting rule.
package com.lorrovia.sdk.ubform.eventengine.rules

enum class RuleType {
    LEAF, AND, PERCENTAGE, REPETITION, ACTIVE_STATUS, PASSIVE_STATUS,
}
