/*
 * Holds an optional reporter message in field 1 and a list of KeyValue messages in field 2, along
 * with any fields it does not recognize. A message is filled either from a builder or by the
 * parsing constructor. That constructor reads tags until the input ends, then freezes the item
 * list. Size and hash are computed once and cached in inherited memo fields, so the data fields
 * must not change after the first such call. writeTo emits the same fields, in the same order,
 * that getSerializedSize counts: reporter, then each item, then unknown fields. DEFAULT_INSTANCE
 * and PARSER are shared static instances.
 */
package app.messages;

import androidx.compose.runtime.d0_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import tortemex.com.google.protobuf.C1_2;
import tortemex.com.google.protobuf.D1_2;
import tortemex.com.google.protobuf.E0_2;
import tortemex.com.google.protobuf.F0_2;
import tortemex.com.google.protobuf.G1_2;
import tortemex.com.google.protobuf.I1_2;
import tortemex.com.google.protobuf.InvalidProtocolBufferException;
import tortemex.com.google.protobuf.P0_2;
import tortemex.com.google.protobuf.R0_2;
import tortemex.com.google.protobuf.T1;
import tortemex.com.google.protobuf.h0_2;
import tortemex.com.google.protobuf.p2_2;
import tortemex.com.google.protobuf.q2_2;
import tortemex.com.google.protobuf.u2_2;
import tortemex.com.google.protobuf.u_2;
import tortemex.com.google.protobuf.x2_2;
import tortemex.com.google.protobuf.z_2;

/*
 * MetricsReport
 *
 * Message holding the reporter (field 1) and a list of KeyValue items (field 2).
 */
public final class MetricsReport extends R0_2 implements I1_2 {
    private static final long serialVersionUID = 0L;
    /**
     * Tri-state cache for isInitialized: -1 means not yet checked, 1 means initialized, 0 means
     * not initialized.
     */
    public byte memoizedIsInitialized;

    /**
     * The builder path sets only the memo flag; the base class receives the builder, and items is
     * not assigned here.
     */
    public MetricsReport(E0_2 builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
    }
    
    /**
     * Both this method and fieldBuildersEnabled return the same inherited flag; newBuilderForType
     * consults it.
     */
    public static boolean alwaysUsesFieldBuilders() {
       return R0_2.alwaysUseFieldBuilders;
    }

    public static boolean fieldBuildersEnabled() {
       return R0_2.alwaysUseFieldBuilders;
    }

    /**
     * Lets code outside the class read the inherited unknownFields, for example to merge them into
     * a builder.
     */
    public static x2_2 unknownFieldsOf(MetricsReport report) {
       return report.unknownFields;
    }
    
    /* MetricsReport data */
    public q2_2 reporter; // field 1
    /**
     * A raw list that starts as the shared Collections.emptyList(). Parsing replaces it with an
     * ArrayList of KeyValue values, then wraps that list as unmodifiable; size and write code cast
     * each element to G1_2.
     */
    public List items; // field 2
    
    /* Accessors */
    public final q2_2 getReporter() {
       q2_2 current = this.reporter;
       // A missing reporter reads as q2_2.d rather than null, so callers never need a null check.
       // Presence is tested on the field itself.
       return current == null ? q2_2.d : current;
    }
    
    public MetricsReport() {
        this.memoizedIsInitialized = -1;
        this.items = Collections.emptyList();
    }
    
    @Override
    public final boolean equals(Object obj) {
       if (obj == this) {
          return true;
       } else if (!(obj instanceof MetricsReport)) {
          return super.equals(obj);
       } else {
          MetricsReport other = (MetricsReport)obj;
          boolean same;
          // Presence must match first: a message with a reporter never equals one without, even if
          // the reporter is empty.
          if ((this.reporter != null) == (other.reporter != null)) {
             same = true;
          } else {
             same = false;
          }
    
          if (this.reporter != null) {
             // Contents are compared only when both sides have a reporter; if both are null, same
             // stays true.
             if (same && this.getReporter().equals(other.getReporter())) {
                same = true;
             } else {
                same = false;
             }
          }
    
          // List equality is element by element, so the same items in a different order make the
          // messages unequal.
          if (same && this.items.equals(other.items)) {
             same = true;
          } else {
             same = false;
          }
    
          // Unknown fields take part too, so two messages with equal known fields but different
          // unrecognized data are unequal.
          return same && this.unknownFields.equals(other.unknownFields);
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
       // -1 marks "not yet computed". Any other value is the cached byte count from an earlier
       // call.
       int size = this.memoizedSize;
       if (size != -1) {
          return size;
       } else {
          int total = 0;
          if (this.reporter != null) {
             // Field 1 contributes only when a reporter is set; an unset reporter adds nothing to
             // the size.
             total = 0 + z_2.J(1, this.getReporter());
          }

          for(int itemIdx = 0; itemIdx < this.items.size(); ++itemIdx) {
             // Each item contributes separately as field 2, so three items add three field-2
             // entries.
             total += z_2.J(2, (G1_2)this.items.get(itemIdx));
          }

          // Unknown fields are counted last, matching their position at the end of writeTo.
          size = total + this.unknownFields.getSerializedSize();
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
        // 0 doubles as "not computed", so a message whose real hash is 0 recomputes it on every
        // call.
        int hash = this.memoizedHashCode;
        if (hash != 0) {
           return hash;
        } else {
           // The seed mixes the hash of descriptor ProtoDescriptors.f with 779, so messages of
           // other types with equal fields still tend to hash differently.
           int result = ProtoDescriptors.f.hashCode() + 779;
           boolean hasReporter;
           if (this.reporter != null) {
              hasReporter = true;
           } else {
              hasReporter = false;
           }
    
           if (hasReporter) {
              // Field number 1 and the constants 37 and 53 are passed along with the reporter's
              // hash, so the reporter's contribution is tied to its field number.
              result = d0_2.w(result, 37, 1, 53) + this.getReporter().hashCode();
           }
    
           // An empty item list is skipped, so it hashes the same as no items at all, which agrees
           // with equals on emptyList().
           if (this.items.size() > 0) {
              result = d0_2.w(result, 37, 2, 53) + this.items.hashCode();
           }
    
           // Unknown fields are folded in with a factor of 29, and the result is cached in
           // memoizedHashCode.
           hash = result * 29 + this.unknownFields.a.hashCode();
           this.memoizedHashCode = hash;
           return hash;
        }
     }
     
    @Override
    public final KeyValueCollectionBuilder toBuilder() {
       KeyValueCollectionBuilder builder;
       // The default instance has nothing to copy, so it gets a fresh builder without a merge.
       if (this != DEFAULT_INSTANCE) {
          builder = new KeyValueCollectionBuilder();
          builder.mergeCollection(this);
       } else {
          builder = new KeyValueCollectionBuilder();
       }
    
       return builder;
    }

    @Override
    public final C1_2 newBuilderForType(
           F0_2 parent) {
        // The parent is passed so the builder can report changes to it. Reporter and entries are
        // then reset to their empty states.
        KeyValueCollectionBuilder builder = new KeyValueCollectionBuilder(parent);

        // Start with no reporter and an empty item list.
        builder.keyValue = null;
        builder.entries = Collections.emptyList();
        // When the flag is on, the entries field builder is created eagerly instead of on first
        // use.
        if (alwaysUsesFieldBuilders()) {
          builder.getEntriesFieldBuilder();
        }

        return builder;
    }
    
    @Override
    public final P0_2 internalGetFieldAccessorTable() {
       // Returns the shared table from ProtoDescriptors.g after passing it the message class and
       // its builder class.
       P0_2 table = ProtoDescriptors.g;
       table.c(MetricsReport.class, KeyValueCollectionBuilder.class);
       return table;
    }

    @Override
    public final boolean isInitialized() {
       // With no required fields to check, an unchecked state (-1) becomes 1 and returns true.
       // Only a cached 0 yields false.
       byte initialized = this.memoizedIsInitialized;
       if (initialized == 1) {
          return true;
       } else if (initialized == 0) {
          return false;
       } else {
          this.memoizedIsInitialized = (byte)1;
          return true;
       }
    }
    
    @Override
    public final C1_2 newBuilderForType() {
       // Builds from the empty default instance, so the result carries no field values.
       return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public final void writeTo(z_2 output) {
        // Field 1: the reporter, if set.
        if (this.reporter != null) {
            // Written only when set, mirroring getSerializedSize; an unset reporter produces no
            // bytes.
            output.d0(1, this.getReporter());
        }
        // Field 2: each item.
        for (int itemIdx = 0; itemIdx < this.items.size(); ++itemIdx) {
          output.d0(2, (G1_2) this.items.get(itemIdx));
        }
        // Unknown fields go last, so data read from a newer schema is passed through unchanged.
        this.unknownFields.writeTo(output);
    }

    /**
     * DEFAULT_INSTANCE is built during class initialization, before PARSER is assigned, using the
     * no-argument constructor.
     */
    public static final MetricsReport DEFAULT_INSTANCE = new MetricsReport();
    public static final KeyValueParser PARSER = new KeyValueParser();

    /* 
     * The message populates itself from the input on construction.
     */
    public MetricsReport(u_2 input, h0_2 extensionRegistry) {
        // this() sets items to the empty list, so a message with no field-2 tags ends with an
        // empty, non-null list.
        this();
        // A null registry is rejected before any input is read.
        if (extensionRegistry == null) {
           throw new NullPointerException();
        } else {
           // Bit 2 records whether items has already been swapped for a mutable ArrayList. The
           // initial emptyList() would throw UnsupportedOperationException on add.
           int bitBlock = 0;
           // Collects tags this message does not handle; the finally block turns it into
           // unknownFields.
           u2_2 unknownFieldsBuilder = x2_2.a();

           boolean simpleTags;
           try {
             simpleTags = false;

             while(!simpleTags) {
                // 0 is returned at end of input and ends the loop. Other values are protobuf tags:
                // (field << 3) | wire type.
                int tag = input.E();
                switch (tag) {
                case 0: // end of tags.
                   simpleTags = true;
                   break;
                // Tag 10 is (1 << 3) | 2: field 1, length-delimited, holding the reporter message.
                case 10:
                   p2_2 reporterBuilder;
                   // When field 1 appears more than once, the earlier reporter's builder is kept.
                   // The newly read value is passed to it, and its buildPartial result replaces
                   // the field instead of the new value alone.
                   if (this.reporter != null) {
                      reporterBuilder = this.reporter.toBuilder();
                   } else {
                      reporterBuilder = null;
                   }

                   this.reporter = (q2_2)input.u(q2_2.e, extensionRegistry);
                   if (reporterBuilder != null) {
                      reporterBuilder.d(this.reporter);
                      this.reporter = reporterBuilder.buildPartial();
                   }
                   break;
                // Tag 18 is (2 << 3) | 2: field 2, length-delimited. Each occurrence appends one
                // KeyValue to items.
                case 18:
                   // The first item allocates the ArrayList and sets the bit. Later items reuse
                   // the same list.
                   if ((bitBlock & 2) != 2) {
                      this.items = new ArrayList();
                      bitBlock |= 2;
                   }

                   this.items.add(input.u(KeyValue.PARSER, extensionRegistry));
                   break;
                default:
                   // Unrecognized tags are stored in the unknown-field builder. If the call
                   // returns false, reading stops.
                   if (!this.parseUnknownFieldProto3(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                      simpleTags = true;
                   }
                   break;
                }
             }
          } catch (InvalidProtocolBufferException e) {
             // Attaches the partly parsed message to the exception, so a caller can recover what
             // was read before the failure.
             e.a = this;
             throw rethrowUnchecked(e);
          } catch (IOException e) {
             // Other I/O errors are wrapped in InvalidProtocolBufferException, so callers see one
             // exception type that carries the partial message.
             InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e);
             wrapped.a = this;
             throw rethrowUnchecked(wrapped);
          } finally {
             // Runs on success and on failure, so even a partial message ends with an unmodifiable
             // item list when items were read.
             if ((bitBlock & 2) == 2) {
                this.items = Collections.unmodifiableList(this.items);
             }
    
             // Unknown fields are finalized here too, so a partial message attached to an
             // exception also carries them.
             this.unknownFields = unknownFieldsBuilder.b();
             this.makeExtensionsImmutable();
          }
    
       }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so checked exceptions pass through
        // without being declared. The method always throws, and the RuntimeException it is
        // declared to return is never produced.
        throw (T) thrown;
    }
}
