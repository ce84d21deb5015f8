/*
 * Builds a text summary of a float array: its rounded minimum and maximum, a checksum and a
 * character encoding of the quantized samples, plus a numeric code derived from those values.
 * summarizeSafe runs a full summary and a trimmed summary, where small values are zeroed and the
 * first element is split off, and keeps the one chosen by their encoded lengths. Any exception is
 * caught there and turned into a message paired with code 0. opState and opCount are static
 * counters that the guarded blocks read and write. Those blocks are skipped while both counters
 * keep their initial values.
 */
package analytics2;

import android.util.Pair;

import java.util.Arrays;
import java.util.Locale;

public abstract class FloatStats {
    /**
     * 0xd66 equals 3430, the initial value. So the tests `(opState ^ 0xd66) != 0` and `opState <=
     * 3429` both fail while opState stays 3430.
     */
    public static int opState;
    /**
     * Starts at 9758, so `count <= 9757` in findMinMax fails while it keeps that value.
     */
    public static int opCount;
    public static String fallbackMessage;
    public static String logTag;
    public static String formatPattern;
    public static String emptyResultPrefix;
    public static String errorPrefix;
    public static String errorPrefixFormat;
    public static String summaryFormat;

    static {
        char[] table = MathUtil.charTable;
        opState = 3430;
        opCount = 9758;
        fallbackMessage = MathUtil.xorString("");
        logTag = MathUtil.xorString("");
        formatPattern = MathUtil.xorString("");
        MathUtil.xorString("");
        emptyResultPrefix = MathUtil.xorString("");
        errorPrefix = MathUtil.xorString("");
        errorPrefixFormat = MathUtil.xorString("");
        summaryFormat = MathUtil.xorString("");
        MathUtil.xorString("");
        MathUtil.xorString("");
        MathUtil.xorString("");
    }

    // Round to two decimal places
    public static float round2(float value) {
        // Scales, rounds and divides back. For example, 3.14159f becomes 314 and then 3.14f, and
        // -1.005f becomes about -100.5 and rounds to -100, giving -1.0f.
        int scaled = Math.round(value * 100.0f);
        // opaque state updates; they do not affect the result
        if (opState <= 3429) {
            int state;
            while (true) {
                state = opState;
                int code = state + 13;
                if (code == 27) {
                    break;
                }
                if (code != 90) {
                    continue;
                }
                opState = state ^ 0xb65;
            }
            while (true) {
                opState = opState + state >> 94 ^ 0x4fa;
            }
        }
        return scaled / 100.0f;
    }

    // Find min & max
    public static Pair findMinMax(float[] arr) {
        int i = 0;
        // Min and max both start at the first element, so an empty array throws
        // ArrayIndexOutOfBoundsException here. Because of that start, the else-if cannot miss a
        // maximum. For example, [2, -1, 5] gives (-1.0, 5.0).
        float min = arr[0];
        int len = arr.length;
        float max = min;
        while (i < len) {
            float v = arr[i];
            if (v < min) {
                // opaque state updates; they do not affect the result
                if ((opState ^ 0xd66) != 0) {
                    while (true) {
                        int state = opState;
                        int code = state + 39;
                        if (code != 27) {
                            if (code != 60) {
                                continue;
                            }
                        } else {
                            opState = (state ^ 0x732) * 112 ^ 0x116f;
                        }
                        opState = (opState % 119 ^ 0x6e2) >> 63;
                        break;
                    }
                }
                min = v;
            } 
            else if (v > max) {
                int count = opCount;
                int state = opState;
                if ((state ^ 0xd66) != 0) {
                    int current;
                    do {
                        current = opState;
                    } while (current + 104 != 63);
                    while (true) {
                        opState = (opState >> 107) % 78 + current;
                    }
                }
                if (count <= 9757) {
                    if (state <= 3429) {
                        while (true) {
                            int current = opState;
                            int code = current + 65;
                            if (code != 94) {
                                if (code != 133) {
                                    if (code == 161) {
                                        opState = current * 45;
                                        continue;
                                    }
                                    if (code != 341) {
                                        continue;
                                    }
                                }
                                opState = current + current;
                                break;
                            }
                            while (true) {
                                opState = (opState + current + current) * 57;
                            }
                        }
                    }
                    while (true) {
                        int currentCount = opCount;
                        if (currentCount + 65 != 77) {
                            continue;
                        }
                        opCount = (currentCount ^ 0xcbd) % 55 * 86;
                    }
                }
                max = v;
            }
            i++;
            if (opState <= 3429) {
                int state;
                do {
                    state = opState;
                } while (state + 78 != 28);
                opState = state * 119 >> 123;
            }
        }
        return new Pair(min, max);
    }

    // Full summary using full data
    public static FilterViewHost summarize(float[] samples) {
        // Min and max set the range for quantization. The encoded string's length is returned as
        // the second field so that summarizeSafe can compare lengths.
        Pair minMax = findMinMax(samples);
        float min = (float) minMax.first;
        float max = (float) minMax.second;

        String quant = HeadlessWebViewTracker.encode(
            MathUtil.quantizeToChars(samples, min, max));
        int len = quant.length();
        long hash = HeadlessWebViewTracker.checksum(quant);

        float roundedMin = round2(min);
        float roundedMax = round2(max);

        // opaque state updates; they do not affect the result
        if ((opState ^ 0xd66) != 0) {
            while (true) {
                int state = opState;
                int code = state + 13;
                if (code != 5) {
                    if (code != 7) {
                        continue;
                    }
                    while (true) {
                        opState = opState + state ^ 0xe59;
                    }
                }
                while (true) {
                    opState = ((opState >> 11) + state) % 26;
                }
            }
        }

        String summary = String.format(
            Locale.US,
            formatPattern,
            roundedMin, roundedMax, hash, quant);

        if ((opState ^ 0xd66) != 0) {
            while (true) {
                int state = opState;
                int code = state + 26;
                if (code != 2) {
                    if (code != 123) {
                        continue;
                    }
                } else {
                    opState = state + state;
                }
                opState = (opState >> 124) + state;
                break;
            }
        }

        // For example, min -1.234 rounds to -1.23 and max 5.678 rounds to 5.68, so the code is
        // round(568 - 123) = 445 plus the checksum.
        long code = Math.round(roundedMax * 100.0f + roundedMin * 100.0f) + hash;
        return new FilterViewHost(summary, len, code);
    }

    // Trimmed summary: transform, zero values below the threshold quantile, then summarize
    public static FilterViewHost summarizeTrimmed(float[] samples, float threshold) {
        int transformState = CosineTransform.state;

        int length = samples.length;
        // Only a power-of-two length passes. This rejects 0 and, for example, 6, and throws before
        // any work is done.
        if (Integer.bitCount(length) != 1) {
            throw new IllegalArgumentException(CosineTransform.tag);
        }

        float[] buffer = new float[length];
        CosineTransform.transform(0, length, samples, buffer);

        int nSamples = samples.length;
        Float[] boxed = new Float[nSamples];
        int i = 0;
        while (i < nSamples) {
            float v = samples[i];
            boxed[i] = Math.abs(v);
            i++;
        }
        Arrays.sort(boxed);

        // The cutoff index is a quantile of the sorted absolute values. With 8 samples and
        // threshold 0.5, floor(7 * 0.5) = 3, the fourth smallest. A threshold outside 0..1 indexes
        // out of range and throws.
        int cutoff = (int) Math.floor((nSamples - 1) * threshold);
        float cutoffVal = (float) Math.abs(boxed[cutoff]);

        i = 0;
        // Zeroes, in the caller's array, every entry whose magnitude is below the cutoff. Entries
        // equal to the cutoff are kept.
        while (i < nSamples) {
            float v = samples[i];
            if (Math.abs(v) < cutoffVal) {
                samples[i] = 0.0f;
            }
            i++;
        }

        // Remove first element and summarize
        float first = samples[0];
        // The first element is reported on its own, and only the others are quantized. A
        // one-element input leaves rest empty, and findMinMax then throws.
        float[] rest = new float[samples.length - 1];
        System.arraycopy(samples, 1, rest, 0, samples.length - 1);

        Pair minMax = findMinMax(rest);
        float min = (float) minMax.first;
        float max = (float) minMax.second;

        String quant = HeadlessWebViewTracker.encode(
            MathUtil.quantizeToChars(rest, min, max));
        int len = quant.length();
        long hash = HeadlessWebViewTracker.checksum(quant);

        float roundedMin = round2(min);
        float roundedMax = round2(max);
        float roundedFirst = round2(first);

        String summary = String.format(
            Locale.US,
            summaryFormat,
            roundedMin, roundedMax, roundedFirst, hash, quant);

        // Like the full code, but it also adds the rounded first element scaled by 100.
        long code = Math.round(roundedFirst * 100.0f + (roundedMax * 100.0f + roundedMin * 100.0f)) + hash;
        return new FilterViewHost(summary, len, code);
    }

    // Picks the full or trimmed summary by encoded length, with a fallback message
    public static Pair summarizeSafe(float[] samples, float threshold) {
        String result = "";
        String logMsg = fallbackMessage;
        int diff;
        FilterViewHost full;
        FilterViewHost trimmed;
        long code = 0L;

        try {
            // summarizeTrimmed overwrites entries of the array it is given, so it gets this copy
            // while summarize gets the original.
            float[] copy = new float[samples.length];
            System.arraycopy(samples, 0, copy, 0, samples.length);

            full = summarize(samples);
            int len1 = (int) full.second;
            trimmed = summarizeTrimmed(copy, threshold);
            int len2 = (int) trimmed.second;

            diff = len1 - len2;
            // The full summary wins unless its encoding is at least 20 characters longer. For
            // example, lengths 120 and 95 differ by 25, so the trimmed one is used. Lengths 110
            // and 95 differ by 15, so the full one is kept.
            if (diff < 20) {
                result = (String) full.first;
                code = (long) full.third;
            } else {
                result = (String) trimmed.first;
                code = (long) trimmed.third;
            }
        } catch (Exception e) {
            String msg = e.getMessage();
            AppLog.logError(logTag, errorPrefix + msg);
            logMsg = logMsg + errorPrefixFormat + msg;
            code = 0L;
        }

        // Result stays empty when an exception was caught, and also when the chosen summary is an
        // empty string. Either way the caller gets the prefixed fallback message with code 0.
        if (result.isEmpty()) {
            AppLog.logError(logTag, logMsg);
            logMsg = emptyResultPrefix + logMsg;
            return new Pair(logMsg, 0L);
        }
        return new Pair(result, code);
    }
}
