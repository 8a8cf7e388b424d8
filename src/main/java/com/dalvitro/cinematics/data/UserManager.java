/*
 * Declares the user state the app reads and changes: session and access tokens, the linked
 * account, premium and trial status, and display and content preferences.
 * CinematicsMembersInjector hands an instance to the application, and RealmRatingsStore reads
 * isWatchlistVisible to decide whether a rated title leaves the watchlist.
 */
package com.dalvitro.cinematics.data;

import com.dalvitro.cinematics.tmdb.models.Account;

public interface UserManager {

    boolean isReady();

    boolean isPremium();

    boolean isWatchlistVisible();

    boolean isLocked();

    void setLocked(boolean locked);

    boolean isSyncEnabled();

    void setSyncEnabled(boolean enabled);

    boolean isAccountLinked();

    String getLanguage();

    String getRegion();

    boolean isTrialActive();

    boolean isAuthenticated();

    void logout();

    void clearSession();

    String getUserId();

    void setUserId(String userId);

    void setAccount(Account account);

    Account getAccount();

    void setSessionToken(String sessionToken);

    String getSessionToken();

    void refreshSession();

    void setPremium(boolean premium);

    void setBillingAvailable(boolean billingAvailable);

    String getAccessToken();

    void setAccessToken(String accessToken);

    boolean showAdultContent();

    boolean isGridViewEnabled();

    void setGridViewEnabled(boolean enabled);
}
