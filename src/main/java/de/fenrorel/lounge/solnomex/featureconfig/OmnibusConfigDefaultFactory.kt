/*
 * Returns a new OmnibusConfig with constructor defaults on each call.
 */
package de.fenrorel.lounge.solnomex.featureconfig

object OmnibusConfigDefaultFactory : () -> OmnibusConfig {
    override fun invoke(): OmnibusConfig = OmnibusConfig()
}
