/*
 * Loads tutorial content by delegating directly to TutorialApi2, taking no arguments.
 */
package br.com.telvazo.zalvefen.domain.usecase

import app.api.TutorialApi2

class TutorialUseCase(private val repository: TutorialApi2) {
    suspend operator fun invoke() = repository.getTutorial()
}
