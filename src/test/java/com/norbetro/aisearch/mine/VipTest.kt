/*
 * Tests the VIP purchase page opened on its own with a from_guide flag. Prices come from the
 * server, and a purchase attempt ends unpaid. A re-check picks up membership that was granted on
 * the server. The protocol link fires a VIEW intent. Back either returns to the home activity or
 * just finishes, depending on from_guide.
 */
package com.norbetro.aisearch.mine

import android.content.Intent
import android.os.Bundle
import com.norbetro.aisearch.TestSupport
import com.norbetro.aisearch.module.home_tab.HomeTabActivity
import com.norbetro.aisearch.module.mine.vip.VipFragment
import com.welsalia.common.AhzyAppHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class VipTest {
    init {
        TestSupport
    }

    private fun open(fromGuide: Boolean): VipFragment =
        TestSupport.page(TestSupport.open(VipFragment::class.java, Bundle().apply { putBoolean("from_guide", fromGuide) }))

    @Test
    fun pricesFromTheServerAndPurchaseLeavesTheUserUnpaid() {
        val user = TestSupport.signIn()
        val page = open(false)
        val prices = page.getPriceRecyclerView()!!
        TestSupport.idleUntil { prices.adapter!!.itemCount == 3 }
        // The first price row has a single text that joins the plan name and the price with a
        // newline.
        assertEquals(listOf("月度会员\n¥18.00"), TestSupport.texts(TestSupport.item(prices, 0)))
        TestSupport.viewWithText(page.requireView(), "立即开通")!!.performClick()
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast())
        TestSupport.idleUntil(2000) { true }
        assertFalse(AhzyAppHelper.isVip(page.requireContext()))

        // Granting membership on the server changes nothing until the re-check view is tapped.
        TestSupport.admin("admin/member", mapOf("user" to user.id, "expireTime" to "2999-01-01 00:00:00"))
        page.getReCheckView().performClick()
        TestSupport.idleUntil { AhzyAppHelper.isVip(page.requireContext()) }
        assertEquals("您已是会员", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun protocolLinkAndBackFromTheGuideOrNot() {
        val page = open(true)
        page.getProtocolView().performClick()
        assertEquals(Intent.ACTION_VIEW, shadowOf(page.requireActivity()).nextStartedActivity.action)
        page.requireActivity().onBackPressedDispatcher.onBackPressed()
        val home = shadowOf(page.requireActivity()).nextStartedActivity
        assertEquals(HomeTabActivity::class.java.name, home.component!!.className)
        // Clear-top together with single-top brings back the existing home activity instead of
        // stacking a new one on top.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP, home.flags)

        val other = open(false)
        other.requireActivity().onBackPressedDispatcher.onBackPressed()
        // When not opened from the guide, back only finishes the host activity.
        assertTrue(other.requireActivity().isFinishing)
    }
}
