/*
 * The id picks what invoke returns. Ids 0 to 4 call target as a FragmentGetter. Ids 5, 7, 10, 12,
 * 20, 22, 24, 26 and 28 return target unchanged. Every other id invokes target as another
 * ProviderLambda and casts its result to ViewModelStoreOwner, so one lambda can wrap another.
 */
package app.catalog2

import androidx.lifecycle.ViewModelStoreOwner

class ProviderLambda(private val id: Int, private val target: Any) : () -> Any? {
	@Suppress("UNCHECKED_CAST")
	override fun invoke(): Any? {
		return when (id) {
			0 -> (target as FragmentGetter).invoke()
			1 -> (target as FragmentGetter).invoke()
			2 -> (target as FragmentGetter).invoke()
			3 -> (target as FragmentGetter).invoke()
			4 -> (target as FragmentGetter).invoke()
			5 -> target
			// If target is not a ProviderLambda, or its result is not a ViewModelStoreOwner, this
			// throws ClassCastException.
			6 -> (target as ProviderLambda).invoke() as ViewModelStoreOwner
			7 -> target
			8 -> (target as ProviderLambda).invoke() as ViewModelStoreOwner
			10 -> target
			11 -> (target as ProviderLambda).invoke() as ViewModelStoreOwner
			12 -> target
			13 -> (target as ProviderLambda).invoke() as ViewModelStoreOwner
			20 -> target
			21 -> (target as ProviderLambda).invoke() as ViewModelStoreOwner
			22 -> target
			23 -> (target as ProviderLambda).invoke() as ViewModelStoreOwner
			24 -> target
			25 -> (target as ProviderLambda).invoke() as ViewModelStoreOwner
			26 -> target
			27 -> (target as ProviderLambda).invoke() as ViewModelStoreOwner
			28 -> target
			else -> (target as ProviderLambda).invoke() as ViewModelStoreOwner
		}
	}
}
