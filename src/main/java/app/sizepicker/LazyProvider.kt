package app.sizepicker

/**
 * A lazy value's producer, chosen by kind: kind 8 (SortDialogFragment2's lazyDependency) gives the
 * fragment itself, the owner that Fragment.viewModels takes by default.
 */
class LazyProvider(private val kind: Int, private val target: Any) : () -> Any {
    override fun invoke(): Any = target
}
