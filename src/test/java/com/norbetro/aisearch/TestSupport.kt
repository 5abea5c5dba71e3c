package com.norbetro.aisearch

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.Gson
import com.welsalia.common.AhzyAppHelper
import com.welsalia.common.data.bean.User
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.net.HttpURLConnection
import java.net.URL
import java.nio.file.Paths

/** Runs the stand-in server on this machine for the tests, and what the tests share. */
object TestSupport {
    private val server = StubServer(Paths.get(System.getProperty("stub.server.dir", "stubs/server")))
    val baseUrl: String

    init {
        val port = server.start(0)
        baseUrl = "http://127.0.0.1:$port/"
        System.setProperty("aisearch.base_url", baseUrl)
    }

    /** Sets the server's state through its test-only admin calls. */
    fun admin(path: String, body: Map<String, Any?>) {
        val connection = URL(baseUrl + path).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use { it.write(Gson().toJson(body).toByteArray()) }
        check(connection.responseCode == 200) { "$path: ${connection.responseCode}" }
        connection.disconnect()
    }

    fun get(path: String): String = URL(baseUrl + path).readText()

    fun signIn(id: String = "u-${System.nanoTime()}"): User {
        val user = User(id, "测试用户", null, null)
        AhzyAppHelper.saveLoginUser(RuntimeEnvironment.getApplication(), user)
        return user
    }

    /** Runs the main looper until [done] holds (answers from the server arrive on it). */
    fun idleUntil(timeoutMs: Long = 5000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    /** The texts of the visible text views under [view]. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
