/*
 * Parses a stream into a NameMessage by running its stream constructor; NameMessage uses this
 * class as its PARSER.
 */
package app.messages;

import tortemex.com.google.protobuf.g_2;
import tortemex.com.google.protobuf.h0_2;
import tortemex.com.google.protobuf.u_2;

public final class CountsParser extends g_2 {
	@Override
	public final Object parsePartialFrom(u_2 u_22, h0_2 extensionRegistry) {
		return new NameMessage(u_22, extensionRegistry);
	}
}
