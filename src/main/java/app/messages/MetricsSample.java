/*
 * Holds a name in field 1 and at most one value, either a long in field 2 or a double in field 3,
 * plus unrecognized fields. valueCase is 0, 2 or 3 to say which value is present, and value holds
 * it boxed. The name is kept in one of two forms, a String or a q_2 value, and is swapped in
 * place. getName stores the String form, while getSerializedSize and writeTo store the q_2 form.
 * Instances come from MetricsSampleBuilder.buildPartial or from the parsing constructor that
 * MetricsSampleParser calls. Size and hash are cached after the first computation.
 */
package app.messages;

import androidx.compose.runtime.d0_2;

import com.tortemex.tracer.grpc.MetricsSample$ValueCase;

import java.io.IOException;
import java.io.Serializable;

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
import tortemex.com.google.protobuf.q_2;
import tortemex.com.google.protobuf.u2_2;
import tortemex.com.google.protobuf.u_2;
import tortemex.com.google.protobuf.x2_2;
import tortemex.com.google.protobuf.z_2;

/*
 * MetricsSample
 *
 * A named sample holding either a long value (field 2) or a double value (field 3).
 */
public final class MetricsSample extends R0_2 implements I1_2 {
   private static final long serialVersionUID = 0L;
   /**
    * Uses the field numbers as case values: 0 means no value, 2 means a long, 3 means a double.
    */
   public int valueCase;
   /**
    * Boxed as a Long when valueCase is 2 and as a Double when it is 3. With valueCase 0 it is not
    * read.
    */
   public Number value; // field 2 or 3
   /**
    * Volatile because getName, getSerializedSize and writeTo may replace the stored form. A String
    * and its q_2 form stand for the same name.
    */
   public volatile Serializable name;  // field 1
   /**
    * Tri-state cache for isInitialized: -1 means unchecked, 1 means true, 0 means false.
    */
   public byte memoizedIsInitialized;

   /**
    * Exposes the inherited unknownFields so MetricsSampleBuilder.mergeSample can merge them.
    */
   public static x2_2 unknownFieldsOf(MetricsSample sample) {
      return sample.unknownFields;
   }

   /* Accessors */
   public final long getLongValue() {
      // Returns 0 instead of throwing when the long is not the active case, for example when a
      // double is set.
      if (this.valueCase == 2) {
         return (Long)this.value;
      } else {
         return 0L;
      }
   }

   public final double getDoubleValue() {
      // Returns 0.0 unless the double is the active case.
      if (this.valueCase == 3) {
         return (Double)this.value;
      } else {
         return 0.0D;
      }
   }

   public final String getName() {
      Serializable current = this.name;
      // A String name is returned directly. Otherwise it is a q_2 value, which is decoded once and
      // cached back as a String.
      if (current instanceof String) {
      return (String)current;
      } else {
         q_2 bytes = (q_2)current;
         String decoded = bytes.p();
         this.name = decoded;
         return decoded;
      }
   }

   public MetricsSample() {
      // A fresh message has no value and an empty name, which is also the state of
      // DEFAULT_INSTANCE.
      this.valueCase = 0;
      this.memoizedIsInitialized = -1;
      this.name = "";
   }

   @Override
   public final boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof MetricsSample)) {
         return super.equals(obj);
      } else {
         MetricsSample other = (MetricsSample)obj;
         boolean same;
         // Names and value cases must match first. A long sample never equals a double sample,
         // even when the numbers are equal.
         if (this.getName().equals(other.getName()) && MetricsSample$ValueCase.forNumber(this.valueCase).equals(MetricsSample$ValueCase.forNumber(other.valueCase))) {
            same = true;
         } else {
            same = false;
         }

         if (same) {
            switch(this.valueCase) {
            case 2:
               same = this.getLongValue() == other.getLongValue();
               break;
            case 3:
               // Doubles are compared by bit pattern, so NaN equals NaN, but 0.0 and -0.0 differ.
               same = Double.doubleToLongBits(this.getDoubleValue()) == Double.doubleToLongBits(other.getDoubleValue());
               break;
            // With no value on either side, only the name and the unknown fields decide equality.
            default:
               break;
            }

            if (same && this.unknownFields.equals(other.unknownFields)) {
               return true;
            }
         }

         return false;
      }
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
      // -1 means not yet computed; any other value is returned from the cache.
      int size = this.memoizedSize;
      if (size != -1) {
         return size;
      } else {
         // Converts a String name to its q_2 form and stores it back, so writeTo and later calls
         // skip the conversion.
         Serializable current = this.name;
         q_2 nameBytes;
         if (current instanceof String) {
            nameBytes = q_2.h((String)current);
            this.name = nameBytes;
         } else {
            nameBytes = (q_2)current;
         }

         size = 0;
         // An empty name is left out entirely, so "" costs 0 bytes and is not written.
         if (!nameBytes.isEmpty()) {
            size = 0 + R0_2.computeStringSize(1, this.name);
         }

         if (this.valueCase == 2) {
            // The long's size depends on its value, so it is passed in.
            size += z_2.H(2, (Long)this.value);
         }

         if (this.valueCase == 3) {
            ((Double)this.value).doubleValue();
            // Only the field number is passed for the double, so its cost is the same for every
            // value.
            size += z_2.A(3);
         }

         // Unknown fields are included last, in the same order writeTo writes them.
         size += this.unknownFields.getSerializedSize();
         this.memoizedSize = size;
         return size;
       }
    }
    
    @Override
    public final x2_2 getUnknownFields() {
       return this.unknownFields;
    }

    @Override
    public final int hashCode() {
       // 0 means not computed, so a true hash of 0 is recomputed on each call.
       int hash = this.memoizedHashCode;
       if (hash != 0) {
          return hash;
       } else {
          // The seed comes from descriptor ProtoDescriptors.n together with 779, 37, field number
          // 1 and 53.
          int result = N2_2.f(ProtoDescriptors.n, 779, 37, 1, 53);
          // The name's hash is always added, even when the name is empty, unlike the size and
          // write paths, which skip an empty name.
          result = this.getName().hashCode() + result;
          switch(this.valueCase) {
          case 2:
             // Only the active value is mixed in, tagged with its field number, so a long 5 and a
             // double 5.0 hash differently.
             result = d0_2.w(result, 37, 2, 53) + c1_2.c(this.getLongValue());
             break;
          case 3:
             // Hashes the bit pattern, matching equals, so equal samples get equal hashes.
             long bits = Double.doubleToLongBits(this.getDoubleValue());
             result = d0_2.w(result, 37, 3, 53) + c1_2.c(bits);
             break;
          default:
             break;
          }

          // Unknown fields are folded in with a factor of 29, and the result is cached.
          hash = result * 29 + this.unknownFields.a.hashCode();
          this.memoizedHashCode = hash;
          return hash;
       }
    }
    
    @Override
    public final P0_2 internalGetFieldAccessorTable() {
       // Returns the shared table from ProtoDescriptors.o after passing it the message class and
       // its builder class.
       P0_2 table = ProtoDescriptors.o;
       table.c(MetricsSample.class, MetricsSampleBuilder.class);
       return table;
    }

    @Override
    public final boolean isInitialized() {
        boolean initialized;
        byte state = this.memoizedIsInitialized;
        // No required fields exist, so an unchecked state becomes 1 and returns true; only a
        // cached 0 returns false.
        if (state == 1) {
           initialized = true;
        } else if (state == 0) {
           initialized = false;
        } else {
           this.memoizedIsInitialized = (byte)1;
           initialized = true;
        }
     
        return initialized;
     }

    @Override
    public final MetricsSampleBuilder toBuilder() {
        MetricsSampleBuilder builder;
        // The default instance has nothing to copy, so it gets a bare builder; any other instance
        // is merged in.
        if (this == DEFAULT_INSTANCE) {
           builder = new MetricsSampleBuilder();
        } else {
           builder = new MetricsSampleBuilder();
           builder.mergeSample(this);
        }
     
        return builder;
     }
    
    @Override
    public final C1_2 newBuilderForType() {
       // Starts from the empty default instance, so the builder begins with no name and no value.
       return DEFAULT_INSTANCE.toBuilder();
    }
    
    @Override
    public final void writeTo(z_2 output) {
        try {
          // Same in-place conversion as getSerializedSize: a String name is replaced by its q_2
          // form before writing.
          Serializable current = this.name;
          q_2 nameBytes;
          if (current instanceof String) {
             nameBytes = q_2.h((String)current);
             this.name = nameBytes;
          } else {
             nameBytes = (q_2)current;
          }

          // Skips an empty name, matching the size calculation, so "" produces no bytes.
          if (!nameBytes.isEmpty()) {
             R0_2.writeString(output, 1, this.name);
          }
     
          // Fields are written in ascending field-number order: name, then either the long or the
          // double, then unknown fields.
          if (this.valueCase == 2) {
             output.l0(2, (Long)this.value);
          }
     
          if (this.valueCase == 3) {
             output.W((Double)this.value, 3);
          }
     
          this.unknownFields.writeTo(output);
        } catch (Throwable e) {
          // Any failure from the output, checked or not, is rethrown unchanged, because this
          // method declares no checked exceptions.
          throw rethrowUnchecked(e);
        }
       }

       @Override
       public final C1_2 newBuilderForType(
       F0_2 parent) {
        // The parent is passed to the builder, which starts with no value and an empty name.
        MetricsSampleBuilder builder = new MetricsSampleBuilder(parent);
        builder.valueCase = 0;
        builder.name = "";
        return builder;
     }

     /**
      * Built at class initialization with the no-argument constructor, before PARSER is assigned.
      */
     public static final MetricsSample DEFAULT_INSTANCE = new MetricsSample();
     public static final MetricsSampleParser PARSER = new MetricsSampleParser();

    /*
     * The message populates itself from the input on construction.
     */
    public MetricsSample(u_2 input, h0_2 extensionRegistry) {
        // this() sets the empty name and valueCase 0, so fields missing from the input keep those
        // defaults.
        this();
        if (extensionRegistry == null) {
           throw new NullPointerException();
        } else {
           u2_2 unknownFieldsBuilder = x2_2.a();

           boolean done;
           try {
              done = false;
     
              while(!done) {
                 // Returns 0 at end of input; other values are tags of the form (field << 3) |
                 // wire type.
                 int tag = input.E();
                 switch(tag) {
                 case 0:
                    done = true;
                    break;
                 // Tag 10 is (1 << 3) | 2: field 1, length-delimited. The read value is stored as
                 // is and handled later by getName.
                 case 10:
                    this.name = input.D();
                    break;
                 // Tag 16 is (2 << 3) | 0: field 2 as a varint. It sets the long case.
                 case 16:
                    this.valueCase = 2;
                    this.value = input.t();
                    break;
                 // Tag 25 is (3 << 3) | 1: field 3 as a fixed 64-bit value. It sets the double
                 // case.
                 case 25:
                    // Each value tag overwrites both valueCase and value, so the last one read
                    // wins. Input with tag 16 and then tag 25 ends in case 3.
                    this.valueCase = 3;
                    this.value = input.m();
                    break;
                 default:
                    // Tags this message does not handle go to the unknown-field builder. A false
                    // return ends reading.
                    if (!this.parseUnknownFieldProto3(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                       done = true;
                    }
                    break;
                 }
              }
           } catch (InvalidProtocolBufferException e) {
              // Attaches the partly filled message, which MetricsSampleBuilder.parseAndMerge reads
              // back through the exception's a field.
              e.a = this;
              throw rethrowUnchecked(e);
           } catch (IOException e) {
              // Other I/O errors are wrapped in InvalidProtocolBufferException, so callers see one
              // exception type that carries the partial message.
              InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e);
              wrapped.a = this;
              throw rethrowUnchecked(wrapped);
           } finally {
              // Runs on every exit, so a partial message attached to an exception also has its
              // unknown fields set.
              this.unknownFields = unknownFieldsBuilder.b();
              this.makeExtensionsImmutable();
           }
        }
     }

    /**
     * Only calls the base constructor, so valueCase and memoizedIsInitialized keep the Java
     * default of 0. buildPartial sets both right after construction.
     */
    public MetricsSample(E0_2 builder) {
        super(builder);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so checked exceptions escape
        // without being declared. The method always throws, and the declared return value is never
        // produced.
        throw (T) thrown;
    }
}
