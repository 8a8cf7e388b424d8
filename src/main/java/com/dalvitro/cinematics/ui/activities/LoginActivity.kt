package com.dalvitro.cinematics.ui.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import com.dalvitro.cinematics.R
import com.dalvitro.cinematics.application.CinematicsApplication
import com.dalvitro.cinematics.data.FavoritesStore
import com.dalvitro.cinematics.data.UserManager
import com.dalvitro.cinematics.syncs.FavoritesSync
import com.dalvitro.cinematics.syncs.RatedSync
import com.dalvitro.cinematics.syncs.WatchlistSync
import com.dalvitro.cinematics.tmdb.TmdbConstants
import com.dalvitro.cinematics.tmdb.TmdbService
import com.dalvitro.cinematics.tmdb.models.AccessTokenRequest
import com.dalvitro.cinematics.tmdb.models.Account
import com.dalvitro.cinematics.tmdb.models.TokenRequest
import com.trello.rxlifecycle.android.ActivityEvent
import com.trello.rxlifecycle.kotlin.bindUntilEvent
import javax.inject.Inject
import kotterknife.bindView
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Signs the user in to TMDB. The user approves this app twice on TMDB's site in the browser, which
 * sends them back here through [REDIRECT_URL]: first a v4 request token, exchanged for the v4
 * access token, then a v3 request token, exchanged for the v3 session that gives the account.
 * Access token, session and account go to the user state together, account sync is turned on and
 * the rated, favourites and watchlist syncs start; the screen then finishes with RESULT_OK. A
 * refused or failed step leaves the user signed out, with a message.
 */
class LoginActivity : BaseActivity() {

    @Inject
    lateinit var tmdbService: TmdbService
    @Inject
    lateinit var favoriteManager: FavoritesStore
    @Inject
    lateinit var userManager: UserManager

    val message: TextView by bindView(R.id.login_message)

    val progressBar: ProgressBar by bindView(R.id.progress_bar)

    val signInButton: Button by bindView(R.id.sign_in)

    /**
     * The v4 request token the user is asked to approve first.
     */
    private var v4RequestToken: String? = null

    /**
     * The v4 access token, kept here until the whole sign-in has succeeded.
     */
    private var accessToken: String? = null

    /**
     * The v3 request token the user is asked to approve second.
     */
    private var v3RequestToken: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CinematicsApplication.fromContext(this).dataComponent.injectLoginActivity(this)

        // The tokens outlive the activity while the user is in the browser.
        if (savedInstanceState != null) {
            v4RequestToken = savedInstanceState.getString(KEY_V4_REQUEST_TOKEN)
            accessToken = savedInstanceState.getString(KEY_ACCESS_TOKEN)
            v3RequestToken = savedInstanceState.getString(KEY_V3_REQUEST_TOKEN)
        }

        setContentView(R.layout.activity_login)
        setToolbarTitle(getString(R.string.SignIn))

        signInButton.setOnClickListener { requestApproval() }

        if (savedInstanceState == null) {
            handleRedirect(intent)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleRedirect(intent)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(KEY_V4_REQUEST_TOKEN, v4RequestToken)
        outState.putString(KEY_ACCESS_TOKEN, accessToken)
        outState.putString(KEY_V3_REQUEST_TOKEN, v3RequestToken)
        super.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        favoriteManager.close()
        super.onDestroy()
    }

    /**
     * First step: a v4 request token, which the user approves in the browser.
     */
    fun requestApproval() {
        showProgress(true)
        v4RequestToken = null
        accessToken = null
        v3RequestToken = null

        tmdbService.requestTokenV4(TokenRequest(REDIRECT_URL), READ_ACCESS_AUTHORIZATION)
                .bindUntilEvent(this, ActivityEvent.DESTROY)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    if (response.success && response.token.isNotEmpty()) {
                        v4RequestToken = response.token
                        openInBrowser("$webUrl/auth/access?request_token=${response.token}")
                    } else {
                        fail(R.string.SignInFailed)
                    }
                }, { fail(R.string.SignInFailed) })
    }

    /**
     * The browser comes back to [REDIRECT_URL] after each approval; TMDB adds denied=true when the
     * user refused. Any other intent (the plain start of this screen) does nothing here.
     */
    fun handleRedirect(intent: Intent?) {
        val data = intent?.data ?: return
        if (data.scheme != REDIRECT_SCHEME || data.host != REDIRECT_HOST) {
            return
        }

        if (data.getQueryParameter("denied") == "true") {
            fail(R.string.SignInRefused)
            return
        }

        val v4Token = v4RequestToken
        val v3Token = v3RequestToken
        if (v3Token != null) {
            createSession(v3Token)
        } else if (v4Token != null) {
            exchangeAccessToken(v4Token)
        }
    }

    /**
     * Second step: the approved v4 token gives the access token; then a v3 request token, which the
     * user approves in the browser too.
     */
    fun exchangeAccessToken(v4Token: String) {
        showProgress(true)

        tmdbService.requestAccessTokenV4(AccessTokenRequest(v4Token), READ_ACCESS_AUTHORIZATION)
                .flatMap { response ->
                    if (!response.success || response.accessToken.isEmpty()) {
                        Observable.error(IllegalStateException(response.message))
                    } else {
                        accessToken = response.accessToken
                        tmdbService.requestToken()
                    }
                }
                .bindUntilEvent(this, ActivityEvent.DESTROY)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    if (response.success && response.token.isNotEmpty()) {
                        v3RequestToken = response.token
                        openInBrowser("$webUrl/authenticate/${response.token}?redirect_to=${Uri.encode(REDIRECT_URL)}")
                    } else {
                        fail(R.string.SignInFailed)
                    }
                }, { fail(R.string.SignInFailed) })
    }

    /**
     * Last step: the approved v3 token gives the session, and the session the account.
     */
    fun createSession(v3Token: String) {
        showProgress(true)

        tmdbService.createSession(v3Token)
                .flatMap { response ->
                    if (!response.success || response.sessionId.isEmpty()) {
                        Observable.error(IllegalStateException("No session"))
                    } else {
                        tmdbService.accountDetails(response.sessionId).map { account -> Pair(response.sessionId, account) }
                    }
                }
                .bindUntilEvent(this, ActivityEvent.DESTROY)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ (sessionId, account) ->
                    if (account.valid) {
                        signIn(sessionId, account)
                    } else {
                        fail(R.string.SignInFailed)
                    }
                }, { fail(R.string.SignInFailed) })
    }

    /**
     * Stores the sign-in, turns account sync on, starts the syncs and finishes with RESULT_OK.
     */
    fun signIn(sessionId: String, account: Account) {
        userManager.setAccessToken(accessToken!!)
        userManager.setSessionToken(sessionId)
        userManager.setAccount(account)
        userManager.setSyncEnabled(true)

        startService(Intent(this, RatedSync::class.java))
        startService(Intent(this, FavoritesSync::class.java))
        startService(Intent(this, WatchlistSync::class.java))

        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Forgets the tokens, leaves the user signed out and tells them why.
     */
    fun fail(messageId: Int) {
        v4RequestToken = null
        accessToken = null
        v3RequestToken = null
        userManager.logout()

        showProgress(false)
        message.setText(messageId)
        Toast.makeText(this, messageId, Toast.LENGTH_LONG).show()
    }

    fun showProgress(show: Boolean) {
        progressBar.visibility = if (show) View.VISIBLE else View.GONE
        signInButton.isEnabled = !show
    }

    fun openInBrowser(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    companion object {
        const val REDIRECT_SCHEME = "cinematics"
        const val REDIRECT_HOST = "login"

        /**
         * Where TMDB sends the browser after an approval; the manifest routes it to this screen.
         */
        const val REDIRECT_URL = "$REDIRECT_SCHEME://$REDIRECT_HOST"

        /**
         * The v4 token calls are made with the app's read access token.
         */
        const val READ_ACCESS_AUTHORIZATION = "Bearer " + TmdbConstants.API_READ_ACCESS_KEY

        private const val KEY_V4_REQUEST_TOKEN = "v4RequestToken"
        private const val KEY_ACCESS_TOKEN = "accessToken"
        private const val KEY_V3_REQUEST_TOKEN = "v3RequestToken"

        /**
         * TMDB's web site, where the user approves; the system property "cinematics.tmdb.web.url"
         * replaces it when set.
         */
        val webUrl: String
            get() = System.getProperty("cinematics.tmdb.web.url", "https://www.themoviedb.org")
    }
}
