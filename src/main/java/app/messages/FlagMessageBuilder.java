/*
 * Collects two booleans and unknown fields for a Flags message, and buildPartial copies them into
 * a new Flags, where the builder's visible becomes the message's verbose. Values come in from
 * another Flags through mergeMessage, or from a stream that is first parsed into a complete Flags
 * and then merged. build adds an isInitialized check on top of buildPartial. Most overrides return
 * this so calls can be chained.
 */
package app.messages;

import tortemex.com.google.protobuf.C1_2;
import tortemex.com.google.protobuf.D1_2;
import tortemex.com.google.protobuf.D_2;
import tortemex.com.google.protobuf.E0_2;
import tortemex.com.google.protobuf.F0_2;
import tortemex.com.google.protobuf.G1_2;
import tortemex.com.google.protobuf.I1_2;
import tortemex.com.google.protobuf.I_2;
import tortemex.com.google.protobuf.InvalidProtocolBufferException;
import tortemex.com.google.protobuf.P0_2;
import tortemex.com.google.protobuf.a_2;
import tortemex.com.google.protobuf.e_2;
import tortemex.com.google.protobuf.h0_2;
import tortemex.com.google.protobuf.u_2;
import tortemex.com.google.protobuf.x2_2;

public final class FlagMessageBuilder extends E0_2 implements I1_2 {
	/**
	 * Copied to Flags.enabled when building, and stays false until a merge sets it.
	 */
	public boolean enabled;
	/**
	 * Copied to Flags.verbose, not to a field of the same name.
	 */
	public boolean visible;

	public FlagMessageBuilder() {
		super(null);
		Flags creditFlags = Flags.DEFAULT_INSTANCE;
	}

	@Override
	public final C1_2 addRepeatedField(I_2 fieldDescriptor, Object value) {
		this.addRepeatedField_2(fieldDescriptor, value);
		return this;
	}

	@Override
	public final D1_2 build() {
		// buildPartial does all the copying; build only adds the check, which throws if the result
		// reports itself uninitialized.
		Flags creditFlags = this.buildPartial();
		if (!creditFlags.isInitialized()) {
			throw a_2.newUninitializedMessageException(creditFlags);
		}
		return creditFlags;
	}

	@Override
	public final Flags buildPartial() {
		Flags creditFlags = new Flags(this);
		// The memo is reset to -1 so isInitialized evaluates the new message afresh instead of
		// reusing any value left by construction.
		creditFlags.memoizedInitialized = (byte) -1;
		creditFlags.enabled = this.enabled;
		creditFlags.verbose = this.visible;
		// onBuilt runs only after every field has been copied.
		this.onBuilt();
		return creditFlags;
	}

	@Override
	public final Object clone() {
		return (FlagMessageBuilder)this.clone_2();
	}

	public final void mergeFromStream(u_2 inputStream, h0_2 extendedRegistry) {
		try {
			Flags creditFlags = null;
			Flags creditFlags2;
			try {
				try {
					// Makes the undeclared exception from the constructor catchable here.
					if (false) {
						throw (InvalidProtocolBufferException) null;
					}
					Flags.PARSER.getClass();
					creditFlags2 = new Flags(inputStream, extendedRegistry);
				} catch (InvalidProtocolBufferException e) {
					creditFlags = (Flags)e.a;
					throw e.h();
				}
			} catch (Throwable e) {
				// Only a parse failure supplies a partial message; other throwables, such as a
				// NullPointerException for a null registry, propagate without any merge.
				if (creditFlags != null) {
					this.mergeMessage(creditFlags);
				}
				throw e;
			}
			// The whole parsed message is merged, so flags that are false or absent in the stream
			// leave the builder's values as they were.
			this.mergeMessage(creditFlags2);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public final void mergeMessage(Flags creditFlags) {
		// Merging the shared default does nothing, and even the onChanged notification is skipped.
		if (creditFlags == Flags.DEFAULT_INSTANCE) {
			return;
		}
		boolean bl = creditFlags.enabled;
		// Only true values are copied, so a merge cannot turn a flag off; e.g. a builder with
		// enabled true, merged with enabled false, stays true.
		if (bl) {
			this.enabled = bl;
			this.onChanged();
		}
		boolean bl2 = creditFlags.verbose;
		if (bl2) {
			this.visible = bl2;
			this.onChanged();
		}
		// Unknown fields are merged whether or not any flag changed, followed by one more
		// onChanged call.
		this.mergeUnknownFields(Flags.getUnknownFieldsOf(creditFlags));
		this.onChanged();
	}

	@Override
	public final D1_2 getDefaultInstanceForType_2() {
		return Flags.DEFAULT_INSTANCE;
	}

	@Override
	public final D_2 getDescriptorForType() {
		return ProtoDescriptors.flagsDescriptor;
	}

	@Override
	public final P0_2 internalGetFieldAccessorTable() {
		P0_2 managedValueDispatch2 = ProtoDescriptors.flagsAccessorTable;
		managedValueDispatch2.c(Flags.class, FlagMessageBuilder.class);
		return managedValueDispatch2;
	}

	@Override
	public final a_2 mergeFrom_27(u_2 inputStream, h0_2 extendedRegistry) {
		this.mergeFromStream(inputStream, extendedRegistry);
		return this;
	}

	@Override
	public final a_2 mergeUnknownFields_2(x2_2 u2_22) {
		return (FlagMessageBuilder) this.mergeUnknownFields(u2_22);
	}

	@Override
	public final G1_2 getDefaultInstanceForType() {
		return Flags.DEFAULT_INSTANCE;
	}

	@Override
	public final e_2 mergeFrom(u_2 inputStream, h0_2 extendedRegistry) {
		this.mergeFromStream(inputStream, extendedRegistry);
		return this;
	}

	@Override
	public final a_2 mergeFrom(D1_2 dynamicValue) {
		// A Flags argument takes the direct field-wise path; any other message falls back to the
		// superclass's generic merge.
		if (dynamicValue instanceof Flags) {
			this.mergeMessage((Flags)dynamicValue);
			return this;
		}
		super.mergeFrom(dynamicValue);
		return this;
	}

	@Override
	public final C1_2 setField(I_2 fieldDescriptor, Object value) {
		this.setField_2(fieldDescriptor, value);
		return this;
	}

	@Override
	public final E0_2 setUnknownFields_2(x2_2 u2_22) {
		return (FlagMessageBuilder) super.setUnknownFieldsProto3(u2_22);
	}

	@Override
	public final C1_2 setUnknownFields(x2_2 u2_22) {
		return (FlagMessageBuilder) super.setUnknownFieldsProto3(u2_22);
	}

	public FlagMessageBuilder(F0_2 f0_2) {
		super(f0_2);
	}

	// Rethrows any throwable without declaring checked exceptions.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
