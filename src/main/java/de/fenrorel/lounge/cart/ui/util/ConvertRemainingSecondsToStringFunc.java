/*
 * Turns a count of remaining seconds into an mm:ss string, as an RxJava mapping function.
 */
package de.fenrorel.lounge.cart.ui.util;

import io.reactivex.functions.Function;

import java.util.Locale;

public class ConvertRemainingSecondsToStringFunc implements Function<Integer, String> {

  @Override
  public String apply(Integer seconds) {

    // Zero gives an empty string rather than 00:00.
    if (seconds == 0) {
      return "";
    }

    // For example, 125 seconds gives 2 minutes with 5 left over, formatted as 02:05. Minutes have
    // no cap, so 6000 gives 100:00. Locale.ENGLISH keeps the digits ASCII whatever the device
    // locale is.
    int minutes = seconds / 60;
    seconds = seconds % 60;

    return String.format(Locale.ENGLISH,"%02d:%02d", minutes, seconds);
  }
}
