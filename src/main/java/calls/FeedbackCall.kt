package calls

/** The result of a feedback post that has no body (OctopusApi.sendFeedback). */
typealias FeedbackCall = io.reactivex.Completable
