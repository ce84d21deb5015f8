package de.fenrorel.lounge.data.rest

import de.fenrorel.lounge.plusmembership.data.EducationPagesResponse
import de.fenrorel.lounge.plusmembership.data.MembershipPageResponse
import de.fenrorel.lounge.tracing.RequestTrace
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query
import retrofit2.http.Tag
import retrofit2.http.Url

interface PlusEducationRetrofitApi {

    @GET
    fun getEducationPages(
        @Url servicePath: String,
        @Query("design") designSale: String,
        @Tag requestTrace: RequestTrace,
    ): Single<EducationPagesResponse>

    /**
     * Unlike getEducationPages, this call also needs the customer number and client id headers.
     * Neither may be null, so both are always sent; the header interceptor writes both values.
     */
    @GET
    fun getMembershipPage(
        @Url servicePath: String,
        @Query("design") design: String,
        @Tag requestTrace: RequestTrace,
        @Header("X-CUSTOMER-NUMBER") customerNumberScheme: String = "",
        @Header("X-Zalando-Client-Id") clientId: String = "",
    ): Single<MembershipPageResponse>
}
