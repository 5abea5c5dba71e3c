package com.bytedance.sdk.commonsdk.biz.proguard.bf

/** EventBus event: the stored history changed, the history list reloads. */
class b
