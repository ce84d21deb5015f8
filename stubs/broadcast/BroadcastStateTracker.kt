// Stand-in for a device-state tracker that follows a system broadcast (the battery-not-low state).
package broadcast

import trackers.StateTracker

interface BroadcastStateTracker : StateTracker
