/*
 * Wraps a Function1 as an ActionHandler by holding it in the public delegate field, with no
 * behaviour of its own.
 */
package app.categorytab;

import actions.ActionHandler;
import functions.Function1;

public final class ActionHandlerAdapter implements ActionHandler {
    public final Function1 delegate;

    public ActionHandlerAdapter(Function1 function) {
        this.delegate = function;
        super();
    }
}
