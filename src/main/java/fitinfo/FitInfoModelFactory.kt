package fitinfo

/** Builds the fit-info screen's models; its view model (MinoNiaFitInfoViewModel) holds it and calls nothing on it. */
class FitInfoModelFactory
