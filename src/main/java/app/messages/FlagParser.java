/*
 * Parses a stream into a Flags message by running the Flags stream constructor with the given
 * registry.
 */
package app.messages;

import tortemex.com.google.protobuf.g_2;
import tortemex.com.google.protobuf.h0_2;
import tortemex.com.google.protobuf.u_2;

public final class FlagParser extends g_2 {
	@Override
	public final Object parsePartialFrom(u_2 u_22, h0_2 extensionRegistry) {
		return new Flags(u_22, extensionRegistry);
	}
}
