/*
 * Converts Discount objects to and from a JSON object whose property names are "prefix" and
 * "value", using one string adapter from the Moshi instance for both. Reading tracks which
 * properties appeared in a bit mask. When both appear it calls the plain two-argument constructor;
 * otherwise it calls a reflective constructor that receives the mask. Writing always emits both
 * keys in the same order.
 */
package de.fenrorel.lounge.solnomex.data.model;

import java.lang.reflect.Constructor;

import on.Checks;

import op.Util;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import rb.DefaultConstructorMarker;

import u.Strings;

public final class DiscountJsonAdapter extends JsonAdapter<Discount> {
  private final Options options;

  private final JsonAdapter<String> nullableStringAdapter;

  /**
   * Looked up on first need and then reused. It is volatile so a constructor stored by one thread
   * is visible to others.
   */
  private volatile Constructor<Discount> constructorRef;

  public DiscountJsonAdapter(Moshi moshi) {
    Checks.v("moshi", moshi);
    this.options = Options.a("prefix", "value");
    this.nullableStringAdapter = moshi.c(
        String.class,
        op.Util.a,
        "prefix"
    );
  }

  public final String toString() {
    return u.Strings.b(30, "GeneratedJsonAdapter(Discount)", "StringBuilder(capacity).…builderAction).toString()");
  }

  public Discount fromJson(JsonReader jsonReader) {
    try {
      Checks.v("reader", jsonReader);
      jsonReader.b();
      // Each bit still set marks a property that was not present in the JSON.
      int i = -1;
      String str = null;
      String str2 = null;

      while (jsonReader.A()) {
        int i2 = jsonReader.q0(this.options);
        // An index of -1 means no entry of options matched the current name.
        if (i2 != -1) {
          switch (i2) {
            case 0:
              str2 = nullableStringAdapter.fromJson(jsonReader);
              i = (i & ((int) 0xfffffffe));
              break;
            case 1:
              str = nullableStringAdapter.fromJson(jsonReader);
              i = (i & ((int) 0xfffffffd));
              break;
          }
        } else {
          jsonReader.s0();
          jsonReader.t0();
        }
      }
      jsonReader.s();
      // With both properties read, -1 & 0xfffffffe & 0xfffffffd gives 0xfffffffc (-4). If only
      // index 1 was read, i stays 0xfffffffd (-3) and the reflective path runs with that mask. A
      // repeated key overwrites the earlier value and leaves the mask unchanged.
      if (i == ((int) 0xfffffffc)) {
        return new Discount(str2, str);
      }
      // Some properties are missing: use the synthetic constructor that applies defaults.
      Constructor<Discount> constructor = this.constructorRef;
      if (constructor == null) {
        // The parameter types are two Strings, an int mask and a marker type; the marker argument
        // is passed as null below.
        constructor = Discount.class.getDeclaredConstructor(String.class, String.class, Integer.TYPE, DefaultConstructorMarker.c);
        this.constructorRef = constructor;
        Checks.u("Discount::class.java.get…his.constructorRef = it }", constructor);
      }
      Discount localDiscount = constructor.newInstance(str2, str, i, null);
      Checks.u("localConstructor.newInst…torMarker */ null\n      )", localDiscount);
      return localDiscount;
    } catch (Throwable throwable) {
      // The catch also covers the reflective lookup and instantiation, so their checked exceptions
      // leave the method unwrapped.
      throw sneakyThrow(throwable);
    }
  }

  public void toJson(JsonWriter jsonWriter,
                     Discount value_) {
    Checks.v("writer", jsonWriter);
    // A null Discount is rejected instead of being written as JSON null.
    if (value_ == null) {
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
    jsonWriter.b();
    jsonWriter.M("prefix");
    nullableStringAdapter.toJson(jsonWriter, value_.a());
    jsonWriter.M("value");
    nullableStringAdapter.toJson(jsonWriter, value_.b());
    jsonWriter.A();
  }

  // Rethrows any throwable unchanged, including checked ones.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
