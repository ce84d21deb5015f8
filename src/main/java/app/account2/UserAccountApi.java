package app.account2;

import app.rx.ApiCall;
import app.calls.CompletionCall;
import app.http.BodyParam;
import app.http.HttpDelete;
import app.http.HttpGet;
import app.http.HttpPost;
import app.http.HttpPut;
import app.http.QueryParam;
import app.http.TagParam;
import app.http.UrlParam;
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

/**
 * Account endpoints; each call takes its full URL as the first argument and a TraceOperation tag
 * attached to the request.
 */
public interface UserAccountApi {
    @HttpPost
    ApiCall<CredentialsCheckResponse> checkCredentials(@UrlParam String str, @BodyParam CredentialsCheckParams credentialsCheckParams, @TagParam TraceOperation traceOperation);

    /**
     * CompletionCall methods report only success or failure; ApiCall methods parse the response
     * into their type argument.
     */
    @HttpPost
    CompletionCall changePassword(@UrlParam String str, @BodyParam ChangePasswordParams changePasswordParams, @TagParam TraceOperation traceOperation);

    @HttpPut
    ApiCall<AuthenticationResponse> changeEmail(@UrlParam String str, @BodyParam ChangeEmailParams changeEmailParams, @TagParam TraceOperation traceOperation);

    @HttpDelete
    CompletionCall deleteAccount(@UrlParam String str, @TagParam TraceOperation traceOperation);

    @HttpGet
    ApiCall<PersonalDetailsResponse> getPersonalDetails(@UrlParam String str, @TagParam TraceOperation traceOperation);

    /**
     * Sends salesChannel as the sales_channel query parameter.
     */
    @HttpGet
    ApiCall<AddressesResponse> getAddresses(@UrlParam String str, @QueryParam("sales_channel") String salesChannel, @TagParam TraceOperation traceOperation);

    @HttpPost
    ApiCall<AddressValidationResponse> validateAddress(@UrlParam String str, @BodyParam AddressValidationParams addressValidationParams, @TagParam TraceOperation traceOperation);

    @HttpPost
    CompletionCall confirmEmail(@UrlParam String str, @TagParam TraceOperation traceOperation);

    @HttpGet
    CompletionCall getAccountSettings(@UrlParam String str, @TagParam TraceOperation traceOperation);

    /**
     * Replaces addresses with PUT, while addAddresses uses POST; both send the list as repeated
     * default query values and the validate flag as a query parameter.
     */
    @HttpPut
    CompletionCall updateAddresses(@UrlParam String str, @QueryParam("default") List<String> list, @BodyParam AddressRequestParams addressRequestParams, @QueryParam("validate") boolean validate, @TagParam TraceOperation traceOperation);

    @HttpPost
    CompletionCall addAddresses(@UrlParam String str, @QueryParam("default") List<String> list, @BodyParam AddressRequestParams addressRequestParams, @QueryParam("validate") boolean validate, @TagParam TraceOperation traceOperation);
}
