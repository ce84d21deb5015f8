/*
 * Declares the Retrofit endpoints for a user's account: credential checks, password and email
 * changes, deletion requests, personal details, addresses and email confirmation. Each method
 * takes its full target address through @Url, so callers build the endpoint string themselves.
 * Each method also attaches a TraceOperation to the outgoing request as a Retrofit @Tag, where it
 * is available from the request's tags for that type. Retrofit generates the implementation from
 * these annotations.
 */
package app.account2;

import app.rx.ApiCall;
import io.reactivex.Completable;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.Tag;
import retrofit2.http.Url;
import app.tracing.TraceOperation;

import de.fenrorel.lounge.authentication.data.AuthenticationResponse;
import de.fenrorel.lounge.useraccount.data.AddressRequestParams;
import de.fenrorel.lounge.useraccount.data.AddressValidationParams;
import de.fenrorel.lounge.useraccount.data.AddressValidationResponse;
import de.fenrorel.lounge.useraccount.data.AddressesResponse;
import de.fenrorel.lounge.useraccount.data.ChangeEmailParams;
import de.fenrorel.lounge.useraccount.data.ChangePasswordParams;
import de.fenrorel.lounge.useraccount.data.CredentialsCheckParams;
import de.fenrorel.lounge.useraccount.data.CredentialsCheckResponse;
import de.fenrorel.lounge.useraccount.data.PersonalDetailsResponse;

import java.util.List;

public interface UserAccountApi {
    @POST
    ApiCall<CredentialsCheckResponse> checkCredentials(@Url String url, @Body CredentialsCheckParams credentialsCheckParams, @Tag TraceOperation traceOperation);

    /**
     * Completable methods report only success or failure; ApiCall methods parse the response
     * into their type argument.
     */
    @POST
    Completable changePassword(@Url String url, @Body ChangePasswordParams changePasswordParams, @Tag TraceOperation traceOperation);

    @PUT
    ApiCall<AuthenticationResponse> changeEmail(@Url String url, @Body ChangeEmailParams changeEmailParams, @Tag TraceOperation traceOperation);

    /**
     * Sends a POST with no body, so the URL and the trace tag are the whole request, and the
     * caller learns only success or failure.
     */
    @POST
    Completable requestAccountDeletion(@Url String url, @Tag TraceOperation traceOperation);

    @DELETE
    Completable delete(@Url String url, @Tag TraceOperation traceOperation);

    @GET
    ApiCall<PersonalDetailsResponse> getPersonalDetails(@Url String url, @Tag TraceOperation traceOperation);

    /**
     * salesChannel becomes the sales_channel query parameter, and Retrofit leaves that parameter
     * out when the value is null.
     */
    @GET
    ApiCall<AddressesResponse> getAddresses(@Url String url, @Query("sales_channel") String salesChannel, @Tag TraceOperation traceOperation);

    @POST
    ApiCall<AddressValidationResponse> validateAddress(@Url String url, @Body AddressValidationParams addressValidationParams, @Tag TraceOperation traceOperation);

    @POST
    Completable confirmEmail(@Url String url, @Tag TraceOperation traceOperation);

    @GET
    Completable getAccountSettings(@Url String url, @Tag TraceOperation traceOperation);

    /**
     * Retrofit adds one default= pair per list element, so a list holding "a" and "b" yields
     * default=a&default=b. The validate flag is sent as true or false, and the address body is
     * serialized by the configured converter.
     */
    @PUT
    Completable updateAddresses(@Url String url, @Query("default") List<String> defaultTypes, @Body AddressRequestParams addressRequestParams, @Query("validate") boolean validate, @Tag TraceOperation traceOperation);

    /**
     * Takes the same inputs as updateAddresses but sends them with POST instead of PUT.
     */
    @POST
    Completable addAddresses(@Url String url, @Query("default") List<String> defaultTypes, @Body AddressRequestParams addressRequestParams, @Query("validate") boolean validate, @Tag TraceOperation traceOperation);
}
