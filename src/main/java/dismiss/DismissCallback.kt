package dismiss

/** The dismiss request that the modal sheet hands its sheet: kind 1 calls the sheet's onDismiss. */
class DismissCallback(private val kind: Int, private val onDismiss: () -> Unit) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> onDismiss()
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
