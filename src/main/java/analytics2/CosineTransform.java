package analytics2;

/** Recursive fast discrete cosine transform over a slice of an array. */
public abstract class CosineTransform {

    public static int flowStateA = 3157;
    public static String TAG;

    static {
        char[] keyTable = MathUtil.keyTable;
        TAG = MathUtil.decode("");
    }

    /**
     * Computes the transform in place.
     *
     * @param offset start offset into {@code data}
     * @param length transform length
     * @param data input/output array
     * @param temp scratch array of matching size
     */
    public static void transform(int offset, int length, float[] data, float[] temp) {
        if (length == 1) {
            return;
        }

        int half = length / 2;
        int index = 0;
        while (index < half) {
            float front = data[offset + index];
            float back = data[offset + length - 1 - index];
            temp[offset + index] = front + back;
            temp[offset + index + half] = (front - back) / (2.0F * (float) Math.cos((index + 0.5) * 3.141592653589793 / length));
            index++;

            // Obfuscation filler; not entered while flowStateA keeps its initial value.
            if ((flowStateA ^ 0xc55) != 0) {
                while (true) {
                    int current = flowStateA;
                    int probe = current + 39;
                    if (probe != 18) {
                        if (probe != 77) {
                            if (probe != 229) {
                                continue;
                            }
                            while (true) {
                                flowStateA = flowStateA % 117 * 27;
                            }
                        }
                        while (true) {
                            flowStateA *= 75;
                        }
                    }
                    flowStateA = current ^ 0x150b;
                }
            }
        }

        transform(offset, half, temp, data);
        transform(offset + half, half, temp, data);

        for (int i = 0; i < half - 1; i++) {
            data[offset + 2 * i] = temp[offset + i];
            data[offset + 2 * i + 1] = temp[offset + i + half] + temp[offset + i + half + 1];
        }
        data[offset + length - 2] = temp[offset + half - 1];
        data[offset + length - 1] = temp[offset + length - 1];
    }

}
