/*
 * The Recorder interceptor logs one line per finished HTTP exchange into a bounded shared deque.
 * The activity prints one snapshot of it, when it is created.
 */
package com.welsalia.common.module.mine.httplog

import android.os.Bundle
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import okhttp3.Interceptor
import okhttp3.Response

/** The log of the app's HTTP requests (opened in the "test" channel). */
class HttpLogActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ScrollView(this).apply {
            addView(TextView(this@HttpLogActivity).apply { text = Recorder.lines().joinToString("\n") })
        })
    }

    /** Keeps the last requests of the app's HTTP client. */
    object Recorder : Interceptor {
        private const val MAX = 200
        private val lines = ArrayDeque<String>()

        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            // The line is logged after proceed, so a request that throws leaves no line.
            val response = chain.proceed(request)
            // Locking on lines keeps appends and snapshots from different threads consistent.
            // Adding the 201st line drops the oldest one, so at most 200 lines are kept.
            synchronized(lines) {
                lines.addLast("${request.method()} ${request.url()} -> ${response.code()}")
                if (lines.size > MAX) lines.removeFirst()
            }
            return response
        }

        fun lines(): List<String> = synchronized(lines) { lines.toList() }
    }
}
