package app.itemonboarding

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.StateFlow

/** The item onboarding sheet over the view model's state: its title, the brand's title and subtitle, a spinner while loading. */
@Composable
fun ItemOnboarding(uiState: StateFlow<ItemOnboardingUiState>) {
    val state by uiState.collectAsState()
    Column(Modifier.padding(16.dp)) {
        Text(state.title)
        if (state.brandTitle.isNotEmpty()) Text(state.brandTitle)
        if (state.brandSubtitle.isNotEmpty()) Text(state.brandSubtitle)
        if (state.isLoading) CircularProgressIndicator()
    }
}
