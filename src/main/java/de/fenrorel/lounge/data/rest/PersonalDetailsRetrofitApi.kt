/*
 * Retrofit declarations for the signed-in user's personal data, password, email and addresses,
 * plus account deletion. Each method receives its complete address and a RequestTrace tag, and
 * none sets fixed headers. Methods returning Single emit a decoded response, while Completable
 * ones report only the outcome.
 */
package de.fenrorel.lounge.data.rest

import de.fenrorel.lounge.entity.data.AuthenticationResponse
import de.fenrorel.lounge.tracing.RequestTrace
import de.fenrorel.lounge.useraccount.data.AddressRequestParams
import de.fenrorel.lounge.useraccount.data.AddressValidationParams
import de.fenrorel.lounge.useraccount.data.AddressValidationResponse
import de.fenrorel.lounge.useraccount.data.AddressesResponse
import de.fenrorel.lounge.useraccount.data.ChangeEmailParams
import de.fenrorel.lounge.useraccount.data.ChangePasswordParams
import de.fenrorel.lounge.useraccount.data.CredentialsCheckParams
import de.fenrorel.lounge.useraccount.data.CredentialsCheckResponse
import de.fenrorel.lounge.useraccount.data.PersonalDataParams
import de.fenrorel.lounge.useraccount.data.PersonalDetailsResponse
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Tag
import retrofit2.http.Url

interface PersonalDetailsRetrofitApi {

    @GET
    fun getPersonalDetails(
        @Url servicePath: String,
        @Tag requestTrace: RequestTrace,
    ): Single<PersonalDetailsResponse>

    /**
     * Uses PATCH, where the other updates in this interface use POST or PUT.
     */
    @PATCH
    fun updatePersonalDetails(
        @Url servicePath: String,
        @Body params: PersonalDataParams,
        @Tag requestTrace: RequestTrace,
    ): Completable

    @POST
    fun updatePassword(
        @Url servicePath: String,
        @Body changePasswordRequest: ChangePasswordParams,
        @Tag requestTrace: RequestTrace,
    ): Completable

    /**
     * A GET that returns a Completable, so any response body is discarded.
     */
    @GET
    fun resendConfirmationEmail(
        @Url servicePath: String,
        @Tag requestTrace: RequestTrace,
    ): Completable

    @POST
    fun credentialsCheck(
        @Url servicePath: String,
        @Body credentialsCheckRequest: CredentialsCheckParams,
        @Tag requestTrace: RequestTrace,
    ): Single<CredentialsCheckResponse>

    /**
     * Changing the email answers with a new AuthenticationResponse, the same type the sign-in
     * calls return.
     */
    @PUT
    fun updateEmail(
        @Url servicePath: String,
        @Body changeEmailRequest: ChangeEmailParams,
        @Tag requestTrace: RequestTrace,
    ): Single<AuthenticationResponse>

    /**
     * sales_channel is a required query parameter; for example, de gives ?sales_channel=de.
     */
    @GET
    fun getAddresses(
        @Url servicePath: String,
        @Query("sales_channel") salesChannel: String,
        @Tag requestTrace: RequestTrace,
    ): Single<AddressesResponse>

    /**
     * Each list entry becomes its own default parameter, so [billing, shipping] gives
     * default=billing&default=shipping, and an empty list sends none. The validate parameter is
     * written as true or false.
     */
    @PUT
    fun updateAddress(
        @Url url: String,
        @Query("default") defaults: List<String>,
        @Body addressParams: AddressRequestParams,
        @Query("validate") validation: Boolean,
        @Tag requestTrace: RequestTrace,
    ): Completable

    /**
     * Takes the same query parameters as updateAddress, but POSTs a new address instead of
     * replacing one.
     */
    @POST
    fun createAddress(
        @Url url: String,
        @Query("default") defaults: List<String>,
        @Body addressParams: AddressRequestParams,
        @Query("validate") validation: Boolean,
        @Tag requestTrace: RequestTrace,
    ): Completable

    /**
     * Returns an AddressValidationResponse rather than a bare status.
     */
    @POST
    fun validateAddress(
        @Url url: String,
        @Body addressValidationRequest: AddressValidationParams,
        @Tag requestTrace: RequestTrace,
    ): Single<AddressValidationResponse>

    /**
     * Sent as a POST with no body, unlike deleteAddress, which uses DELETE.
     */
    @POST
    fun deleteAccount(
        @Url url: String,
        @Tag requestTrace: RequestTrace,
    ): Completable

    @DELETE
    fun deleteAddress(
        @Url url: String,
        @Tag requestTrace: RequestTrace,
    ): Completable
}
