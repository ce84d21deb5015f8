package visibility

/** Decides where fit info is shown; the fit-info view model (MinoNiaFitInfoViewModel) holds it and calls nothing on it. */
class FitInfoVisibilityPolicy
