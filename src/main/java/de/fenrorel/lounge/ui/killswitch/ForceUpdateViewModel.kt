/*
 * Holds a ConfigService and a DataHolder, takes the NoPreconditions set, and exposes
 * configUpdates, a SuspendBlockFlow built around ConfigUpdates with this view model.
 */
package de.fenrorel.lounge.ui.killswitch

import app.config.ConfigService
import app.flow.collect.SuspendBlockFlow
import app.helpers.DataHolder
import app.killswitch.ConfigUpdates
import app.ui.base.NoPreconditions as ParcelableDefaultFilter
import app.ui.base.PreconditionedViewModel

class ForceUpdateViewModel(
    val configService: ConfigService,
    val authService: DataHolder
) : PreconditionedViewModel(ParcelableDefaultFilter) {

    val configUpdates = SuspendBlockFlow(
        ConfigUpdates(this, null)
    )
}
