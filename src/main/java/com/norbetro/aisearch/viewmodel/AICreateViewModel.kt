/*
 * Drives an AI writing screen: it keeps the user's input, chosen options and progress in LiveData,
 * turns them into one chat prompt and passes it to sendQuestion. loadFromBundle picks the mode (1
 * option-based writing, 2 rewrite or polish, 3 category template) and may restore a saved AICreate
 * from the database. loadData fills the option lists that submitPrompt reads through the three
 * index fields, so it must run before a type-1 submission.
 */
package com.norbetro.aisearch.viewmodel

import android.app.Application
import android.os.Bundle

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.welsalia.common.AhzyAppHelper
import com.volcengine.ark.runtime.model.completion.chat.ChatCompletionRequest
import com.volcengine.ark.runtime.model.completion.chat.ChatMessage
import com.volcengine.ark.runtime.model.completion.chat.ChatMessageRole
import com.norbetro.aisearch.app.MyApplication
import com.norbetro.aisearch.database.RoomManager
import com.norbetro.aisearch.database.table.AICreate
import com.norbetro.aisearch.model.AICreateCategory
import com.norbetro.aisearch.util.AccountGuard
import com.norbetro.aisearch.util.Logger

import kotlinx.coroutines.launch

class AICreateViewModel(app: Application) : BaseViewModel(app) {

    /**
     * Decides how submitPrompt builds the prompt and which maxLength applies; set from the bundle,
     * then possibly replaced by a saved record's type.
     */
    val type = MutableLiveData<Int>()
    val typeName = MutableLiveData<String>()
    val maxLength = MutableLiveData<Int>(200)
    /**
     * Starts at 0; 2 makes submitPrompt refuse a new request, 3 is posted after a saved record is
     * restored.
     */
    val status = MutableLiveData<Int>(0)
    val inputText = MutableLiveData<String>("")

    //1写作类型 2文章风格 3字数要求
    val writeTypes = arrayListOf<String>()
    /**
     * The indexes below point into these lists; index 0 of types and styles means no requirement
     * and is left out of the prompt, while the word count is always added.
     */
    val writeStyles = arrayListOf<String>()
    val wordCounts = arrayListOf<String>()
    var categoryIndex = 0
    var styleIndex = 0
    var wordCountIndex = 0

    /**
     * Only used for type 2; any value other than 1 selects polishing.
     */
    val rewriteMode = MutableLiveData<Int>(1) //改写=1 润色=2

    val aiCreate = MutableLiveData<AICreate>()

    var category: AICreateCategory? = null //其中的category记录上一个界面里已经选中的category

    private val dao by lazy { RoomManager.getDatabase().aiCreateDao() }

    /**
     * A Lazy, so the ad check runs on first .value and that result is kept for the ViewModel's
     * lifetime even if VIP state changes later.
     */
    val adEnabled = lazy {
        AccountGuard.isAdOpen() && !AhzyAppHelper.isVip(app)
    }

    override fun loadData() {
        // Entries are appended rather than replacing earlier contents.
        writeTypes.addAll(
            arrayListOf(
                "默认",
                "文章",
                "报告",
                "小说",
                "作文",
                "随笔"
            )
        )
        writeStyles.addAll(
            arrayListOf(
                "默认",
                "专业",
                "学术",
                "文采",
                "幽默",
                "口语化",
                "书面化",
                "艺术",
            )
        )
        wordCounts.addAll(
            arrayListOf(
                "500以下",
                "0.5k-1k",
                "1k-2k",
                "2k-3k",
                "3k-5k",
                "5k-10k"
            )
        )
    }

    override fun loadFromBundle(bundle: Bundle) {
        type.value = bundle.getInt("aICreateType", 0)
        // -1 means there is no saved record to restore.
        val id = bundle.getLong("aICreateId", -1)

        if (id != -1L) {
            // The lookup finishes later, after the when below has already applied the bundle's
            // type; a found record then overwrites type and typeName and pushes its answer into
            // its own answerLiveData.
            execute {
                dao.findById(id)
            }.onSuccess { it ->
                if (it != null) {
                    type.value = it.type
                    typeName.value = it.typeName
                    it.answerLiveData.postValue(it.answer)
                    aiCreate.value = it

                    status.postValue(3)
                }
            }

        }

        when (type.value) {
            1 -> {
                maxLength.value = 200
                typeName.value = "AI创作"
            }

            2 -> {
                maxLength.value = 1000
                typeName.value = "文章改写"
            }

            3 -> {
                maxLength.value = 200
                // Type 3 requires a serialized AICreateCategory in the bundle; the non-null cast
                // fails if it is missing.
                category = bundle.getSerializable("aICreateCategory") as AICreateCategory
                typeName.value = category?.name ?: ""
            }

            else -> {
                typeName.value = ""
            }
        }
    }

    /**
     * Checks run in order (login, VIP, not busy, non-empty input); each failure redirects or shows
     * a toast and returns without sending.
     */
    fun submitPrompt() {


        if (!AccountGuard.isLoggedIn()) {
            AccountGuard.toLogin()
            return
        }

        if (!MyApplication.viewModel.isVip()) {
            AccountGuard.toVip(context)
            return
        }

        if (status.value != null && status.value == 2) {
            showToast("请等待当前回答完毕")
            return
        }

        val inputStr = inputText.value ?: ""
        if (inputStr.isEmpty()) {
            showToast("请输入需要创作的文案")
            return
        }

        var promptString = ""

        // A null type counts as 1; a type outside 1..3 leaves promptString empty, so only the
        // fixed suffix is sent.
        when (type.value ?: 1) {
            1 -> {
                promptString = "请根据以下的文字输出一段文案。"
                // Example: categoryIndex 0, styleIndex 2, wordCountIndex 1 adds "写作风格为:学术," and
                // "字数要求在:0.5k-1k," but no type line.
                if (categoryIndex > 0) {
                    promptString += "写作类型为:${writeTypes[categoryIndex]},"
                }
                if (styleIndex > 0) {
                    promptString += "写作风格为:${writeStyles[styleIndex]},"
                }
                promptString += "字数要求在:${wordCounts[wordCountIndex]},"
                promptString += "\n" + "文案主题：$inputStr"
            }

            2 -> {
                val modeString = when (rewriteMode.value ?: 1) {
                    1 -> "改写"
                    else -> "润色"
                }
                promptString = "请帮我${modeString}以下的文章"
                promptString += "\n" + "文章：$inputStr"
            }

            3 -> {
                val templateName = category?.name ?: "心得体会"
                promptString = "请根据以下的文本创作出一段 ${templateName} \n$inputStr"
            }
        }
        // Every prompt gets the same suffix asking for a fixed refusal on sensitive topics and no
        // deep-thinking output.
        promptString =
            promptString + "。" + "如果回答的内容涉及敏感话题，你就回答 你好，这个问题我暂时无法回答，让我们换个话题再聊聊吧。不要回复深度思考"

        Logger.log("prompt = $promptString")

        val messages = listOf(
            ChatMessage.builder()
                .role(ChatMessageRole.USER)
                .content(promptString)
                .build()
        )

        // One user message with a fixed model id; no earlier conversation is included.
        val request: ChatCompletionRequest = ChatCompletionRequest.builder()
            .model("deepseek-v3-241226")
            .messages(messages)
            .build()

        // Runs in viewModelScope, so it is cancelled when the ViewModel is cleared; both the raw
        // input and the full prompt are passed on.
        viewModelScope.launch {
            sendQuestion(
                request,
                this@AICreateViewModel,
                inputStr,
                promptString
            )
        }
    }

    fun postStatus(status: Int) {
        // Once status is above 1, a request for 1 is dropped, e.g. current 2 stays 2; other values
        // are posted. postValue applies the change later on the main thread, so background callers
        // may use it.
        if (status == 1 && this.status.value!! > 1) return
        this@AICreateViewModel.status.postValue(status)
    }
}
