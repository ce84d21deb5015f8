/*
 * Accumulates a name and at most one value for a MetricsSample, using the same numbering for
 * valueCase: 0 none, 2 long, 3 double. Data enters through mergeSample, either from an existing
 * message or from parseAndMerge, which first parses a complete MetricsSample from input.
 * buildPartial copies the builder's state into a new message, and build also checks isInitialized.
 * Each change calls onChanged.
 */
package app.messages;

import com.tortemex.tracer.grpc.MetricsSample$ValueCase;

import java.io.Serializable;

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

/*
 * MetricsSampleBuilder
 *
 * Builder for MetricsSample messages: a name plus either a long or a double value.
 */
public final class MetricsSampleBuilder extends E0_2 implements I1_2 {
   public int valueCase;
   public Number value;
   public Serializable name;

    public MetricsSampleBuilder() {
       super(null);
       this.valueCase = 0;
       // Starts with an empty name and no value, which matches MetricsSample.DEFAULT_INSTANCE.
       this.name = "";
       // Touches the default instance so that MetricsSample is initialized.
       MetricsSample defaultInstance = MetricsSample.DEFAULT_INSTANCE;
    }

    @Override
    public final D1_2 getDefaultInstanceForType_2() {
       return MetricsSample.DEFAULT_INSTANCE;
    }

    @Override
    public final G1_2 getDefaultInstanceForType() {
       return MetricsSample.DEFAULT_INSTANCE;
    }

    @Override
    public final D_2 getDescriptorForType() {
       return ProtoDescriptors.n;
    }

    @Override
    public final P0_2 internalGetFieldAccessorTable() {
       P0_2 table = ProtoDescriptors.o;
       table.c(MetricsSample.class, MetricsSampleBuilder.class);
       return table;
    }

    public MetricsSampleBuilder(F0_2 parent) {
       super(parent);
    }

    @Override
    public final a_2 mergeFrom(D1_2 other) {
       // A MetricsSample takes the typed path through mergeSample; any other message goes to the
       // base class merge.
       if (other instanceof MetricsSample) {
          this.mergeSample((MetricsSample)other);
          return this;
       } else {
          super.mergeFrom(other);
          return this;
       }
    }

    @Override
    public final C1_2 setUnknownFields(x2_2 unknownFields) {
       // Both setUnknownFields variants go through the base class proto3 setter.
       return super.setUnknownFieldsProto3(unknownFields);
    }

    @Override
    public final E0_2 setUnknownFields_2(x2_2 unknownFields) {
       return super.setUnknownFieldsProto3(unknownFields);
    }

    @Override
    public final a_2 mergeUnknownFields_2(x2_2 unknownFields) {
       return this.mergeUnknownFields(unknownFields);
    }

    public final void mergeSample(MetricsSample other) {
       // Merging the default instance changes nothing, so it returns before onChanged is called.
       if (other == MetricsSample.DEFAULT_INSTANCE) {
          return;
       } else {
          // An empty name does not overwrite the builder's name. The other message's stored form,
          // String or q_2, is copied without conversion.
          if (!other.getName().isEmpty()) {
             this.name = other.name;
             this.onChanged();
          }
    
          // The other message's value replaces the builder's value only when a long or a double is
          // set; any other case leaves the builder's value as it was.
          switch(MetricsSample$ValueCase.forNumber(other.valueCase)) {
          case INT_VALUE:
             long longValue = other.getLongValue();
             this.valueCase = 2;
             this.value = longValue;
             this.onChanged();
             break;
          case DOUBLE_VALUE:
             double doubleValue = other.getDoubleValue();
             this.valueCase = 3;
             this.value = doubleValue;
             this.onChanged();
             break;
          default:
             break;
          }
    
          // Unknown fields are merged into the builder's own, rather than replacing them.
          this.mergeUnknownFields(MetricsSample.unknownFieldsOf(other));
          this.onChanged();
       }
    }

    public final void parseAndMerge(u_2 input, h0_2 extensionRegistry) {
      try {
          MetricsSample parsedMessage = null;
          MetricsSample msSample;

          try {
             // Parses a complete message first, so the builder is changed only through
             // mergeSample.
             msSample = new MetricsSample(input, extensionRegistry);
          } catch (Exception e) {
             // The parsing constructor throws InvalidProtocolBufferException unchecked.
             if (!(e instanceof InvalidProtocolBufferException)) {
                throw e;
             }
             InvalidProtocolBufferException failure = (InvalidProtocolBufferException) e;
             // The parsing constructor stored its partly filled message in the exception's a
             // field. It is saved here so the finally block can merge what was read before the
             // failure.
             parsedMessage = (MetricsSample)failure.a;
             // Throws the exception returned by failure.h(), after finally has merged the partial
             // message into this builder.
             throw failure.h();
          } finally {
             if (parsedMessage != null) {
                this.mergeSample(parsedMessage);
             }
    
          }
    
          // Runs only on success; parsedMessage is still null then, so finally did not merge
          // twice.
          this.mergeSample(msSample);
       } catch (Throwable e) {
          // Rethrows parse failures and other errors unchanged, without declaring checked
          // exceptions.
          throw rethrowUnchecked(e);
       }
    }

    @Override
    public final a_2 mergeFrom_27(u_2 input, h0_2 extensionRegistry) {
       this.parseAndMerge(input, extensionRegistry);
       return this;
    }

    @Override
    public final e_2 mergeFrom(u_2 input, h0_2 extensionRegistry) {
       this.parseAndMerge(input, extensionRegistry);
       return this;
    }
    
    @Override
    public final D1_2 build() {
       // build returns the same message as buildPartial, and throws only when isInitialized
       // reports false.
       MetricsSample sample = this.buildPartial();
       if (sample.isInitialized()) {
          return sample;
       } else {
          throw a_2.newUninitializedMessageException(sample);
       }
    }

    @Override
    public final MetricsSample buildPartial() {
       MetricsSample sample = new MetricsSample(this);
       sample.valueCase = 0;
       // Must be reset to -1: the builder constructor leaves it at 0, which isInitialized would
       // read as a cached false, making build throw.
       sample.memoizedIsInitialized = -1;
       sample.name = this.name;
       int currentCase = this.valueCase;
       // value is copied only for cases 2 and 3. With case 0 the message's value stays null, and
       // its getters return 0 without reading it.
       if (currentCase == 2) {
          sample.value = this.value;
       }

       if (currentCase == 3) {
          sample.value = this.value;
       }

       // The case is set after the value, so the message always carries the builder's case number.
       sample.valueCase = currentCase;
       this.onBuilt();
       return sample;
    }
    
    @Override
    public final C1_2 setField(I_2 field, Object value) {
       // Delegates to the base class and returns this so calls can be chained.
       this.setField_2(field, value);
       return this;
    }

    @Override
    public final C1_2 addRepeatedField(I_2 field, Object value) {
       this.addRepeatedField_2(field, value);
       return this;
    }

    @Override
    public final Object clone() {
        return this.clone_2();
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so checked exceptions escape
        // undeclared; the method always throws.
        throw (T) thrown;
    }
}
