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
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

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

    /** A request to the stand-in as another client of the account would make it; the answer's body. */
    static String http(String method, String path, String bearer, String body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("cinematics.tmdb.url") + path)
                .openConnection();
        connection.setRequestMethod(method);
        connection.setRequestProperty("Authorization", "Bearer " + bearer);
        if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream()
                : connection.getErrorStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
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
