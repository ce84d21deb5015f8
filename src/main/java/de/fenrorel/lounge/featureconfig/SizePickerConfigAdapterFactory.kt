/*
 * Holds one shared function object that, given a Moshi instance, returns a newly constructed
 * SizePickerConfigJsonAdapter on every call.
 */
package de.fenrorel.lounge.featureconfig

import com.squareup.moshi.Moshi

internal class SizePickerConfigAdapterFactory : (Moshi) -> SizePickerConfigJsonAdapter {
    override fun invoke(p0: Moshi): SizePickerConfigJsonAdapter = SizePickerConfigJsonAdapter(p0)

    internal companion object {
        val instance: SizePickerConfigAdapterFactory = SizePickerConfigAdapterFactory()
    }
}
