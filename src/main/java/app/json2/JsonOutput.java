/*
 * A sink for JSON text: single characters, strings, long numbers and names.
 */
package app.json2;

public interface JsonOutput {
    void writeChar(char c);

    void writeString(String value);

    void writeNumber(long value);

    void writeName(String name);
}
