/*
 * Shows the AI roles whose roleId equals the "roleId" bundle value, with -999 as the default;
 * loadData does nothing, so the list is set only from the bundle.
 */
package com.norbetro.aisearch.viewmodel

import android.app.Application
import android.os.Bundle

import androidx.lifecycle.MutableLiveData

import com.norbetro.aisearch.model.AIRole
import com.norbetro.aisearch.repository.AppRepository
import com.norbetro.aisearch.util.BundleUtil

class AIRoleListViewModel(app: Application) : BaseViewModel(app) {

    val roles = MutableLiveData<List<AIRole>>()

    override fun loadFromBundle(bundle: Bundle) {
        val roleId = BundleUtil.getValue(-999L, "roleId", bundle) as Long
        // The result may be empty when no role has that id.
        roles.value = AppRepository.aiRoles.value.filter { it.roleId == roleId }
    }

    override fun loadData() {
    }
}
