/*
 * Keeps the AI creation screen's views in step with AICreateViewModel, AppViewModel and the
 * AICreateActivity click target. Setters and LiveData observers only OR bits into mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the object lock and
 * updates only the views whose inputs changed. The EditText at index 3 writes user edits back into
 * inputText, and the two rewrite-mode chips report clicks through ClickCallback into
 * _internalCallbackOnClick. Button clicks go through cached Function0 wrappers that hold the
 * current activity and reach its view model when fired.
 */
package com.norbetro.aisearch.databinding

import android.content.ClipData
import android.content.ClipboardManager
import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import callback.ClickCallback
import com.hjq.shape.layout.ShapeLinearLayout
import com.hjq.shape.view.ShapeButton
import com.hjq.shape.view.ShapeTextView
import com.norbetro.aisearch.BR
import com.norbetro.aisearch.R
import com.norbetro.aisearch.database.table.AICreate
import com.norbetro.aisearch.ui.activity.AICreateActivity
import com.norbetro.aisearch.ui.view.HeadBar
import com.norbetro.aisearch.util.AccountGuard
import com.norbetro.aisearch.viewmodel.AICreateViewModel
import com.norbetro.aisearch.viewmodel.AppViewModel
import kotlin.jvm.functions.Function0

/**
 * Indexes 1 and 17 to 20 of the mapped view array go to the parent as the head bar, the scroll
 * view and three recycler views. The 8 passed up is the number of LiveData observer slots,
 * matching localFieldId 0 to 7 in onFieldChange.
 */
class ActivityAiCreateBindingImpl private constructor(
    bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>
) : ActivityAiCreateBinding(
    bindingComponent, root, 8,
    bindings[1] as HeadBar?,
    bindings[17] as NestedScrollView?,
    bindings[20] as RecyclerView?,
    bindings[19] as RecyclerView?,
    bindings[18] as RecyclerView?
), ClickCallback.Listener {
    // listeners
    private var mOnClickListenerClickCopyKotlinJvmFunctionsFunction0: Function0Impl? = null
    /**
     * Each wrapper is created on first need in executeBindings and reused after that; only the
     * activity reference inside it is swapped.
     */
    private var mOnClickListenerClickGenerateKotlinJvmFunctionsFunction0: Function0Impl2? = null
    private var mOnClickListenerClickRegenerateKotlinJvmFunctionsFunction0: Function0Impl3? = null
    private var mOnClickListenerClickVipKotlinJvmFunctionsFunction0: Function0Impl1? = null
    // Inverse Binding Event Handlers
    private val mboundView3androidTextAttrChanged: InverseBindingListener =
        object : InverseBindingListener {
            // Runs on every edit of the EditText. It reads the current text and pushes it into
            // inputText, and does nothing while no view model is set or its inputText is null.
            override fun onChange() {
                val textString = TextViewBindingAdapter.getTextString(
                    mboundView3
                )
                val viewModel = mViewModel
                if (viewModel != null) {
                    val inputTextLiveData = viewModel.inputText
                    if (inputTextLiveData != null) {
                        // This write notifies slot 1, so the next rebind sets the same text back.
                        // The library text adapter compares it with the current text and leaves
                        // the view alone when nothing changed, which stops the round trip from
                        // looping.
                        inputTextLiveData.value = textString
                    }
                }
            }
        }
    /**
     * Bits 0x1 to 0x80 mark the eight LiveData slots in onFieldChange order. 0x100 marks
     * appViewModel, 0x200 the click listener, 0x400 viewModel and 0x800 a full invalidation.
     * Higher bits are only set inside executeBindings to record which branch was taken. Starting
     * at -1 sets every bit until init calls invalidateAll.
     */
    private var mDirtyFlags: Long = -1
    private val mboundView0: LinearLayout
    private val mboundView10: TextView
    private val mboundView11: TextView
    private val mboundView12: ShapeLinearLayout
    private val mboundView13: ShapeButton
    private val mboundView14: LinearLayout
    private val mboundView15: ShapeLinearLayout
    private val mboundView16: ShapeLinearLayout
    private val mboundView2: LinearLayout
    private val mboundView3: EditText
    private val mboundView4: TextView
    private val mboundView5: LinearLayout
    private val mboundView6: LinearLayout
    private val mboundView7: ShapeTextView
    private val mboundView8: ShapeTextView
    private val mboundView9: ShapeLinearLayout
    /**
     * The two ClickCallback instances carry source ids 2 and 1 and route clicks on mboundView8 and
     * mboundView7 back to _internalCallbackOnClick.
     */
    private val mCallback2: View.OnClickListener?
    private val mCallback1: View.OnClickListener?

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds)
    )

    init {
        // Clearing each tag removes the layout marker mapBindings used to find the view, once the
        // view is held in a field.
        hbHead.tag = null
        mboundView0 = bindings[0] as LinearLayout
        mboundView0.tag = null
        mboundView10 = bindings[10] as TextView
        mboundView10.tag = null
        mboundView11 = bindings[11] as TextView
        mboundView11.tag = null
        mboundView12 = bindings[12] as ShapeLinearLayout
        mboundView12.tag = null
        mboundView13 = bindings[13] as ShapeButton
        mboundView13.tag = null
        mboundView14 = bindings[14] as LinearLayout
        mboundView14.tag = null
        mboundView15 = bindings[15] as ShapeLinearLayout
        mboundView15.tag = null
        mboundView16 = bindings[16] as ShapeLinearLayout
        mboundView16.tag = null
        mboundView2 = bindings[2] as LinearLayout
        mboundView2.tag = null
        mboundView3 = bindings[3] as EditText
        mboundView3.tag = null
        mboundView4 = bindings[4] as TextView
        mboundView4.tag = null
        mboundView5 = bindings[5] as LinearLayout
        mboundView5.tag = null
        mboundView6 = bindings[6] as LinearLayout
        mboundView6.tag = null
        mboundView7 = bindings[7] as ShapeTextView
        mboundView7.tag = null
        mboundView8 = bindings[8] as ShapeTextView
        mboundView8.tag = null
        mboundView9 = bindings[9] as ShapeLinearLayout
        mboundView9.tag = null
        // Stores this binding on the root view so the binding can be looked up from the view
        // later.
        setRootTag(root)
        // listeners
        mCallback2 = ClickCallback(this, 2)
        mCallback1 = ClickCallback(this, 1)
        // Marks everything dirty, so the first executeBindings fills every view and installs the
        // text watcher and the chip listeners.
        invalidateAll()
    }

    override fun invalidateAll() {
        // This is an assignment, not an OR. 0x800 alone is enough because every input mask tested
        // in executeBindings includes it.
        synchronized(this) {
            mDirtyFlags = 2048
        }
        requestRebind()
    }

    /**
     * Returns true while any bit is set, that is, between a setter or LiveData change and the next
     * executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0.toLong()) {
                true
            } else false
        }
    }

    private fun onChangeViewModelAICreate(
        ViewModelAICreate: MutableLiveData<AICreate?>?, fieldId: Int
    ): Boolean {
        // Only the whole-object notification counts. Any other field id returns false and leaves
        // the flags alone, and each handler below follows the same pattern with its own bit.
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelInput(
        ViewModelInput: MutableLiveData<String?>?, fieldId: Int
    ): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2
                }
                return true
            }
        }
        return false
    }

    /**
     * 0x4 refreshes both the EditText max length and the length counter text.
     */
    private fun onChangeViewModelMaxInput(
        ViewModelMaxInput: MutableLiveData<Int?>?, fieldId: Int
    ): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4
                }
                return true
            }
        }
        return false
    }

    /**
     * Slot 3 observes the answer LiveData held inside the current AICreate value, so answer
     * updates re-render mboundView11 without a new AICreate being set.
     */
    private fun onChangeViewModelAICreateAnswerLiveData(
        ViewModelAICreateAnswerLiveData: MutableLiveData<String?>?, fieldId: Int
    ): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8
                }
                return true
            }
        }
        return false
    }

    /**
     * Slot 4 is registered with typeName in executeBindings, so 0x10 refreshes the head bar title.
     */
    private fun onChangeViewModelTitle(
        ViewModelTitle: MutableLiveData<String?>?, fieldId: Int
    ): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelStatus(
        ViewModelStatus: MutableLiveData<Int?>?, fieldId: Int
    ): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20
                }
                return true
            }
        }
        return false
    }

    /**
     * Slot 6 is registered with rewriteMode in executeBindings, so 0x40 recolours the two chips
     * mboundView7 and mboundView8.
     */
    private fun onChangeViewModelDocFixType(
        ViewModelDocFixType: MutableLiveData<Int?>?, fieldId: Int
    ): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x40
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelType(
        ViewModelType: MutableLiveData<Int?>?, fieldId: Int
    ): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x80
                }
                return true
            }
        }
        return false
    }

    override fun onFieldChange(
        localFieldId: Int, `object`: Any?, fieldId: Int
    ): Boolean {
        // localFieldId is the slot number passed to updateLiveDataRegistration in executeBindings,
        // and each cast matches the LiveData stored in that slot. Unknown slots return false.
        when (localFieldId) {
            0 -> {
                return onChangeViewModelAICreate(`object` as MutableLiveData<AICreate?>?, fieldId)
            }
            1 -> {
                return onChangeViewModelInput(`object` as MutableLiveData<String?>?, fieldId)
            }
            2 -> {
                return onChangeViewModelMaxInput(`object` as MutableLiveData<Int?>?, fieldId)
            }
            3 -> {
                return onChangeViewModelAICreateAnswerLiveData(
                    `object` as MutableLiveData<String?>?,
                    fieldId
                )
            }
            4 -> {
                return onChangeViewModelTitle(`object` as MutableLiveData<String?>?, fieldId)
            }
            5 -> {
                return onChangeViewModelStatus(`object` as MutableLiveData<Int?>?, fieldId)
            }
            6 -> {
                return onChangeViewModelDocFixType(`object` as MutableLiveData<Int?>?, fieldId)
            }
            7 -> {
                return onChangeViewModelType(`object` as MutableLiveData<Int?>?, fieldId)
            }
        }
        return false
    }

    override fun executeBindings() {
        var flag: Long = 0
        // The flags are taken and cleared in one locked step. A change that arrives while views
        // are being updated sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            flag = mDirtyFlags
            mDirtyFlags = 0
        }
        // The variables are read once into locals, so a setter running meanwhile cannot change
        // them halfway through this pass.
        val appViewModel = mAppViewModel
        val listener = mOnClickListener
        val viewModel2 = mViewModel
        // Whether the user is a member decides the label of the generate button
        val vipFlag = flag and 0x900L
        val isVip: Boolean
        if (vipFlag != 0L) {
            // The VIP state is queried again only when appViewModel changes or on full
            // invalidation. A membership change alone does not refresh the label until one of
            // those happens.
            isVip = AccountGuard.isVip()
            if (vipFlag != 0L) {
                // The result is kept in the high bits. 0x40000 for non-members makes the
                // free-count label get built further down.
                flag = if (isVip) {
                    flag or 0x80000L
                } else {
                    flag or 0x40000L
                }
            }
        } else {
            isVip = false
        }
        var copyClick: Function0Impl? = null
        var vipClick: Function0Impl1? = null
        var generateClick: Function0Impl2? = null
        var regenerateClick: Function0Impl3? = null
        // Click wrappers are refreshed only when the listener changes or on full invalidation.
        // With a null listener every local stays null, and the bindThrottleClick calls below
        // receive null.
        if ((flag and 0xa00L) != 0L && listener != null) {
            var copyImpl = mOnClickListenerClickCopyKotlinJvmFunctionsFunction0
            if (copyImpl == null) {
                copyImpl = Function0Impl()
                mOnClickListenerClickCopyKotlinJvmFunctionsFunction0 = copyImpl
            }
            // setValue returns the wrapper itself for a non-null activity, so the same instance is
            // handed out on every rebind.
            copyClick = copyImpl.setValue(listener)
            var vipImpl = mOnClickListenerClickVipKotlinJvmFunctionsFunction0
            if (vipImpl == null) {
                vipImpl = Function0Impl1()
                mOnClickListenerClickVipKotlinJvmFunctionsFunction0 = vipImpl
            }
            vipClick = vipImpl.setValue(listener)
            var generateImpl = mOnClickListenerClickGenerateKotlinJvmFunctionsFunction0
            if (generateImpl == null) {
                generateImpl = Function0Impl2()
                mOnClickListenerClickGenerateKotlinJvmFunctionsFunction0 = generateImpl
            }
            generateClick = generateImpl.setValue(listener)
            var regenerateImpl = mOnClickListenerClickRegenerateKotlinJvmFunctionsFunction0
            if (regenerateImpl == null) {
                regenerateImpl = Function0Impl3()
                mOnClickListenerClickRegenerateKotlinJvmFunctionsFunction0 = regenerateImpl
            }
            regenerateClick = regenerateImpl.setValue(listener)
        }
        var colorFromResourceMboundView8 = 0
        var colorFromResourceMboundView82 = 0
        var colorFromResourceMboundView7 = 0
        var colorFromResourceMboundView72 = 0
        var viewModelInputLengthString: String? = null
        var headTitle: String? = null
        var viewModelStatusValue = 0
        var viewModelAICreateAnswerValue: String? = null
        var isTypeOne = false
        var isTypeTwo = false
        var viewModelMaxLengthUnboxed = 0
        var viewModelAdEnabledValue = false
        var viewModelAICreateQuestion: String? = null
        var viewModelInputValue: String? = null
        // 0xcff covers any of the eight LiveData bits, the viewModel bit or a full invalidation.
        // Without one of them nothing from the view model is recomputed.
        if ((flag and 0xcffL) != 0L) {
            if ((flag and 0xc09L) != 0L) {
                val viewModelAICreate = viewModel2?.aICreate
                // Registering slot 0 with a different LiveData moves the observer to it, and null
                // detaches it when there is no view model. Every updateLiveDataRegistration call
                // below behaves the same way.
                updateLiveDataRegistration(0, viewModelAICreate)
                val viewModelAICreateValue = viewModelAICreate?.value
                if ((flag and 0xc01L) != 0L && viewModelAICreateValue != null) {
                    viewModelAICreateQuestion = viewModelAICreateValue.question
                }
                // The inner answer LiveData is registered again whenever the AICreate value
                // changes, so slot 3 always tracks the current object.
                val viewModelAICreateAnswerLiveData = viewModelAICreateValue?.answerLiveData
                updateLiveDataRegistration(3, viewModelAICreateAnswerLiveData)
                viewModelAICreateAnswerValue = viewModelAICreateAnswerLiveData?.value
            }
            if ((flag and 0xc06L) != 0L) {
                val viewModelInputText = viewModel2?.inputText
                val viewModelMaxLength = viewModel2?.maxLength
                updateLiveDataRegistration(1, viewModelInputText)
                updateLiveDataRegistration(2, viewModelMaxLength)
                viewModelInputValue = viewModelInputText?.value
                val viewModelMaxLengthValue = viewModelMaxLength?.value
                // For example, input "hello" with a max of 500 gives "5/500". A null input counts
                // as length 0.
                viewModelInputLengthString =
                    (viewModelInputValue?.length ?: 0).toString() + "/" + viewModelMaxLengthValue
                // Unboxing happens only when maxLength or the view model changed. Otherwise the
                // value stays 0, and setMaxLength below is skipped by the same mask.
                viewModelMaxLengthUnboxed = if ((flag and 0xc04L) != 0L) {
                    ViewDataBinding.safeUnbox(viewModelMaxLengthValue)
                } else 0
            }
            if ((flag and 0xc10L) != 0L) {
                val typeName = viewModel2?.typeName
                updateLiveDataRegistration(4, typeName)
                headTitle = typeName?.value
            }
            // adEnabledValue is read but never registered, so a change to it alone triggers no
            // rebind. It is picked up on the next viewModel set or full invalidation.
            if ((flag and 0xc00L) != 0L && viewModel2 != null) {
                viewModelAdEnabledValue = viewModel2.adEnabledValue.value as Boolean
            }
            if ((flag and 0xc20L) != 0L) {
                val viewModelStatus = viewModel2?.status
                updateLiveDataRegistration(5, viewModelStatus)
                viewModelStatusValue = ViewDataBinding.safeUnbox(viewModelStatus?.value)
            }
            // Rewrite mode 1 selects the chip in mboundView7 and mode 2 the one in mboundView8.
            // Any other value, including 0 from a null, leaves both chips unselected.
            val rewriteModeFlag = flag and 0xc40L
            if (rewriteModeFlag != 0L) {
                val viewModelRewriteMode = viewModel2?.rewriteMode
                updateLiveDataRegistration(6, viewModelRewriteMode)
                val viewModelRewriteModeValue =
                    ViewDataBinding.safeUnbox(viewModelRewriteMode?.value)
                val isRewriteModeTwo = viewModelRewriteModeValue == 2
                val isRewriteModeOne = viewModelRewriteModeValue == 1
                if (rewriteModeFlag != 0L) {
                    flag = if (isRewriteModeTwo) {
                        flag or 0x2000L or 0x20000L
                    } else {
                        flag or 0x1000L or 0x10000L
                    }
                }
                if ((flag and 0xc40L) != 0L) {
                    flag = if (isRewriteModeOne) {
                        flag or 0x8000L or 0x200000L
                    } else {
                        flag or 0x4000L or 0x100000L
                    }
                }
                // A selected chip uses the same resource id for its stroke and its text. An
                // unselected chip uses the white resource for the stroke and a separate resource
                // id for the text.
                colorFromResourceMboundView8 = ViewDataBinding.getColorFromResource(
                    mboundView8,
                    if (isRewriteModeTwo) 2131034206 else com.kwad.sdk.R.color.white
                )
                colorFromResourceMboundView82 = ViewDataBinding.getColorFromResource(
                    mboundView8,
                    if (isRewriteModeTwo) 2131034206 else 2131034220
                )
                colorFromResourceMboundView7 = if (isRewriteModeOne) {
                    ViewDataBinding.getColorFromResource(mboundView7, 2131034206)
                } else {
                    ViewDataBinding.getColorFromResource(mboundView7, com.kwad.sdk.R.color.white)
                }
                colorFromResourceMboundView72 = if (isRewriteModeOne) {
                    ViewDataBinding.getColorFromResource(mboundView7, 2131034206)
                } else {
                    ViewDataBinding.getColorFromResource(mboundView7, 2131034220)
                }
            }
            // Type 1 shows mboundView5 and type 2 shows mboundView6. Any other value passes false
            // to both.
            if ((flag and 0xc80L) != 0L) {
                val viewModelType = viewModel2?.type
                updateLiveDataRegistration(7, viewModelType)
                val viewModelTypeValue = ViewDataBinding.safeUnbox(viewModelType?.value)
                isTypeOne = viewModelTypeValue == 1
                isTypeTwo = viewModelTypeValue == 2
            }
        }
        var generateText: String? = null
        // The non-member label is the base text with appViewModel's free count in parentheses,
        // using 0 when appViewModel is null.
        if ((flag and 0x40000L) != 0L) {
            generateText = "立即生成（" + (appViewModel?.getFreeCount() ?: 0) + "次）"
        }
        // Members get the plain base label. Without 0x900, generateText becomes null, but the
        // setText on mboundView13 is gated by the same flag, so the button keeps its current text.
        val generateTextFlag = flag and 0x900L
        if (generateTextFlag != 0L) {
            if (isVip) {
                generateText = "立即生成"
            }
        } else {
            generateText = null
        }
        if ((flag and 0xc10L) != 0L) {
            setHeadTitle(hbHead, headTitle)
        }
        if ((flag and 0xc01L) != 0L) {
            TextViewBindingAdapter.setText(mboundView10, viewModelAICreateQuestion)
        }
        if ((flag and 0xc09L) != 0L) {
            bindMarkDownText(mboundView11, viewModelAICreateAnswerValue)
        }
        if ((flag and 0xc00L) != 0L) {
            // The visibility of mboundView12 follows adEnabledValue.
            isShow(mboundView12, viewModelAdEnabledValue, null, null, null)
        }
        if ((flag and 0xa00L) != 0L) {
            // mboundView12 opens the VIP flow, mboundView13 generates, mboundView15 regenerates
            // and mboundView16 copies. All four go through the throttled click adapter.
            bindThrottleClick(mboundView12, vipClick, null)
            bindThrottleClick(mboundView13, generateClick, null)
            bindThrottleClick(mboundView15, regenerateClick, null)
            bindThrottleClick(mboundView16, copyClick, null)
        }
        if ((flag and 0xc20L) != 0L) {
            // One status value drives both show helpers across these four views, so they switch
            // together whenever slot 5 or the view model changes.
            showWithNotResponse(mboundView13, viewModelStatusValue)
            showWithHasResponse(mboundView14, viewModelStatusValue)
            showWithNotResponse(mboundView2, viewModelStatusValue)
            showWithHasResponse(mboundView9, viewModelStatusValue)
        }
        if (generateTextFlag != 0L) {
            TextViewBindingAdapter.setText(mboundView13, generateText)
        }
        if ((flag and 0xc04L) != 0L) {
            // The max length is applied before the text, so the filter for the new limit is
            // already on the EditText when the text is set.
            TextViewBindingAdapter.setMaxLength(mboundView3, viewModelMaxLengthUnboxed)
        }
        if ((flag and 0xc02L) != 0L) {
            TextViewBindingAdapter.setText(mboundView3, viewModelInputValue)
        }
        // These bindings depend on no variable, so they run only on full invalidation. The chip
        // callbacks read mOnClickListener at click time instead of capturing it here.
        if ((flag and 0x800L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(
                mboundView3, null, null, null, mboundView3androidTextAttrChanged
            )
            throttleClick(mboundView7, mCallback1, null)
            throttleClick(mboundView8, mCallback2, null)
        }
        if ((flag and 0xc06L) != 0L) {
            TextViewBindingAdapter.setText(mboundView4, viewModelInputLengthString)
        }
        if ((flag and 0xc80L) != 0L) {
            isShow(mboundView5, isTypeOne, null, null, null)
            isShow(mboundView6, isTypeTwo, null, null, null)
        }
        if ((flag and 0xc40L) != 0L) {
            setShapeStrokeColor(mboundView7, colorFromResourceMboundView7)
            mboundView7.setTextColor(colorFromResourceMboundView72)
            setShapeStrokeColor(mboundView8, colorFromResourceMboundView8)
            mboundView8.setTextColor(colorFromResourceMboundView82)
        }
    }

    /**
     * notifyPropertyChanged uses the same variable id that setVariable accepts before a rebind is
     * scheduled. The 0x100 bit re-checks membership and rebuilds the generate label.
     */
    override fun setAppViewModel(appViewModel: AppViewModel?) {
        mAppViewModel = appViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x100L
        }
        notifyPropertyChanged(1)
        super.requestRebind()
    }

    /**
     * The 0x200 bit rebuilds the four click wrappers around the new activity on the next pass.
     */
    override fun setOnClickListener(onClickListener: AICreateActivity?) {
        mOnClickListener = onClickListener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x200L
        }
        notifyPropertyChanged(13)
        super.requestRebind()
    }

    /**
     * The 0x400 bit re-reads every view model LiveData and moves all eight observer registrations
     * to the new instance.
     */
    override fun setViewModel(viewModel: AICreateViewModel?) {
        mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x400L
        }
        notifyPropertyChanged(21)
        super.requestRebind()
    }

    /**
     * Ids 1, 13 and 21 match the ids in the three setters. Anything else returns false, which
     * tells the caller the variable does not belong to this layout.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            1 -> {
                setAppViewModel(variable as AppViewModel?)
                return true
            }
            13 -> {
                setOnClickListener(variable as AICreateActivity?)
                return true
            }
            21 -> {
                setViewModel(variable as AICreateViewModel?)
                return true
            }
            else -> return false
        }
    }

    /**
     * Source ids 1 and 2 come from the two ClickCallback instances made in init. Each writes its
     * id into the view model's rewrite mode. Clicks before a listener is set are ignored.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        when (sourceId) {
            1 -> { // localize variables for thread safety
                // onClickListener
                val onClickListener = mOnClickListener
                // onClickListener != null
                if (onClickListener != null) {
                    val viewModel = onClickListener.getViewModel() as AICreateViewModel
                    // Writing rewriteMode fires slot 6, so the next rebind recolours both chips
                    // with mode 1 selected.
                    viewModel.rewriteMode.setValue(1)
                }
            }
            2 -> { // localize variables for thread safety
                // onClickListener
                val onClickListener2 = mOnClickListener
                // onClickListener != null
                if (onClickListener2 != null) {
                    val viewModel2 = onClickListener2.getViewModel() as AICreateViewModel
                    viewModel2.rewriteMode.setValue(2)
                }
            }
        }
    }

    /**
     * Copy action bound to mboundView16; it holds the activity handed in by setValue.
     */
    class Function0Impl : Function0<Unit> {
        private var value: AICreateActivity? = null

        // Copies the finished answer to the clipboard
        override fun invoke() {
            // value!! holds when fired from the view, because setValue hands this wrapper out only
            // for a non-null activity.
            val aICreateViewModel = value!!.getViewModel() as AICreateViewModel
            val status = aICreateViewModel.status.value
            val message: String
            // The answer is copied unless status is 2, in which case only the wait toast is shown.
            // With no AICreate value or no answer, the method returns early without copying or
            // showing a toast.
            if (status == null || status != 2) {
                val clipboardManager =
                    aICreateViewModel.context.getSystemService("clipboard") as ClipboardManager
                val viewModelAICreateValue = aICreateViewModel.aICreate.value ?: return
                val answer = viewModelAICreateValue.answer ?: return
                clipboardManager.setPrimaryClip(ClipData.newPlainText("aisearch", answer))
                message = "已复制到剪贴板"
            } else {
                message = "请等待当前回答完毕"
            }
            aICreateViewModel.showToast(message)
        }

        fun setValue(value: AICreateActivity?): Function0Impl? {
            this.value = value
            return if (value == null) null else this
        }
    }

    class Function0Impl1 : Function0<Unit> {

        private var value: AICreateActivity? = null

        override fun invoke() {
            // Passes the activity itself to AccountGuard.openVip.
            AccountGuard.openVip(value!!)
        }

        fun setValue(value: AICreateActivity?): Function0Impl1? {
            this.value = value
            return if (value == null) null else this
        }
    }

    class Function0Impl2 : Function0<Unit> {

        private var value: AICreateActivity? = null

        /**
         * Generate action bound to mboundView13; it runs perform on the activity's view model.
         */
        override fun invoke() {
            val viewModel = value!!.getViewModel() as AICreateViewModel
            viewModel.perform()
        }

        fun setValue(value: AICreateActivity?): Function0Impl2? {
            this.value = value
            return if (value == null) null else this
        }
    }

    class Function0Impl3 : Function0<Unit> {

        private var value: AICreateActivity? = null

        /**
         * Regenerate action bound to mboundView15; it makes the same view model call as the
         * generate action.
         */
        override fun invoke() {
            val viewModel = value!!.getViewModel() as AICreateViewModel
            viewModel.perform()
        }

        fun setValue(value: AICreateActivity?): Function0Impl3? {
            this.value = value
            return if (value == null) null else this
        }
    }

    /**
     * The views listed here carry ids but no expressions. mapBindings places them at indexes 17 to
     * 20 of the 21-slot array, which the constructor passes to the parent.
     */
    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.nsv, 17)
            sViewsWithIds.put(R.id.rv_Answer, 18)
            sViewsWithIds.put(R.id.rv_Doc, 19)
            sViewsWithIds.put(R.id.rv_web, 20)
        }
    }
}
