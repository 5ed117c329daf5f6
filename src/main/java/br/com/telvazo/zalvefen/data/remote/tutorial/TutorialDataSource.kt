/*
 * Fetches the tutorial list and exposes it as a flow through a channel kept per instance.
 */
package br.com.telvazo.zalvefen.data.remote.tutorial

import br.com.telvazo.zalvefen.domain.entity.response.TutorialResponse

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow

import channels.ValueChannel

class TutorialDataSource(
    private val api: TutorialApi
): TutorialSource {

    private val tutorialChannel = ValueChannel<List<TutorialResponse>>()

    override suspend fun getTutorial(): Flow<List<TutorialResponse>> {
        // A failed request throws here, so no new value is set on the channel.
        tutorialChannel.value = api.getTutorial()
        return tutorialChannel.asFlow()
    }
}
