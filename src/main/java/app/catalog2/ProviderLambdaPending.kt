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

// Kinds 9, 14, 15, 16, 17, 18, 19 of ProviderLambda, which nothing in the sources constructs (CatalogFragmentInitializer
// builds kinds 0 to 4; kind 9 only in the parked SuspendBlockFlowPending). Their branches name classes that exist
// nowhere; they return to ProviderLambda once a caller builds their kind.
class ProviderLambdaPending(private val id: Int, private val target: Any) {
	@Suppress("UNCHECKED_CAST")
	fun invoke(): Any? {
		return when (id) {
			// Gives one null slot per flow, e.g. three flows give a three-element array of nulls.
			9 -> arrayOfNulls<FlowItem>((target as Array<Flow<*>>).size)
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
			else -> null
		}
	}
}
