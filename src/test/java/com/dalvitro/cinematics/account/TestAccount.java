package com.dalvitro.cinematics.account;

import com.dalvitro.cinematics.application.CinematicsApplication;
import com.dalvitro.cinematics.data.UserManager;
import com.dalvitro.cinematics.tmdb.models.Account;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Signs the app's user in on the stand-in for the account tests: a v3 session and a v4 access
 * token made through the stand-in's sign-in endpoints, and the account they belong to, put straight
 * into the user state (the sign-in screens are not what these tests are about).
 */
final class TestAccount {

    /** The session and access token of the last sign-in. */
    static String session;
    static String access;

    private TestAccount() {
    }

    /**
     * Calls the stand-in as the signed-in user (path with its query, after the TMDB address): the
     * session is added to the query and the access token goes as the Bearer header.
     */
    static JsonObject api(String method, String path, String body) throws IOException {
        String address = System.getProperty("cinematics.tmdb.url") + path + (path.contains("?") ? "&" : "?")
                + "api_key=k&session_id=" + session;
        return call(method, address, body);
    }

    /** The app's user state. */
    static UserManager userManager() {
        return ((CinematicsApplication) RuntimeEnvironment.getApplication()).userManager;
    }

    /** Signs in and returns the user state. */
    static UserManager signIn() throws IOException {
        String tmdb = System.getProperty("cinematics.tmdb.url");
        String web = System.getProperty("cinematics.tmdb.web.url");

        String token = call("GET", tmdb + "/3/authentication/token/new?api_key=k", null).get("request_token").getAsString();
        call("GET", web + "/authenticate/" + token, null);
        String session = call("GET", tmdb + "/3/authentication/session/new?api_key=k&request_token=" + token, null)
                .get("session_id").getAsString();

        String v4 = call("POST", tmdb + "/4/auth/request_token", "{}").get("request_token").getAsString();
        call("GET", web + "/auth/access?request_token=" + v4, null);
        String access = call("POST", tmdb + "/4/auth/access_token", "{\"request_token\":\"" + v4 + "\"}")
                .get("access_token").getAsString();

        JsonObject account = call("GET", tmdb + "/3/account?api_key=k&session_id=" + session, null);
        UserManager userManager = userManager();
        userManager.setAccount(new Gson().fromJson(account, Account.class));
        userManager.setSessionToken(session);
        userManager.setAccessToken(access);
        TestAccount.session = session;
        TestAccount.access = access;
        return userManager;
    }

    private static JsonObject call(String method, String address, String body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        connection.setRequestMethod(method);
        connection.setInstanceFollowRedirects(false);
        connection.setRequestProperty("Authorization", "Bearer " + (access == null ? "read-access" : access));
        if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        int status = connection.getResponseCode();
        try (InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            if (status >= 400) {
                throw new IOException(method + " " + address + " -> " + status + " " + text);
            }
            return text.trim().startsWith("{") ? new Gson().fromJson(text, JsonObject.class) : new JsonObject();
        }
    }
}
