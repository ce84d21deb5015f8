/*
 * Builds, once at class load, a lookup table sized to NumberType's constant count and puts case
 * numbers 1 to 4 into slots 0 to 3. Each store sits in its own try, so a NoSuchFieldError from the
 * NumberType.Float read skips only that slot, which stays 0.
 */
package app.compose;

public abstract class EnumSwitchMappings {
    public static final int[] $SwitchMap$compose$NumberType;

    static {
        int[] mapping = new int[NumberType.values().length];
        try {
            NumberType type = NumberType.Float;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            NumberType type = NumberType.Float;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            NumberType type = NumberType.Float;
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            NumberType type = NumberType.Float;
            mapping[3] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$compose$NumberType = mapping;
    }
}
