/*
 * Covers the WeChat sign-in button and the feedback form. Signing in creates a logged-in
 * non-member and finishes the login activity. Empty feedback is refused with a toast. Filled-in
 * feedback is posted to the server and then read back through the admin endpoint.
 */
package com.norbetro.aisearch.mine

import com.google.gson.Gson
import com.norbetro.aisearch.TestSupport
import com.welsalia.common.AhzyAppHelper
import com.welsalia.common.module.mine.feedback.FeedbackFragment
import com.welsalia.common.module.wechatlogin.AhzyLoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SignInFeedbackTest {
    init {
        TestSupport
    }

    @Test
    fun weChatButtonSignsInALocalNonMember() {
        val activity = Robolectric.buildActivity(AhzyLoginActivity::class.java).setup().get()
        TestSupport.viewWithText(activity.window.decorView, "微信登录")!!.performClick()
        val app = RuntimeEnvironment.getApplication()
        assertTrue(AhzyAppHelper.isLoggedIn(app))
        assertFalse(AhzyAppHelper.isVip(app))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun feedbackIsSentToTheServerAndEmptyFeedbackIsRefused() {
        val page = TestSupport.page<FeedbackFragment>(TestSupport.open(FeedbackFragment::class.java))
        TestSupport.viewWithText(page.requireView(), "提交")!!.performClick()
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast())
        // nanoTime makes the text unique, so finding it in the server's list shows this run sent
        // it, even if earlier runs left feedback there.
        val text = "搜索结果很有帮助 ${System.nanoTime()}"
        page.content.setText(text)
        page.contact.setText("13800000000")
        TestSupport.viewWithText(page.requireView(), "提交")!!.performClick()
        TestSupport.idleUntil { ShadowToast.getTextOfLatestToast() == "提交成功，感谢您的反馈" }
        // The admin feedback reply is parsed as a JSON list of objects, and only each content
        // field is kept.
        val sent = Gson().fromJson(TestSupport.get("admin/feedback"), List::class.java).map { (it as Map<*, *>)["content"] }
        assertTrue(text in sent)
    }
}
