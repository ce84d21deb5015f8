package navigation

import android.content.Context

/**
 * Hands out the context that a navigator starts its screens from (TaggedWrapper's onboarding
 * navigation reads it when it opens the screen).
 */
interface ContextProvider {
    val context: Context
}
