package sizeprofile

/** The customer's size profile, held by the fit-info view model (MinoNiaFitInfoViewModel), which calls nothing on it. */
class SizeProfileRepository
