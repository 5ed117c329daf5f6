/*
 * Maps cancellation-reason responses, one at a time or as a list, to UI models that carry only id
 * and name.
 */
package br.com.telvazo.zalvefen.data.mappers

import br.com.telvazo.zalvefen.data.models.CancellationReasonResponseUIModel
import br.com.telvazo.zalvefen.domain.entity.response.CancellationReasonResponse

object CancellationReasonResponseUIMapper {
    fun map(cancellationReasonResponse: CancellationReasonResponse): CancellationReasonResponseUIModel {
        return CancellationReasonResponseUIModel(
            id = cancellationReasonResponse.id,
            name = cancellationReasonResponse.name
        )
    }

    fun map(list: List<CancellationReasonResponse>): List<CancellationReasonResponseUIModel> {
        // The function reference resolves to the single-item overload because the elements are
        // CancellationReasonResponse. Order and count are kept.
        return list.map( ::map )
    }
}
