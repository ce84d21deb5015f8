/*
 * Pairs a config name with a factory for its Moshi adapter and a factory for its default value.
 */
package de.fenrorel.lounge.featureconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import app.featureconfig.FeatureConfig as FilterNavigator

abstract class AbstractConfigKey<T : FilterNavigator>(
    val name: String,
    val valueAdapter: (moshi: Moshi) -> JsonAdapter<T>,
    val defaultValue: () -> T
)
