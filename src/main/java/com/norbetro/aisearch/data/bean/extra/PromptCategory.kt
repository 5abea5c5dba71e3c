package com.norbetro.aisearch.data.bean.extra

/**
 * A prompt category's id and name, both defaulted so no arguments are needed.
 */
data class PromptCategory(val id: Int = 0, val name: String = "")
