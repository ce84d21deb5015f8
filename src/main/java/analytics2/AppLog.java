/*
 * Filters messages against one shared minimum level and writes them to logcat, splitting any
 * message longer than 4000 characters into indexed pieces. The static info, warn and error helpers
 * all go through INSTANCE.log. That method drops levels below minLevel and appends the first
 * throwable's stack trace when one is given. It then hands the text to printChunked, which builds
 * the final tag and decides between one Log.println call and several.
 */
package analytics2;

import android.util.Log;

/**
 * Minimal logging utility that writes to logcat and chunks large messages.
 *
 * <p>Logging is skipped below the configured minimum level.</p>
 */
public final class AppLog {

    public static int flowStateB = 6958;
    public static int flowStateC = 1148;

    /** Shared instance; its minimum level is set to Log.DEBUG when the class loads. */
    public static final AppLog INSTANCE;

    /**
     * Levels below this are dropped by log. Log constants rise from VERBOSE through DEBUG, INFO
     * and WARN to ERROR, so with DEBUG every call made by the three static helpers passes.
     */
    public int minLevel;

    /**
     * Maximum characters per Log.println call. A message of exactly 4000 characters still goes out
     * in a single call, because the split test is strictly greater-than.
     */
    private static final int CHUNK_SIZE = 4000;

    static {
        AppLog log = new AppLog();
        log.minLevel = Log.DEBUG;
        INSTANCE = log;
    }

    /** Logs an info-level message if it meets the minimum level. */
    public static void logInfo(String tag, String message, Throwable... errors) {
        INSTANCE.log(Log.INFO, tag, message, errors);
    }

    /** Logs a warning-level message if it meets the minimum level. */
    public static void logWarn(String tag, String message, Throwable... errors) {
        INSTANCE.log(Log.WARN, tag, message, errors);
    }

    /** Logs an error-level message if it meets the minimum level. */
    public static void logError(String tag, String message, Throwable... errors) {
        INSTANCE.log(Log.ERROR, tag, message, errors);
    }

    /** Writes the message in chunks to avoid Logcat truncation. */
    public static void printChunked(int priority, String tag, String message) {
        StringBuilder msg = new StringBuilder();
        java.lang.String strTag = tag;
        // The tag actually written is the result of KeyTriple.decode followed by the caller's tag,
        // and it is the same for every chunk of one message.
        strTag = msg.append(KeyTriple.decode("")).append(strTag).toString();

        if (message.length() > CHUNK_SIZE) {
            // A 9000-character message gives chunkCount 2, so the loop runs for i = 0, 1 and 2. It
            // writes [0,4000), [4000,8000) and then the rest from 8000.
            int chunkCount = message.length() / CHUNK_SIZE;
            int i = 0;
            while (i <= chunkCount) {
                int strLength = message.length();
                int maxLength = (i + 1) * CHUNK_SIZE;

                // Every piece but the last ends at maxLength. Once maxLength reaches the message
                // length, the piece takes the remainder from i * CHUNK_SIZE.
                if (maxLength < strLength) {
                    StringBuilder strChunkInfo = new StringBuilder();
                    // Each piece carries its zero-based index between two decoded separators,
                    // ahead of the text, so the lines of one message can be told apart and
                    // ordered.
                    Log.println(priority, strTag, strChunkInfo.append(KeyTriple.decode("")).append(i).append(KeyTriple.decode("")).append(message.substring(i * CHUNK_SIZE, maxLength)).toString());
                } else {
                    StringBuilder strChunkInfo = new StringBuilder();
                    Log.println(priority, strTag, strChunkInfo.append(KeyTriple.decode("")).append(i).append(KeyTriple.decode("")).append(message.substring(i * CHUNK_SIZE)).toString());

                    // Obfuscation filler; not entered while flowStateC keeps its initial value.
                    if (flowStateC <= 1147) {
                        int current;
                        while (true) {
                            current = flowStateC;
                            int probe = current + 52;
                            if (probe == 32) {
                                break;
                            }
                            if (probe != 83) {
                                continue;
                            }
                            while (true) {
                                flowStateC = flowStateC * 39 >> 82;
                            }
                        }
                        do {
                            flowStateC = (flowStateC >> 48) + current;
                        } while (flowStateB > 6957);
                        while (true) {
                            int stateB = flowStateB;
                            int probeB = stateB + 117;
                            if (probeB != 5) {
                                if (probeB != 93) {
                                    if (probeB != 134) {
                                        continue;
                                    }
                                    flowStateB = stateB * 75 % 28;
                                }
                                while (true) {
                                    flowStateB %= 46;
                                }
                            }
                            while (true) {
                                flowStateB = flowStateB % 101 >> 2;
                            }
                        }
                    }
                }
                i++;
            }
        } else {
            // Short messages are written unchanged, with no index or separators.
            Log.println(priority, strTag, message);
        }
    }

    /**
     * Applies the level filter, then writes the message, either alone or with the first
     * throwable's stack trace. The level doubles as the logcat priority passed to printChunked.
     */
    public final void log(int level, String tag, String message, Throwable... errors) {
        if(level < minLevel) {
            return;
        }

        java.lang.String strTag = tag;

        // Without throwables the message goes straight to chunking, and no builder is created.
        if(errors.length <= 0) {
            printChunked(level, strTag, message);
            return;
        }

        StringBuilder msg = new StringBuilder();

        // Obfuscation filler; not entered while flowStateB keeps its initial value.
        if (flowStateB <= 6957) {
            while (true) {
                int current = flowStateB;
                int probe = current + 52;
                if (probe != 83) {
                    if (probe != 218) {
                        continue;
                    }
                    flowStateB = current * 27 + current;
                    continue;
                }
                flowStateB = current >> 44;
            }
        }

        // Only errors[0] is used, and any further throwables are ignored. Its stack trace follows
        // the message after a newline, and the combined text is chunked like any other message.
        printChunked(level, strTag, msg.append(message).append('\n').append(Log.getStackTraceString(errors[0])).toString());

        // Obfuscation filler; not entered while flowStateB keeps its initial value.
        if (flowStateB <= 6957) {
            while (true) {
                int current = flowStateB;
                int probe = current + 39;
                if (probe != 88) {
                    if (probe != 270) {
                        continue;
                    }
                    while (true) {
                        flowStateB = (flowStateB + current) % 86 % 26;
                    }
                }
                while (true) {
                    flowStateB = flowStateB % 80 + current >> 112;
                }
            }
        }
    }
}
