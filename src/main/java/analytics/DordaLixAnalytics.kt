package analytics

/** The fit-info screen's analytics, held by its view model (MinoNiaFitInfoViewModel), which calls nothing on it. */
class DordaLixAnalytics
