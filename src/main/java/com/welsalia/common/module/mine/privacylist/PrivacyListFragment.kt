/*
 * Builds a list in code with one row per document name. A tap on a row opens the address read from
 * ConfigUtil under the paired key. An optional switch is bound to the personalized_recommendation
 * flag in the privacy shared preferences.
 */
package com.welsalia.common.module.mine.privacylist

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.welsalia.common.util.ConfigUtil

/**
 * The privacy documents, each opened at its address, and, when the arguments ask for it
 * ("personalized_recommendation"), the switch of personalised recommendations.
 */
class PrivacyListFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val prefs = requireContext().getSharedPreferences("privacy", Context.MODE_PRIVATE)
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            for ((name, key) in listOf("用户协议" to "user_agreement_url", "隐私政策" to "privacy_policy_url")) {
                addView(TextView(context).apply {
                    text = name
                    setPadding(32, 32, 32, 32)
                    // The address is read at tap time, so a changed setting takes effect without
                    // rebuilding the view.
                    setOnClickListener { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(ConfigUtil.get(key)))) }
                })
            }
            // Absent arguments, or a missing key, leave the switch out.
            if (arguments?.getBoolean("personalized_recommendation") == true) {
                addView(Switch(context).apply {
                    text = "个性化推荐"
                    // With nothing stored, the switch starts on. Each change is written back with
                    // apply, so it is saved asynchronously.
                    isChecked = prefs.getBoolean("personalized_recommendation", true)
                    setOnCheckedChangeListener { _, on -> prefs.edit().putBoolean("personalized_recommendation", on).apply() }
                })
            }
        }
    }
}
