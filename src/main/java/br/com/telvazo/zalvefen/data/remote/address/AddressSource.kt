/*
 * Declares the lead and address operations the data layer exposes. Each is a suspend function that
 * returns a Flow of its response type. AddressDataSource implements this contract over AddressApi,
 * so callers depend on this interface rather than on Retrofit.
 */
package br.com.telvazo.zalvefen.data.remote.address

import br.com.telvazo.zalvefen.domain.entity.request.AddLeadAddressRequest
import br.com.telvazo.zalvefen.domain.entity.request.AddLeadRequest
import br.com.telvazo.zalvefen.domain.entity.request.ChooseAddressRequest
import br.com.telvazo.zalvefen.domain.entity.request.UpdateLeadRequest
import br.com.telvazo.zalvefen.domain.entity.response.AddLeadResponse
import br.com.telvazo.zalvefen.domain.entity.response.AddressResponse
import br.com.telvazo.zalvefen.domain.entity.response.UpdateLeadResponse
import kotlinx.coroutines.flow.Flow

interface AddressSource {

    suspend fun createLead(request: AddLeadRequest): Flow<AddLeadResponse>

    suspend fun updateLead(request: UpdateLeadRequest): Flow<UpdateLeadResponse>

    suspend fun addLeadAddress(request: AddLeadAddressRequest): Flow<AddLeadResponse>

    suspend fun createAddress(request: ChooseAddressRequest): Flow<AddressResponse>

    /**
     * Returns a list, not a single address. The implementation fills it from the same endpoint as
     * getAllAddresses.
     */
    suspend fun getPrincipalAddress(): Flow<List<AddressResponse>>

    suspend fun updateAddress(request: ChooseAddressRequest): Flow<AddressResponse>

    suspend fun getAllAddresses(): Flow<List<AddressResponse>>

    /**
     * Takes the address id. The Flow carries Unit, so it signals only that the delete finished.
     */
    suspend fun deleteAddress(id: String): Flow<Unit>
}
