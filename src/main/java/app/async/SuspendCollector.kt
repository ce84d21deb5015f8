/*
 * Suspends until the module's collector finishes collecting.
 */
package app.async

suspend fun AppModule.runCollector() {
  collector.collect()
}
