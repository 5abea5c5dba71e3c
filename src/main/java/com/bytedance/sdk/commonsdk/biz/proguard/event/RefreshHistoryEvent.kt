package com.bytedance.sdk.commonsdk.biz.proguard.event

/** EventBus event: the stored history changed, the history list reloads. */
class RefreshHistoryEvent
