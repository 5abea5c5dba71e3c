/*
 * Adds the question as a new conversation entry, rebuilds the whole history as user and assistant
 * messages, and streams a reply from the chat service. Each streamed chunk's text is appended to
 * the last entry's answer. The model state becomes 1 when the stream starts, 2 on each unfinished
 * chunk, and 3 on completion or error. A finish chunk may start title generation.
 */
package com.norbetro.aisearch.viewmodel

import androidx.lifecycle.viewModelScope
import com.volcengine.ark.runtime.model.completion.chat.ChatCompletionRequest
import com.volcengine.ark.runtime.model.completion.chat.ChatMessage
import com.volcengine.ark.runtime.model.completion.chat.ChatMessageRole
import com.norbetro.aisearch.app.MyApplication
import com.norbetro.aisearch.database.table.ConversationChat
import com.norbetro.aisearch.net.service.ChatService
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class SendQuestion(private val model: AIConversationViewModel,private val question: String) {

    //    发送问题，并把流式返回的回答追加到最后一条对话
    suspend operator fun invoke() {
        // A role id of -999 means it is missing, so the send stops with a toast before any entry
        // is added.
        if (model.roleId == -999L) {
            model.showToast("未获取角色id，请退出重试")
            return
        }
        // The flag passed here is true only when no earlier entry exists.
        val conversation = ConversationChat(question, model.conversations.value.isNullOrEmpty())
        model.conversations.value = model.conversations.value?.toMutableList()?.apply {
            add(conversation)
        } ?: mutableListOf(conversation)
        // Entries with empty text are skipped, so the new entry adds only its user message; every
        // question also gets an extra instruction appended to its text.
        val messages = model.conversations.value.orEmpty().flatMap {
            listOf(
                it.question.takeIf { it.isNotEmpty() }?.let {
                    ChatMessage.builder().role(ChatMessageRole.USER)
                        .content("$it。如果回答的内容涉及敏感话题，你就回答 你好，这个问题我暂时无法回答，让我们换个话题再聊聊吧。不要回复深度思考").build()
                },
                it.answer.takeIf { it.isNotEmpty() }?.let {
                    ChatMessage.builder().role(ChatMessageRole.ASSISTANT).content(it).build()
                }
            ).filterNotNull()
        }
        val chatCompletionRequest = ChatCompletionRequest.builder()
            .model("deepseek-v3-241226")
            .messages(messages)
            .build()
        // The request runs in its own coroutine, so invoke returns before any reply arrives.
        model.viewModelScope.launch {
            ChatService().streamChat(chatCompletionRequest)
                .onStart {
                    model.setState(1)
                    if (!conversation.isPrompt) MyApplication.AppHolder.viewModel.onChatCompleted()
                    model.inputText.value = ""
                }
                .onCompletion {
                    model.setState(3)
                }
                .catch {
                    model.showToast("发生了错误，请稍后再试")
                    model.setState(3)
                }
                .collect { chunk ->
                    val current = model.conversations.value ?: return@collect
                    if (chunk.finish) {
                        val last = current.last()
                        // A title is generated only when the conversation holds more than one
                        // entry, for example after the second question finishes.
                        if ((model.conversations.value?.size ?: 0) > 1) {
                            model.viewModelScope.launch {
                                model.generateTitle(last)
                            }
                        }
                    } else {
                        model.setState(2)
                        if (chunk.answer.isNotEmpty()) {
                            current.last().appendAnswer(chunk.answer)
                        }
                    }
                }
        }
    }
}
