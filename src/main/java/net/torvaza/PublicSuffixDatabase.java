/*
 * Looks up public suffix rules in raw byte form and loads those bytes from a bundled resource.
 * Loading reads two length-prefixed blocks, the rules and then the exception rules, stores both
 * under this object's lock and then releases readCompleteLatch so waiting readers see both arrays.
 * findMatchingRule binary-searches one such block for the rule equal to a domain given as separate
 * labels.
 */
package net.torvaza;

import io.util.Util;

import streams.InputStreamSource;
import streams.BufferedSource;
import streams.LogHolder;
import streams.BufferedSourceReader;
import streams.ResourceLoader;

import java.io.EOFException;
import java.io.InputStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Logger;

public final class PublicSuffixDatabase
{
    public static final String[] EMPTY_RULE;
    public static final String[] PREVAILING_RULE;
    /**
     * The single byte '*', matching the wildcard written in PREVAILING_RULE.
     */
    public static final byte[] WILDCARD_LABEL;
    public static final PublicSuffixDatabase INSTANCE;
    public final AtomicBoolean loadStarted;
    /**
     * Counted down once, after both rule arrays have been assigned.
     */
    public final CountDownLatch readCompleteLatch;
    public byte[] publicSuffixListBytes;
    public byte[] publicSuffixExceptionListBytes;
    
    static {
        WILDCARD_LABEL = new byte[] { 42 };
        EMPTY_RULE = new String[0];
        PREVAILING_RULE = new String[] { "*" };
        INSTANCE = new PublicSuffixDatabase();
    }
    
    public PublicSuffixDatabase() {
        this.loadStarted = new AtomicBoolean(false);
        this.readCompleteLatch = new CountDownLatch(1);
    }
    
    // Binary search over the newline-separated rules for one matching the labels from labelIndex on.
    public static String findMatchingRule(final byte[] bytes, final byte[][] labels, int labelIndex) {
        int high = bytes.length;
        int low = 0;
        while (low < high) {
            int previousNewline;
            // Walks back from the midpoint to the preceding newline, or to -1 when at the first
            // line, so lineStart lands on a line start.
            for (previousNewline = (low + high) / 2; previousNewline > -1 && bytes[previousNewline] != 10; previousNewline--) {}
            int lineStart = previousNewline + 1;
            int offset = 1;
            int lineEnd;
            while (true) {
                lineEnd = lineStart + offset;
                // Relies on every line, including the last, ending with a newline byte.
                if (bytes[lineEnd] == 10) {
                    break;
                }
                offset++;
            }
            int lineLength = lineEnd - lineStart;
            int currentLabel = labelIndex;
            boolean expectDot = false;
            int byteIndex = 0;
            int lineIndex = 0;
            int compareResult;
            while (true) {
                int currentByte;
                if (expectDot) {
                    // Emits the dot between labels before continuing with the next label.
                    currentByte = 46;
                    expectDot = false;
                } else {
                    currentByte = labels[currentLabel][byteIndex] & 0xFF;
                }
                compareResult = currentByte - (bytes[lineStart + lineIndex] & 0xFF);
                if (compareResult != 0) {
                    break;
                }
                lineIndex++;
                byteIndex++;
                if (lineIndex == lineLength) {
                    break;
                }
                if (labels[currentLabel].length != byteIndex) {
                    continue;
                }
                if (currentLabel == labels.length - 1) {
                    break;
                }
                currentLabel++;
                // Set to -1 so the increment after the dot brings it to 0, the first byte of the
                // next label.
                byteIndex = -1;
                expectDot = true;
            }
            if (compareResult >= 0) {
                if (compareResult > 0) {
                    low = lineEnd + 1;
                    continue;
                }
                // With equal bytes so far, the shorter side sorts first: leftover domain bytes
                // mean the domain is after this line, leftover line bytes mean it is before.
                int remainingInLine = lineLength - lineIndex;
                int remainingInLabels = labels[currentLabel].length - byteIndex;
                while (true) {
                    currentLabel++;
                    if (currentLabel >= labels.length) {
                        break;
                    }
                    remainingInLabels += labels[currentLabel].length;
                }
                if (remainingInLabels >= remainingInLine) {
                    if (remainingInLabels <= remainingInLine) {
                        return new String(bytes, lineStart, lineLength, Util.UTF_8);
                    }
                    low = lineEnd + 1;
                    continue;
                }
            }
            // Domain sorts before this line, so the search continues in the lower half ending at
            // the line's preceding newline.
            high = previousNewline;
        }
        return null;
    }
    
    public final void loadPublicSuffixList() throws EOFException {
        // Without the resource the method returns at once and neither array is assigned.
        final InputStream resourceAsStream = PublicSuffixDatabase.class.getResourceAsStream("publicsuffixes.gz");
        if (resourceAsStream == null) {
            return;
        }
        final ResourceLoader resourceLoader = new ResourceLoader();
        final Logger logger = LogHolder.logger;
        final BufferedSourceReader bufferedSourceReader = new BufferedSourceReader(new BufferedSource(new InputStreamSource(resourceLoader, resourceAsStream)));
        final byte[] payload;
        final byte[] exceptionPayload;
        try {
            // Each block is a length read as an int, followed by exactly that many bytes.
            payload = new byte[bufferedSourceReader.readInt()];
            bufferedSourceReader.readFully(payload);
            exceptionPayload = new byte[bufferedSourceReader.readInt()];
            bufferedSourceReader.readFully(exceptionPayload);
        }
        finally {
            // Closes the reader even when a read fails; the exception then propagates and the
            // fields stay unchanged.
            Util.closeQuietly(bufferedSourceReader);
        }
        // Both arrays are published together under the lock before the latch is released.
        synchronized (this) {
            this.publicSuffixListBytes = payload;
            this.publicSuffixExceptionListBytes = exceptionPayload;
        }
        this.readCompleteLatch.countDown();
    }
}
