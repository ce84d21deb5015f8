/*
 * Holds an owner as a property; the dispatcher is only a constructor parameter.
 */
package viewmodel.extras

import ui.LambdaDispatcher

class OwnerHolder(val owner: kotlin.jvm.internal.e_2, dispatcher: LambdaDispatcher)
