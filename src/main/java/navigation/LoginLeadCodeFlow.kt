/*
 * Uses the same lazy mapping wrapper as LoginCodeFlow, but pairs it with LoginLeadCodeMapCollector
 * for the lead-based code request in LoginViewModel.
 */
package navigation

import br.com.telvazo.zalvefen.data.models.GetCodeUIModel
import br.com.telvazo.zalvefen.domain.entity.response.GetCodeResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoginLeadCodeFlow(private val flow: Flow<GetCodeResponse>): Flow<GetCodeUIModel> {

    override suspend fun collect(collector: FlowCollector<GetCodeUIModel>) {
        flow.collect(LoginLeadCodeMapCollector(collector))
    }

}
