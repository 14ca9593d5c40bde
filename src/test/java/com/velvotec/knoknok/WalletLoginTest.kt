/*
 * Drives the wallet sign-up and import screens under Robolectric against the test server, and
 * checks the wallet and user each flow leaves behind. A test taps a view, waits with opens for the
 * intent it starts, and builds that screen with follow, so it walks screen by screen as a user
 * does. call posts forms straight to the server to make the wallets and accounts that the app then
 * imports. toast reads the message shown for a refused input.
 */
package com.velvotec.knoknok

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.velvotec.knoknok.bean.user.User
import com.velvotec.knoknok.login.data.WalletType
import com.velvotec.knoknok.login.ui.CompleteInfoActivity
import com.velvotec.knoknok.login.ui.KeyAndWordsActivity
import com.velvotec.knoknok.login.ui.LoginMethodActivity
import com.velvotec.knoknok.login.ui.SelectKeyAndWordsActivity
import com.velvotec.knoknok.login.ui.SelectNetworkActivity
import com.velvotec.knoknok.manger.BlockchainManager
import com.velvotec.knoknok.manger.UserManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast

/** Wallet sign-up / log-in: a new wallet, or one imported by private key or by mnemonic. */
class WalletLoginTest : AppTest() {

    /** The wallet manager keeps the last wallet in memory beside the cleared storage. */
    @Before
    fun forgetWallet() = listOf("currWalletData", "mSaveWalletData").forEach {
        // The fields are looked up by name, so renaming either one in BlockchainManager makes
        // getDeclaredField throw before every test.
        BlockchainManager::class.java.getDeclaredField(it).apply { isAccessible = true }.set(BlockchainManager.instanct, null)
    }

    /**
     * Waits for [from] to start an activity and fails unless that activity targets [cls]. The
     * intent is returned so follow can build the screen with the intent's extras.
     */
    private fun opens(from: Activity, cls: Class<*>): Intent {
        var next: Intent? = null
        waitFor { nextStarted(from)?.also { next = it } != null }
        assertEquals(cls.name, next!!.component!!.className)
        return next!!
    }

    private fun <T : Activity> follow(from: Activity, cls: Class<T>): T =
        Robolectric.buildActivity(cls, opens(from, cls)).setup().get()

    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()
    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /**
     * Waits for a toast and returns its text. When getTextOfLatestToast gives null or empty text,
     * the text is read from the toast's message view instead.
     */
    private fun toast(): String? {
        waitFor { ShadowToast.getLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()?.takeIf { it.isNotEmpty() }
            ?: ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
    }

    /** The server's data for a form POST to [path], as the app's calls get it. */
    private fun call(path: String, form: String): JsonObject {
        val conn = java.net.URL(server.baseUrl() + path).openConnection() as java.net.HttpURLConnection
        conn.requestMethod = "POST"
        conn.doOutput = true
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        conn.outputStream.use { it.write(form.toByteArray()) }
        // Throws unless the body is JSON with an object under data, which fails the test at once.
        return JsonParser.parseString(conn.inputStream.reader().readText()).asJsonObject["data"].asJsonObject
    }

    /** The import screen the link screen of [type] opens through the row [row]. */
    private fun importScreen(type: Int, row: Int): KeyAndWordsActivity {
        val networks = launch(SelectNetworkActivity::class.java).get()
        networks.click(type)
        val link = follow(networks, SelectKeyAndWordsActivity::class.java)
        link.click(row)
        return follow(link, KeyAndWordsActivity::class.java)
    }

    @Test
    fun newWalletOnTheChosenNetworkSignsUpAndOpensProfileCompletion() {
        val methods = launch(LoginMethodActivity::class.java).get()
        methods.click(R.id.btnWallet)
        val networks = follow(methods, SelectNetworkActivity::class.java)
        networks.click(R.id.llBsc)
        val link = follow(networks, SelectKeyAndWordsActivity::class.java)
        assertEquals(link.getString(R.string.link_polygon_wallet, "BSC"), link.findViewById<TextView>(R.id.tvTitle).text.toString())
        link.click(R.id.llCreateWallet)
        follow(link, CompleteInfoActivity::class.java)
        val wallet = BlockchainManager.instanct.currData!!
        assertEquals(WalletType.BSC.value, BlockchainManager.instanct.walletType)
        // A wallet created here must still be marked for mnemonic backup.
        assertTrue(wallet.needBackupMnemonic)
        // Wallets are keyed by login method and address, and the account found there must be the
        // one now logged in.
        val user = server.store().wallets["6:${wallet.address}"]!! // LoginMethod.BSC
        assertEquals(user.id, UserManager.getInstanct().getUserId())
    }

    @Test
    fun privateKeyImportLogsIntoTheWalletsAccountAndAWrongKeyIsRefused() {
        // Any 64-character hex key will do: the server derives the address from it below, and the
        // import must reach the same address.
        val key = "ab".repeat(32)
        val address = call("knoknok/blockchain-rest/generate-wallet-privatekey", "walletType=3&privatekey=$key")["address"].asString
        // Logging in with that address makes the account that the import must join instead of
        // signing up anew.
        val owner = Gson().fromJson(call("user/user-rest/login", "loginMethod=4&unionId=$address"), User::class.java)
        // With a complete profile, a successful import goes to MainActivity, not to
        // CompleteInfoActivity as in the mnemonic tests.
        server.store().users[owner.userId]!!.apply { completeBaseInfo = true; completeAvatar = true }
        val screen = importScreen(R.id.llPolygon, R.id.llPrivateKey)
        screen.type(R.id.etContent, "not a key")
        screen.click(R.id.btnNext)
        assertEquals("4000invalid private key", toast())
        // A refused key opens no screen and keeps no wallet.
        assertNull(nextStarted(screen))
        assertNull(BlockchainManager.instanct.currData)
        screen.type(R.id.etContent, key)
        screen.click(R.id.btnNext)
        opens(screen, MainActivity::class.java)
        assertEquals(address, BlockchainManager.instanct.currData!!.address)
        // The user id from the first login shows that the import joined that account.
        assertEquals(owner.userId, UserManager.getInstanct().getUserId())
    }

    @Test
    fun mnemonicImportRestoresTheSameWalletAndAWrongOneIsRefused() {
        // The server's fresh wallet supplies the right mnemonic and the address the import must
        // restore.
        val made = call("knoknok/blockchain-rest/generate-wallet", "walletType=1")
        val screen = importScreen(R.id.llAptos, R.id.llMnemonic)
        screen.type(R.id.etContent, "apple river")
        screen.click(R.id.btnNext)
        assertEquals("4000invalid mnemonic", toast())
        assertNull(nextStarted(screen))
        screen.type(R.id.etContent, made["mnemonic"].asString)
        screen.click(R.id.btnNext)
        // Unlike the private-key test, no completed profile exists here, so the import ends on
        // profile completion.
        follow(screen, CompleteInfoActivity::class.java)
        val address = made["address"].asString
        assertEquals(address, BlockchainManager.instanct.currData!!.address)
        assertEquals(WalletType.APTOS.value, BlockchainManager.instanct.walletType)
        assertEquals(server.store().wallets["5:$address"]!!.id, UserManager.getInstanct().getUserId()) // LoginMethod.Aptos
    }

    @Test
    fun mnemonicWithExtraSpacesAndALineBreakRestoresTheSameWallet() {
        val made = call("knoknok/blockchain-rest/generate-wallet", "walletType=1")
        val screen = importScreen(R.id.llAptos, R.id.llMnemonic)
        // a leading space, double spaces and a trailing line break, as a pasted mnemonic may have
        screen.type(R.id.etContent, " " + made["mnemonic"].asString.replace(" ", "  ") + "\n")
        screen.click(R.id.btnNext)
        follow(screen, CompleteInfoActivity::class.java)
        // Matching the server's address shows that the padded text restored that wallet, rather
        // than being refused or giving another one.
        assertEquals(made["address"].asString, BlockchainManager.instanct.currData!!.address)
    }
}
