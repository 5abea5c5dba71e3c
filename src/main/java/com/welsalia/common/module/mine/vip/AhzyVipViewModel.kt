package com.welsalia.common.module.mine.vip

import android.app.Activity
import android.app.Application
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.bytedance.sdk.commonsdk.biz.proguard.api.MainApi
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.common.AhzyAppHelper
import com.welsalia.common.data.bean.Price
import org.koin.java.KoinJavaComponent
import pay.Pay
import toast.Toaster

/** The membership plans from the server, the purchase of one and the re-check of membership. */
open class AhzyVipViewModel(app: Application) : BaseViewModel(app) {
    private val mainApi: MainApi = KoinJavaComponent.get(MainApi::class.java)
    val prices = MutableLiveData<List<Price>>(emptyList())
    val selected = MutableLiveData<Price?>()
    val isVip = MutableLiveData(AhzyAppHelper.isVip(app))
    private var action: Fragment? = null

    init {
        execute { mainApi.getPrices() }.onSuccess {
            prices.value = it
            if (selected.value == null) selected.value = it.firstOrNull()
        }
    }

    /** The page that shows this view model's messages. */
    fun setViewModelAction(fragment: Fragment) {
        action = fragment
    }

    /** Pays for the selected plan, then asks the server whether the user is a member now. */
    fun buy(activity: Activity) {
        val plan = selected.value ?: return
        if (!AhzyAppHelper.isLoggedIn(activity)) {
            action?.let { Toaster.show(it, "请先登录") }
            return
        }
        if (Pay.pay(activity, plan.id, plan.price) == Pay.Result.UNPAID) {
            action?.let { Toaster.show(it, "支付未完成") }
        }
        reCheck()
    }

    /** Reads the user's membership from the server into the stored user. */
    fun reCheck() {
        if (!AhzyAppHelper.isLoggedIn(mContext)) return
        execute { mainApi.getMember() }.onSuccess {
            AhzyAppHelper.saveMembership(mContext, it)
            isVip.value = AhzyAppHelper.isVip(mContext)
        }
    }
}
