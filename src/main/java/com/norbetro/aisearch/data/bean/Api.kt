package com.norbetro.aisearch.data.bean

/** The hot-search answer. */
data class HotSearch(val data: HotSearchData)

data class HotSearchData(val realtime: List<HotWord>?)

data class HotWord(val realpos: Int, val word: String)

/** The user's search quota; error_code 0 is success. */
data class Quota(val quota_left: Int, val error_code: Int, val error_msg: String?)

data class ToolDetail(val id: Int, val name: String?, val prompt: String?)

data class ToolInput(val input: String)

data class ToolAnswer(val answer: String)
