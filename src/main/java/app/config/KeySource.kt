package app.config

/**
 * The source of the remote config version that the app sends with each config request
 * (ConfigoApi); StaticKey gives a fixed one.
 */
interface KeySource
