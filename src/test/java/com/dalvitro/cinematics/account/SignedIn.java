package com.dalvitro.cinematics.account;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.dalvitro.cinematics.Jobs;
import com.dalvitro.cinematics.R;
import com.dalvitro.cinematics.ui.activities.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Signs the user in as the app does: LoginActivity asks for approval twice, the user's browser
 * opens each approval page on the stand-in and comes back through the redirect.
 */
final class SignedIn {

    private SignedIn() {
    }

    /** Runs the whole sign-in on a LoginActivity started with the given intent. */
    static ActivityController<LoginActivity> signIn(Intent start) throws IOException {
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class, start).setup();
        login.get().findViewById(R.id.sign_in).performClick();
        for (int approval = 0; approval < 2; approval++) {
            login.newIntent(approve(browserOpened(login)));
        }
        Jobs.waitUntil(() -> login.get().isFinishing(), 5000);
        return login;
    }

    /** The next page the activity opened in the browser. */
    static String browserOpened(ActivityController<LoginActivity> login) {
        Intent[] opened = new Intent[1];
        Jobs.waitUntil(() -> (opened[0] = shadowOf(login.get()).getNextStartedActivity()) != null, 5000);
        return opened[0].getDataString();
    }

    /** Opens an approval page as the browser would; the intent it redirects to. */
    static Intent approve(String page) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(page).openConnection();
        connection.setInstanceFollowRedirects(false);
        connection.getResponseCode();
        String location = connection.getHeaderField("Location");
        connection.disconnect();
        return new Intent(Intent.ACTION_VIEW, Uri.parse(location));
    }
}
