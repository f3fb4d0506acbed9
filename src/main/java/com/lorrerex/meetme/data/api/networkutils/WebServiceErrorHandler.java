package com.lorrerex.meetme.data.api.networkutils;

import retrofit.ErrorHandler;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Turns failed calls into errors whose message can be shown to the user. A 401 becomes an
 * UnauthorizedException, which the handlers answer with UnauthorizedAccessEvent.
 */
public class WebServiceErrorHandler implements ErrorHandler {

    public static class UnauthorizedException extends RuntimeException {
        public UnauthorizedException(Throwable cause) {
            super("Your session has ended, please log in again", cause);
        }
    }

    @Override public Throwable handleError(RetrofitError cause) {
        Response response = cause.getResponse();
        // Checked first so that a 401 wins. A network failure has no response.
        if (response != null && response.getStatus() == 401) {
            return new UnauthorizedException(cause);
        }
        // No response at all, for example with no connection.
        if (cause.getKind() == RetrofitError.Kind.NETWORK) {
            return new RuntimeException("Could not reach the MeetMe server", cause);
        }
        // Every other HTTP error, conversion failures included.
        return new RuntimeException("The MeetMe server could not do that", cause);
    }
}
