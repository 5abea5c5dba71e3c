package com.norbetro.aisearch

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.welsalia.base.util.FragmentContainerActivity
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration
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

    /** Runs the main looper, its clock going on, until [done] holds (server answers arrive on it). */
    fun idleUntil(timeoutMs: Long = 5000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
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

    /** Opens [page] as IntentStarter.startFragment does: hosted in the container activity. */
    fun open(page: Class<out Fragment>, args: Bundle = Bundle()): FragmentContainerActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), FragmentContainerActivity::class.java)
            .putExtras(args).putExtra(FragmentContainerActivity.EXTRA_FRAGMENT, page.name)
        return Robolectric.buildActivity(FragmentContainerActivity::class.java, intent).setup().get()
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Fragment> page(activity: FragmentContainerActivity): T =
        activity.supportFragmentManager.fragments.first() as T

    /** The fragment class that an intent to the container activity opens. */
    fun pageOf(intent: Intent?): String? = intent?.getStringExtra(FragmentContainerActivity.EXTRA_FRAGMENT)

    /** The view of item [position], after laying the list out. */
    fun item(list: RecyclerView, position: Int): android.view.View {
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** A network with the INTERNET capability, or none. */
    fun network(connected: Boolean) {
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (connected) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    /** The visible text view under [view] whose text starts with [prefix]. */
    fun viewWithText(view: View, prefix: String): TextView? = when {
        view.visibility != View.VISIBLE -> null
        view is TextView -> view.takeIf { it.text.startsWith(prefix) }
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { viewWithText(view.getChildAt(it), prefix) }
        else -> null
    }
}
