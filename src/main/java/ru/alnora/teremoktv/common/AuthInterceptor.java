/*
 * Adds the stored user id and session token as headers to outgoing OkHttp requests and copies any
 * new values the server returns in the same headers back into memory and AuthStorage. The
 * constructor loads both values from storage, the setters write through to it, and logout clears
 * both. isLoggedIn reads the same state to tell whether a user is signed in.
 */
package ru.alnora.teremoktv.common;


import java.io.IOException;

import kotlin.jvm.internal.DefaultConstructorMarker;

import ru.alnora.teremoktv.auth.AuthStorage;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import kotlin.jvm.internal.Intrinsics;

public final class AuthInterceptor implements Interceptor {

    public static final AuthInterceptor.Companion FACTORY = new AuthInterceptor.Companion(null);
    /**
     * Path fragments for sign-in, registration and password recovery calls; a request whose
     * encoded path contains any of them is sent without the user id.
     */
    private static final String[] AUTH_FREE_PATHS;
    private String sessionToken;
    private String userId;
    private final AuthStorage storage;

    /**
     * Returns false when no user id is known or the path matches an auth-free fragment by
     * substring, and true otherwise.
     */
    private final boolean sendsUserId(Request request) {
        if (userId == null) {
            return false;
        } else {
            String path = request.url().encodedPath();
            for (String freePath : AUTH_FREE_PATHS) {
                if (path.contains(freePath)) {
                    return false;
                }
            }

            return true;
        }
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkParameterIsNotNull(chain, "chain");
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        if (this.sendsUserId(request)) {
            String currentUserId = userId;
            if(currentUserId == null) {
                Intrinsics.throwNpe();
            }
            builder.addHeader("x-user-id", currentUserId);
        }

        // The session token is attached whenever one is known, including on auth-free paths.
        if (sessionToken != null) {
            builder.addHeader("X-Session-ID", sessionToken);
        }
        request = builder.build();

        // Headers are read after the call returns, so a token or id from one response applies from
        // the next request on.
        Response response = chain.proceed(request);
        String sessionHeader = response.header("X-Session-ID");
        if (sessionHeader != null) {
            this.setSessionToken(sessionHeader);
        }

        String userIdHeader = response.header("x-user-id");
        if (userIdHeader != null) {
            this.setUserId(userIdHeader);
        }

        return response;
    }


    public final void setSessionToken(String token) {
        Intrinsics.checkParameterIsNotNull(token, "token");
        this.sessionToken = token;
        this.storage.setSessionToken(token);
    }

    // Once a user id has been received, it decides the login state; before that the session token does
    public final boolean isLoggedIn() {
        String currentUserId = this.userId;
        // The id "0" counts as logged out.
        boolean hasUserId = currentUserId != null && !currentUserId.equals("0");
        boolean hasSession = this.sessionToken != null;
        return !this.storage.isUserIdReceived() ? hasSession : hasUserId;
    }

    public final void logout() {
        this.userId = null;
        this.sessionToken = null;
        this.storage.clear();
    }

    public final void setUserId(String userId) {
        Intrinsics.checkParameterIsNotNull(userId, "userId");
        this.userId = userId;
        this.storage.setUserId(userId);
        // Marking the id received switches isLoggedIn from the session-token check to the user-id
        // check.
        this.storage.setUserIdReceived(true);
    }

    public AuthInterceptor(AuthStorage keyValueStorage) {
        Intrinsics.checkParameterIsNotNull(keyValueStorage, "keyValueStorage");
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
