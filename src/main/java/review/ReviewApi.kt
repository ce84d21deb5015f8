package review

/**
 * The review service as the API client builds it (ServiceProvider's default case); no caller reads
 * one of its endpoints yet.
 */
interface ReviewApi
