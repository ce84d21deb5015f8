// Stand-in for an obfuscated class of an analytics SDK that no registry serves: one class whose
// int kind picks its role; callers build it with a kind and hold it (the application graph takes
// some as its modules). Its static d is the app's own my-filter helper that the shrinker moved here:
// it hands on to MyFilterConverter.collectSelectedSizes.
package com.google.android.gms.measurement.internal;

import de.fenrorel.lounge.myfilter.data.MyFilterSelectedValuesDataModel;
import de.fenrorel.lounge.myfilter.domain.MyFilterConverter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class C_2 {
    public final int a;

    public C_2(int kind) {
        this.a = kind;
    }

    /**
     * The saved my-filter sizes per garment type (the values are MyFilterSelectedValuesDataModel):
     * EU sizes only when excludeExtendedSizes, else every size system's.
     */
    @SuppressWarnings("unchecked")
    public static HashMap<String, List<String>> d(Map values, boolean excludeExtendedSizes) {
        return new MyFilterConverter().collectSelectedSizes((Map<String, MyFilterSelectedValuesDataModel>) values, excludeExtendedSizes);
    }
}
