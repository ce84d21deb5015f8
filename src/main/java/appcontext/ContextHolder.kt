package appcontext

import android.content.Context
import javax.inject.Provider

/** Hands out the application context when a loader needs it. */
class ContextHolder(val contextProvider: Provider<Context>)
