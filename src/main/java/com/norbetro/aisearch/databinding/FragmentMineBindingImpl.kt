/*
 * Drives the "mine" screen's views from a MineViewModel and wires its clickable rows to handlers
 * that call into a MineFragment. Setters and LiveData observers OR bits into one shared dirty
 * mask. A rebind then runs executeBindings, which takes that mask and updates only the views whose
 * inputs changed. Click handling goes through small holder classes that the binding keeps between
 * rebinds and points at the current fragment each time listeners are rebuilt. Handlers read the
 * fragment's view model only when a click happens, not when the binding runs.
 */
package com.norbetro.aisearch.databinding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.ImageViewBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welsalia.base.util.ClipboardUtil
import com.welsalia.base.util.IntentStarter
import com.welsalia.common.AhzyAppHelper
import com.welsalia.common.data.bean.User
import com.welsalia.common.module.mine.MineSyncBlock
import com.welsalia.common.module.mine.accountsetting.AccountSettingFragment
import com.welsalia.common.module.mine.feedback.FeedbackFragment
import com.welsalia.common.module.mine.httplog.HttpLogActivity
import com.welsalia.common.module.mine.privacylist.PrivacyListFragment
import com.welsalia.common.module.wechatlogin.AhzyLoginActivity
import com.hjq.shape.layout.ShapeLinearLayout
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.norbetro.aisearch.BR
import com.norbetro.aisearch.R
import com.norbetro.aisearch.ui.dialog.AIRecordDialog
import com.norbetro.aisearch.module.mine.MineFragment
import com.norbetro.aisearch.module.mine.vip.VipFragment
import com.norbetro.aisearch.module.mine.MineViewModel
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.regex.Pattern
import kotlinx.coroutines.launch
import toast.Toaster

/**
 * The 4 passed to the base class is the number of observed LiveData slots, matching localFieldId
 * 0–3 in onFieldChange. bindings holds the 22 mapped views; index 3 is ivHead, and index 21 is the
 * xBanner id registered in the companion.
 */
class FragmentMineBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : FragmentMineBinding(component, view, 4, bindings[3] as QMUIRadiusImageView, bindings[21] as TextView) {
    /**
     * Bit map: 0x1 user, 0x2 isVip, 0x4 showRecord, 0x8 isLogin, 0x10 click listener, 0x20 view
     * model, 0x40 full rebind. executeBindings also ORs 0x80 (logged out) or 0x100 (logged in)
     * into its local copy. The starting value of -1 is replaced by invalidateAll in init.
     */
    private var mDirtyFlags = -1L
    /**
     * Each mboundViewN is the view at index N of the mapped bindings array. Index 3 belongs to
     * ivHead and index 21 to the base class's TextView.
     */
    private val mboundView0: NestedScrollView
    private val mboundView1: FrameLayout
    private val mboundView10: LinearLayout
    private val mboundView11: TextView
    private val mboundView12: TextView
    private val mboundView13: TextView
    private val mboundView14: ImageView
    private val mboundView15: LinearLayout
    private val mboundView16: LinearLayout
    private val mboundView17: LinearLayout
    private val mboundView18: LinearLayout
    private val mboundView19: LinearLayout
    private val mboundView2: LinearLayout
    private val mboundView20: LinearLayout
    private val mboundView4: TextView
    private val mboundView5: TextView
    private val mboundView6: ImageView
    private val mboundView7: RelativeLayout
    private val mboundView8: ShapeLinearLayout
    private val mboundView9: TextView
    /**
     * Holders are created once, on the first rebind that has a non-null click listener. Later
     * rebinds reuse them and only swap their fragment reference, so the same listener instances
     * stay on the views.
     */
    private var mOnClickListenerOnClickContactAndroidViewViewOnClickListener: OnClickListenerImpl? = null
    private var mOnClickListenerOnClickFeedbackAndroidViewViewOnClickListener: OnClickListenerImpl1? = null
    private var mOnClickListenerOnClickPrivacyListAndroidViewViewOnClickListener: OnClickListenerImpl2? = null
    private var mOnClickListenerOnClickUpdateAndroidViewViewOnClickListener: OnClickListenerImpl3? = null
    private var mOnClickListenerOnClickLoginAndroidViewViewOnClickListener: OnClickListenerImpl4? = null
    private var mOnClickListenerOnClickAccountSettingAndroidViewViewOnClickListener: OnClickListenerImpl5? = null
    private var mOnClickListenerGotoBuyVipKotlinJvmFunctionsFunction0: Function0Impl1? = null
    private var mOnClickListenerClickRecordKotlinJvmFunctionsFunction0: Function0Impl? = null

    /**
     * Maps 22 slots from the layout tree, using the companion's id table to place xBanner at slot
     * 21.
     */
    constructor(component: DataBindingComponent?, view: View) : this(
        component, view, ViewDataBinding.mapBindings(component, view, 22, sIncludes, sViewsWithIds)
    )

    /**
     * Clearing each view's tag and setting the root tag must come before invalidateAll. That call
     * leaves the 0x40 bit set, so the first executeBindings writes every view.
     */
    init {
        ivHead.tag = null
        mboundView0 = bindings[0] as NestedScrollView
        mboundView0.tag = null
        mboundView1 = bindings[1] as FrameLayout
        mboundView1.tag = null
        mboundView10 = bindings[10] as LinearLayout
        mboundView10.tag = null
        mboundView11 = bindings[11] as TextView
        mboundView11.tag = null
        mboundView12 = bindings[12] as TextView
        mboundView12.tag = null
        mboundView13 = bindings[13] as TextView
        mboundView13.tag = null
        mboundView14 = bindings[14] as ImageView
        mboundView14.tag = null
        mboundView15 = bindings[15] as LinearLayout
        mboundView15.tag = null
        mboundView16 = bindings[16] as LinearLayout
        mboundView16.tag = null
        mboundView17 = bindings[17] as LinearLayout
        mboundView17.tag = null
        mboundView18 = bindings[18] as LinearLayout
        mboundView18.tag = null
        mboundView19 = bindings[19] as LinearLayout
        mboundView19.tag = null
        mboundView2 = bindings[2] as LinearLayout
        mboundView2.tag = null
        mboundView20 = bindings[20] as LinearLayout
        mboundView20.tag = null
        mboundView4 = bindings[4] as TextView
        mboundView4.tag = null
        mboundView5 = bindings[5] as TextView
        mboundView5.tag = null
        mboundView6 = bindings[6] as ImageView
        mboundView6.tag = null
        mboundView7 = bindings[7] as RelativeLayout
        mboundView7.tag = null
        mboundView8 = bindings[8] as ShapeLinearLayout
        mboundView8.tag = null
        mboundView9 = bindings[9] as TextView
        mboundView9.tag = null
        setRootTag(view)
        invalidateAll()
    }

    /**
     * Any set bit, including the initial 0x40, counts as pending. The lock matches the other
     * writers of the mask.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Assigns instead of ORing. Any earlier bits are dropped, but 0x40 alone satisfies every mask
     * checked in executeBindings.
     */
    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 0x40L }
        requestRebind()
    }

    /**
     * Slot numbers match the first argument of each updateLiveDataRegistration call in
     * executeBindings. Any other slot returns false and schedules nothing.
     */
    override fun onFieldChange(localFieldId: Int, data: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onChangeViewModelUser(data as LiveData<User>?, fieldId)
            1 -> onChangeViewModelIsVip(data as LiveData<Boolean>?, fieldId)
            2 -> onChangeViewModelShowRecord(data as MutableLiveData<Boolean>?, fieldId)
            3 -> onChangeViewModelIsLogin(data as LiveData<Boolean>?, fieldId)
            else -> false
        }
    }

    /**
     * Only fieldId 0 (the LiveData value itself) marks the user bit 0x1. Returning true tells the
     * base class to request a rebind.
     */
    private fun onChangeViewModelUser(data: LiveData<User>?, fieldId: Int): Boolean {
        return when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
            else -> false
        }
    }

    /**
     * Marks isVip (0x2) for fieldId 0 and ignores any other id.
     */
    private fun onChangeViewModelIsVip(data: LiveData<Boolean>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
            else -> {}
        }
        return false
    }

    /**
     * Marks showRecord (0x4) for fieldId 0 and ignores any other id.
     */
    private fun onChangeViewModelShowRecord(data: MutableLiveData<Boolean>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
            else -> {}
        }
        return false
    }

    /**
     * Marks isLogin (0x8) for fieldId 0 and ignores any other id.
     */
    private fun onChangeViewModelIsLogin(data: LiveData<Boolean>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }
            else -> {}
        }
        return false
    }

    /**
     * Variable id 21 is the view model here. The return value tells the caller whether this
     * binding accepted the variable.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.onClickListener -> {
                setOnClickListener(variable as MineFragment?)
            }
            21 -> {
                setViewModel(variable as MineViewModel?)
            }
            else -> {
                return false
            }
        }
        return true
    }

    /**
     * Bit 0x10 makes the next executeBindings rebuild all eight click holders and reattach them to
     * their views.
     */
    override fun setOnClickListener(onClickListener: MineFragment?) {
        mOnClickListener = onClickListener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(BR.onClickListener)
        super.requestRebind()
    }

    /**
     * Bit 0x20 is part of every view-model mask (0x61, 0x62, 0x64, 0x68, 0x69). A new view model
     * therefore re-reads and re-registers all four LiveData.
     */
    override fun setViewModel(viewModel: MineViewModel?) {
        mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(21)
        super.requestRebind()
    }

    override fun executeBindings() {
        var mDirtyFlags = 0L
        // The mask is copied and zeroed under the lock. A change that arrives while views are
        // being written sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            mDirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        val onClickListener = mOnClickListener
        val viewModelObj = mViewModel
        var listener: OnClickListenerImpl? = null
        var listener1: OnClickListenerImpl1? = null
        var listener2: OnClickListenerImpl2? = null
        var listener3: OnClickListenerImpl3? = null
        var listener4: OnClickListenerImpl4? = null
        var listener5: OnClickListenerImpl5? = null
        var function0: Function0Impl1? = null
        var function1: Function0Impl? = null
        // With a null click listener all eight locals stay null. The throttle adapters then
        // receive null handlers for every row.
        if (mDirtyFlags and 0x50L != 0L) {
            if (onClickListener != null) {
                listener = mOnClickListenerOnClickContactAndroidViewViewOnClickListener
                if (listener == null) {
                    listener = OnClickListenerImpl()
                    mOnClickListenerOnClickContactAndroidViewViewOnClickListener = listener
                }
                // setValue returns the holder itself, or null when given null.
                listener = listener.setValue(onClickListener)
                listener1 = mOnClickListenerOnClickFeedbackAndroidViewViewOnClickListener
                if (listener1 == null) {
                    listener1 = OnClickListenerImpl1()
                    mOnClickListenerOnClickFeedbackAndroidViewViewOnClickListener = listener1
                }
                listener1 = listener1.setValue(onClickListener)
                listener2 = mOnClickListenerOnClickPrivacyListAndroidViewViewOnClickListener
                if (listener2 == null) {
                    listener2 = OnClickListenerImpl2()
                    mOnClickListenerOnClickPrivacyListAndroidViewViewOnClickListener = listener2
                }
                listener2 = listener2.setValue(onClickListener)
                listener3 = mOnClickListenerOnClickUpdateAndroidViewViewOnClickListener
                if (listener3 == null) {
                    listener3 = OnClickListenerImpl3()
                    mOnClickListenerOnClickUpdateAndroidViewViewOnClickListener = listener3
                }
                listener3 = listener3.setValue(onClickListener)
                listener4 = mOnClickListenerOnClickLoginAndroidViewViewOnClickListener
                if (listener4 == null) {
                    listener4 = OnClickListenerImpl4()
                    mOnClickListenerOnClickLoginAndroidViewViewOnClickListener = listener4
                }
                listener4 = listener4.setValue(onClickListener)
                listener5 = mOnClickListenerOnClickAccountSettingAndroidViewViewOnClickListener
                if (listener5 == null) {
                    listener5 = OnClickListenerImpl5()
                    mOnClickListenerOnClickAccountSettingAndroidViewViewOnClickListener = listener5
                }
                listener5 = listener5.setValue(onClickListener)
                function0 = mOnClickListenerGotoBuyVipKotlinJvmFunctionsFunction0
                if (function0 == null) {
                    function0 = Function0Impl1()
                    mOnClickListenerGotoBuyVipKotlinJvmFunctionsFunction0 = function0
                }
                function0 = function0.setValue(onClickListener)
                function1 = mOnClickListenerClickRecordKotlinJvmFunctionsFunction0
                if (function1 == null) {
                    function1 = Function0Impl()
                    mOnClickListenerClickRecordKotlinJvmFunctionsFunction0 = function1
                }
                function1 = function1.setValue(onClickListener)
            }
        }
        var viewModelUser: LiveData<User>? = null
        var viewModelUserGetValue: User? = null
        var expireText: String? = null
        var avatarUrl: String? = null
        var isVip = false
        var notVip = false
        var vipIconDrawable: Drawable? = null
        var vipBadgeDrawable: Drawable? = null
        var showRecord = false
        var isLogin = false
        var notLogin = false
        // 0x6f is the union of the four LiveData bits with 0x20 and 0x40. If none of these is set,
        // every value below keeps its default.
        if (mDirtyFlags and 0x6fL != 0L) {
            if (mDirtyFlags and 0x61L != 0L) {
                viewModelUser = viewModelObj?.user
                // Registering in slot 0 makes later user changes arrive through onFieldChange. A
                // null view model registers null for that slot.
                updateLiveDataRegistration(0, viewModelUser)
                viewModelUserGetValue = viewModelUser?.value
                var expireTime: String? = null
                if (viewModelUserGetValue != null) {
                    expireTime = viewModelUserGetValue.expireTime
                    avatarUrl = viewModelUserGetValue.avatarUrl
                }
                // Only the date part of the membership expiry time is shown; a time that does not
                // match the pattern shows no date
                var expireDate = ""
                if (!expireTime.isNullOrEmpty()) {
                    // Parsing with a ParsePosition returns null on a mismatch instead of throwing.
                    // An unparsable time leaves expireDate empty, and the label is shown with
                    // nothing after it.
                    val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(expireTime, ParsePosition(0))
                    if (date != null) {
                        expireDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date)
                    }
                }
                expireText = "会员期限:" + expireDate
            }
            // safeUnbox turns a missing value or missing LiveData into false. A null view model
            // therefore shows the non-member state.
            if (mDirtyFlags and 0x62L != 0L) {
                val viewModelIsVip = viewModelObj?.isVip
                updateLiveDataRegistration(1, viewModelIsVip)
                isVip = ViewDataBinding.safeUnbox(viewModelIsVip?.value)
                mDirtyFlags = if (isVip) {
                    mDirtyFlags or 0x400L or 0x1000L
                } else {
                    mDirtyFlags or 0x200L or 0x800L
                }
                // The drawables come from each target view's own context, so they match that
                // view's theme.
                vipIconDrawable = AppCompatResources.getDrawable(
                    mboundView14.context,
                    if (isVip) R.drawable.mine_ic_vip else R.drawable.mine_ic_vip_normal
                )
                vipBadgeDrawable = AppCompatResources.getDrawable(
                    mboundView6.context,
                    if (isVip) R.drawable.mine_ic_badge_vip else R.drawable.mine_ic_badge_normal
                )
                notVip = !isVip
            }
            // Only the record row's visibility depends on this value.
            if (mDirtyFlags and 0x64L != 0L) {
                val viewModelShowRecord = viewModelObj?.showRecord
                updateLiveDataRegistration(2, viewModelShowRecord)
                showRecord = ViewDataBinding.safeUnbox(viewModelShowRecord?.value)
            }
            // A user change alone (mask 0x1) still enters here. For example, 0x1 gives 0x1 & 0x69
            // != 0, so isLogin is re-read, and the nickname below can follow the new user.
            if (mDirtyFlags and 0x69L != 0L) {
                val viewModelIsLogin = viewModelObj?.isLogin
                updateLiveDataRegistration(3, viewModelIsLogin)
                isLogin = ViewDataBinding.safeUnbox(viewModelIsLogin?.value)
                // These derived bits decide whether the nickname comes from the user (0x100) or
                // from the fixed prompt (0x80).
                mDirtyFlags = if (isLogin) {
                    mDirtyFlags or 0x100L
                } else {
                    mDirtyFlags or 0x80L
                }
                // notLogin is computed only when its views are rewritten at 0x68. A user-only
                // change (0x1) skips it.
                if (mDirtyFlags and 0x68L != 0L) {
                    notLogin = !isLogin
                }
            }
        }
        var nickName: String? = null
        // Reached only when logged in. The user is fetched and registered again here, because the
        // 0x61 block may have been skipped, for example on an isLogin-only change.
        if (mDirtyFlags and 0x100L != 0L) {
            if (viewModelObj != null) {
                viewModelUser = viewModelObj.user
            }
            updateLiveDataRegistration(0, viewModelUser)
            if (viewModelUser != null) {
                viewModelUserGetValue = viewModelUser.value
            }
            nickName = viewModelUserGetValue?.nickName
        }
        // When logged out, the fixed prompt replaces the nickname. When logged in, nickName holds
        // the user's name, which may be null.
        if (mDirtyFlags and 0x69L != 0L) {
            if (!isLogin) {
                nickName = "您好！请登录"
            }
        } else {
            // This value is never written, because the setText below is guarded by the same 0x69
            // mask.
            nickName = null
        }
        // A null or empty avatar URL falls back to the default head drawable supplied here.
        if (mDirtyFlags and 0x61L != 0L) {
            bindSrcToImage(ivHead, avatarUrl, AppCompatResources.getDrawable(ivHead.context, R.drawable.mine_ic_head_default), null)
            TextViewBindingAdapter.setText(mboundView13, expireText)
        }
        // These rows are set up only on a full rebind, never on a data change.
        if (mDirtyFlags and 0x40L != 0L) {
            isShowOnlyInOnLine(mboundView1, true)
            marginStatusBar(mboundView1, 0)
            isShowOnlyInOnLine(mboundView18, true)
            isShowOnlyInOnLine(mboundView7, true)
        }
        // Member-only views and non-member views are toggled as opposite pairs. The date text at
        // index 13 is visible only for members.
        if (mDirtyFlags and 0x62L != 0L) {
            isShow(mboundView10, isVip, null, null, null)
            isShow(mboundView11, isVip, null, null, null)
            isShow(mboundView12, notVip, null, null, null)
            isShow(mboundView13, isVip, null, null, null)
            ImageViewBindingAdapter.setImageDrawable(mboundView14, vipIconDrawable)
            ImageViewBindingAdapter.setImageDrawable(mboundView6, vipBadgeDrawable)
            isShow(mboundView9, notVip, null, null, null)
        }
        // Rows 15, 16, 17, 18, 19 and 2 take View.OnClickListener holders. Rows 20 and 8 take the
        // function-type holders through a different adapter.
        if (mDirtyFlags and 0x50L != 0L) {
            throttleClick(mboundView15, listener, null)
            throttleClick(mboundView16, listener1, null)
            throttleClick(mboundView17, listener2, null)
            throttleClick(mboundView18, listener5, null)
            throttleClick(mboundView19, listener3, null)
            throttleClick(mboundView2, listener4, null)
            bindThrottleClick(mboundView20, function1, null)
            bindThrottleClick(mboundView8, function0, null)
        }
        // The record row gets its click handler at 0x50, but its visibility is set here.
        if (mDirtyFlags and 0x64L != 0L) {
            isShow(mboundView20, showRecord, null, null, null)
        }
        if (mDirtyFlags and 0x69L != 0L) {
            TextViewBindingAdapter.setText(mboundView4, nickName)
        }
        // The prompt at index 5 and the badge at index 6 have opposite visibility. The badge's
        // drawable is set separately under 0x62.
        if (mDirtyFlags and 0x68L != 0L) {
            isShow(mboundView5, notLogin, null, null, null)
            isShow(mboundView6, isLogin, null, null, null)
        }
    }

    /**
     * Holder for the row at index 15. It depends on the fragment's contactEmail LiveData and the
     * app channel.
     */
    class OnClickListenerImpl : View.OnClickListener {
        private var value: MineFragment? = null
        fun setValue(value: MineFragment?): OnClickListenerImpl? {
            this.value = value
            return if (value == null) null else this
        }

        override fun onClick(view: View) {
            val value = this.value!!
            // When an email is configured, it must match the pattern. If it does not match, or the
            // pattern check throws, the click throws IllegalArgumentException. A null or empty
            // email skips the check and is not copied.
            val dataEmailJavaLangString = value.getViewModel().contactEmail.value
            if (!dataEmailJavaLangString.isNullOrEmpty()) {
                var patternMatcherMatches = false
                val patternMatcherObj = value.getViewModel().contactEmail.value
                if (!patternMatcherObj.isNullOrEmpty()) {
                    try {
                        val dataEmailRegularObj =
                            Pattern.compile("^[A-Za-z0-9]+([._\\-]*[a-z0-9])*@([a-z0-9]+[-a-z0-9]*[a-z0-9]+.){1,63}[a-z0-9]+\$")
                        patternMatcherMatches = dataEmailRegularObj.matcher(patternMatcherObj).matches()
                    } catch (ignore: Exception) {
                    }
                }
                if (!patternMatcherMatches) {
                    throw IllegalArgumentException("邮箱地址配置有误")
                }
            }
            // On the "test" channel this row opens the HTTP log screen instead of copying the
            // email.
            if (AhzyAppHelper.getChannel(value.requireActivity().application) == "test") {
                IntentStarter(value).startActivity(HttpLogActivity::class.java, null)
            } else {
                val dataEmailNotNullElse = value.getViewModel().contactEmail.value
                if (dataEmailNotNullElse != null) {
                    ClipboardUtil.copy(value.requireContext(), dataEmailNotNullElse)
                }
                // The toast is shown even when the email is null and nothing was copied.
                Toaster.show(value, "已复制邮箱地址")
            }
        }
    }

    /**
     * Holder for the row at index 16. It opens FeedbackFragment from the current fragment.
     */
    class OnClickListenerImpl1 : View.OnClickListener {
        private var value: MineFragment? = null
        fun setValue(value: MineFragment?): OnClickListenerImpl1? {
            this.value = value
            return if (value == null) null else this
        }

        override fun onClick(view: View) {
            IntentStarter.startFragment(IntentStarter(value!!), FeedbackFragment::class.java)
        }
    }

    /**
     * Holder for the row at index 17. It opens PrivacyListFragment.
     */
    class OnClickListenerImpl2 : View.OnClickListener {
        private var value: MineFragment? = null
        fun setValue(value: MineFragment?): OnClickListenerImpl2? {
            this.value = value
            return if (value == null) null else this
        }

        override fun onClick(view: View) {
            val navigator = IntentStarter(value!!)
            // This flag is passed as an extra to PrivacyListFragment.
            navigator.put("personalized_recommendation", true)
            IntentStarter.startFragment(navigator, PrivacyListFragment::class.java)
        }
    }

    /**
     * Holder for the row at index 19. A null hasNewVersion counts as false and only shows the
     * toast.
     */
    class OnClickListenerImpl3 : View.OnClickListener {
        private var value: MineFragment? = null
        fun setValue(value: MineFragment?): OnClickListenerImpl3? {
            this.value = value
            return if (value == null) null else this
        }

        override fun onClick(view: View) {
            val value = this.value!!
            if (value.getViewModel().hasNewVersion.value == true) {
                // MineSyncBlock runs in a coroutine started from the fragment. Nothing waits for
                // it in the click handler.
                value.launch(block = MineSyncBlock(value, null))
            } else {
                Toaster.show(value, "当前已是最新版本")
            }
        }
    }

    /**
     * Holder for the row at index 2. When a user is already logged in, the click does nothing.
     */
    class OnClickListenerImpl4 : View.OnClickListener {
        private var value: MineFragment? = null
        fun setValue(value: MineFragment?): OnClickListenerImpl4? {
            this.value = value
            return if (value == null) null else this
        }

        override fun onClick(view: View) {
            val value = this.value!!
            if (!AhzyAppHelper.isLoggedIn(value.requireContext())) {
                AhzyLoginActivity.start(value)
            }
        }
    }

    /**
     * Holder for the row at index 18. The account settings screen opens only when a stored login
     * user exists; otherwise a warning toast is shown.
     */
    class OnClickListenerImpl5 : View.OnClickListener {
        private var value: MineFragment? = null
        fun setValue(value: MineFragment?): OnClickListenerImpl5? {
            this.value = value
            return if (value == null) null else this
        }

        override fun onClick(view: View) {
            val value = this.value!!
            if (AhzyAppHelper.getLoginUser(value.requireContext()) == null) {
                Toaster.showWarning(value, "未登录")
            } else {
                IntentStarter.startFragment(IntentStarter(value), AccountSettingFragment::class.java)
            }
        }
    }

    /**
     * Handler for the row at index 8. It opens the VIP screen, passing true.
     */
    class Function0Impl1 : () -> Unit {
        private var value: MineFragment? = null
        fun setValue(value: MineFragment?): Function0Impl1? {
            this.value = value
            return if (value == null) null else this
        }

        override fun invoke() {
            VipFragment.open(value!!, true)
        }
    }

    /**
     * Handler for the row at index 20. The dialog reads the record title and content at click
     * time, and either may be null.
     */
    class Function0Impl : () -> Unit {
        private var value: MineFragment? = null
        fun setValue(value: MineFragment?): Function0Impl? {
            this.value = value
            return if (value == null) null else this
        }

        override fun invoke() {
            val value = this.value!!
            val activity = value.requireActivity()
            AIRecordDialog(
                activity,
                value.viewModel.recordTitle.value,
                value.viewModel.recordContent.value
            ).show(Gravity.CENTER)
        }
    }

    /**
     * No included layouts. Only xBanner is registered as an id-only view, at slot 21, and
     * mapBindings fills it into that slot.
     */
    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray? = SparseIntArray()

        init {
            sViewsWithIds!!.put(R.id.xBanner, 21)
        }
    }
}
