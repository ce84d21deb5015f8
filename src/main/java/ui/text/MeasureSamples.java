package ui.text;

import app.text.CharArrays;

// Sample texts used to measure the height of one and two lines.
public abstract class MeasureSamples {

    public static final String ONE_LINE = CharArrays.repeat(10, "H");

    /**
     * The same text twice across a newline, so its height minus ONE_LINE's is the height one added
     * line takes.
     */
    public static final String TWO_LINES = MeasureSamples.ONE_LINE + "\n" + MeasureSamples.ONE_LINE;
}
