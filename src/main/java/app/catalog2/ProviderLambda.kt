package app.catalog2

import androidx.lifecycle.ViewModelStoreOwner
import de.fenrorel.lounge.R
import i3.FlowItem
import io.reactivex.disposables.Disposable
import io.reactivex.internal.disposables.EmptyDisposable
import kotlinx.coroutines.flow.Flow
import q1.n_2
import lorrovia.fields.BaseFieldPresenter
import app.ui.rating.CheckboxFieldView
import app.ui.rating.FormFieldView
import t9.PlayStoreFragment
import java.util.concurrent.atomic.AtomicReference

/**
 * The expected type of target depends on id; a mismatch throws ClassCastException.
 */
class ProviderLambda(private val id: Int, private val target: Any) : () -> Any? {
	@Suppress("UNCHECKED_CAST")
	override fun invoke(): Any? {
		return when (id) {
			0 -> (target as FragmentHolder).fragment
			1 -> (target as FragmentHolder).fragment
			2 -> (target as FragmentHolder).fragment
			3 -> (target as FragmentHolder).fragment
			4 -> (target as FragmentHolder).fragment
			5 -> target
			// Chained ids invoke the wrapped ProviderLambda and require a ViewModelStoreOwner
			// result.
			6 -> (target as ProviderLambda).invoke() as ViewModelStoreOwner
			7 -> target
			8 -> (target as ProviderLambda).invoke() as ViewModelStoreOwner
			// Gives one null slot per flow, e.g. three flows give a three-element array of nulls.
			9 -> arrayOfNulls<FlowItem>((target as Array<Flow<*>>).size)
			10 -> target
			11 -> (target as ProviderLambda).invoke() as ViewModelStoreOwner
			12 -> target
			13 -> (target as ProviderLambda).invoke() as ViewModelStoreOwner
			14 -> run {
				val popup = target as n_2
				val coordinates = n_2.o(popup)
				// True only when o returns coordinates for which h() holds and a content size is
				// present.
				coordinates?.takeIf { it.h() } != null && popup.getPopupContentSize_bOM6tXw() != null
			}
			15 -> run {
				val fieldModel = (target as BaseFieldPresenter).fieldModel
				// Required fields get a trailing asterisk, so "Email" becomes "Email *".
				if (fieldModel.isRequired) fieldModel.label + " *" else fieldModel.label
			}
			16 -> run {
				val view = target as CheckboxFieldView
				// Only checked items count, and their tags keep list order; the values are stored
				// before tracking.
				val values = view.checkItems.filter { it.checkIcon.isChecked }.map { it.tag as String }
				val fieldPresenter = view.fieldPresenter as BaseFieldPresenter
				val fieldModel = fieldPresenter.fieldModel
				fieldModel.setValues(values)
				fieldPresenter.tracker.trackSelection(fieldModel.id, values)
				Unit
			}
			17 -> (target as FormFieldView).resources.getDimensionPixelSize(R.dimen.item_spacing_double)
			18 -> {
				(target as AtomicReference<Disposable?>).getAndSet(EmptyDisposable.INSTANCE)?.dispose()
				Unit
			}
			// The key is read as written, space included; a missing entry reads as false.
			19 -> (target as PlayStoreFragment).requireArguments().getBoolean("is PlayStore available")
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
