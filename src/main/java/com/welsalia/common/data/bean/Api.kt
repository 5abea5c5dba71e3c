package com.welsalia.common.data.bean

/** The user's membership on the server. */
data class Member(val vip: Boolean, val expireTime: String?)

/** A membership plan. */
data class Price(val id: Int, val name: String, val price: String, val days: Int)

/** The newest version of the app. */
data class Version(val versionCode: Int, val versionName: String, val url: String?)

data class Feedback(val content: String, val contact: String)
