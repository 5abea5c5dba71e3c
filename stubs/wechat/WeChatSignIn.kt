// Stand-in for WeChat sign-in (a sign-in service, not rebuilt): it signs in a local user, with
// no real account behind it.
package wechat

import com.welsalia.common.data.bean.User
import java.util.UUID

object WeChatSignIn {
    fun signIn(): User = User("wx-" + UUID.randomUUID().toString().take(8), "微信用户", null, null)
}
