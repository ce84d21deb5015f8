// Stand-in for the unserved in-app feedback SDK (com.lorrovia.sdk): the comparison a targeting module asks for.
package com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common

enum class Comparison {
    EQUAL, LOWER_THAN, GREATER_THAN, EQUAL_OR_GREATER_THAN;

    /** This comparison; [default] is what the modules fall back to when a module has none set. */
    fun getOrDefault(default: Comparison): Comparison = this
}
