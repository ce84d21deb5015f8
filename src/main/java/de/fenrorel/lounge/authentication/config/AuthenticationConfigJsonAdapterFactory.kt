/*
 * Builds an AuthenticationConfigJsonAdapter from a given Moshi instance, passed to the config key
 * in AuthenticationConfig.
 */
package de.fenrorel.lounge.authentication.config

import com.squareup.moshi.Moshi

internal object AuthenticationConfigJsonAdapterFactory : Function1<Moshi, AuthenticationConfigJsonAdapter> {
  override fun invoke(p1: Moshi) = AuthenticationConfigJsonAdapter(p1)
}
