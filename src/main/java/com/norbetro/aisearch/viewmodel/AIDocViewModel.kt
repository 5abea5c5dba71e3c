/*
 * Publishes the repository's AI documents in a new random order on each loadData; shuffled returns
 * a copy, so the repository's list keeps its order.
 */
package com.norbetro.aisearch.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.norbetro.aisearch.model.AIDoc
import com.norbetro.aisearch.repository.AppRepository

class AIDocViewModel(app: Application) : BaseViewModel(app) {

    val docs = MutableLiveData<List<AIDoc>>()

    override fun loadData() {
        docs.value = AppRepository.aiDocs.value.shuffled()
    }

}
