/*
 * Converts a list element by element through a Converter, returning a new list whose order matches
 * the input.
 */
package de.fenrorel.lounge.data.converter.util;

import de.fenrorel.lounge.data.Converter;

import java.util.ArrayList;
import java.util.List;

public final class ConverterUtils {

    public static <FromObject, ToObject> List<ToObject> convert(
            Converter<FromObject, ToObject> converter, List<FromObject> input) {
        // Presized to the input length; a null input list throws here.
        final List<ToObject> output = new ArrayList<>(input.size());
        for (FromObject singleObject : input) {
            output.add(converter.convert(singleObject));
        }
        return output;
    }
}
