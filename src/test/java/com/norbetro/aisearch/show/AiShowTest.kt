/*
 * Checks the AI show page opened with a content argument. It fills the input with the word and
 * labels the search-again action with the server's remaining quota. Members get a member label,
 * and the unlimited switch gives a bare label. A toast appears when content is missing. The After
 * hook clears the unlimited switch.
 */
package com.norbetro.aisearch.show

import android.os.Bundle
import android.widget.EditText
import com.norbetro.aisearch.TestSupport
import com.norbetro.aisearch.module.home_page.show.AiShowFragment
import com.norbetro.aisearch.module.home_page.show.AiShowViewModel
import com.welsalia.common.AhzyAppHelper
import com.welsalia.common.data.bean.User
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AiShowTest {
    init {
        TestSupport
    }

    @After
    fun clearSettings() {
        System.clearProperty("aisearch.unlimited_search")
    }

    private fun open(content: String?): AiShowFragment {
        val args = Bundle().apply { putString("content", content) }
        return TestSupport.page(TestSupport.open(AiShowFragment::class.java, args))
    }

    private fun actionText(page: AiShowFragment) = page.getViewModel().actionText

    @Test
    fun showsTheWordAndTheServersQuota() {
        val user = TestSupport.signIn()
        // The quota record is keyed by the signed-in user's id, and its 5 shows up in the label as
        // the remaining count.
        TestSupport.admin("admin/quota", mapOf("user" to user.id, "quota" to 5))
        val page = open("明天天气")
        assertEquals("明天天气", page.mViewBinding.etImportText.text.toString())
        TestSupport.idleUntil { actionText(page).value == "重新搜索:(剩余5次)" }
        // The rendered text is awaited separately from the view model value, because the view
        // updates after the value changes.
        TestSupport.idleUntil { TestSupport.texts(page.requireView()).contains("重新搜索:(剩余5次)") }
    }

    @Test
    fun labelForMembersForTheSwitchAndOnAServerError() {
        val page = open("词")
        // Signed out, the server answers an error: the count is set, the label keeps "0".
        TestSupport.idleUntil { page.getViewModel().freeQuota.value == 0 }
        assertEquals("0", actionText(page).value)
        AhzyAppHelper.saveLoginUser(RuntimeEnvironment.getApplication(), User("vip", "会员", null, "2999-01-01 00:00:00"))
        // No wait is needed for the member and unlimited labels: each fresh page has its label set
        // by the time open returns.
        assertEquals("重新搜索:(会员搜索不限次数)", actionText(open("词")).value)
        System.setProperty("aisearch.unlimited_search", "true")
        assertEquals("重新搜索", actionText(open("词")).value)
    }

    @Test
    fun emptyContentShowsItsTip() {
        // A null content is stored in the bundle, and the page treats it as an empty entry.
        open(null)
        assertEquals("宝~你忘了填写内容啦!", ShadowToast.getTextOfLatestToast())
    }
}
