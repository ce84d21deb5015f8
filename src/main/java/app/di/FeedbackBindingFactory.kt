/*
 * Holds three Scope recipes: ClientRequest and FeedbackViewModel built from resolved dependencies,
 * and a kj.C_2 from kj.E_2.b.
 */
package app.di

import app.lorrovia.ClientRequest
import app.lorrovia.FeedbackViewModel

internal object FeedbackBindingFactory {
    val feedbackPresenterDef: Scope.() -> ClientRequest = {
        ClientRequest(get(), get())
    }
    val feedbackViewModelDef: Scope.() -> FeedbackViewModel = {
        FeedbackViewModel(get())
    }
    val coroutineScopeDef: Scope.() -> kj.C_2 = {
        kj.E_2.b(kj.O_2.c)
    }
}
