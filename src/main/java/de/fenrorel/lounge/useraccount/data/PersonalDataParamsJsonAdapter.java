/*
 * Reads and writes PersonalDataParams as a JSON object with keys first_name, last_name and phone.
 * fromJson walks the keys, filling one local variable per key, and then requires both names before
 * calling the constructor. toJson writes all three keys back.
 */
package de.fenrorel.lounge.useraccount.data;

import pe.e0_2;
import pe.m0_2;
import pe.t_2;
import pe.x_2;
import pe.y_2;

import pu.d0_2;
import pu.u_2;

import re.f_2;

public final class PersonalDataParamsJsonAdapter extends t_2 {
    public static final int $stable = 8;
    private final x_2 options;
    private final t_2 nullableStringAdapter;
    private final t_2 stringAdapter;

    public PersonalDataParamsJsonAdapter(m0_2 moshi) {
        d0_2.v("moshi", moshi);
        this.options = x_2.a("first_name", "last_name", "phone");
        u_2 emptySet = u_2.a;
        // Both names share one adapter; fromJson rejects a null it yields for either name, while
        // the phone adapter's result is kept as is.
        this.stringAdapter = moshi.c(String.class, emptySet, "firstName");
        this.nullableStringAdapter = moshi.c(String.class, emptySet, "phone");
    }

    @Override
    public PersonalDataParams fromJson(y_2 reader) {
        d0_2.v("reader", reader);
        reader.b();
        String firstName = null;
        String lastName = null;
        String phone = null;
        while (reader.s()) {
            int p0 = reader.p0(this.options);
            // Branches: -1 makes two further reader calls and sets nothing, 0 sets firstName, 1
            // sets lastName and 2 sets phone; a repeated key overwrites the earlier value.
            if (p0 == -1) {
                reader.r0();
                reader.s0();
            } else if (p0 != 0) {
                if (p0 != 1) {
                    if (p0 == 2) {
                        phone = (String) this.nullableStringAdapter.fromJson(reader);
                    }
                } else {
                    lastName = (String) this.stringAdapter.fromJson(reader);
                    // An explicit null name fails at once, inside the loop.
                    if (lastName == null) {
                        throw f_2.l("lastName", "last_name", reader);
                    }
                }
            } else {
                firstName = (String) this.stringAdapter.fromJson(reader);
                if (firstName == null) {
                    throw f_2.l("firstName", "first_name", reader);
                }
            }
        }
        reader.d();
        // Absent keys fail only after the object ends. firstName is checked first, so
        // {"last_name":"B"} and {} both report first_name, while {"first_name":"A"} reports
        // last_name.
        if (firstName == null) {
            throw f_2.f("firstName", "first_name", reader);
        } else if (lastName != null) {
            return new PersonalDataParams(firstName, lastName, phone);
        } else {
            throw f_2.f("lastName", "last_name", reader);
        }
    }

    @Override
    public void toJson(e0_2 writer, Object value) {
        PersonalDataParams personalDataParams = (PersonalDataParams) value;
        d0_2.v("writer", writer);
        if (personalDataParams == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.b();
        writer.A("first_name");
        this.stringAdapter.toJson(writer, personalDataParams.getFirstName());
        writer.A("last_name");
        this.stringAdapter.toJson(writer, personalDataParams.getLastName());
        writer.A("phone");
        // phone is passed to its adapter even when it is null.
        this.nullableStringAdapter.toJson(writer, personalDataParams.getPhone());
        writer.j();
    }

    @Override
    public String toString() {
        return rv.f_2.f(40, "GeneratedJsonAdapter(PersonalDataParams)", "toString(...)");
    }
}
