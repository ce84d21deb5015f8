// Stand-in for the Apptimize SDK's test description (com.apptimize, not served here).
package com.apptimize

import java.util.Date

interface ApptimizeTestInfo {
    val testId: Long
    val testName: String
    val testStartedDate: Date?
    val testEnrolledDate: Date?
    val enrolledVariantName: String
    val enrolledVariantId: Long
    fun userHasParticipated(): Boolean
}
