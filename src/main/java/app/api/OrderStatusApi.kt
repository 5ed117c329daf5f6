/*
 * Fetches an order's status by id as a Flow of PixOrderStatusResponse.
 */
package app.api

import br.com.telvazo.zalvefen.domain.entity.response.PixOrderStatusResponse
import kotlinx.coroutines.flow.Flow

interface OrderStatusApi {

    suspend fun getOrderStatus(id: String): Flow<PixOrderStatusResponse>
}
