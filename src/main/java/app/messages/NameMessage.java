/*
 * Represents a protocol buffer message with one string field, number 1, plus unknown fields. The
 * name is held either as a String or in the byte form q_2, and it is converted lazily. getName
 * stores the String form, while getSerializedSize and writeTo store the byte form, so the form
 * used last is the one kept. The stream constructor fills the name from tag 10. Size, hash code
 * and the initialization check are cached after the first call.
 */
package app.messages;

import java.io.IOException;

import tortemex.com.google.protobuf.C1_2;
import tortemex.com.google.protobuf.D1_2;
import tortemex.com.google.protobuf.E0_2;
import tortemex.com.google.protobuf.F0_2;
import tortemex.com.google.protobuf.I1_2;
import tortemex.com.google.protobuf.InvalidProtocolBufferException;
import tortemex.com.google.protobuf.N2_2;
import tortemex.com.google.protobuf.P0_2;
import tortemex.com.google.protobuf.R0_2;
import tortemex.com.google.protobuf.T1;
import tortemex.com.google.protobuf.h0_2;
import tortemex.com.google.protobuf.q_2;
import tortemex.com.google.protobuf.u2_2;
import tortemex.com.google.protobuf.u_2;
import tortemex.com.google.protobuf.x2_2;
import tortemex.com.google.protobuf.z_2;

public final class NameMessage extends R0_2 implements I1_2 {
	private static final long serialVersionUID = 0L;
	public static final NameMessage DEFAULT_INSTANCE = new NameMessage();
	/**
	 * The parser type named here builds NameMessage instances from a stream.
	 */
	public static final CountsParser PARSER = new CountsParser();
	public byte memoizedIsInitialized;
	/**
	 * Holds either a String or a q_2; it is volatile so a converted value stored by one thread
	 * becomes visible to other threads.
	 */
	public volatile Object name;

	public NameMessage() {
		this.memoizedIsInitialized = (byte) -1;
		this.name = "";
	}

	public static x2_2 unknownFieldsOf(NameMessage creditFlag) {
		return creditFlag.unknownFields;
	}

	@Override
	public final boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof NameMessage)) {
			return super.equals(obj);
		}
		NameMessage other = (NameMessage) obj;
		// Names are compared through getName, so both sides are in String form whichever form each
		// one held.
		return this.getName().equals(other.getName()) && this.unknownFields.equals(other.unknownFields);
	}

	public final String getName() {
		Object object = this.name;
		if (object instanceof String) {
			return (String)object;
		}
		// Any value that is not a String is taken to be q_2; it is decoded once and stored back,
		// so later calls return the String directly.
		q_2 byteString = (q_2)object;
		String string = byteString.p();
		this.name = string;
		return string;
	}

	@Override
	public final NameMessageBuilder toBuilder() {
		if (this == DEFAULT_INSTANCE) {
			return new NameMessageBuilder();
		}
		NameMessageBuilder creditFlag_builder = new NameMessageBuilder();
		creditFlag_builder.mergeMessage(this);
		return creditFlag_builder;
	}

	@Override
	public final D1_2 getDefaultInstanceForType_2() {
		return DEFAULT_INSTANCE;
	}

	@Override
	public final T1 getParserForType() {
		return PARSER;
	}

	@Override
	public final int getSerializedSize() {
		int n = this.memoizedSize;
		if (n != -1) {
			return n;
		}
		n = 0;
		Object object = this.name;
		q_2 byteString;
		if (object instanceof String) {
			byteString = q_2.h((String)object);
			// The encoded form is stored back, so writeTo and later size calls skip encoding
			// again.
			this.name = byteString;
		} else {
			byteString = (q_2)object;
		}
		// An empty name adds nothing and is also not written by writeTo, so a default message's
		// size is only its unknown-field size.
		if (!byteString.isEmpty()) {
			n = 0 + R0_2.computeStringSize(1, this.name);
		}
		this.memoizedSize = n += this.unknownFields.getSerializedSize();
		return n;
	}

	@Override
	public final x2_2 getUnknownFields() {
		return this.unknownFields;
	}

	@Override
	public final int hashCode() {
		int n = this.memoizedHashCode;
		if (n != 0) {
			return n;
		}
		n = N2_2.f(ProtoDescriptors.nameDescriptor, 779, 37, 1, 53);
		// The hash is built from a descriptor seed, then the name's hash, then unknown fields
		// times 29; a result of zero counts as not yet computed and is recomputed.
		this.memoizedHashCode = n = (n + this.getName().hashCode()) * 29 + this.unknownFields.a.hashCode();
		return n;
	}

	@Override
	public final P0_2 internalGetFieldAccessorTable() {
		P0_2 managedValueDispatch2 = ProtoDescriptors.nameAccessorTable;
		managedValueDispatch2.c(NameMessage.class, NameMessageBuilder.class);
		return managedValueDispatch2;
	}

	@Override
	public final boolean isInitialized() {
		byte by = this.memoizedIsInitialized;
		if (by == 1) {
			return true;
		}
		if (by == 0) {
			return false;
		}
		// No field is required, so the first check caches 1 and returns true.
		this.memoizedIsInitialized = 1;
		return true;
	}

	@Override
	public final C1_2 newBuilderForType() {
		return DEFAULT_INSTANCE.toBuilder();
	}

	@Override
	public final void writeTo(z_2 z_22) {
		try {
			Object object = this.name;
			q_2 byteString;
			if (object instanceof String) {
				byteString = q_2.h((String)object);
				this.name = byteString;
			} else {
				byteString = (q_2)object;
			}
			// The name is skipped when empty, matching getSerializedSize, so the computed size
			// agrees with the bytes written.
			if (!byteString.isEmpty()) {
				R0_2.writeString(z_22, 1, this.name);
			}
			this.unknownFields.writeTo(z_22);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	@Override
	public final C1_2 newBuilderForType(F0_2 f0_2) {
		NameMessageBuilder creditFlag_builder = new NameMessageBuilder(f0_2);
		// The builder's F0_2 constructor leaves name null, so it is set to the empty default here.
		creditFlag_builder.name = "";
		return creditFlag_builder;
	}

	public NameMessage(u_2 u_22, h0_2 extensionRegistry) {
		this();
		try {
			// Throws NullPointerException for a null registry before anything is read.
			extensionRegistry.getClass();
			u2_2 u2_22 = x2_2.a();
			boolean bl = false;
			while (!bl) {
				try {
					try {
						int n = u_22.E();
						// A tag of 0 stops the loop, and so does an unknown tag that
						// parseUnknownFieldProto3 rejects.
						if (n != 0) {
							// Tag 10: the length-delimited name in field 1.
							if (n == 10) {
								// The value is stored as read; getName decodes it later if it is
								// not a String.
								this.name = u_22.D();
								continue;
							}
							if (this.parseUnknownFieldProto3(u_22, u2_22, extensionRegistry, n)) {
								continue;
							}
						}
						bl = true;
					} catch (InvalidProtocolBufferException e) {
						// The partial message travels with the exception, so a builder can merge
						// what was read.
						e.a = this;
						throw e;
					} catch (IOException e) {
						InvalidProtocolBufferException e1 = new InvalidProtocolBufferException(e);
						e1.a = this;
						throw e1;
					}
				} catch (Throwable throwable) {
					// Unknown fields gathered before the failure are still installed on the
					// partial message.
					this.unknownFields = u2_22.b();
					this.makeExtensionsImmutable();
					throw throwable;
				}
			}
			this.unknownFields = u2_22.b();
			this.makeExtensionsImmutable();
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public NameMessage(E0_2 e0_2) {
		// memoizedIsInitialized keeps Java's default of 0 here, which isInitialized would read as
		// false, so NameMessageBuilder.buildPartial resets it to -1.
		super(e0_2);
	}

	// Rethrows any throwable without declaring checked exceptions.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
