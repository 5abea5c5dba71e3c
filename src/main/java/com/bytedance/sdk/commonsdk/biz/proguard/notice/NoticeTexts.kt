package com.bytedance.sdk.commonsdk.biz.proguard.notice

object NoticeTexts {
    /** The notice on AI-generated content, shown when the "ai_algorithm_warning" switch is on. */
    @JvmField
    val AI_ALGORITHM_WARNING = "本页内容由AI算法生成，仅供参考，请注意甄别。"
}
