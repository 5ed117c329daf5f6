/*
 * Contract for loading the tutorial entries as a flow of lists.
 */
package br.com.telvazo.zalvefen.data.remote.tutorial

import br.com.telvazo.zalvefen.domain.entity.response.TutorialResponse

import kotlinx.coroutines.flow.Flow

interface TutorialSource {

    suspend fun getTutorial(): Flow<List<TutorialResponse>>

}
