/*
 * Drives a CountDownView2 from an Android CountDownTimer. Each tick copies the remaining time into
 * the view and refreshes its text. On finish it marks the view stopped, cancels the view's stored
 * timer, calls the finish listener and then shows zero.
 */
package app.countdown;

import android.os.CountDownTimer;

public final class CountdownTicker extends CountDownTimer {
  public final CountDownView2 view;

  public CountdownTicker(CountDownView2 countDownView2, long durationMillis) {
    // The interval is fixed at 1000 ms, so onTick fires about once per second.
    super(durationMillis, 1000);
    this.view = countDownView2;
  }

  @Override // android.os.CountDownTimer
  public final void onFinish() {
    this.view.isStarted = false;
    CountDownTimer countDownTimer = this.view.timer;
    if (countDownTimer != null) {
      countDownTimer.cancel();
    }
    // The listener runs before the duration is reset, so it still sees the view's last ticked
    // value.
    this.view.getOnFinishListener().invoke();
    this.view.currentDurationInMillis = 0;
    CountDownView2.updateText(this.view, 0);
  }

  @Override // android.os.CountDownTimer
  public final void onTick(long millisUntilFinished) {
    this.view.currentDurationInMillis = millisUntilFinished;
    CountDownView2.updateText(this.view, millisUntilFinished);
  }
}
