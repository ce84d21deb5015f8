/*
 * Hosts the personal details screen, drawn in Compose from a fragment-scoped view model, and turns
 * that view model's navigation state into fragment screens. Results from the e-mail change,
 * account deletion and edit screens arrive through one handler type, told apart by an index. While
 * the view exists, two collections run. The first leaves the screen on the back-navigation state.
 * The second builds the target fragment with its arguments, clears the event and passes the
 * fragment on.
 */
package de.fenrorel.lounge.ui.account

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import app.account.OpenChangeEmailScreen
import app.account.OpenChangePasswordScreen
import app.account.OpenDeleteAccountRequestScreen
import app.account.OpenEditPersonalDetailsScreen
import app.account.PersonalDetailsResultHandler
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import viewbinding.viewBinding as autoCleaned
import com.google.firebase.messaging.s_2
import de.fenrorel.lounge.tracking.ga.ScreenNames
import de.fenrorel.lounge.uibase.R
import de.fenrorel.lounge.uibase.databinding.ComposeViewFragmentBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import personaldetails.PersonalDetailsNavigator
import app.customer.sync.ScreenViewEvent

class PersonalDetailsOverviewFragment : Hilt_PersonalDetailsOverviewFragment() {

    override val layoutRes: Int? = R.layout.compose_view_fragment

    @Inject
    lateinit var tracker: PersonalDetailsNavigator

    /**
     * Scoped to this fragment, so it outlives view recreation and configuration changes but not
     * the fragment itself.
     */
    internal val viewModel by viewModels<PersonalDetailsViewModel>()

    @Inject
    lateinit var messaging: s_2

    private val binding by autoCleaned(ComposeViewFragmentBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate, ahead of any view, so results are caught even if the sub-screen
        // finishes while this view is gone. Each key must match the one the sub-screen sets.
        setFragmentResultListener("CHANGE_EMAIL_RESULT", PersonalDetailsResultHandler(this, 0))

        setFragmentResultListener("DELETE_ACCOUNT_RESULT", PersonalDetailsResultHandler(this, 1))

        setFragmentResultListener("EDIT_PERSONAL_DETAILS_RESULT", PersonalDetailsResultHandler(this, 2))
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, so returning from a sub-screen counts as a new screen view.
        viewModel.navigator.tracker.track(ScreenViewEvent(ScreenNames.PERSONAL_DETAILS))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.root.apply {
            // Disposes the composition with the view tree's lifecycle, so a recreated view builds
            // a fresh composition against the same view model.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                PersonalDetailsScreen(viewModel)
            }
        }

        // Collects only while the view exists. Only the back-navigation state is handled here, and
        // it leaves this screen (the screens are fragment transactions, with no navigation graph).
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.personalDetailsOverviewState.collect { personalDetailsStateWrapper ->
                if (personalDetailsStateWrapper is PersonalDetailsStateWrapper.PersonalDetailsBackNavigation) {
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
        }
        // The edit button's event opens the edit screen with the shown details, the e-mail and password buttons'
        // their change screens with the shown e-mail, the delete button's the deletion request screen; the event is
        // cleared once handled.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect { state ->
                val screen = when (val event = state.navigationEvent) {
                    is OpenEditPersonalDetailsScreen -> PersonalDetailsEditFragment().apply {
                        // bundleOf stores the fashion preference enum as a Serializable value.
                        arguments = bundleOf("firstName" to event.firstName, "lastName" to event.lastName,
                            "phone" to event.phone, "fashionPreference" to event.fashionPreference)
                    }
                    is OpenChangeEmailScreen -> ChangeEmailFragment().apply { arguments = bundleOf("user_email" to event.email) }
                    is OpenChangePasswordScreen -> ChangePasswordFragment().apply { arguments = bundleOf("user_email" to event.email) }
                    OpenDeleteAccountRequestScreen -> DeleteAccountRequestFragment()
                    else -> return@collect
                }
                // Cleared before navigating, so a later collection of the same state does not open
                // the screen a second time.
                viewModel.setNavigationEvent(null)
                onDataReceived(screen) {}
            }
        }
    }

    companion object
}
