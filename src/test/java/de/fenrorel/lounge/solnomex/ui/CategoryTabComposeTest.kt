package de.fenrorel.lounge.solnomex.ui

import app.config2.ConfigoRepository
import app.di3.TestLoungeApp
import composition.drawnTexts
import backend.ConfigRoutes
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class)
class CategoryTabComposeTest : CategoryTabCase() {

    /** Job 6, with the config's compose tab on: the home's main tab is the compose one, and it shows the open campaign's name. */
    @Test
    fun composeTabShowsTheCampaigns() {
        ConfigRoutes.config(backend).featureConfigs = mapOf("solnomex" to mapOf("category_tab_compose_fragment_enabled" to true))
        runBlocking { (graph.configoRepository.get() as ConfigoRepository).load(true) }
        ShadowChoreographer.setPaused(true)
        val home = Robolectric.buildActivity(SolnoMexActivity::class.java).setup().get()
        val tab = await {
            (home.tabFragmentController.getCurrentFragment() as SolnoMexFragment).childFragmentManager.fragments
                .filterIsInstance<CategoryTabComposeFragment>().firstOrNull()
        }
        await { drawnTexts(tab.requireView()).takeIf { "Summer shoes" in it } }
    }
}
