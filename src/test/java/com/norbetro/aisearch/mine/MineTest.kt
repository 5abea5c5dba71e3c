/*
 * Tests the mine tab in its signed-out and member states, and what each row does when tapped:
 * account settings, login, contact, feedback, privacy, buying VIP, the AI record dialog and the
 * update check. A row is found by its exact visible text, then by walking up to the nearest
 * ancestor with a click listener. Taps are spaced out by advancing the main looper. System
 * properties and the admin version record change behaviour, so the After hook clears the
 * properties and resets the version to code 1, name 1.0.0.
 */
package com.norbetro.aisearch.mine

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.time.Duration
import com.norbetro.aisearch.TestSupport
import com.norbetro.aisearch.module.home_tab.HomeTabActivity
import com.norbetro.aisearch.module.mine.MineFragment
import com.norbetro.aisearch.module.mine.vip.VipFragment
import com.welsalia.common.module.mine.accountsetting.AccountSettingFragment
import com.welsalia.common.module.mine.feedback.FeedbackFragment
import com.welsalia.common.module.mine.httplog.HttpLogActivity
import com.welsalia.common.module.mine.privacylist.PrivacyListFragment
import com.welsalia.common.module.wechatlogin.AhzyLoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MineTest {
    init {
        TestSupport
    }

    @After
    fun clearSettings() {
        // Clears aisearch.channel, aisearch.contact_email and aisearch.ai_record, the switches
        // that these tests set.
        listOf("channel", "contact_email", "ai_record").forEach { System.clearProperty("aisearch.$it") }
        // Resets the server's version so that the bump to code 2 in the update test does not reach
        // other tests.
        TestSupport.admin("admin/version", mapOf("versionCode" to 1, "versionName" to "1.0.0", "url" to ""))
    }

    private fun mine(): MineFragment {
        val activity = Robolectric.buildActivity(HomeTabActivity::class.java).setup().get()
        // select(2) brings up the third tab, tagged tab2.
        activity.select(2)
        return activity.supportFragmentManager.findFragmentByTag("tab2") as MineFragment
    }

    private fun screen(page: MineFragment) = TestSupport.texts(page.requireView())

    /** Taps the clickable row around the text [label], a second after the last tap. */
    private fun tap(page: MineFragment, label: String) {
        TestSupport.idleUntil { row(page, label) != null }
        // idleFor moves the paused main looper's clock forward one second and runs anything that
        // falls due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        row(page, label)!!.performClick()
    }

    /**
     * Starts from the matching text view and climbs parents until one has a click listener.
     * Returns null if the text is not visible or no ancestor is clickable.
     */
    private fun row(page: MineFragment, label: String): View? {
        var view: View? = exact(page.requireView(), label)
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        return view
    }

    /**
     * A depth-first search that returns the first visible TextView whose whole text equals label.
     * A view that is not visible is skipped with its whole subtree, so a hidden row counts as
     * absent.
     */
    private fun exact(view: View, label: String): View? = when {
        view.visibility != View.VISIBLE -> null
        view is TextView -> view.takeIf { it.text.toString() == label }
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { exact(view.getChildAt(it), label) }
        else -> null
    }

    private fun opened(page: MineFragment) = shadowOf(page.requireActivity()).nextStartedActivity

    @Test
    fun signedOutPage() {
        val page = mine()
        TestSupport.idleUntil { screen(page).contains("您好！请登录") }
        assertTrue(screen(page).containsAll(listOf("点击登录，享受更多服务", "您还不是会员")))
        assertEquals("1.0.0", page.viewModel.versionName)
        tap(page, "账号设置")
        // Signed out, the account settings row only shows a toast and opens no page.
        assertEquals("未登录", ShadowToast.getTextOfLatestToast())
        tap(page, "点击登录，享受更多服务")
        assertEquals(AhzyLoginActivity::class.java.name, opened(page).component!!.className)
    }

    @Test
    fun signedInMemberSeesNicknameBadgesAndExpiryDate() {
        val user = TestSupport.signIn()
        // The expiry comes from the server record keyed by the signed-in user's id, and only its
        // date part is shown on the page.
        TestSupport.admin("admin/member", mapOf("user" to user.id, "expireTime" to "2999-01-02 03:04:05"))
        val page = mine()
        TestSupport.idleUntil { screen(page).contains("会员期限:2999-01-02") }
        assertTrue(screen(page).containsAll(listOf("测试用户", "尊贵会员")))
        // The non-member line must be gone once membership has loaded.
        assertTrue("您还不是会员" !in screen(page))
        tap(page, "账号设置")
        assertEquals(AccountSettingFragment::class.java.name, TestSupport.pageOf(opened(page)))
    }

    @Test
    fun contactCopiesTheEmailOrOpensTheHttpLogOrThrowsOnABadSetting() {
        val page = mine()
        tap(page, "联系我们")
        // With no channel set, the contact row copies the configured address to the clipboard.
        assertEquals("已复制邮箱地址", ShadowToast.getTextOfLatestToast())
        val clipboard = page.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("service@aisearch.example.com", clipboard.primaryClip!!.getItemAt(0).text)

        System.setProperty("aisearch.channel", "test")
        // The same page is tapped again after the channel changes, so the row reads the property
        // at tap time and now opens the HTTP log activity.
        tap(page, "联系我们")
        assertEquals(HttpLogActivity::class.java.name, opened(page).component!!.className)

        System.setProperty("aisearch.contact_email", "not an e-mail")
        val badPage = mine()
        TestSupport.idleUntil { row(badPage, "联系我们") != null }
        val row = row(badPage, "联系我们")!!
        // The channel is still test here, yet the click throws with the configuration message, so
        // the address check wins over the channel branch. A plain click is used so the exception
        // reaches assertThrows.
        assertEquals("邮箱地址配置有误", assertThrows(IllegalArgumentException::class.java) { row.performClick() }.message)
    }

    @Test
    fun feedbackPrivacyBuyVipAndRecordOpenTheirScreens() {
        val page = mine()
        tap(page, "意见反馈")
        assertEquals(FeedbackFragment::class.java.name, TestSupport.pageOf(opened(page)))
        tap(page, "隐私政策")
        val privacy = opened(page)
        assertEquals(PrivacyListFragment::class.java.name, TestSupport.pageOf(privacy))
        // The default passed is false, so this passes only if the extra is present and true.
        assertTrue(privacy.getBooleanExtra("personalized_recommendation", false))
        tap(page, "开通会员")
        val vip = opened(page)
        assertEquals(VipFragment::class.java.name, TestSupport.pageOf(vip))
        // Opened from the mine page, the VIP screen gets from_guide set to true.
        assertTrue(vip.getBooleanExtra("from_guide", false))
        tap(page, "AI生成记录")
        val dialog = TestSupport.texts(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(dialog.containsAll(listOf("AI生成记录", "本应用的AI生成内容由算法自动生成，已按规定完成算法备案。")))
    }

    @Test
    fun recordRowHiddenWhenSwitchedOff() {
        System.setProperty("aisearch.ai_record", "false")
        val page = mine()
        // Waiting for 检查更新 shows that the rows have loaded before the test checks that the record
        // row is absent.
        TestSupport.idleUntil { screen(page).contains("检查更新") }
        assertNull(TestSupport.viewWithText(page.requireView(), "AI生成记录"))
    }

    @Test
    fun updateSaysLatestOrOffersTheNewVersion() {
        val page = mine()
        tap(page, "检查更新")
        // The server reports code 1, the same as the app, so the check says the app is up to date.
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast())
        TestSupport.admin("admin/version", mapOf("versionCode" to 2, "versionName" to "2.0.0", "url" to ""))
        val newer = mine()
        // A new page re-reads the version. The tap waits for hasNewVersion so that the toast names
        // 2.0.0.
        TestSupport.idleUntil { newer.viewModel.hasNewVersion.value == true }
        tap(newer, "检查更新")
        TestSupport.idleUntil { ShadowToast.getTextOfLatestToast() == "发现新版本2.0.0" }
    }
}
