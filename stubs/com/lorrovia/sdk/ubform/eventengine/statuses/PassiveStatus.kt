// Stand-in for the unserved in-app feedback SDK (com.lorrovia.sdk): the passive statuses that a
// targeting rule can test (only the device language), each with the name that a rule's JSON form
// carries (the enum name in lower case).
package com.lorrovia.sdk.ubform.eventengine.statuses

class PassiveStatus {
    enum class StatusType {
        LANGUAGE;

        val type: String get() = name.lowercase()
    }
}
