/*
 * Tests signing in against the server that Jobs.server() starts once for the JVM. The first test
 * goes from the drawer header's sign-in button to LoginActivity and finishes sign-in through
 * SignedIn. It then checks the stored account and tokens, the three sync services started, and the
 * header once the main screen resumes. The second test takes LoginActivity through a refused
 * approval and an unapproved return, and checks that the user stays signed out.
 */
package com.dalvitro.cinematics.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.dalvitro.cinematics.Jobs;
import com.dalvitro.cinematics.R;
import com.dalvitro.cinematics.application.CinematicsApplication;
import com.dalvitro.cinematics.data.UserManager;
import com.dalvitro.cinematics.syncs.FavoritesSync;
import com.dalvitro.cinematics.syncs.RatedSync;
import com.dalvitro.cinematics.syncs.WatchlistSync;
import com.dalvitro.cinematics.ui.activities.LoginActivity;
import com.dalvitro.cinematics.ui.activities.MainActivity;
import com.google.android.material.navigation.NavigationView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * J23 sign in, and J24's account header that shows the result.
 */
@RunWith(RobolectricTestRunner.class)
public class J23SignInTest {

    /**
     * This must run before Robolectric creates the application, so the app's settings already
     * point at the server.
     */
    @BeforeClass
    public static void server() throws Exception {
        Jobs.server();
    }

    /**
     * The drawer's first header view holds both the sign-in button and the signed-in account
     * fields checked below.
     */
    private static View header(MainActivity main) {
        return ((NavigationView) main.findViewById(R.id.nav_view)).getHeaderView(0);
    }

    @Test
    public void J23_signInFromTheDrawerHeader() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        header(main.get()).findViewById(R.id.sign_in).performClick();
        // The click only queues the LoginActivity start; its component is checked here and the
        // activity is not run.
        Intent start = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), start.getComponent().getClassName());

        // Completes sign-in starting from the queued intent.
        SignedIn.signIn(start);

        UserManager user = CinematicsApplication.Companion.fromContext(RuntimeEnvironment.getApplication()).getUserManager();
        assertTrue(user.getAccount().getValid());
        assertFalse(user.getSessionToken().isEmpty());
        assertFalse(user.getAccessToken().isEmpty());
        assertTrue(user.isSyncEnabled());
        Application app = RuntimeEnvironment.getApplication();
        // Services come off the queue in start order, so this also checks the order: rated, then
        // favourites, then watchlist.
        assertEquals(RatedSync.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(FavoritesSync.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(WatchlistSync.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // J24: back on the main screen the header shows the account.
        main.pause().resume();
        // Pausing and resuming makes the screen refresh its header on resume, as on coming back
        // from LoginActivity; the header is looked up again afterwards.
        View header = header(main.get());
        assertEquals(View.VISIBLE, header.findViewById(R.id.account_signed_in_container).getVisibility());
        assertEquals(user.getAccount().getUserName(), ((TextView) header.findViewById(R.id.account_username)).getText().toString());
        assertEquals(user.getAccount().getName(), ((TextView) header.findViewById(R.id.account_name)).getText().toString());
    }

    @Test
    public void J23_aRefusedOrUnapprovedStepLeavesTheUserSignedOut() throws Exception {
        UserManager user = CinematicsApplication.Companion.fromContext(RuntimeEnvironment.getApplication()).getUserManager();
        // The return from the browser, as a VIEW intent on the redirect URL; it is copied below so
        // each step gets its own intent.
        Intent back = new Intent(Intent.ACTION_VIEW, Uri.parse(LoginActivity.REDIRECT_URL));

        // The user refuses the first approval.
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        login.get().findViewById(R.id.sign_in).performClick();
        SignedIn.browserOpened(login);
        // A redirect carrying denied=true is answered right away, so the refusal toast is checked
        // without a looper wait.
        login.newIntent(new Intent(back).setData(Uri.parse(LoginActivity.REDIRECT_URL + "?denied=true")));
        assertEquals(login.get().getString(R.string.SignInRefused), ShadowToast.getTextOfLatestToast());

        // The browser comes back without the page having approved the token.
        login.get().findViewById(R.id.sign_in).performClick();
        SignedIn.browserOpened(login);
        // A plain redirect's failure arrives asynchronously on the main looper, hence the wait for
        // the SignInFailed toast.
        login.newIntent(back);
        Jobs.waitUntil(() -> login.get().getString(R.string.SignInFailed).equals(ShadowToast.getTextOfLatestToast()), 5000);

        // After the failure the login screen stays open and shows the message, and no account or
        // session token is stored.
        assertFalse(login.get().isFinishing());
        assertEquals(login.get().getString(R.string.SignInFailed),
                ((TextView) login.get().findViewById(R.id.login_message)).getText().toString());
        assertEquals(null, user.getAccount());
        assertTrue(user.getSessionToken().isEmpty());
    }
}
