/*
 * Loads the tutorial entries as a Flow of a list, with no parameters.
 */
package app.api

import br.com.telvazo.zalvefen.domain.entity.response.TutorialResponse
import kotlinx.coroutines.flow.Flow

interface TutorialApi2 {

    suspend fun getTutorial(): Flow<List<TutorialResponse>>
}
