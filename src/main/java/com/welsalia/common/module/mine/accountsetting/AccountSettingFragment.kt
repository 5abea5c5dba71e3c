/*
 * Builds its view in code from the user stored when the view is created. When no user is stored,
 * the string templates print null in both lines.
 */
package com.welsalia.common.module.mine.accountsetting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.welsalia.common.AhzyAppHelper

/** The signed-in account: its id and nickname, and signing out. */
class AccountSettingFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val user = AhzyAppHelper.getLoginUser(requireContext())
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = "账号ID：${user?.id}" })
            addView(TextView(context).apply { text = "昵称：${user?.nickName}" })
            addView(TextView(context).apply {
                text = "退出登录"
                setOnClickListener {
                    // Clearing the stored user signs out, so afterwards getLoginUser returns null
                    // and isLoggedIn returns false; the hosting activity is then closed.
                    AhzyAppHelper.saveLoginUser(requireContext(), null)
                    requireActivity().finish()
                }
            })
        }
    }
}
