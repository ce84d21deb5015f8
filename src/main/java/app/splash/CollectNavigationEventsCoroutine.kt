/*
 * Collects the view model's UI state without ever completing normally.
 */
package app.splash

import collectors.SplashStateCollector
import de.fenrorel.lounge.ui.splash.SplashActivity

suspend fun SplashActivity.collectNavigationEvents(): Nothing =
    viewModel.uiState.collect(SplashStateCollector(16, this))
