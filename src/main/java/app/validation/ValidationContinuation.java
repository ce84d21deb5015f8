/*
 * Carries Session.validateFields across a suspension. savedSession, variableName and savedValue
 * are public slots for values kept between steps. Resuming stores the value, sets label's top bit
 * and calls validateFields with three null arguments and this object.
 */
package app.validation;

import com.lorrovia.sdk.ubform.sdk.form.model.VariableName;

// Continuation state for Session.validateFields.
public final class ValidationContinuation extends Mi.c_2 {
  public Session savedSession;
  public VariableName variableName;
  public Integer savedValue;
  public Object result;
  public int label;
  public final Session owner;

  public ValidationContinuation(Session session, Mi.c_2 completion) {
    super(completion);
    this.owner = session;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    return this.owner.validateFields(null, null, null, this);
  }
}
