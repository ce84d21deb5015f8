// Stand-in for the unserved in-app feedback SDK (com.lorrovia.sdk): the outcome of evaluating one module.
package com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common

enum class EvaluationResult {
    FAST_FAIL, NEXT_TRUE,
}
