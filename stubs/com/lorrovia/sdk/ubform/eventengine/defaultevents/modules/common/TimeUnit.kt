// Stand-in for the unserved in-app feedback SDK (com.lorrovia.sdk): the unit of a time-spent module,
// matched by its campaign JSON "unit" value (type) and exposed by name in the module's extras.
package com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common

enum class TimeUnit(val type: String) {
    SECONDS("seconds"), MINUTES("minutes"), HOURS("hours"), DAYS("days")
}
