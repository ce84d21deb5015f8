package app.confirmpassword

import de.fenrorel.lounge.authentication.ui.confirmpwd.ConfirmPasswordFragment

suspend fun ConfirmPasswordFragment.collectConfirmPasswordState() {
    // Every state emission is rendered by this fragment.
    ConfirmPasswordFragment.Companion.let { viewModel.mutableUiState.collect { render(it) } }
}
