package ru.alnora.teremoktv.auth;

/**
 * Persistent store for the auth token, user id, premium flag and migration flag.
 */
public interface AuthStorage {
    void clearAuthToken();
    String getAuthToken();
    String getUserId();
    boolean isMigratedToNewAuth();

    boolean isPremium();

    void setAuthToken(String authKey);
    void setMigratedToNewAuth(boolean migratedToNewAuth);
    void setPremium(boolean premium);
    void setUserId(String userId);

    /**
     * DEFAULT is the single Companion instance; Companion declares no members.
     */
    public static final Companion DEFAULT = Companion.INSTANCE;

    // Companion object holder.
    final class Companion {
        static final Companion INSTANCE = new Companion();

        private Companion() {
        }
    }
}
