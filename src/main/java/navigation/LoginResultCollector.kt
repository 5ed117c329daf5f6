/*
 * Acts as the final collector of the plain login pipeline, with the same effect as
 * LoginLeadResultCollector: it stores a non-empty email on the saved user, then posts the code
 * with its gateway and ends loading.
 */
package navigation

import br.com.telvazo.zalvefen.data.models.GetCodeUIModel
import br.com.telvazo.zalvefen.domain.entity.request.Gateway
import kotlinx.coroutines.flow.FlowCollector

class LoginResultCollector(private val email: String?,
                           private val viewModel: LoginViewModel,
                           private val gateway: Gateway): FlowCollector<GetCodeUIModel> {

    override suspend fun emit(value: GetCodeUIModel) {
        if (!email.isNullOrEmpty()) {
            // If no user is stored, the safe call skips copy and userUIModel stays null.
            viewModel.preferencesHelper.userUIModel = viewModel.preferencesHelper.userUIModel
                ?.copy(email = email)
        }
        viewModel.mutableLoginResult.postValue(value to gateway)
        viewModel.mutableLoading.postValue(false)
    }
}
