/*
 * Invoking this sets the history model's isDone flag to true.
 */
package com.norbetro.aisearch.viewmodel

class MarkDoneAction(private val model: AICreateHistoryViewModel) {
    operator fun invoke() {
        model.isDone.value = true
    }
}
