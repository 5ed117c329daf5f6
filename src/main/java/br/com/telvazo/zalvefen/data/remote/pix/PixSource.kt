/*
 * Contract for loading a Pix order's status by id as a flow.
 */
package br.com.telvazo.zalvefen.data.remote.pix

import br.com.telvazo.zalvefen.domain.entity.response.PixOrderStatusResponse
import kotlinx.coroutines.flow.Flow

interface PixSource {

    suspend fun getOrderStatus(
        id: String
    ): Flow<PixOrderStatusResponse>
}
