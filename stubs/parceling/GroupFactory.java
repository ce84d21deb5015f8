// Stand-in for an obfuscated library class: the safe-parcel writer's helpers under another name,
// handed on to the served SafeParcelWriter. beginHeader takes the object header's magic number,
// which the served writer writes itself; writeHeader writes a field header (id and size in one int).
package parceling;

import android.os.Parcel;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class GroupFactory {
    private GroupFactory() {
    }

    public static int beginHeader(Parcel parcel, int magic) {
        return SafeParcelWriter.beginObjectHeader(parcel);
    }

    public static void writeHeader(Parcel parcel, int id, int size) {
        parcel.writeInt((size << 16) | id);
    }

    public static void writeString(Parcel parcel, int id, String value) {
        SafeParcelWriter.writeString(parcel, id, value, false);
    }

    public static void finishHeader(Parcel parcel, int headerStart) {
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
