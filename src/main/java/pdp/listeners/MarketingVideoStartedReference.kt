/*
 * Wraps trackMarketingMaterialVideoStarted of a ConsentPreferences as a () -> Unit; two wrappers
 * around equal targets compare equal.
 */
package pdp.listeners

class MarketingVideoStartedReference(val target: ConsentPreferences) : () -> Unit {
  override fun invoke() {
    target.trackMarketingMaterialVideoStarted()
  }
  override fun equals(other: Any?): Boolean =
      other is MarketingVideoStartedReference && other.target == target
  override fun hashCode(): Int =
      (target::trackMarketingMaterialVideoStarted).hashCode()
}
