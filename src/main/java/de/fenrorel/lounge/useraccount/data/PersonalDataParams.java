/*
 * Immutable holder of first name, last name and optional phone, with value-style equals, hashCode
 * and toString over all three fields. The two names are checked in the constructor and mapped to
 * first_name and last_name by annotation, and PersonalDataParamsJsonAdapter converts the class
 * using those same keys.
 */
package de.fenrorel.lounge.useraccount.data;

import a0.a0_2;

import com.google.protobuf.q0_2;

import de.fenrorel.lounge.json.SerializeNulls;

import pe.p_2;
import pe.u_2;

import pu.d0_2;

import rv.f_2;

@SerializeNulls
@u_2(generateAdapter = true)
public final class PersonalDataParams {
    public static final int $stable = 0;
    @p_2(name = "first_name")
    private final String firstName;
    @p_2(name = "last_name")
    private final String lastName;
    /**
     * Without a JSON name annotation the key stays phone, which matches the key used by the
     * adapter.
     */
    private final String phone;

    public PersonalDataParams(String firstName, String lastName, String phone) {
        d0_2.v("firstName", firstName);
        d0_2.v("lastName", lastName);
        this.firstName = firstName;
        this.lastName = lastName;
        // phone skips the check applied to the names, and it is the only field treated as nullable
        // in hashCode and by the adapter.
        this.phone = phone;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PersonalDataParams)) {
            return false;
        }
        PersonalDataParams personalDataParams = (PersonalDataParams) obj;
        if (!d0_2.e(this.firstName, personalDataParams.firstName)) {
            return false;
        }
        if (!d0_2.e(this.lastName, personalDataParams.lastName)) {
            return false;
        }
        return d0_2.e(this.phone, personalDataParams.phone);
    }

    public final String getFirstName() {
        return this.firstName;
    }

    public final String getLastName() {
        return this.lastName;
    }

    public final String getPhone() {
        return this.phone;
    }

    public int hashCode() {
        int hash = f_2.d(this.lastName, this.firstName.hashCode() * 31, 31);
        String phone = this.phone;
        // A null phone adds 0, so objects that are otherwise equal and both have null phones hash
        // alike.
        return hash + (phone == null ? 0 : phone.hashCode());
    }

    public String toString() {
        String firstName = this.firstName;
        String lastName = this.lastName;
        String phone = this.phone;
        return a0_2.p(q0_2.t("PersonalDataParams(firstName=", firstName, ", lastName=", lastName, ", phone="), phone,
                ")");
    }
}
