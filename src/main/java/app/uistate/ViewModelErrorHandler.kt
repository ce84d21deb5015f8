/*
 * Adapts one (Any?, Any?) -> Any? function reference so that a stored kind picks where the two
 * arguments go, mostly a view model's error handling. For each kind, the bound receiver is cast to
 * the type that kind expects, and the first argument is usually cast to Throwable. Only kind 13
 * reads the second argument. Every branch ends by returning Unit.
 */
package app.uistate

import E.I0_2
import E.L0_2
import androidx.compose.runtime.Composer
import de.fenrorel.lounge.authentication.ui.confirmpwd.ConfirmPasswordViewModel
import de.fenrorel.lounge.authentication.ui.sso.SignOnAuthViewModel
import de.fenrorel.lounge.authentication.ui.sso.SsoTncViewModel
import de.fenrorel.lounge.authentication.ui.tnc.SolreLiaViewModel
import de.fenrorel.lounge.telveria.ui.TelveRiaViewModel
import de.fenrorel.lounge.myfilter.ui.MyFilterViewModel
import de.fenrorel.lounge.solnomex.ui.CategoryTabViewModel
import de.fenrorel.lounge.solnomex.ui.OpenCampaignsCategoryTabViewModel
import de.fenrorel.lounge.miravio.ui.MiraVioViewModel
import de.fenrorel.lounge.order.ui.overview.OrderOverviewViewModel
import de.fenrorel.lounge.recent.ui.RecentArticlesViewModel
import de.fenrorel.lounge.search.ui.SearchViewModel
import de.fenrorel.lounge.sizepicker.ui.SizePickerViewModel
import de.fenrorel.lounge.ui.account.ChangeEmailViewModel
import de.fenrorel.lounge.ui.account.ChangePasswordViewModel
import de.fenrorel.lounge.ui.account.PersonalDetailsViewModel
import de.fenrorel.lounge.ui.account.UserAccountOverviewViewModel
import de.fenrorel.lounge.ui.extension.logViewModelError
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import m1.p_2
import o0.c_2
import viewmodel.ErrorHandlingViewModel

/** Bound function reference that forwards its arguments to the target selected by [kind]. */
class ViewModelErrorHandler(
  arity: Int,
  boundReceiver: Any?,
  owner: Class<*>,
  name: String,
  signature: String,
  flags: Int,
  private val kind: Int,
) : AdaptedFunctionReference(arity, boundReceiver, owner, name, signature, flags), (Any?, Any?) -> Any? {

  /**
   * A receiver or argument of the wrong type for the chosen kind fails with ClassCastException at
   * the cast.
   */
  override fun invoke(first: Any?, second: Any?): Any? {
    when (kind) {
      // The second argument is ignored here, and false is passed in its place.
      0 -> (receiver as RecentArticlesViewModel).handleError(first as Throwable, false)
      1 -> {
        // Starts a coroutine with the I0_2 block on the scope from target.B.c(), and invoke does
        // not wait for it to finish.
        val velocity = first as p_2
        val target = receiver as L0_2
        target.B.c().launch(block = I0_2(target, velocity, null))
      }
      // Kinds 2, 4 and 11 and the else branch share this shape: they log through the view model's
      // watchdog, then show the mapped message.
      2 -> {
        val error = first as Throwable
        val viewModel = receiver as ChangeEmailViewModel
        logViewModelError(viewModel.watchdog, viewModel, error)
        viewModel.showError(viewModel.errorMessageMapper.map(error))
      }
      3 -> (receiver as ChangePasswordViewModel).handleError(first as Throwable)
      4 -> {
        val error = first as Throwable
        val viewModel = receiver as PersonalDetailsViewModel
        logViewModelError(viewModel.watchdog, viewModel, error)
        viewModel.showError(viewModel.errorMessageMapper.map(error))
      }
      5 -> (receiver as UserAccountOverviewViewModel).handleError(first as Throwable)
      6 -> (receiver as CategoryTabViewModel).handleError(first as Throwable)
      7 -> (receiver as OpenCampaignsCategoryTabViewModel).handleError(first as Throwable)
      8 -> (receiver as OrderOverviewViewModel).handleError(first as Throwable)
      9 -> (receiver as TelveRiaViewModel).setError(first as Throwable)
      10 -> (receiver as SearchViewModel).handleError(first as Throwable)
      11 -> {
        val error = first as Throwable
        val viewModel = receiver as MiraVioViewModel
        logViewModelError(viewModel.watchdog, viewModel, error)
        viewModel.showError(viewModel.errorMessageMapper.map(error))
      }
      12 -> (receiver as SizePickerViewModel).handleError(first as Throwable)
      // This is the only kind that reads the second argument, which must be a Number and is
      // narrowed to Int for the call.
      13 -> (receiver as c_2).a(first as Composer, (second as Number).toInt())
      14 -> (receiver as ConfirmPasswordViewModel).handleError(first as Throwable)
      // The cast is to the ErrorHandlingViewModel base type, so any subclass of it can be bound
      // for kind 15.
      15 -> (receiver as ErrorHandlingViewModel).handleError(first as Throwable)
      16 -> (receiver as MyFilterViewModel).handleError(first as Throwable)
      17 -> (receiver as SignOnAuthViewModel).handleError(first as Throwable)
      // Unlike the other logging kinds, this one writes the mapped message straight into state and
      // clears isLoading in the same atomic update.
      18 -> {
        val error = first as Throwable
        val viewModel = receiver as SsoTncViewModel
        logViewModelError(viewModel.watchdog, viewModel, error)
        val message = viewModel.errorMessageMapper.map(error)
        viewModel.state.update { it.copy(isLoading = false, errorMessage = message) }
      }
      else -> {
        // Every kind above 18 lands here, so an unknown kind is cast to SolreLiaViewModel.
        val error = first as Throwable
        val viewModel = receiver as SolreLiaViewModel
        logViewModelError(viewModel.watchdog, viewModel, error)
        viewModel.showError(viewModel.errorMessageMapper.map(error))
      }
    }
    // The when is used as a statement, so any value a handler returns is dropped and Unit comes
    // back.
    return Unit
  }
}
