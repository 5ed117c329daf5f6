/*
 * Converts each GetCodeResponse into a GetCodeUIModel carrying its code and forwards it to the
 * wrapped collector for LoginCodeFlow.
 */
package navigation

import br.com.telvazo.zalvefen.data.models.GetCodeUIModel
import br.com.telvazo.zalvefen.domain.entity.response.GetCodeResponse
import kotlinx.coroutines.flow.FlowCollector

class LoginCodeMapCollector(private val collector: FlowCollector<GetCodeUIModel>):
    FlowCollector<GetCodeResponse> {

    override suspend fun emit(value: GetCodeResponse) {
        collector.emit(GetCodeUIModel(
            code = value.code
        ))
    }

}
