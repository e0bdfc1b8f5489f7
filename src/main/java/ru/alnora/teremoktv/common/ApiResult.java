/*
 * Wraps either a successful value or a ServerError so callers can branch on hasData instead of
 * catching exceptions. The Factory builds both kinds: success stores the data with no error, and
 * fromError turns any Throwable into a ServerError code and text, reading the server's JSON error
 * body when a Retrofit HttpException carries one.
 */
package ru.alnora.teremoktv.common;


import kotlin.jvm.internal.DefaultConstructorMarker;

import retrofit2.HttpException;
import retrofit2.Response;

import java.net.UnknownHostException;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import ru.alnora.teremoktv.data.ServerError;
import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;

public class ApiResult<T> {
    public static final Factory FACTORY = new Factory((DefaultConstructorMarker)null);
    private final T data;
    private final ServerError error;

    /**
     * Only data decides success; a result built with non-null data and a non-null error still
     * reports true.
     */
    public final boolean hasData() {
        return this.data != null;
    }

    public final T getData() {
        return this.data;
    }

    public final ServerError getError() {
        return this.error;
    }

    public ApiResult(T data, ServerError error) {
        this.data = data;
        this.error = error;
    }

    // Kotlin default-arguments constructor: the mask bits replace the arguments with null
    public ApiResult(Object data, ServerError error, int mask, DefaultConstructorMarker marker) {
        this((T) ((mask & 1) != 0 ? null : data), (mask & 2) != 0 ? (ServerError) null : error);
    }

    /**
     * Mask 3 sets both bits, so the result holds neither data nor an error and hasData returns
     * false.
     */
    public ApiResult() {
        this((T)null, (ServerError)null, 3, (DefaultConstructorMarker)null);
    }

    public static final class Factory {
        public final <T> ApiResult<T> success(T data) {
            // Mask 2 nulls the error, so a success never carries a ServerError; passing null data
            // yields a result whose hasData is false.
            return new ApiResult(data, (ServerError)null, 2, (DefaultConstructorMarker)null);
        }

        public final <T> ApiResult<T> fromError(Throwable error) {
            Intrinsics.checkParameterIsNotNull(error, "error");
            // The defaults apply to any error that is not an HttpException. String.valueOf turns a missing
            // message into the text "null".
            String code = "-1";
            String errorText = String.valueOf(error.getLocalizedMessage());

            try {
                JSONObject json;
                if(error instanceof HttpException) {
                    // The HTTP status code and message become the defaults, kept if the body is
                    // absent or cannot be parsed.
                    code = String.valueOf(((HttpException) error).code());
                    errorText = ((HttpException) error).message();
                    Intrinsics.checkExpressionValueIsNotNull(errorText, "error.message()");
                    Response errorResponse = ((HttpException) error).response();
                    if(errorResponse != null) {
                        ResponseBody errorBody = errorResponse.errorBody();
                        if(errorBody != null) {
                            // A JSON body replaces both values from the HttpException. A missing errorMessage or
                            // errorCode key gives "", not the earlier value. For example,
                            // {"errorCode":401} gives code "401" and text "".
                            json = new JSONObject(errorBody.string());
                            Object messageValue = json.opt("errorMessage");
                            String message = null;
                            if(messageValue != null) {
                                message = messageValue.toString();
                            }
                            errorText = message != null ? message : "";

                            Object codeValue = json.opt("errorCode");
                            String errorCode = null;
                            if(codeValue != null) {
                                errorCode = codeValue.toString();
                            }
                            code = errorCode != null ? errorCode : "";
                        }
                    }
                }

                if(error instanceof UnknownHostException) {
                    errorText = String.valueOf(((UnknownHostException) error).getLocalizedMessage());
                }
            } catch (Exception e) {
                Timber.e(e, String.valueOf(e.getLocalizedMessage()));
            }

            // Mask 1 nulls the data, so every error result has hasData false and a non-null
            // ServerError.
            return new ApiResult((Object)null, new ServerError(code, errorText), 1, (DefaultConstructorMarker)null);
        }

        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
