/*
 * Whatever its kind, invoking it sends the pdp_measurement in-app feedback through the presenter
 * and returns Unit, since the when has only an else branch.
 */
package pdp.listeners


internal class PdpInitAction(
    private val viewModel: PdpPresenter,
    private val kind: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (kind) {
            else -> {
                viewModel.inAppFeedback.sendFeedback("pdp_measurement")
                Unit
            }
        }
    }
}
