/*
 * Supplies a parser whose parsePartialFrom reads the stream, using the extension registry, into a
 * new Batch.
 */
package app.messages;

import tortemex.com.google.protobuf.h0_2;

public final class RecordParserFactory extends tortemex.com.google.protobuf.g_2 {
  @Override
  public final Object parsePartialFrom(
      tortemex.com.google.protobuf.u_2 input,
      h0_2 extensionRegistry)
      {
    return new Batch(input, extensionRegistry);
  }
}
