/*
 * Waits half a second, then resets the conversation model's state to 0.
 */
package com.norbetro.aisearch.viewmodel

import kotlinx.coroutines.delay

class ClearStatusAfterDelay(private val model: AIConversationViewModel) {
    suspend operator fun invoke() {
        delay(500L)
        model.setState(0)
    }
}
