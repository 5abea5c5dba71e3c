/*
 * Backs a preview screen for one AI document: loadFromBundle picks it by id from the repository's
 * list, and loadData sets the count of free uses from remote config if it still holds its -999
 * starting value.
 */
package com.norbetro.aisearch.viewmodel

import android.app.Application
import android.os.Bundle

import androidx.lifecycle.MutableLiveData

import com.welsalia.common.util.ConfigUtil
import com.norbetro.aisearch.model.AIDoc
import com.norbetro.aisearch.repository.AppRepository

import serial.SerialDelegate

class AIDocPreviewViewModel(app: Application) : BaseViewModel(app) {

    val currentDoc = MutableLiveData<AIDoc>()
    val title = MutableLiveData<String>()

    private var leftAIDocFreeTime by SerialDelegate(-999, Int::class.javaObjectType) { null }

    fun getLeftAIDocFreeTime2() = leftAIDocFreeTime


    override fun loadFromBundle(bundle: Bundle) {
        // With no id or no matching document, currentDoc stays unset.
        val docId = bundle.getLong("aiDocId", -999)
        AppRepository.aiDocs.value.find {
            return@find it.id == docId
        }?.let {
            currentDoc.value = it
        }
    }

    override fun loadData() {

        // Example: config "5" gives 5; missing gives "3" and so 3; "abc" makes toInt throw, and
        // getOrDefault gives 3.
        if (getLeftAIDocFreeTime2() == -999) {
            runCatching {
                (ConfigUtil.getString("ai_doc_free_time")
                    ?: "3").toInt()
            }.getOrDefault(3).let {
                leftAIDocFreeTime = it
            }
        }
    }
}
