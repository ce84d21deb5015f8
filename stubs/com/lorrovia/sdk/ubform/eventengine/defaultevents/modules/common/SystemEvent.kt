// Stand-in for the unserved in-app feedback SDK (com.lorrovia.sdk): the app events a campaign can target.
package com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common

enum class SystemEvent {
    APP_LAUNCH, APP_EXIT, APP_CRASH,
}
