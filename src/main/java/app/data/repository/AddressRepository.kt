/*
 * Implements the address and lead calls of AddressApi2 by handing each request unchanged to the
 * injected AddressSource and returning that source's Flow as is. The class keeps no state and does
 * no mapping, caching or error handling, so whatever the source's flows emit or throw reaches the
 * caller directly.
 */
package app.data.repository

import app.api.AddressApi2
import br.com.telvazo.zalvefen.data.remote.address.AddressSource
import br.com.telvazo.zalvefen.domain.entity.request.AddLeadAddressRequest
import br.com.telvazo.zalvefen.domain.entity.request.AddLeadRequest
import br.com.telvazo.zalvefen.domain.entity.request.ChooseAddressRequest
import br.com.telvazo.zalvefen.domain.entity.request.UpdateLeadRequest
import br.com.telvazo.zalvefen.domain.entity.response.AddLeadResponse
import br.com.telvazo.zalvefen.domain.entity.response.AddressResponse
import br.com.telvazo.zalvefen.domain.entity.response.UpdateLeadResponse
import kotlinx.coroutines.flow.Flow

/**
 * source is public, so other code can reach the AddressSource through this object.
 */
internal class AddressRepository(
    val source : AddressSource
) : AddressApi2 {
    override suspend fun addLeadAddress(request: AddLeadAddressRequest): Flow<AddLeadResponse> {
        return source.addLeadAddress(request)
    }

    /**
     * createAddress and updateAddress take the same ChooseAddressRequest; only the source method
     * called tells them apart.
     */
    override suspend fun createAddress(request: ChooseAddressRequest): Flow<AddressResponse> {
        return source.createAddress(request)
    }

    override suspend fun createLead(request: AddLeadRequest): Flow<AddLeadResponse> {
        return source.createLead(request)
    }

    override suspend fun deleteAddress(id: String): Flow<Unit> {
        return source.deleteAddress(id)
    }

    override suspend fun getAllAddresses(): Flow<List<AddressResponse>> {
        return source.getAllAddresses()
    }

    /**
     * Yields a list, as the source gives it, rather than a single address.
     */
    override suspend fun getPrincipalAddress(): Flow<List<AddressResponse>> {
        return source.getPrincipalAddress()
    }

    override suspend fun updateAddress(request: ChooseAddressRequest): Flow<AddressResponse> {
        return source.updateAddress(request)
    }

    override suspend fun updateLead(request: UpdateLeadRequest): Flow<UpdateLeadResponse> {
        return source.updateLead(request)
    }

}
