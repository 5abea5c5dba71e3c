/*
 * Holds the mine page's state as LiveData. Config values are read once, at construction. refresh,
 * which the page calls on each resume, first shows the stored user and then updates the membership
 * and the new-version flag from the server's answers.
 */
package com.welsalia.common.module.mine

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.bytedance.sdk.commonsdk.biz.proguard.api.MainApi
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.common.AhzyAppHelper
import com.welsalia.common.data.bean.User
import com.welsalia.common.util.ConfigUtil
import org.koin.java.KoinJavaComponent

/** The mine page: the signed-in user and membership, the contact e-mail, updates, the AI record. */
open class AhzyMineViewModel(app: Application) : BaseViewModel(app) {
    private val mainApi: MainApi = KoinJavaComponent.get(MainApi::class.java)
    val user = MutableLiveData<User>()
    val isLogin = MutableLiveData(false)
    val isVip = MutableLiveData(false)
    val contactEmail = MutableLiveData(ConfigUtil.get("contact_email"))
    val hasNewVersion = MutableLiveData(false)
    val showRecord = MutableLiveData(ConfigUtil.getSwitch("ai_record"))
    val recordTitle = MutableLiveData(ConfigUtil.get("ai_record_title"))
    val recordContent = MutableLiveData(ConfigUtil.get("ai_record_content"))

    /** Reads the signed-in user, then the user's membership and the newest version from the server. */
    fun refresh() {
        showUser(AhzyAppHelper.getLoginUser(mContext))
        // The membership request is made only for a signed-in user. Its answer is saved onto the
        // stored user, which is shown again, so isVip follows the server.
        if (user.value != null) {
            execute { mainApi.getMember() }.onSuccess { showUser(AhzyAppHelper.saveMembership(mContext, it)) }
        }
        execute { mainApi.getVersion() }.onSuccess {
            val current = mContext.packageManager.getPackageInfo(mContext.packageName, 0).versionCode
            // A server versionCode greater than the installed one, such as 12 against 11, sets the
            // flag; an equal or lower one clears it.
            hasNewVersion.value = it.versionCode > current
        }
    }

    private fun showUser(value: User?) {
        user.value = value
        isLogin.value = value != null
        isVip.value = AhzyAppHelper.isVip(mContext)
    }
}
