package app.campaigns

import android.util.Log
import androidx.compose.material3.internal.C_2
import androidx.compose.material3.internal.r_2
import androidx.compose.material3.internal.s_2
import app.actions.SuspendAction
import app.helpers.TaggedWrapper
import app.prefs.PreferenceSnapshot
import app.state.InitialState
import app.state.ViewState
import kotlinx.coroutines.flow.FlowCollector

// The companion members of StoredSessionCoroutine that no file names (CampaignRepository calls
// collectStoredCampaigns), moved text unchanged out of the build.
internal abstract class StoredSessionCoroutinePending {
    companion object {
        /**
         * Both lambda arguments are ignored. The cast throws ClassCastException when target is not
         * s_2.
         */
        fun applyTarget(
            module: TaggedWrapper,
            configure: SuspendAction,
        ): suspend (r_2, C_2) -> Unit = { _, _ ->
            configure.invoke(module.target as s_2)
        }

        suspend fun FlowCollector<Any?>.reportStoredSessionError(
            error: Throwable
        ) {
            // The error is logged and replaced by PreferenceSnapshot(true), so collectors get a
            // value instead of an exception.
            Log.e("FirebaseSessionsRepo", "Error reading stored session data.", error)
            emit(PreferenceSnapshot(true))
        }

        /**
         * Emits the first value that is not [InitialState], or [InitialState] if there is none.
         */
        suspend fun FlowCollector<Any?>.emitFirstSet(values: Array<ViewState>) {
            // The comparison uses equals. An empty array, or one holding only InitialState, emits
            // InitialState.
            emit(values.firstOrNull { it != InitialState } ?: InitialState)
        }
    }
}
