package de.fenrorel.lounge.solnomex.featureconfig

/**
 * Each call returns a fresh SolnoMexConfig with only its constructor defaults.
 */
object SolnoMexConfigDefaultFactory : () -> SolnoMexConfig {
    override fun invoke(): SolnoMexConfig = SolnoMexConfig()
}
