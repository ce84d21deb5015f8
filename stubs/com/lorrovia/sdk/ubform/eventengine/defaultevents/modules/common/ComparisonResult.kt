// Stand-in for the unserved in-app feedback SDK (com.lorrovia.sdk): the outcome of comparing a measured value with the expected one.
package com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common

enum class ComparisonResult {
    EQUAL, GREATER, LOWER,
}
