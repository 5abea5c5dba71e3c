/*
 * Shows short toasts. The fragment overloads use requireContext, so they throw once the fragment
 * is detached, and showWarning looks the same as show.
 */
package toast

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment

object Toaster {
    @JvmStatic
    fun show(context: Context, message: CharSequence) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun show(fragment: Fragment, message: CharSequence) = show(fragment.requireContext(), message)

    @JvmStatic
    fun showWarning(fragment: Fragment, message: CharSequence) = show(fragment.requireContext(), message)
}
