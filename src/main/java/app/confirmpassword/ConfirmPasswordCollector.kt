package app.confirmpassword

import app.uistate.UiStateCollector
import de.fenrorel.lounge.registration.ui.confirmpwd.ConfirmPasswordFragment

suspend fun ConfirmPasswordFragment.collectConfirmPasswordState() {
    // Every state emission is handed to a UiStateCollector for this fragment.
    ConfirmPasswordFragment.Companion.let { viewModel.state.flow.collect(UiStateCollector(20, this)) }
}
