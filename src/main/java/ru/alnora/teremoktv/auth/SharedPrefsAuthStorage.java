package ru.alnora.teremoktv.auth;

import android.content.SharedPreferences;

/**
 * Backs AuthStorage with SharedPreferences. Every setter writes through apply(), which returns
 * before the value reaches disk, but later reads from the same preferences see the new value at
 * once.
 */
public final class SharedPrefsAuthStorage implements AuthStorage {
    private final SharedPreferences preferences;

    public SharedPrefsAuthStorage(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public String getSessionToken() {
        // Null when no token was stored or after clear().
        return this.preferences.getString("auth_token", (String) null);
    }

    @Override
    public void setSessionToken(String token) {
        this.preferences.edit().putString("auth_token", token).apply();
    }

    @Override
    public void setPremium(boolean premium) {
        this.preferences.edit().putBoolean("user_premium", premium).apply();
    }

    @Override
    public void setUserId(String userId) {
        this.preferences.edit().putString("user_id", userId).apply();
    }

    @Override
    public void setUserIdReceived(boolean received) {
        this.preferences.edit().putBoolean("user_migratedToNewAuth", received).apply();
    }

    @Override
    public boolean isPremium() {
        // Returns false until setPremium is first called; isUserIdReceived defaults the same
        // way.
        return this.preferences.getBoolean("user_premium", false);
    }

    @Override
    public void clear() {
        // Removes the token and the user id; the premium and user-id-received flags are kept.
        this.preferences.edit().remove("auth_token").remove("user_id").apply();
    }

    @Override
    public String getUserId() {
        return this.preferences.getString("user_id", (String) null);
    }

    @Override
    public boolean isUserIdReceived() {
        return this.preferences.getBoolean("user_migratedToNewAuth", false);
    }

}
