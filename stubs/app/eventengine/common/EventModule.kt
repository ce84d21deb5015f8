// Stand-in for the unserved in-app feedback SDK (com.lorrovia.sdk): one targeting module of a
// campaign's event engine, as the copied modules (app.eventengine.modules) implement it and the
// campaign parser collects them: its value, extras and type. (The modules' evaluate members wait in
// app/eventengine/modules/*Pending.kt: the engine that would call them is not in the sources.)
package app.eventengine.common

import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.ModuleType

interface EventModule {
    val value: Any?
    val extras: Map<String, Any?>
    val type: ModuleType
}
