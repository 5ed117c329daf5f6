/*
 * Fulfils TutorialApi2 by returning the TutorialSource flow of tutorial entries unchanged, keeping
 * no state.
 */
package app.data.repository

import app.api.TutorialApi2
import br.com.telvazo.zalvefen.data.remote.tutorial.TutorialSource
import br.com.telvazo.zalvefen.domain.entity.response.TutorialResponse
import kotlinx.coroutines.flow.Flow

internal class TutorialRepository(
    val source : TutorialSource
) : TutorialApi2 {

    override suspend fun getTutorial(): Flow<List<TutorialResponse>> {
        return source.getTutorial()
    }

}
