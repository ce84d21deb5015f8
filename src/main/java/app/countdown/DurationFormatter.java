/*
 * Turns a remaining time into countdown text. toDaysHoursMinutes splits milliseconds into whole
 * days, hours, minutes and seconds. formatRemaining joins those parts with the unit labels and the
 * optional ends-in label from a CountDownUiModel. When isTwoLine is set, the label goes on its own
 * line.
 */
package app.countdown;

import androidx.compose.runtime.d0_2;

import app.duration.DurationParts;

import kotlin.text.StringsKt;

public final class DurationFormatter {
  public static final DurationFormatter INSTANCE = new DurationFormatter();

    public static String formatRemaining(CountDownUiModel countDownUiModel, DurationParts durationInDHM) {
        String value = String.valueOf(durationInDHM.minutes);
        String numbersOfDigits = "2";
        // Minutes and seconds are left-padded to at least two digits, so 5 becomes "05"; longer
        // values stay as they are.
        String formattedMinutes = StringsKt.padStart(value, Integer.parseInt(numbersOfDigits), '0');

        value = String.valueOf(durationInDHM.seconds);
        numbersOfDigits = "2";
        String formattedSeconds = StringsKt.padStart(value, Integer.parseInt(numbersOfDigits), '0');
        boolean isTwoLine = countDownUiModel.isTwoLine;
        String endsInPlaceHolder = "";
        if (countDownUiModel.endsInLabel != null) {
            // Two-line output separates the label with a newline further down; single-line output
            // appends two spaces instead.
            if (isTwoLine) endsInPlaceHolder = countDownUiModel.endsInLabel;
            else endsInPlaceHolder = countDownUiModel.endsInLabel + "  ";
        }

        // Exactly -1 gives empty text. It is checked before the expired branch, which would
        // otherwise catch it and show the expired label.
        if (countDownUiModel.durationMillis == -1L) {
            return "";
        }
        if (countDownUiModel.durationMillis <= 0){
            return String.valueOf(countDownUiModel.expiredLabel);
        }

        String dayLabel = countDownUiModel.daysUnit;
        String hourLabel = countDownUiModel.hoursUnit;
        String minutesLabel = countDownUiModel.minutesUnit;

        // With at least one day left, seconds are dropped. For example, 1 day 2 hours 5 minutes
        // gives the day count, hours and "05" minutes, each followed by its unit label.
        if (durationInDHM.days > 0) {
            if (isTwoLine) {
                return endsInPlaceHolder + "\n" + ((String.valueOf(durationInDHM.days)) + dayLabel + "  " + String.valueOf(durationInDHM.hours)) + hourLabel + "  " + formattedMinutes + minutesLabel;
            } else {
                return endsInPlaceHolder + (String.valueOf(durationInDHM.days) + dayLabel + "  " + String.valueOf(durationInDHM.hours)) + hourLabel
                    + "  " + formattedMinutes + minutesLabel;
            }
        }

        // Seconds are only shown when a seconds unit is set.
        String secondsText = "";
        if (countDownUiModel.secondsUnit != null) {
            secondsText = d0_2.i(formattedSeconds, countDownUiModel.secondsUnit);
        }
        if (isTwoLine) {
            return endsInPlaceHolder + "\n" + (String.valueOf(durationInDHM.hours) + hourLabel + "  ") + formattedMinutes
                + minutesLabel + " " + secondsText;
        } else {
            return endsInPlaceHolder + (String.valueOf(durationInDHM.hours) + hourLabel + "  ") + formattedMinutes + minutesLabel + " "
                    + secondsText;
        }
    }

    public static DurationParts toDaysHoursMinutes(long durationInMillis) {
        // Example: 90061000 ms gives 1 day with remainder 3661000, then 1 hour, 1 minute and 1
        // second. Each step subtracts the larger units already taken before dividing.
        int days = (int) (durationInMillis / 86400000);
        long remainder = durationInMillis - (86400000 * (long) days);
        int hours = (int) ((remainder - (3600000 * (long) (0))
                - (60000 * (long) (0))) / 3600000);
        int minutes = (int) ((remainder - (3600000 * (long) (hours))
                - (60000 * (long) (0))) / 60000);
        int seconds = (int) ((remainder - (3600000 * (long) (hours))
                - (60000 * (long) (minutes))) / 1000);
        return new DurationParts(days, hours, minutes, seconds);
    }
}
