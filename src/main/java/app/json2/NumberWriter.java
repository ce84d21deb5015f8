/*
 * Writes byte, short, int and long values as unsigned decimal text. The text goes to writeQuoted
 * when quoted is set and to writeRaw otherwise.
 */
package app.json2;

public final class NumberWriter extends JsonPrimitiveWriter {
    public final boolean quoted;

    public NumberWriter(JsonOutput jsonOutput, boolean quoted) {
        super(jsonOutput);
        this.quoted = quoted;
    }

    @Override
    public final void writeByte(byte b) {
        if (this.quoted) {
            // Masking reads the byte as unsigned, so -1 is written as 255.
            writeQuoted(String.valueOf(b & 0xFF));
        } else {
            writeRaw(String.valueOf(b & 0xFF));
        }
    }

    @Override
    public final void writeInt(int i) {
        if (this.quoted) {
            // The 32-bit mask widens the int to its unsigned value, so -1 becomes 4294967295.
            writeQuoted(Long.toString(i & 4294967295L, 10));
        } else {
            writeRaw(Long.toString(i & 4294967295L, 10));
        }
    }

    @Override
    public final void writeLong(long j) {
        String s = "0";
        if (j != 0L) {
            if (j > 0L) {
                s = Long.toString(j, 10);
            } else {
                // value has the sign bit set: format it as an unsigned decimal
                char[] cs = new char[64];
                int i = 63;
                // This is an unsigned division by 10. The unsigned shift halves the value into the
                // nonnegative range, and dividing by 5 finishes the division. For j = -1 the
                // quotient is 1844674407370955161.
                long quotient = (j >>> 1) / 5;
                long radix = 10;
                // The last digit is j minus ten times the quotient, computed with wrapping
                // arithmetic; for j = -1 this gives 5. The loop then adds the quotient's digits to
                // its left, working from right to left.
                cs[63] = Character.forDigit((int) (j - quotient * radix), 10);
                for (; quotient > 0L; quotient /= radix) {
                    i--;
                    cs[i] = Character.forDigit((int) (quotient % radix), 10);
                }
                s = new String(cs, i, 64 - i);
            }
        }
        if (this.quoted) {
            writeQuoted(s);
        } else {
            writeRaw(s);
        }
    }

    @Override
    public final void writeShort(short s) {
        if (this.quoted) {
            // The mask reads the short as unsigned, so -1 is written as 65535.
            writeQuoted(String.valueOf(s & 0xFFFF));
        } else {
            writeRaw(String.valueOf(s & 0xFFFF));
        }
    }
}
