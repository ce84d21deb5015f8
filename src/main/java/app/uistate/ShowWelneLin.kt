package app.uistate

/**
 * List event: the recently viewed intro overlay is due (WelneLinCoroutine); the fragment shows it once.
 */
internal object ShowWelneLin : ArticleListEvent
