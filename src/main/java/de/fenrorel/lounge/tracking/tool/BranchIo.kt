/*
 * Abstracts starting a Branch deep-link session for a given activity.
 */
package de.fenrorel.lounge.tracking.tool

import android.app.Activity

interface BranchIo {
    fun initBranchSession(activity: Activity)
}
