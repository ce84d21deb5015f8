package app.catalog2

class NavigateIfAppRequired(private val presenter: CatalogPresenter) {
    suspend operator fun invoke() {
        val config = presenter.configService.getConfig().appUpdate
        // Only a required update opens the main screen.
        if (config.isRequired) presenter.appNavigator.openMainScreen()
    }
}
