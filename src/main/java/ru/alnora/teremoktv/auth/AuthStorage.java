package ru.alnora.teremoktv.auth;

/**
 * Persistent store for the session token, user id, premium flag and user-id-received flag.
 */
public interface AuthStorage {
    void clear();
    String getSessionToken();
    String getUserId();
    boolean isUserIdReceived();

    boolean isPremium();

    void setSessionToken(String token);
    void setUserIdReceived(boolean received);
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
