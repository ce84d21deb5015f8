/*
 * Collects the change-password form's field changes inside a coroutine. Each change passes through
 * MappedFlow with index 4 and then ChangePasswordFieldsUpdate case 1 inside an ActionFlow. The
 * result is collected by a ViewModelCollector bound to the same view model.
 */
package app.account

import app.collect.ViewModelCollector
import app.flow.ActionFlow
import app.flow.operators.MappedFlow
import de.fenrorel.lounge.ui.account.ChangePasswordViewModel
import kotlinx.coroutines.CoroutineScope

class ChangePasswordSubmitCoroutine(
  val viewModel: ChangePasswordViewModel,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(p1: CoroutineScope) {
    val viewModel = this.viewModel
    val fields = viewModel.passwordForm.changes()
    val mappedFields = MappedFlow(fields, viewModel, 4)
    val update = ChangePasswordFieldsUpdate(viewModel, 1)
    ActionFlow(mappedFields, update).collect(ViewModelCollector(4, viewModel))
  }
}
