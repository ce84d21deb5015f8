/*
 * Builds a Record from the given input stream and extension registry by delegating to Record's
 * stream constructor.
 */
package app.messages;

import tortemex.com.google.protobuf.g_2;
import tortemex.com.google.protobuf.h0_2;

public final class TracerStatsParser extends g_2 {
  @Override
  public final Object parsePartialFrom(tortemex.com.google.protobuf.u_2 input, h0_2 extensionRegistry) {
    return new Record(input, extensionRegistry);
  }
}
