package testsupport

import com.ralsavex.hunter.login.vo.UserLoginInfo

/**
 * A login session as an earlier login leaves it (the stored PPU, authorised), and its end; the
 * login singleton outlives one test, so a test that signs in signs out after.
 */
object Session {
    @JvmStatic
    fun signIn() {
        UserLoginInfo.getInstance().setPPU("ppu-of-an-earlier-login", true)
        UserLoginInfo.getInstance().setIsAuthorized(true)
    }

    @JvmStatic
    fun signOut() {
        UserLoginInfo.getInstance().setPPU("", true)
        UserLoginInfo.getInstance().setIsAuthorized(false)
    }
}
