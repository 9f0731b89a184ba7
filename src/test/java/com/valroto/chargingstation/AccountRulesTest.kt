package com.valroto.chargingstation

import com.blankj.utilcode.util.SPUtils
import com.valroto.chargingstation.entity.LoginModel
import com.valroto.chargingstation.entity.LoginRequest
import com.valroto.chargingstation.event.BackFinish
import com.valroto.chargingstation.request.ApiManager
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import standin.CloudStandIn

/** The rules the account jobs rest on: ApiManager's token refresh and Contants' server URLs. */
@RunWith(RobolectricTestRunner::class)
class AccountRulesTest {
    /**
     * A getter, so each use fetches the default SPUtils instance afresh.
     */
    private val sp get() = SPUtils.getInstance()

    /**
     * Counts BackFinish posts; the tests expect zero when renewal succeeds and more than zero when
     * the session cannot be kept.
     */
    class BackFinishes {
        var count = 0
        @Subscribe
        fun on(e: BackFinish) { count++ }
    }

    private val backFinishes = BackFinishes()

    @Before
    fun fresh() {
        // Clears tokens left in the default preferences by an earlier test.
        sp.clear()
        AppDriver.startCloud()
        CloudStandIn.seedAccount("ann@example.com", "secret1")
        EventBus.getDefault().register(backFinishes)
    }

    @After
    fun done() {
        // EventBus hands BackFinish to the screens on the main looper: let it, or its poster stays busy for later tests.
        AppDriver.idleUntil(100)
        EventBus.getDefault().unregister(backFinishes)
        // Restores the two-hour token lifetime, since one test sets it to zero.
        CloudStandIn.tokenLifetimeMs = 2 * 60 * 60 * 1000L
    }

    /** A session logged in and stored as LoginModel.login stores it. */
    private fun session(): LoginModel {
        val m = runBlocking { ApiManager.api.login(LoginRequest("ann@example.com", CloudStandIn.md5("secret1"), "other")) }.data
        // These three keys are the ones the renewal tests later change or read back.
        sp.put("accessToken", m.accessToken)
        sp.put("expiresTime", m.expiresTime)
        sp.put("refreshToken", m.refreshToken)
        ApiManager.token = m.accessToken
        return m
    }

    private fun userInfo() = runBlocking { ApiManager.apiToken().userInfo() }

    private fun expireAtTheCloud() = synchronized(CloudStandIn.lock) { CloudStandIn.sessions.values.forEach { it.expiresTime = 0 } }

    @Test
    fun tokenIsKeptWhileValidAndRenewedNearItsEndOrWhenRefused() {
        val first = session()
        assertEquals("ann@example.com", userInfo().data.email)
        assertEquals(first.accessToken, ApiManager.token)

        // With 20 seconds left the token counts as near its end, so the call renews first; the new
        // expiry must lie more than 30 seconds ahead.
        sp.put("expiresTime", System.currentTimeMillis() + 20_000)
        assertEquals("ann@example.com", userInfo().data.email)
        val second = ApiManager.token
        assertNotEquals(first.accessToken, second)
        assertEquals(second, sp.getString("accessToken"))
        assertTrue(sp.getLong("expiresTime") - System.currentTimeMillis() > 30_000)

        expireAtTheCloud()
        assertEquals("ann@example.com", userInfo().data.email)
        assertNotEquals(second, ApiManager.token)
        // The refresh token held in memory must match the one stored.
        assertEquals(ApiManager.refreshToken, sp.getString("refreshToken"))
        assertEquals(0, backFinishes.count)
    }

    @Test
    fun refusedRenewalOrARenewedTokenStillRefusedPostsBackFinish() {
        session()
        // With every session gone the refresh token is unknown, so renewal is refused and the call
        // fails with 403.
        synchronized(CloudStandIn.lock) { CloudStandIn.sessions.clear() }
        assertEquals(403, runCatching { userInfo() }.exceptionOrNull().let { (it as HttpException).code() })
        assertTrue(backFinishes.count > 0)

        backFinishes.count = 0
        // A zero lifetime makes each new token expire on issue, so even the renewed token is
        // refused.
        CloudStandIn.tokenLifetimeMs = 0
        val old = session()
        assertTrue(runCatching { userInfo() }.exceptionOrNull() is HttpException)
        // A changed stored refresh token shows that renewal did happen before the retry failed.
        assertNotEquals(old.refreshToken, sp.getString("refreshToken"))
        assertTrue(backFinishes.count > 0)
    }

    @Test
    fun unreachableRenewalFailsTheCallAsUnreachable() {
        session()
        ApiManager.apiToken()
        // Port 1 on the loopback address has nothing listening, so a connection there is refused.
        SPUtils.getInstance("sp_country").put(Contants.SELECT_COUNTRY_KEY_PATH, "127.0.0.1:1")
        // Clearing the cached service makes the next build read the changed host.
        ApiManager.mApiService = null
        expireAtTheCloud()
        // The connect failure reaches the caller as itself, not as an HTTP error, and posts no
        // BackFinish.
        assertTrue(runCatching { userInfo() }.exceptionOrNull() is java.net.ConnectException)
        assertEquals(0, backFinishes.count)
    }

    @Test
    fun cloudHostsGetTlsUrlsAndOtherHostsPlainOnes() {
        // Two cloud hosts expect TLS schemes; the test host and a bare address expect plain ones.
        for ((host, secure) in listOf(Contants.FOREIGN_URL to true, Contants.DOMESTIC_URL to true,
            Contants.TEXT_URL to false, "127.0.0.1:8080" to false)) {
            Contants.BASE_URL = host
            val (http, ws) = if (secure) "https" to "wss" else "http" to "ws"
            assertEquals("$http://$host/", Contants.baseUrl())
            assertEquals("$http://$host/common_release.apk", Contants.downloadApkUrl())
            assertEquals("$ws://$host/p/instant/pub/v1/piles/P1/subscribe", Contants.wsUrl("P1"))
            assertEquals("$ws://$host/p/instant/pub/v1/pileGroups/G1/subscribe", Contants.loadBalanceWsUrl("G1"))
            // The last segment is 36 characters of hex digits and hyphens, the form of a random
            // UUID.
            assertTrue(Contants.bleWsUrl().matches(Regex("$ws://${Regex.escape(host)}/p/instant/pub/v1/messages/[0-9a-f-]{36}")))
        }
        // Each call makes a new id, so two URLs never match.
        assertNotEquals(Contants.bleWsUrl(), Contants.bleWsUrl())
        // A null or empty group id gives no URL at all.
        assertNull(Contants.loadBalanceWsUrl(null))
        assertNull(Contants.loadBalanceWsUrl(""))
    }
}
