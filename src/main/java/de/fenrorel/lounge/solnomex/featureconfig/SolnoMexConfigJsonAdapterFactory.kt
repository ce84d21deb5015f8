/*
 * Wraps the given Moshi in a new SolnoMexConfigJsonAdapter per invocation.
 */
package de.fenrorel.lounge.solnomex.featureconfig

import com.squareup.moshi.Moshi

object SolnoMexConfigJsonAdapterFactory : (Moshi) -> SolnoMexConfigJsonAdapter {
    override fun invoke(moshi: Moshi): SolnoMexConfigJsonAdapter = SolnoMexConfigJsonAdapter(moshi)
}
