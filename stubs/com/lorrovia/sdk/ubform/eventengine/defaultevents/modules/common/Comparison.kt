// Stand-in for the unserved in-app feedback SDK (com.lorrovia.sdk): the comparison a targeting module asks for.
package com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common

enum class Comparison {
    EQUAL, LOWER_THAN, GREATER_THAN, EQUAL_OR_GREATER_THAN,
}
