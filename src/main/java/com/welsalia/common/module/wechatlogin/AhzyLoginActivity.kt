/*
 * Shows one full-screen button; a tap stores the user returned by WeChatSignIn.signIn, reports
 * RESULT_OK and finishes. Callers start it either plainly through the companion or, to learn the
 * outcome, through LoginResultLauncherLifecycleObserver, whose resultOk reflects that result.
 */
package com.welsalia.common.module.wechatlogin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.activity.result.ActivityResultRegistry
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.welsalia.common.AhzyAppHelper
import com.welsalia.common.ResultLauncherObserver
import wechat.WeChatSignIn

/** The sign-in screen: one WeChat button (its stand-in signs in a local user). */
class AhzyLoginActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            text = "微信登录"
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            setBackgroundColor(Color.parseColor("#07C160"))
            setOnClickListener { signIn() }
        })
    }

    fun signIn() {
        AhzyAppHelper.saveLoginUser(this, WeChatSignIn.signIn())
        // The result is set before finish so that it reaches the launcher registered under the key
        // login.
        setResult(Activity.RESULT_OK)
        finish()
    }

    /** Opens the sign-in screen for a result; resultOk turns true when a user signed in. */
    class LoginResultLauncherLifecycleObserver(registry: ActivityResultRegistry) :
        ResultLauncherObserver(registry, "login") {
        /**
         * Opens the screen through the launcher registered under login, so the observer's resultOk
         * reports whether a user signed in.
         */
        fun launch(context: Context) = launch(Intent(context, AhzyLoginActivity::class.java))
    }

    companion object {
        @JvmStatic
        fun start(context: Context) = context.startActivity(Intent(context, AhzyLoginActivity::class.java))

        @JvmStatic
        fun start(fragment: Fragment) = start(fragment.requireContext())
    }
}
