package ru.alnora.teremoktv.common;

import d.f.b.DefaultConstructorMarker;
import d.f.b.Intrinsics;
import d.k.g_2;

import ru.alnora.teremoktv.auth.AuthStorage;

import okhttp3.ae;
import okhttp3.ag;
import okhttp3.x;

public final class AuthInterceptor implements x {

    public static final AuthInterceptor.Companion FACTORY = new AuthInterceptor.Companion(null);
    private static final String[] AUTH_FREE_PATHS;
    private String sessionToken;
    private String userId;
    private final AuthStorage storage;

    /**
     * No x-user-id is sent until a user id is known. It is also skipped for paths matching an
     * AUTH_FREE_PATHS entry.
     */
    private final boolean needsAuth(ae request) {
        if (userId == null) {
            return false;
        } else {
            String path = request.d().f();
            for (String freePath : AUTH_FREE_PATHS) {
                if (g_2.b((CharSequence) path, (CharSequence) freePath, false, 2, null)) {
                    return false;
                }
            }

            return true;
        }
    }

    @Override
    public ag a(x.a_2 chain) throws Throwable {
        Intrinsics.b(chain, "chain");
        ae request = chain.a();
        ae.a_2 builder = request.b();
        if (this.needsAuth(request)) {
            String currentUserId = userId;
            if(currentUserId == null) {
                Intrinsics.a();
            }
            builder.b("x-user-id", currentUserId);
        }

        if (sessionToken != null) {
            builder.b("X-Session-ID", sessionToken);
            ae newRequest = builder.a();
            request = newRequest;
        }

        // X-Session-ID and x-user-id response headers overwrite the current values and are
        // persisted. This lets the server replace either value on any response.
        ag response = chain.a(request);
        String sessionHeader = ag.a(response, "X-Session-ID", null, 2, null);
        if (sessionHeader != null) {
            this.setSessionToken(sessionHeader);
        }

        String userIdHeader = ag.a(response, "x-user-id", null, 2, null);
        if (userIdHeader != null) {
            this.setUserId(userIdHeader);
        }

        return response;
    }


    public final void setSessionToken(String token) {
        Intrinsics.b(token, "token");
        this.sessionToken = token;
        this.storage.setSessionToken(token);
    }

    // Once a user id has been received, it decides the login state; before that the session token does
    public final boolean isLoggedIn() {
        String currentUserId = this.userId;
        // A user id matching "0" counts as not logged in.
        boolean hasUserId = currentUserId != null && !g_2.a(currentUserId, "0", false, 2, null);
        boolean hasSession = this.sessionToken != null;
        return !this.storage.isUserIdReceived() ? hasSession : hasUserId;
    }

    /**
     * Clears both the in-memory values and storage, so the next requests carry neither header.
     */
    public final void logout() {
        this.userId = null;
        this.sessionToken = null;
        this.storage.clear();
    }

    public final void setUserId(String userId) {
        Intrinsics.b(userId, "userId");
        this.userId = userId;
        this.storage.setUserId(userId);
        // Marks the id as received. From then on isLoggedIn checks the user id instead of the
        // session token.
        this.storage.setUserIdReceived(true);
    }

    /**
     * Restores token and user id from storage, so the headers survive an app restart.
     */
    public AuthInterceptor(AuthStorage keyValueStorage) {
        Intrinsics.b(keyValueStorage, "keyValueStorage");
        this.storage = keyValueStorage;
        this.sessionToken = this.storage.getSessionToken();
        this.userId = this.storage.getUserId();
    }

    static {
        AUTH_FREE_PATHS = new String[]{"module/v1.0/users/auth", "module/v1.0/users/userRegistration", "module/v1.0/users/restorePasswordQuery", "module/v1.0/users/restorePassword", "module/v1.0/users/resetPassword"};
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
