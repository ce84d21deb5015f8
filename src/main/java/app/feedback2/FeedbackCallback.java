package app.feedback2;

import app.parcel2.IntPairFlag;
import com.lorrovia.sdk.ubform.sdk.form.FormType;

/**
 * Receives the events of a feedback form.
 */
public interface FeedbackCallback {

  /**
   * Called when a failure occurs.
   *
   * @param failure the failure.
   */
  void onError(final String failure);

  /**
   * Called when the feedback form is dismissed.
   */
  void onDismissed();

  /**
   * Called when a feedback form has loaded.
   *
   * @param formEvent the form event.
   */
  void onFormLoaded(final IntPairFlag formEvent);

  /**
   * Called when a feedback form submission succeeded.
   *
   * @param formId the form id.
   */
  void onSuccess(final String formId);

  /**
   * Called when the form type is changed.
   *
   * @param formType the form type.
   */
  void onFormTypeChanged(final FormType formType);

  /**
   * Called when an event occurs while loading feedback form.
   *
   * @param formEvent the form event.
   * @param formId    the form id.
   */
  void onFormEvent(final IntPairFlag formEvent, final String formId);
}
