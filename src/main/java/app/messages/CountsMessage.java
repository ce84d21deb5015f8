/*
 * Represents a protocol buffer message with two long counts (fields 1 and 2) and a map in field 3
 * whose entries are encoded through MetricsProto.countsEntryDefaultInstance. The stream
 * constructor reads tags into these fields. writeTo emits them in field order, followed by the
 * unknown fields. getSerializedSize, hashCode and isInitialized each cache their result in a memo
 * field after the first call. toBuilder copies the message into a CountsMessageBuilder.
 * DEFAULT_INSTANCE and PARSER give every caller one shared empty message and one parser for the
 * type.
 */
package app.messages;

import androidx.compose.runtime.d0_2;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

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
import tortemex.com.google.protobuf.c1_2;
import tortemex.com.google.protobuf.h0_2;
import tortemex.com.google.protobuf.o1_2;
import tortemex.com.google.protobuf.p1_2;
import tortemex.com.google.protobuf.q1_2;
import tortemex.com.google.protobuf.u2_2;
import tortemex.com.google.protobuf.u_2;
import tortemex.com.google.protobuf.w1_2;
import tortemex.com.google.protobuf.x2_2;
import tortemex.com.google.protobuf.z_2;

public final class CountsMessage extends R0_2 implements I1_2 {
	private static final long serialVersionUID = 0L;
	public static final CountsMessage DEFAULT_INSTANCE = new CountsMessage();
	public static final CountsMessageParser PARSER = new CountsMessageParser();
	/**
	 * Tri-state memo for isInitialized: -1 means not yet checked, 1 means true and 0 means false.
	 */
	public byte memoizedIsInitialized;
	public long firstCount;
	public long secondCount;
	/**
	 * Stays null until the stream constructor reads a map entry, so readers go through getCounts,
	 * which never returns null.
	 */
	public w1_2 counts;

	public CountsMessage() {
		this.memoizedIsInitialized = (byte) -1;
		this.firstCount = 0L;
		this.secondCount = 0L;
	}

	public static x2_2 unknownFieldsOf(CountsMessage creditCount) {
		return creditCount.unknownFields;
	}

	@Override
	public final boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof CountsMessage)) {
			return super.equals(obj);
		}
		CountsMessage other = (CountsMessage) obj;
		// Both counts must match, the maps are compared through getCounts so a message with no
		// parsed entries still supplies a map, and the unknown fields must also be equal.
		return this.firstCount == other.firstCount && this.secondCount == other.secondCount && this.getCounts().equals(other.getCounts()) && this.unknownFields.equals(other.unknownFields);
	}

	public final w1_2 getCounts() {
		w1_2 personalDetailsPresenter = this.counts;
		// While counts is null, each call returns a new empty map wrapper without storing it, so
		// counts stays null.
		if (personalDetailsPresenter == null) {
			q1_2 personalDetailsPresenter3 = MetricsProto.countsEntryDefaultInstance;
			return new w1_2(personalDetailsPresenter3, Collections.EMPTY_MAP);
		}
		return personalDetailsPresenter;
	}

	@Override
	public final CountsMessageBuilder toBuilder() {
		// The shared default has nothing to copy, so a plain builder is returned and no merge is
		// done.
		if (this == DEFAULT_INSTANCE) {
			return new CountsMessageBuilder();
		}
		CountsMessageBuilder countsMessageBuilder = new CountsMessageBuilder();
		countsMessageBuilder.mergeMessage(this);
		return countsMessageBuilder;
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
		int n;
		int n2 = this.memoizedSize;
		// memoizedSize holds -1 until the first computation; after that the cached total is
		// returned without walking the fields again.
		if (n2 != -1) {
			return n2;
		}
		// A zero count adds nothing, matching writeTo, which skips zeros; e.g. firstCount 0,
		// secondCount 5 and an empty map give only the field 2 term plus the unknown-field size.
		if (this.firstCount != 0L) {
			n = z_2.O(1, this.firstCount) + 0;
		} else {
			n = 0;
		}
		if (this.secondCount != 0L) {
			n += z_2.O(2, this.secondCount);
		}
		// Each key and value pair is rebuilt as an entry message, and its term is z_2.L(3) plus
		// the entry's own size n4 plus z_2.N(n4).
		for (Map.Entry entry : (Set<Map.Entry>) this.getCounts().e().entrySet()) {
			o1_2 entryBuilder = MetricsProto.countsEntryDefaultInstance.newBuilderForType();
			entryBuilder.b = entry.getKey();
			entryBuilder.d = true;
			entryBuilder.c = entry.getValue();
			entryBuilder.e = true;
			q1_2 personalDetailsPresenter = entryBuilder.build();
			int n3 = z_2.L(3);
			int n4 = personalDetailsPresenter.getSerializedSize();
			n += n3 + n4 + z_2.N(n4);
		}
		this.memoizedSize = n2 = n + this.unknownFields.getSerializedSize();
		return n2;
	}

	@Override
	public final x2_2 getUnknownFields() {
		return this.unknownFields;
	}

	@Override
	public final int hashCode() {
		int n = this.memoizedHashCode;
		// Zero means not yet computed, so a hash that happens to come out as zero is recomputed on
		// every call.
		if (n != 0) {
			return n;
		}
		// The hash is seeded from the descriptor, then folds in field numbers and values as ((seed
		// + hash(firstCount)) * 37 + 2) * 53 + hash(secondCount).
		n = N2_2.f(ProtoDescriptors.countsDescriptor, 779, 37, 1, 53);
		n = ((n + c1_2.c(this.firstCount)) * 37 + 2) * 53 + c1_2.c(this.secondCount);
		// The map affects the hash only when it has entries, so an absent map and an empty one
		// hash alike.
		if (!this.getCounts().e().isEmpty()) {
			n = d0_2.w(n, 37, 3, 53) + this.getCounts().hashCode();
		}
		// Unknown fields are folded in last with multiplier 29, and the result is then cached.
		this.memoizedHashCode = n = n * 29 + this.unknownFields.a.hashCode();
		return n;
	}

	@Override
	public final P0_2 internalGetFieldAccessorTable() {
		P0_2 managedValueDispatch2 = ProtoDescriptors.countsAccessorTable;
		// The shared accessor table is given the message and builder classes before it is
		// returned.
		managedValueDispatch2.c(CountsMessage.class, CountsMessageBuilder.class);
		return managedValueDispatch2;
	}

	@Override
	public final w1_2 internalGetMapField(int n) {
		// Field 3 is the only map field; any other number throws a RuntimeException whose message
		// names that number.
		if (n == 3) {
			return this.getCounts();
		}
		throw new RuntimeException(N2_2.k(n, "Invalid map field number: "));
	}

	@Override
	public final boolean isInitialized() {
		byte by = this.memoizedIsInitialized;
		if (by == 1) {
			return true;
		}
		// No field here is required, so the first call stores 1 and returns true; a stored 0 is
		// still answered as false.
		if (by == 0) {
			return false;
		}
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
			// Fields are written in ascending number order and zero counts are skipped, the same
			// choices getSerializedSize makes, so the two must change together.
			if (this.firstCount != 0L) {
				z_22.l0(1, this.firstCount);
			}
			if (this.secondCount != 0L) {
				z_22.l0(2, this.secondCount);
			}
			// Map entries are written under field number 3, using the entry default instance as
			// their template.
			R0_2.serializeStringMapTo(z_22, this.getCounts(), MetricsProto.countsEntryDefaultInstance, 3);
			this.unknownFields.writeTo(z_22);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	@Override
	public final C1_2 newBuilderForType(F0_2 f0_2) {
		return new CountsMessageBuilder(f0_2);
	}

	public CountsMessage(u_2 u_22, h0_2 extensionRegistry) {
		this();
		try {
			// getClass throws NullPointerException for a null registry before any input is read.
			extensionRegistry.getClass();
			u2_2 u2_22 = x2_2.a();
			boolean bl = false;
			// Bit 4 of n2 records that this constructor has already created the map, so only the
			// first field-3 entry allocates it.
			int n2 = 0;
			while (!bl) {
				try {
					try {
						int n = u_22.E();
						// A tag of 0 stops the loop, and so does an unrecognised tag that
						// parseUnknownFieldProto3 rejects.
						if (n != 0) {
							// Tag 8: field 1, tag 16: field 2, tag 26: an entry of the map in field 3.
							if (n == 8) {
								this.firstCount = u_22.G();
								continue;
							}
							if (n == 16) {
								this.secondCount = u_22.G();
								continue;
							}
							if (n == 26) {
								if ((n2 & 4) != 4) {
									q1_2 personalDetailsPresenter = MetricsProto.countsEntryDefaultInstance;
									// A LinkedHashMap keeps the entries in the order they were
									// read.
									this.counts = new w1_2(personalDetailsPresenter, new LinkedHashMap());
									n2 |= 4;
								}
								// Each entry is parsed as its own entry message by the entry
								// default's parser, and its a and b then go into the map as key
								// and value.
								q1_2 personalDetailsPresenter = (q1_2) u_22.u((p1_2) MetricsProto.countsEntryDefaultInstance.c.g, extensionRegistry);
								this.counts.g().put(personalDetailsPresenter.a, personalDetailsPresenter.b);
								continue;
							}
							if (this.parseUnknownFieldProto3(u_22, u2_22, extensionRegistry, n)) {
								continue;
							}
						}
						bl = true;
					} catch (InvalidProtocolBufferException e) {
						// The partly filled message is attached to the exception, so a caller can
						// recover what was read before the failure.
						e.a = this;
						throw e;
					} catch (IOException e) {
						// Other I/O errors are wrapped the same way, so callers see one exception
						// type carrying the partial message.
						InvalidProtocolBufferException e1 = new InvalidProtocolBufferException(e);
						e1.a = this;
						throw e1;
					}
				} catch (Throwable throwable) {
					// Unknown fields collected so far are installed even on failure, so the
					// attached partial message includes them.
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

	public CountsMessage(E0_2 e0_2) {
		super(e0_2);
		// This path skips the no-argument constructor, so the memo is set to -1 (unknown) here.
		this.memoizedIsInitialized = (byte) -1;
	}

	// Rethrows any throwable without declaring checked exceptions.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
