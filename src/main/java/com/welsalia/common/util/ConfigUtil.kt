package com.welsalia.common.util

import android.content.Context
import java.util.Properties

/**
 * The app's settings: assets/app_config.properties, where a system property "aisearch.KEY"
 * overrides KEY (the start command and tests set the server's address that way).
 */
object ConfigUtil {
    private val properties = Properties()

    @JvmStatic
    fun init(context: Context) {
        properties.clear()
        context.assets.open("app_config.properties").reader(Charsets.UTF_8).use { properties.load(it) }
    }

    @JvmStatic
    fun get(key: String): String? = System.getProperty("aisearch.$key") ?: properties.getProperty(key)

    /** A switch: true when the setting is "true". */
    @JvmStatic
    fun getSwitch(key: String): Boolean = get(key) == "true"

    /** In unlimited mode the free-search quota is neither counted nor shown. */
    @JvmStatic
    fun isQuotaHidden(): Boolean = getSwitch("unlimited_search")
}
