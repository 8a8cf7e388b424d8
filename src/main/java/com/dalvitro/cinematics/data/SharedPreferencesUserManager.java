package com.dalvitro.cinematics.data;

import android.content.SharedPreferences;

import com.dalvitro.cinematics.tmdb.models.Account;
import com.google.gson.Gson;

import java.util.Locale;

/**
 * UserManager kept in SharedPreferences, so every instance over the same preferences sees the same
 * state, and the state outlives the process. The settings come from the keys the settings screen
 * writes; the account state uses keys of its own.
 */
public class SharedPreferencesUserManager implements UserManager {
    static final String KEY_LANGUAGE = "preference_language";
    static final String KEY_INCLUDE_ADULT = "preference_include_adult";
    static final String KEY_IMAGE_QUALITY = "preference_image_quality";
    static final String KEY_AUTO_REMOVE_WATCHLIST = "preference_auto_remove_watchlist";
    static final String KEY_ENGLISH_TRAILERS = "preference_show_english_trailers";
    static final String KEY_ACCOUNT = "account";
    static final String KEY_SESSION_TOKEN = "session_token";
    static final String KEY_ACCESS_TOKEN = "access_token";
    static final String KEY_USER_ID = "user_id";
    static final String KEY_PREMIUM = "premium";
    static final String KEY_BILLING_AVAILABLE = "billing_available";
    static final String KEY_SYNC_ENABLED = "sync_enabled";
    static final String KEY_LOCKED = "locked";
    static final String KEY_GRID_VIEW = "grid_view";

    /**
     * The language setting's value for "follow the device language".
     */
    static final String DEFAULT_LANGUAGE = "default";

    protected final SharedPreferences preferences;

    private final Gson gson = new Gson();

    public SharedPreferencesUserManager(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * True when an account, a session and an access token are all stored, which every account
     * call needs.
     */
    @Override
    public boolean isReady() {
        return isAccountLinked() && isAuthenticated() && !getAccessToken().isEmpty();
    }

    @Override
    public boolean isPremium() {
        return readBoolean(KEY_PREMIUM, false);
    }

    @Override
    public void setPremium(boolean premium) {
        write(preferences.edit().putBoolean(KEY_PREMIUM, premium));
    }

    @Override
    public void setBillingAvailable(boolean billingAvailable) {
        write(preferences.edit().putBoolean(KEY_BILLING_AVAILABLE, billingAvailable));
    }

    /**
     * The "auto remove watchlist" setting: a rated title leaves the watchlist.
     */
    @Override
    public boolean isWatchlistVisible() {
        return readBoolean(KEY_AUTO_REMOVE_WATCHLIST, false);
    }

    @Override
    public boolean isLocked() {
        return readBoolean(KEY_LOCKED, false);
    }

    @Override
    public void setLocked(boolean locked) {
        write(preferences.edit().putBoolean(KEY_LOCKED, locked));
    }

    @Override
    public boolean isSyncEnabled() {
        return readBoolean(KEY_SYNC_ENABLED, false);
    }

    @Override
    public void setSyncEnabled(boolean enabled) {
        write(preferences.edit().putBoolean(KEY_SYNC_ENABLED, enabled));
    }

    @Override
    public boolean isAccountLinked() {
        return getAccount() != null;
    }

    /**
     * The language setting; "default" or no value gives the device language.
     */
    @Override
    public String getLanguage() {
        String language = readString(KEY_LANGUAGE, DEFAULT_LANGUAGE);
        if (DEFAULT_LANGUAGE.equals(language)) {
            return Locale.getDefault().getLanguage();
        }
        return language;
    }

    /**
     * The image-quality setting ("low", "med", "high" or "x-high") that poster and backdrop URLs
     * are sized by.
     */
    @Override
    public String getRegion() {
        return readString(KEY_IMAGE_QUALITY, "med");
    }

    /**
     * The "show English trailers" setting.
     */
    @Override
    public boolean isTrialActive() {
        return readBoolean(KEY_ENGLISH_TRAILERS, false);
    }

    @Override
    public boolean showAdultContent() {
        return readBoolean(KEY_INCLUDE_ADULT, false);
    }

    @Override
    public boolean isGridViewEnabled() {
        return readBoolean(KEY_GRID_VIEW, false);
    }

    /**
     * The grid/list choice of the main screen's menu.
     */
    @Override
    public void setGridViewEnabled(boolean enabled) {
        write(preferences.edit().putBoolean(KEY_GRID_VIEW, enabled));
    }

    /**
     * True while a v3 session id is stored.
     */
    @Override
    public boolean isAuthenticated() {
        return !getSessionToken().isEmpty();
    }

    /**
     * Forgets the account, both tokens, the user id and the sync switch.
     */
    @Override
    public void logout() {
        write(preferences.edit()
                .remove(KEY_ACCOUNT)
                .remove(KEY_SESSION_TOKEN)
                .remove(KEY_ACCESS_TOKEN)
                .remove(KEY_USER_ID)
                .remove(KEY_SYNC_ENABLED));
    }

    /**
     * Forgets the v3 session id only; the account and the access token stay.
     */
    @Override
    public void clearSession() {
        write(preferences.edit().remove(KEY_SESSION_TOKEN));
    }

    /**
     * Forgets both tokens, so the next sign-in makes a new session; the account stays.
     */
    @Override
    public void refreshSession() {
        write(preferences.edit().remove(KEY_SESSION_TOKEN).remove(KEY_ACCESS_TOKEN));
    }

    /**
     * The callers pass this as the TMDB "language" parameter and compare it with "en": it is the
     * language setting under another name.
     */
    @Override
    public String getUserId() {
        return getLanguage();
    }

    @Override
    public void setUserId(String userId) {
        write(preferences.edit().putString(KEY_LANGUAGE, userId));
    }

    /**
     * Stored as JSON; a null account removes it.
     */
    @Override
    public void setAccount(Account account) {
        if (account == null) {
            write(preferences.edit().remove(KEY_ACCOUNT));
        } else {
            write(preferences.edit().putString(KEY_ACCOUNT, gson.toJson(account)));
        }
    }

    /**
     * Null when no account is stored.
     */
    @Override
    public Account getAccount() {
        String json = readString(KEY_ACCOUNT, null);
        return json == null ? null : gson.fromJson(json, Account.class);
    }

    @Override
    public void setSessionToken(String sessionToken) {
        write(preferences.edit().putString(KEY_SESSION_TOKEN, sessionToken));
    }

    /**
     * The v3 session id, "" when none is stored.
     */
    @Override
    public String getSessionToken() {
        return readString(KEY_SESSION_TOKEN, "");
    }

    /**
     * The v4 access token sent as "Bearer", "" when none is stored.
     */
    @Override
    public String getAccessToken() {
        return readString(KEY_ACCESS_TOKEN, "");
    }

    @Override
    public void setAccessToken(String accessToken) {
        write(preferences.edit().putString(KEY_ACCESS_TOKEN, accessToken));
    }

    protected String readString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    protected boolean readBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    protected void write(SharedPreferences.Editor editor) {
        editor.apply();
    }
}
