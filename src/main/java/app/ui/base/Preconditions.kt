package app.ui.base

/**
 * What a screen needs before its work runs. verify suspends until the conditions hold and throws
 * when they can't be met.
 */
interface Preconditions {
    suspend fun verify()

    /** Sees a presenter's failures before its own onError (BasePresenter.handleError); none is taken here. */
    fun errorHandler(): PreconditionErrorHandler = PreconditionErrorHandler { _, _ -> false }
}

/** For screens that need nothing before their work. */
object NoPreconditions : Preconditions {
    override suspend fun verify() {}
}

/** The name that part of the screens import the type under. */
typealias UiPreconditions = Preconditions
