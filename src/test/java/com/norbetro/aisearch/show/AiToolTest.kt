/*
 * Robolectric tests of AiToolFragment for tool "1", checked against that tool's record, which
 * TestSupport.get("tool/1") returns and Gson parses into a map. open() starts the page with id "1"
 * and waits until the view model's title equals the record's name, so the tool has loaded.
 * generate() types the input, runs the main looper for one second and clicks the confirm button.
 * The tests cover a full generation and copy, the copy guard while the answer is unfinished, and
 * the order of the checks that generate makes.
 */
package com.norbetro.aisearch.show

import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.os.Looper
import com.google.gson.Gson
import com.norbetro.aisearch.TestSupport
import com.norbetro.aisearch.module.home_page.show.AiToolFragment
import com.norbetro.aisearch.module.mine.vip.VipFragment
import com.welsalia.common.module.wechatlogin.AhzyLoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AiToolTest {
    init {
        // Referencing the object forces its initialization when each test instance is built,
        // before the tool property below calls it.
        TestSupport
    }

    private val tool = Gson().fromJson(TestSupport.get("tool/1"), Map::class.java)

    private fun open(): AiToolFragment {
        val page = TestSupport.page<AiToolFragment>(
            TestSupport.open(AiToolFragment::class.java, Bundle().apply { putString("id", "1") }))
        TestSupport.idleUntil { page.viewModel.title.value == tool["name"] }
        return page
    }

    private fun generate(page: AiToolFragment, input: String) {
        page.mViewBinding.etImportText.setText(input)
        // Runs one second of posted main-thread tasks so the text change is handled before the
        // click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        TestSupport.viewWithText(page.requireView(), "确认生成")!!.performClick()
    }

    @Test
    fun generatesTheServersAnswerAndCopiesItWhenDone() {
        TestSupport.signIn()
        val page = open()
        assertEquals(1, TestSupport.texts(page.requireActivity().window.decorView).count { it == "返回" })
        assertEquals(tool["prompt"], page.viewModel.content.value)
        // Before any generation all three free uses are left; one generation must bring the count
        // to 2/3 (see the assertion after it).
        TestSupport.idleUntil { page.viewModel.freeCountText.value == "(免费次数:3/3)" }
        generate(page, "今天适合出门。明天下雨！")
        TestSupport.idleUntil(20_000) { page.viewModel.resultFinished.value == true }
        val answer = page.viewModel.result.value!!
        // For example, if the tool's name is N, the answer must begin with 【N】 and contain the
        // input sentence unchanged.
        assertTrue(answer.startsWith("【${tool["name"]}】") && answer.contains("今天适合出门。明天下雨！"))
        assertEquals("(免费次数:2/3)", page.viewModel.freeCountText.value)
        TestSupport.viewWithText(page.requireView(), "复制")!!.performClick()
        assertEquals("宝~内容已经复制啦", ShadowToast.getTextOfLatestToast())
        val clipboard = page.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(answer, clipboard.primaryClip!!.getItemAt(0).text)
    }

    @Test
    fun copyIsRefusedWhileUnfinished() {
        val page = open()
        assertEquals(null, TestSupport.viewWithText(page.requireView(), "复制"))
        // Marking the result finished makes the copy button appear; it is set back to false before
        // the click so that the click hits the unfinished check.
        page.viewModel.resultFinished.value = true
        TestSupport.idleUntil { TestSupport.viewWithText(page.requireView(), "复制") != null }
        val copy = TestSupport.viewWithText(page.requireView(), "复制")!!
        page.viewModel.resultFinished.value = false
        copy.performClick()
        assertEquals("宝~ai生成内容还未结束，请你等一等呀~", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun generateChecksSignInInputLengthAndFreeCountInOrder() {
        val page = open()
        generate(page, "问题")
        assertEquals("请您先登陆哦~", ShadowToast.getTextOfLatestToast())
        // Without sign-in, generation stops at the first check and starts the login activity.
        assertEquals(AhzyLoginActivity::class.java.name, shadowOf(page.requireActivity()).nextStartedActivity.component!!.className)

        val user = TestSupport.signIn()
        generate(page, "")
        assertEquals("请输入您想问的问题哦", ShadowToast.getTextOfLatestToast())
        // 2001 characters, one past the largest length accepted.
        generate(page, "字".repeat(2001))
        assertEquals("宝~输入的文字太多啦!", ShadowToast.getTextOfLatestToast())

        TestSupport.admin("admin/quota", mapOf("user" to user.id, "freeCount" to 0))
        // A fresh page is opened after the server's free count is set to 0, and the test waits
        // until that page reports 0.
        val spent = open()
        TestSupport.idleUntil { spent.viewModel.freeCount.value == 0 }
        generate(spent, "问题")
        assertEquals("免费次数已经用完了哦", ShadowToast.getTextOfLatestToast())
        // With no free uses left, generation shows a toast and opens the VIP page.
        assertEquals(VipFragment::class.java.name, TestSupport.pageOf(shadowOf(spent.requireActivity()).nextStartedActivity))
    }
}
