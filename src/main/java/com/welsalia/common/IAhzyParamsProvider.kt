package com.welsalia.common

/** Implemented by the application: the build's parameters that the common module reads. */
interface IAhzyParamsProvider {
    fun getChannel(): String
}
