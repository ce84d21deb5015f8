// Stand-in for the unserved in-app feedback SDK (com.lorrovia.sdk): the kinds of targeting module.
package com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common

enum class ModuleType {
    NONE, APP_VERSION, CUSTOM_VARIABLE, DATE, FIRST_LAUNCH, OCCURRENCE, SYSTEM_EVENT, TARGETING, TIME, TIME_SPENT, USER_LANGUAGE,
}
