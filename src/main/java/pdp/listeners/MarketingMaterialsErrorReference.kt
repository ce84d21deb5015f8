/*
 * Wraps onMarketingMaterialsError of a ConsentPreferences as a (Throwable) -> Unit; equals
 * compares targets, so separate wrappers of one target are equal.
 */
package pdp.listeners

class MarketingMaterialsErrorReference(val target: ConsentPreferences) : (Throwable) -> Unit {
  override fun invoke(error: Throwable) {
    target.onMarketingMaterialsError(error)
  }
  override fun equals(other: Any?): Boolean =
      other is MarketingMaterialsErrorReference && other.target == target
  override fun hashCode(): Int =
      (target::onMarketingMaterialsError).hashCode()
}
