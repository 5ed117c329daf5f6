/*
 * Declares the Retrofit endpoints for leads and addresses under the v2 path. Each method is a
 * suspend call that sends a converted body or a path id and returns the decoded response. Lead
 * calls and address calls are independent, so no call order is needed here.
 */
package br.com.telvazo.zalvefen.data.remote.address

import br.com.telvazo.zalvefen.domain.entity.request.AddLeadAddressRequest
import br.com.telvazo.zalvefen.domain.entity.request.AddLeadRequest
import br.com.telvazo.zalvefen.domain.entity.request.ChooseAddressRequest
import br.com.telvazo.zalvefen.domain.entity.request.UpdateLeadRequest
import br.com.telvazo.zalvefen.domain.entity.response.AddLeadResponse
import br.com.telvazo.zalvefen.domain.entity.response.AddressResponse
import br.com.telvazo.zalvefen.domain.entity.response.UpdateLeadResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface AddressApi {

    @POST("v2/leads")
    suspend fun createLead(
        @Body request: AddLeadRequest
    ): AddLeadResponse

    /**
     * Sends the update with PATCH to the lead collection path itself, so the URL carries no lead
     * id.
     */
    @PATCH("v2/leads/")
    suspend fun updateLead(
        @Body request: UpdateLeadRequest
    ): UpdateLeadResponse

    @POST("v2/leads/address")
    suspend fun addLeadAddress(
        @Body request: AddLeadAddressRequest
    ): AddLeadResponse

    @POST("v2/addresses")
    suspend fun createAddress(
        @Body request: ChooseAddressRequest
    ): AddressResponse

    /**
     * Same GET on v2/addresses as getAllAddresses below.
     */
    @GET("v2/addresses")
    suspend fun getAddresses(): List<AddressResponse>

    @PUT("v2/addresses/{id}")
    suspend fun updateAddress(
        @Path("id") addressId: String?,
        @Body body: ChooseAddressRequest
    ): AddressResponse

    @GET("v2/addresses")
    suspend fun getAllAddresses(): List<AddressResponse>

    /**
     * Declares no return value, so a successful delete hands nothing back to the caller.
     */
    @DELETE("v2/addresses/{id}")
    suspend fun deleteAddress(@Path("id") id: String)
}
