/*
 * Declares address and lead calls, each a suspend function returning a Flow. Both address getters
 * yield lists, so callers of getPrincipalAddress must handle zero or several entries.
 * createAddress and updateAddress share ChooseAddressRequest, and createLead and addLeadAddress
 * both yield AddLeadResponse.
 */
package app.api

import br.com.telvazo.zalvefen.domain.entity.request.AddLeadAddressRequest
import br.com.telvazo.zalvefen.domain.entity.request.AddLeadRequest
import br.com.telvazo.zalvefen.domain.entity.request.ChooseAddressRequest
import br.com.telvazo.zalvefen.domain.entity.request.UpdateLeadRequest
import br.com.telvazo.zalvefen.domain.entity.response.AddLeadResponse
import br.com.telvazo.zalvefen.domain.entity.response.AddressResponse
import br.com.telvazo.zalvefen.domain.entity.response.UpdateLeadResponse
import kotlinx.coroutines.flow.Flow

interface AddressApi2 {

    suspend fun getAllAddresses(): Flow<List<AddressResponse>>

    suspend fun getPrincipalAddress(): Flow<List<AddressResponse>>

    suspend fun createLead(body: AddLeadRequest): Flow<AddLeadResponse>

    suspend fun updateLead(body: UpdateLeadRequest): Flow<UpdateLeadResponse>

    suspend fun createAddress(body: ChooseAddressRequest): Flow<AddressResponse>

    /**
     * Deletion sends only the id and yields Unit, so no updated address list comes back.
     */
    suspend fun deleteAddress(id: String): Flow<Unit>

    suspend fun updateAddress(body: ChooseAddressRequest): Flow<AddressResponse>

    suspend fun addLeadAddress(body: AddLeadAddressRequest): Flow<AddLeadResponse>
}
