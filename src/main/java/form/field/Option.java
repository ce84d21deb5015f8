package form.field;

import java.io.Serializable;

/**
 * One choice of an options field: the text shown and the value sent. Serializable, so that
 * OptionsField can write its options into a Parcel as a list.
 */
public final class Option implements Serializable {
    public String title;
    public String value;
}
