/*
 * Converts Urls to and from a JSON object of fourteen nullable string properties, all read and
 * written through one String adapter. fromJson tracks in a bit mask which keys appeared. When all
 * fourteen did, it calls the fourteen-argument constructor directly. Otherwise it looks up, caches
 * and invokes a sixteen-parameter constructor by reflection, passing the mask and a trailing null.
 * toJson writes every property under the same names as options. Any throwable from reading or
 * construction leaves fromJson unchanged through sneakyThrow.
 */
package de.fenrorel.lounge.config.phoenix.data;

import java.lang.reflect.Constructor;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader.Options;

import pu.EmptySet;
import pu.Intrinsics;

import re.Util;

import util.ParcelUtil;

public final class UrlsJsonAdapter extends JsonAdapter<Urls> {

    /**
     * Filled by the first read that lacks some key, then reused by later reads. It is volatile so
     * a value stored by one thread is seen by others. Two threads that both find it null each do
     * the lookup and store the result.
     */
    private volatile Constructor<Urls> constructorRef;
    /**
     * Positions in this list are both the case numbers and the bit indexes in fromJson: the key at
     * index i clears bit i. The JSON key return is stored in the returns property.
     */
    private final Options options;
    private final JsonAdapter nullableStringAdapter;

    public UrlsJsonAdapter(Moshi moshi) {
        Intrinsics.v("moshi", moshi);
        this.options = Options.of("auth", "catalog", "solnomex_v2", "reco", "checkout", "stockcart", "return", "customer", "order", "peda", "token_manager", "pseudonymization", "plus-membership", "search");
        this.nullableStringAdapter = moshi.adapter(String.class, EmptySet.a, "auth");
    }

    @Override
    public final Urls fromJson(JsonReader jsonReader) {
        try {
            Intrinsics.v("reader", jsonReader);
            jsonReader.b();
            // Each bit still set marks a property left to its default value
            int mask = -1;
            String auth = null;
            String catalog = null;
            String solnoMex = null;
            String reco = null;
            String checkout = null;
            String stockcart = null;
            String returns = null;
            String customer = null;
            String order = null;
            String peda = null;
            String tokenManager = null;
            String pseudonymization = null;
            String plusMembership = null;
            String search = null;
            while (jsonReader.s()) {
                switch (jsonReader.p0(this.options)) {
                    case -1:
                        jsonReader.r0();
                        jsonReader.s0();
                        break;
                    case 0:
                        auth = (String) this.nullableStringAdapter.fromJson(jsonReader);
                        // -2 is ~1, which clears bit 0. Each later case clears the next bit, up to
                        // -8193 (~8192) for bit 13. A null value also clears its bit, so an
                        // explicit null counts as present. A repeated key clears the same bit
                        // again while its last value wins.
                        mask &= -2;
                        break;
                    case 1:
                        catalog = (String) this.nullableStringAdapter.fromJson(jsonReader);
                        mask &= -3;
                        break;
                    case 2:
                        solnoMex = (String) this.nullableStringAdapter.fromJson(jsonReader);
                        mask &= -5;
                        break;
                    case 3:
                        reco = (String) this.nullableStringAdapter.fromJson(jsonReader);
                        mask &= -9;
                        break;
                    case 4:
                        checkout = (String) this.nullableStringAdapter.fromJson(jsonReader);
                        mask &= -17;
                        break;
                    case 5:
                        stockcart = (String) this.nullableStringAdapter.fromJson(jsonReader);
                        mask &= -33;
                        break;
                    case 6:
                        returns = (String) this.nullableStringAdapter.fromJson(jsonReader);
                        mask &= -65;
                        break;
                    case 7:
                        customer = (String) this.nullableStringAdapter.fromJson(jsonReader);
                        mask &= -129;
                        break;
                    case 8:
                        order = (String) this.nullableStringAdapter.fromJson(jsonReader);
                        mask &= -257;
                        break;
                    case 9:
                        peda = (String) this.nullableStringAdapter.fromJson(jsonReader);
                        mask &= -513;
                        break;
                    case 10:
                        tokenManager = (String) this.nullableStringAdapter.fromJson(jsonReader);
                        mask &= -1025;
                        break;
                    case 11:
                        pseudonymization = (String) this.nullableStringAdapter.fromJson(jsonReader);
                        mask &= -2049;
                        break;
                    case 12:
                        plusMembership = (String) this.nullableStringAdapter.fromJson(jsonReader);
                        mask &= -4097;
                        break;
                    case 13:
                        search = (String) this.nullableStringAdapter.fromJson(jsonReader);
                        mask &= -8193;
                        break;
                }
            }
            jsonReader.d();
            // -16384 is -1 with the low fourteen bits cleared, reached only when all fourteen keys
            // appeared. Example: JSON with only auth and search gives -1 & -2 & -8193 = -8194, so
            // the reflective path below runs.
            if (mask == -16384) {
                return new Urls(auth, catalog, solnoMex, reco, checkout, stockcart, returns, customer, order, peda, tokenManager, pseudonymization, plusMembership, search);
            }
            Constructor<Urls> constructor = this.constructorRef;
            if (constructor == null) {
                // The parameter list is fourteen Strings, then an int for the mask, then a last
                // parameter of type Util.c. getDeclaredConstructor throws NoSuchMethodException if
                // Urls declares no such constructor, and the catch below rethrows it.
                constructor = Urls.class.getDeclaredConstructor(String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, Integer.TYPE, Util.c);
                this.constructorRef = constructor;
                Intrinsics.t("also(...)", constructor);
            }
            // Argument order must match the parameter list above: the fourteen values in options
            // order, the mask at index 14 and null at index 15.
            Object[] args = new Object[16];
            args[0] = auth;
            args[1] = catalog;
            args[2] = solnoMex;
            args[3] = reco;
            args[4] = checkout;
            args[5] = stockcart;
            args[6] = returns;
            args[7] = customer;
            args[8] = order;
            args[9] = peda;
            args[10] = tokenManager;
            args[11] = pseudonymization;
            args[12] = plusMembership;
            args[13] = search;
            args[14] = Integer.valueOf(mask);
            args[15] = null;
            // Reflection wraps any exception thrown inside the constructor in
            // InvocationTargetException, and that wrapper is what reaches the caller.
            Object newInstance = constructor.newInstance(args);
            Intrinsics.t("newInstance(...)", newInstance);
            return (Urls) newInstance;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, Urls urls) {
        Intrinsics.v("writer", jsonWriter);
        // Null input throws before anything is written to the writer.
        if (urls == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        jsonWriter.b();
        // Names written here must stay equal to the options entries, or output from this method
        // will not read back into the same properties.
        jsonWriter.A("auth");
        this.nullableStringAdapter.toJson(jsonWriter, urls.getAuth());
        jsonWriter.A("catalog");
        this.nullableStringAdapter.toJson(jsonWriter, urls.getCatalog());
        jsonWriter.A("solnomex_v2");
        this.nullableStringAdapter.toJson(jsonWriter, urls.getSolnoMex());
        jsonWriter.A("reco");
        this.nullableStringAdapter.toJson(jsonWriter, urls.getReco());
        jsonWriter.A("checkout");
        this.nullableStringAdapter.toJson(jsonWriter, urls.getCheckout());
        jsonWriter.A("stockcart");
        this.nullableStringAdapter.toJson(jsonWriter, urls.getStockcart());
        jsonWriter.A("return");
        this.nullableStringAdapter.toJson(jsonWriter, urls.getReturns());
        jsonWriter.A("customer");
        this.nullableStringAdapter.toJson(jsonWriter, urls.getCustomer());
        jsonWriter.A("order");
        this.nullableStringAdapter.toJson(jsonWriter, urls.getOrder());
        jsonWriter.A("peda");
        this.nullableStringAdapter.toJson(jsonWriter, urls.getPeda());
        jsonWriter.A("token_manager");
        this.nullableStringAdapter.toJson(jsonWriter, urls.getTokenManager());
        jsonWriter.A("pseudonymization");
        this.nullableStringAdapter.toJson(jsonWriter, urls.getPseudonymization());
        jsonWriter.A("plus-membership");
        this.nullableStringAdapter.toJson(jsonWriter, urls.getPlusMembership());
        jsonWriter.A("search");
        this.nullableStringAdapter.toJson(jsonWriter, urls.getSearch());
        jsonWriter.j();
    }

    @Override
    public final String toString() {
        // The 26 passed along equals the label's length in characters.
        return ParcelUtil.buildString(26, "GeneratedJsonAdapter(Urls)", "toString(...)");
    }

    // Rethrows checked reflection exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it never fails and the original throwable is
        // thrown. The RuntimeException return type is never produced; it exists so callers can
        // write throw sneakyThrow(...) and satisfy the compiler.
        throw (T) thrown;
    }
}
