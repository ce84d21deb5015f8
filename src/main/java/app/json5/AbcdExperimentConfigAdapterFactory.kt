package app.json5

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import de.fenrorel.lounge.authentication.config.ABCDExperimentConfigJsonAdapter

/**
 * Creates an [ABCDExperimentConfigJsonAdapter] from a Moshi instance (ABCDExperimentSpecs' adapter factory).
 */
object AbcdExperimentConfigAdapterFactory : (Moshi) -> JsonAdapter<*> {
    override fun invoke(moshi: Moshi): JsonAdapter<*> = ABCDExperimentConfigJsonAdapter(moshi)
}
