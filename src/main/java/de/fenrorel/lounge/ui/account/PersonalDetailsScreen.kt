package de.fenrorel.lounge.ui.account

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.account.ErrorMessage
import app.account.InfoMessage
import app.account.OpenChangeEmailScreen
import app.account.OpenChangePasswordScreen
import app.account.OpenDeleteAccountRequestScreen
import app.account.OpenEditPersonalDetailsScreen
import theme.AppTheme

/**
 * The personal details overview: a loader while the details load, then the name, e-mail, phone,
 * customer number and fashion preference with an edit button that opens the edit screen, buttons that open the
 * e-mail and password change screens, and a delete button that opens the deletion request screen, and the last
 * message of the view model below them.
 */
@Composable
internal fun PersonalDetailsScreen(viewModel: PersonalDetailsViewModel) {
    AppTheme(false) {
        val uiState by viewModel.uiState.collectAsState()
        val uiModel = uiState.uiModel
        Box(Modifier.fillMaxSize()) {
            if (uiState.isLoading && uiModel == null) {
                CircularProgressIndicator(Modifier.align(Alignment.Center))
            }
            Column(Modifier.padding(16.dp)) {
                if (uiModel != null) {
                    listOfNotNull(uiModel.name, uiModel.email, uiModel.phone, uiModel.customerNumber, uiModel.fashionPreference)
                        .forEach { Text(it, Modifier.padding(vertical = 8.dp)) }
                    TextButton(onClick = {
                        val details = viewModel.personalDetails
                        viewModel.setNavigationEvent(
                            OpenEditPersonalDetailsScreen(details.firstName, details.lastName, details.phone, details.fashionPreference),
                        )
                    }) { Text("Edit") }
                    TextButton(onClick = { viewModel.setNavigationEvent(OpenChangeEmailScreen(viewModel.personalDetails.email)) }) { Text("Change e-mail") }
                    TextButton(onClick = { viewModel.setNavigationEvent(OpenChangePasswordScreen(viewModel.personalDetails.email)) }) { Text("Change password") }
                    TextButton(onClick = { viewModel.setNavigationEvent(OpenDeleteAccountRequestScreen) }) { Text("Delete account") }
                }
                when (val message = uiState.snackbarMessage) {
                    is ErrorMessage -> Text(message.message)
                    is InfoMessage -> Text(message.message)
                    null -> Unit
                }
            }
        }
    }
}
