package de.fenrorel.lounge.authentication.data;

import inject.ComponentInterface;

import app.json4.JsonConverter;

import app.session.AppSession;
import de.fenrorel.lounge.data.SessionStorage;

import de.fenrorel.lounge.authentication.domain.AuthErrorMapper;

/**
 * Injection factory for AccountDataSourceImpl: each get() pulls six dependencies from their
 * providers and passes them positionally to the constructor.
 */
public final class AccountDataSourceImpl_Factory implements inject.ComponentInterface {
    @Override
    public Object get() {
        // Argument order must match the constructor's parameters; the cast on each argument, not
        // the field name, sets the type its provider must yield, e.g. jsonConverterProvider must
        // yield a JsonConverter.
        return new AccountDataSourceImpl(
                (AccountApi) apiProvider.get(),
                (JsonConverter) jsonConverterProvider.get(),
                (SessionStorage) googleAuthManagerProvider.get(),
                (AppSession) facebookAuthManagerProvider.get(),
                (AuthenticationDataSource) authenticationDataSourceProvider.get(),
                (AuthErrorMapper) socialAuthErrorMapperProvider.get()
        );
    }

    private ComponentInterface apiProvider;

    private ComponentInterface jsonConverterProvider;

    private ComponentInterface googleAuthManagerProvider;

    private ComponentInterface facebookAuthManagerProvider;

    private ComponentInterface authenticationDataSourceProvider;

    private ComponentInterface socialAuthErrorMapperProvider;
}
