package com.welsalia.common

import android.app.Application
import android.content.Context
import com.google.gson.Gson
import com.welsalia.common.data.bean.Member
import com.welsalia.common.data.bean.User
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The signed-in user, kept in shared preferences, and what follows from it. */
object AhzyAppHelper {
    private const val PREFS = "ahzy_user"
    private const val KEY_USER = "login_user"

    @JvmStatic
    fun getLoginUser(context: Context): User? =
        prefs(context).getString(KEY_USER, null)?.let { Gson().fromJson(it, User::class.java) }

    @JvmStatic
    fun saveLoginUser(context: Context, user: User?) {
        prefs(context).edit().putString(KEY_USER, user?.let { Gson().toJson(it) }).apply()
    }

    /** Stores the server's [member] state on the signed-in user; the updated user, or null. */
    @JvmStatic
    fun saveMembership(context: Context, member: Member): User? {
        val user = getLoginUser(context)?.copy(expireTime = if (member.vip) member.expireTime else null)
        user?.let { saveLoginUser(context, it) }
        return user
    }

    @JvmStatic
    fun isLoggedIn(context: Context): Boolean = getLoginUser(context) != null

    /** A member is a signed-in user whose membership has not expired. */
    @JvmStatic
    fun isVip(context: Context): Boolean {
        val expireTime = getLoginUser(context)?.expireTime ?: return false
        val end = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(expireTime)
        return end != null && end.after(Date())
    }

    @JvmStatic
    fun getChannel(app: Application): String = (app as IAhzyParamsProvider).getChannel()

    private fun prefs(context: Context) = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
}
