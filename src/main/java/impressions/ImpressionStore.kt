package impressions

/** The catalog screen's store of article impressions. */
class ImpressionStore
