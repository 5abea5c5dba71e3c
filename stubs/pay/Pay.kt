// Stand-in for the pay SDKs (Alipay, WeChat pay; a billing service, not rebuilt): every payment
// answers unpaid, so no purchase makes a user a member.
package pay

import android.app.Activity

object Pay {
    enum class Result { PAID, UNPAID }

    fun pay(activity: Activity, planId: Int, amount: String): Result = Result.UNPAID
}
