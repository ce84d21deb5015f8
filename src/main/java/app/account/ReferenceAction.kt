package app.account

// Runs one of several bound member actions on the receiver, chosen by caseIndex.
class ReferenceAction(
  val receiver: Any?,
  val caseIndex: Int,
) : () -> Unit {
  /**
   * Each case casts receiver to its own type, so caseIndex must match the receiver's type or the
   * cast throws ClassCastException.
   */
  override fun invoke() {
    // The cases wait in ReferenceActionPending until a caller builds this class.
    when (caseIndex) {
    }
  }
}
