package bracketing

/** Maps the sizes of a bracketing order (two sizes of one article); the fit-info view model holds it and calls nothing on it. */
class SizeBracketingMapper
