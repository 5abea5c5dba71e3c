package com.norbetro.aisearch.data.bean

/** A hot search: its rank, the word and the URL that searches it. */
data class Search(val realpos: Int, val word: String, val url: String)
