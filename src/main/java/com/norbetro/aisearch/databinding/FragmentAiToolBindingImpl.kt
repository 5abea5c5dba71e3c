/*
 * Binds an AI question screen to a fragment (page) and its view model, and supplies the click
 * handlers for its back, generate and copy buttons. Each source of change sets a bit in
 * dirtyFlags: bits 0x1 to 0x40 come from seven observed LiveData fields, 0x100 from setPage, 0x200
 * from setViewModel and 0x400 from invalidateAll. executeBindings takes and clears those bits,
 * reads only the LiveData values whose bits are set, and writes them into the views. The generate
 * handler checks login, input and quota, then starts two coroutines through the view model. Their
 * progress reaches the screen only by writing to the same LiveData fields this binding observes.
 */
package com.norbetro.aisearch.databinding

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import com.norbetro.aisearch.BR
import com.welsalia.base.util.IntentStarter
import com.welsalia.common.AhzyAppHelper
import com.welsalia.common.module.wechatlogin.AhzyLoginActivity
import toast.Toaster
import com.norbetro.aisearch.module.home_page.show.AiToolFragment
import com.norbetro.aisearch.module.home_page.show.AiToolViewModel
import com.norbetro.aisearch.module.mine.vip.VipFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

/**
 * The bindings array comes from mapBindings. Indices 4, 6, 7, 2 and 5 become the superclass view
 * fields. The 7 is the count of observed local fields, matching localFieldIds 0 to 6 in
 * onFieldChange.
 */
class FragmentAiToolBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : FragmentAiToolBinding(bindingComponent, root, 7, bindings[4] as TextView, bindings[6] as LinearLayout, bindings[7] as TextView, bindings[2] as EditText, bindings[5] as ScrollView){
    // Long value indicates views were updated from binding and needs to be refreshed
    private var dirtyFlags = -1L
    // View Reference for handling click events
    private var pageOnClickBackListener: OnClickListenerImpl? = null
    /**
     * Each listener object is created on first use and then reused, with setValue replacing the
     * target it forwards clicks to on each rebind.
     */
    private var pageOnClickAIgenListener: OnClickListenerImpl2? = null
    private var viewModelOnClickCopyListener: OnClickListenerImpl1? = null
    private val boundFrame: FrameLayout
    private val boundDescription: TextView
    private val boundAiGenButton: TextView
    private val boundBackView: LinearLayout
    private val boundTitle: TextView
    private val boundHeader: RelativeLayout
    private val boundCopyButton: TextView
    private val boundAiGenContainer: LinearLayout

    /**
     * mapBindings walks the inflated root and fills an array of 13 views, read by index in the
     * superclass call and in init.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds)
    )

    public override fun executeBindings() {
        // Flags are copied and cleared under the lock, so a change that arrives while the views
        // are being updated sets fresh bits and is handled in the next pass.
        var flags: Long = synchronized(this) {
            val pending = dirtyFlags
            dirtyFlags = 0L
            pending
        }
        val page = mPage
        val viewModel = mViewModel
        var pageBackListener: OnClickListenerImpl? = null
        var pageAiGenListener: OnClickListenerImpl2? = null
        // 0x500 covers a new page or a full invalidate. If page is null, both listeners stay null
        // and the click adapters below receive no handler.
        if ((flags and 0x500L) != 0L && page != null) {
            pageBackListener = (pageOnClickBackListener ?: OnClickListenerImpl().also { pageOnClickBackListener = it }).setValue(page)
            pageAiGenListener = (pageOnClickAIgenListener ?: OnClickListenerImpl2().also { pageOnClickAIgenListener = it }).setValue(page)
        }
        var sampleQuestionIsNull = false
        var sampleQuestion: String? = null
        var title: String? = null
        var loadingTxt: String? = null
        var description: String? = null
        var finished = false
        var freeCountText: String? = null
        var copyListener: OnClickListenerImpl1? = null
        var reportResult: String? = null
        // 0x67f is the union of the seven LiveData bits, the viewModel bit and the full-invalidate
        // bit. Each inner mask adds 0x600, so replacing the view model or invalidating rereads
        // every field.
        if ((flags and 0x67fL) != 0L) {
            if ((flags and 0x601L) != 0L) {
                val sampleQuestionData = viewModel?.question
                // Registering the LiveData in slot 0 routes its later changes to onFieldChange
                // with localFieldId 0, which sets bit 0x1 for the next pass.
                updateLiveDataRegistration(0, sampleQuestionData)
                sampleQuestion = sampleQuestionData?.value
                sampleQuestionIsNull = sampleQuestion == null
                // 0x1000 marks an empty hint, 0x800 a hint built from the sample question
                flags = if (sampleQuestionIsNull) flags or 0x1000L else flags or 0x800L
            }
            if ((flags and 0x602L) != 0L) {
                val titleData = viewModel?.title
                updateLiveDataRegistration(1, titleData)
                title = titleData?.value
            }
            if ((flags and 0x604L) != 0L) {
                val loadingTxtData = viewModel?.resultLoadingText
                updateLiveDataRegistration(2, loadingTxtData)
                loadingTxt = "  " + loadingTxtData?.value
            }
            if ((flags and 0x608L) != 0L) {
                val descriptionData = viewModel?.content
                updateLiveDataRegistration(3, descriptionData)
                description = descriptionData?.value
            }
            if ((flags and 0x610L) != 0L) {
                val finishedData = viewModel?.resultFinished
                updateLiveDataRegistration(4, finishedData)
                // safeUnbox turns a missing Boolean into false, so a null view model or an unset
                // value counts as not finished.
                finished = ViewDataBinding.safeUnbox(finishedData?.value)
            }
            if ((flags and 0x620L) != 0L) {
                val freeCountData = viewModel?.freeCountText
                updateLiveDataRegistration(5, freeCountData)
                // The button label is the fixed prefix followed by the free-count text; for
                // example, a value of "(3)" gives "确认生成(3)".
                freeCountText = "确认生成" + freeCountData?.value
            }
            if ((flags and 0x600L) != 0L && viewModel != null) {
                copyListener = (viewModelOnClickCopyListener ?: OnClickListenerImpl1().also { viewModelOnClickCopyListener = it }).setValue(viewModel)
            }
            if ((flags and 0x640L) != 0L) {
                val reportResultData = viewModel?.result
                updateLiveDataRegistration(6, reportResultData)
                reportResult = reportResultData?.value
            }
        }
        // Hint selection works like this: a question of "abc" gives "例如：abc", and a null question
        // gives an empty hint. When no 0x601 bit is set, the hint stays null and is not written,
        // because the write below uses the same mask.
        var sampleHint: String? = if ((flags and 0x800L) != 0L) "例如：" + sampleQuestion else null
        if ((flags and 0x601L) != 0L) {
            if (sampleQuestionIsNull) {
                sampleHint = ""
            }
        } else {
            sampleHint = null
        }
        if ((flags and 0x604L) != 0L) {
            TextViewBindingAdapter.setText(ResultLoadingTxt, loadingTxt)
        }
        // Corner radii are applied only on a full invalidate (0x400), since they depend on no
        // variable.
        if ((flags and 0x400L) != 0L) {
            roundCorners(content, 10.0f)
            roundCorners(etImportText, 10.0f)
            roundCorners(boundHeader, 10.0f)
            roundCorners(boundAiGenContainer, 34.0f)
            roundCorners(scrollView, 10.0f)
        }
        if ((flags and 0x640L) != 0L) {
            TextViewBindingAdapter.setText(contenttest, reportResult)
        }
        if ((flags and 0x601L) != 0L) {
            etImportText.hint = sampleHint
        }
        if ((flags and 0x608L) != 0L) {
            TextViewBindingAdapter.setText(boundDescription, description)
        }
        if ((flags and 0x620L) != 0L) {
            TextViewBindingAdapter.setText(boundAiGenButton, freeCountText)
        }
        if ((flags and 0x500L) != 0L) {
            // The back and generate handlers are reattached whenever the page changes or on a full
            // invalidate, even when the listeners are null.
            throttleClick(boundAiGenButton, pageAiGenListener, null)
            throttleClick(boundBackView, pageBackListener, null)
        }
        if ((flags and 0x602L) != 0L) {
            TextViewBindingAdapter.setText(boundTitle, title)
        }
        if ((flags and 0x610L) != 0L) {
            // The finished flag drives isShow, so the copy button follows resultFinished each time
            // that LiveData changes.
            isShow(boundCopyButton, finished, null, null, null)
        }
        if ((flags and 0x600L) != 0L) {
            throttleClick(boundCopyButton, copyListener, null)
        }
    }

    /**
     * Each onChange method serves one observed LiveData. A fieldId of 0 sets that field's dirty
     * bit and returns true, so the base class schedules a rebind; any other fieldId is ignored and
     * returns false.
     */
    private fun onChangeViewModelContent(data: MutableLiveData<String>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelFreeCountText(data: MutableLiveData<String>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelQuestion(data: MutableLiveData<String>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelResult(data: MutableLiveData<String>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelResultFinished(data: MutableLiveData<Boolean>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelResultLoadingText(data: MutableLiveData<String>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelTitle(data: MutableLiveData<String>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    /**
     * The flags are set to 0x400 alone instead of OR-ing it in. Every mask in executeBindings
     * other than the derived 0x800 and 0x1000 hint bits includes 0x400, so this single bit causes
     * a full rebind.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x400L
        }
        requestRebind()
    }

    /**
     * Each localFieldId matches the slot passed to updateLiveDataRegistration in executeBindings.
     * A mismatch would set the wrong dirty bit and refresh the wrong view.
     */
    @Suppress("UNCHECKED_CAST")
    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onChangeViewModelQuestion(obj as MutableLiveData<String>?, fieldId)
            1 -> onChangeViewModelTitle(obj as MutableLiveData<String>?, fieldId)
            2 -> onChangeViewModelResultLoadingText(obj as MutableLiveData<String>?, fieldId)
            3 -> onChangeViewModelContent(obj as MutableLiveData<String>?, fieldId)
            4 -> onChangeViewModelResultFinished(obj as MutableLiveData<Boolean>?, fieldId)
            5 -> onChangeViewModelFreeCountText(obj as MutableLiveData<String>?, fieldId)
            6 -> onChangeViewModelResult(obj as MutableLiveData<String>?, fieldId)
            else -> false
        }
    }

    /**
     * Returns false for any variable id other than view, page and viewModel, so the caller can
     * tell the value was not taken.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            BR.view -> {
                setView(variable as View?)
            }
            BR.page -> {
                setPage(variable as AiToolFragment?)
            }
            BR.viewModel -> {
                setViewModel(variable as AiToolViewModel?)
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    /**
     * Bit 0x100 rebinds only the back and generate click handlers.
     */
    override fun setPage(page: AiToolFragment?) {
        this.mPage = page
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x100L
        }
        notifyPropertyChanged(BR.page)
        super.requestRebind()
    }

    /**
     * Only stores the view. No dirty bit is set and no rebind is requested, because no binding
     * expression here reads it.
     */
    override fun setView(view: View?) {
        this.mView = view
    }

    /**
     * Bit 0x200 is in every view-model mask, so a new view model rereads all seven LiveData fields
     * and rebinds the copy handler.
     */
    override fun setViewModel(viewModel: AiToolViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x200L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    /**
     * Returns true while any bit is still set, including the derived hint bits.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    // Listener Stub Implementations
    class OnClickListenerImpl : View.OnClickListener {
        private var value: AiToolFragment? = null
        /**
         * Returns null rather than this when given null. A missing page then gives no click
         * handler, instead of one that would fail on the non-null assertion in onClick.
         */
        fun setValue(value: AiToolFragment?): OnClickListenerImpl? {
            this.value = value
            return if (value == null) null else this
        }

        // Leaves the page
        override fun onClick(view: View) {
            val value = this.value!!
            value.goBack()
        }

    }

    class OnClickListenerImpl1 : View.OnClickListener {
        private var value: AiToolViewModel? = null
        fun setValue(value: AiToolViewModel?): OnClickListenerImpl1? {
            this.value = value
            return if (value == null) null else this
        }

        // Copies the generated answer once generation has finished
        override fun onClick(view: View) {
            val value = this.value!!
            // Only an explicit false counts as unfinished; a null finished value falls through to
            // the copy branch.
            val unfinished = value.resultFinished.value == false
            val context = value.context
            val msg = if (unfinished) {
                "宝~ai生成内容还未结束，请你等一等呀~"
            } else {
                val txt = value.result.value!!
                val cmb = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                //创建ClipData对象
                val clipData = ClipData.newPlainText("code", txt)
                //添加ClipData对象到剪切板中
                cmb.setPrimaryClip(clipData)
                "宝~内容已经复制啦"
            }
            // A single toast call reports either outcome, waiting or copied.
            Toaster.show(context, msg)
        }

    }

    class OnClickListenerImpl2 : View.OnClickListener {
        private var value: AiToolFragment? = null
        fun setValue(value: AiToolFragment?): OnClickListenerImpl2? {
            this.value = value
            return if (value == null) null else this
        }

        // Checks login, input and free count, then starts generating an answer
        override fun onClick(view: View) {
            val value = this.value!!
            // When the user is not logged in, the handler shows a prompt and opens the login
            // screen without reading the input or the free count.
            val loggedIn = AhzyAppHelper.isLoggedIn(value.requireContext())
            if (!loggedIn) {
                Toaster.show(value, "请您先登陆哦~")
                AhzyLoginActivity.start(value.requireContext())
            } else {
                val str = value.mViewBinding.etImportText.text
                // Rejections are checked in order: empty input, then more than 2000 characters,
                // then the quota. The first two become msg, which the single toast after this
                // chain shows.
                val msg = if (str.isEmpty()) {
                    "请输入您想问的问题哦"
                } else if (value.mViewBinding.etImportText.text.length > 2000) {
                    "宝~输入的文字太多啦!"
                } else {
                    val viewModel = value.viewModel
                    //刷新次数
                    viewModel.refreshFreeCount()
                    // 判断vip
                    if (!AhzyAppHelper.isVip(value.requireContext())) {
                        // A non-VIP user with zero or fewer free uses is sent to VipFragment. The
                        // return skips the toast at the end, because its own message is already
                        // shown.
                        if (viewModel.freeCount.value!!.toInt() <= 0) {
                            Toaster.show(value, "免费次数已经用完了哦")
                            val intent = IntentStarter(value).also { it.put("from_guide", false) }
                            IntentStarter.startFragment(intent, VipFragment::class.java)
                            return
                        }
                    }
                    val inputText = value.mViewBinding.etImportText.text.toString()
                    // resultFinished is reset to false before any text arrives, so the copy
                    // handler refuses while the new answer is being shown.
                    viewModel.resultFinished.value = false
                    viewModel.answer.value = inputText
                    // The first coroutine runs on Main under a 10-second limit (10 * 1000 ms). It
                    // calls generateReport with an empty string, then sets the first loading text.
                    // Its job is passed to generateFeed, and the second coroutine cancels it.
                    val job = viewModel.launch(Dispatchers.Main) {
                        withTimeout(10 * 1000L) {
                            viewModel.generateReport("").also {
                                viewModel.resultLoadingText.value = "内容生成分析中"
                            }
                        }
                    }
                    viewModel.launch {
                        try {
                            val result = viewModel.generateFeed(inputText, job)
                            if (result != null) {
                                // Shows the answer one character at a time
                                val shown = StringBuilder()
                                // At 20 ms per character, a 100-character answer takes about 2
                                // seconds to appear. Each step writes the whole prefix so far to
                                // result, which the binding shows through slot 6.
                                for (char in result) {
                                    delay(20L)
                                    shown.append(char)
                                    viewModel.result.value = shown.toString()
                                    viewModel.resultLoadingText.value = "内容生成中"
                                }
                                // Only a non-null result marks the answer finished. A null result
                                // leaves resultFinished false and only cancels the first job.
                                viewModel.resultFinished.value = true
                            }
                            job.cancel()
                        } catch (ex: RuntimeException) {
                            ex.printStackTrace()
                            viewModel.resultLoadingText.value = "内容生成失败"
                            job.cancel()
                        }
                    }
                    // Returning skips the toast below, which is only for rejection messages.
                    return
                }
                Toaster.show(value, msg)
            }

        }

    }

    /**
     * Both lookup tables are null, so mapBindings finds the views without included layouts or an
     * id table.
     */
    companion object {
        // IncludedLayouts
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray? = null
    }

    /**
     * Clears the view tags, tags the root with this binding, and schedules the first full bind
     * through invalidateAll, which replaces the initial -1 with 0x400.
     */
    init {
        // initialize components
        ResultLoadingTxt.setTag(null)
        content.setTag(null)
        contenttest.setTag(null)
        etImportText.setTag(null)
        boundFrame = bindings[0] as FrameLayout
        boundFrame.setTag(null)
        boundDescription = bindings[1] as TextView
        boundDescription.setTag(null)
        boundAiGenButton = bindings[10] as TextView
        boundAiGenButton.setTag(null)
        boundBackView = bindings[11] as LinearLayout
        boundBackView.setTag(null)
        boundTitle = bindings[12] as TextView
        boundTitle.setTag(null)
        boundHeader = bindings[3] as RelativeLayout
        boundHeader.setTag(null)
        boundCopyButton = bindings[8] as TextView
        boundCopyButton.setTag(null)
        boundAiGenContainer = bindings[9] as LinearLayout
        boundAiGenContainer.setTag(null)
        scrollView.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

}
