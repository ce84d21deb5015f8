/*
 * Collects a name and unknown fields, and buildPartial turns them into a NameMessage; build adds
 * the initialization check. A stream is first parsed into a complete NameMessage and then merged.
 * On a parse failure, the partly read message is merged before the exception is rethrown.
 * mergeMessage copies the name only when the source name is non-empty, so it cannot clear a name
 * already set.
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

public final class NameMessageBuilder extends E0_2 implements I1_2 {
	/**
	 * Holds a String or whatever raw form a merged message held, and passes it unchanged to the
	 * built message, which converts it as needed.
	 */
	public Object name;

	public NameMessageBuilder() {
		super(null);
		// Starting from the empty string matches the message default, so an untouched builder
		// builds a message whose name is not written.
		this.name = "";
		NameMessage creditFlag = NameMessage.DEFAULT_INSTANCE;
	}

	@Override
	public final C1_2 addRepeatedField(I_2 fieldDescriptor, Object value) {
		this.addRepeatedField_2(fieldDescriptor, value);
		return this;
	}

	@Override
	public final D1_2 build() {
		NameMessage creditFlag = this.buildPartial();
		if (!creditFlag.isInitialized()) {
			throw a_2.newUninitializedMessageException(creditFlag);
		}
		return creditFlag;
	}

	@Override
	public final NameMessage buildPartial() {
		NameMessage creditFlag = new NameMessage(this);
		// NameMessage's builder constructor leaves this memo at 0, which would read as
		// uninitialized; -1 makes isInitialized evaluate it.
		creditFlag.memoizedIsInitialized = (byte) -1;
		// The raw name object is handed over as is, without conversion.
		creditFlag.name = this.name;
		// onBuilt is called only once the message is fully filled.
		this.onBuilt();
		return creditFlag;
	}

	@Override
	public final Object clone() {
		return (NameMessageBuilder) this.clone_2();
	}

	public final void mergeFromStream(u_2 u_22, h0_2 extensionRegistry) {
		try {
			NameMessage creditFlag2 = null;
			NameMessage creditFlag3;
			try {
				try {
					// Makes the undeclared exception from the constructor catchable here.
					if (false) {
						throw (InvalidProtocolBufferException) null;
					}
					NameMessage.PARSER.getClass();
					creditFlag3 = new NameMessage(u_22, extensionRegistry);
				} catch (InvalidProtocolBufferException e) {
					// The parser attaches the partly read message to the exception; it is saved so
					// the outer handler can merge it.
					creditFlag2 = (NameMessage) e.a;
					throw e.h();
				}
			} catch (Throwable e) {
				// Other throwables, such as a NullPointerException for a null registry, carry no
				// partial message, so nothing is merged.
				if (creditFlag2 != null) {
					this.mergeMessage(creditFlag2);
				}
				throw e;
			}
			// A full parse changes the name only if field 1 was non-empty, so a stream without it
			// keeps the builder's current name.
			this.mergeMessage(creditFlag3);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public final void mergeMessage(NameMessage creditFlag) {
		// The shared default contributes nothing, so even onChanged is skipped.
		if (creditFlag == NameMessage.DEFAULT_INSTANCE) {
			return;
		}
		// getName has just stored the source's name as a String, so the raw field read next holds
		// that String.
		if (!creditFlag.getName().isEmpty()) {
			this.name = creditFlag.name;
			this.onChanged();
		}
		// Unknown fields are merged whatever happened to the name, with a final onChanged.
		this.mergeUnknownFields(NameMessage.unknownFieldsOf(creditFlag));
		this.onChanged();
	}

	@Override
	public final D1_2 getDefaultInstanceForType_2() {
		return NameMessage.DEFAULT_INSTANCE;
	}

	@Override
	public final D_2 getDescriptorForType() {
		return ProtoDescriptors.nameDescriptor;
	}

	@Override
	public final P0_2 internalGetFieldAccessorTable() {
		P0_2 managedValueDispatch2 = ProtoDescriptors.nameAccessorTable;
		managedValueDispatch2.c(NameMessage.class, NameMessageBuilder.class);
		return managedValueDispatch2;
	}

	@Override
	public final a_2 mergeFrom_27(u_2 u_22, h0_2 extensionRegistry) {
		this.mergeFromStream(u_22, extensionRegistry);
		return this;
	}

	@Override
	public final a_2 mergeUnknownFields_2(x2_2 u2_22) {
		return (NameMessageBuilder) this.mergeUnknownFields(u2_22);
	}

	@Override
	public final G1_2 getDefaultInstanceForType() {
		return NameMessage.DEFAULT_INSTANCE;
	}

	@Override
	public final e_2 mergeFrom(u_2 u_22, h0_2 extensionRegistry) {
		this.mergeFromStream(u_22, extensionRegistry);
		return this;
	}

	@Override
	public final a_2 mergeFrom(D1_2 dynamicValue) {
		// A NameMessage argument uses the field-wise merge; any other message type goes to the
		// superclass's generic merge.
		if (dynamicValue instanceof NameMessage) {
			this.mergeMessage((NameMessage)dynamicValue);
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
		return (NameMessageBuilder) super.setUnknownFieldsProto3(u2_22);
	}

	@Override
	public final C1_2 setUnknownFields(x2_2 u2_22) {
		return (NameMessageBuilder) super.setUnknownFieldsProto3(u2_22);
	}

	public NameMessageBuilder(F0_2 f0_2) {
		super(f0_2);
	}

	// Rethrows any throwable without declaring checked exceptions.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
