/*
 * Single callback for a finished Retrofit call, given either the Response or the Throwable that
 * stopped it.
 */
package us.symevo.tasdeeq.webapi;

import retrofit2.Response;

/**
 * The outcome of a call: its response (HTTP errors included), or the failure when there was none.
 * Exactly one of the two is non-null.
 */
public interface MyApiListener<T> {
    void apiResponse(Response<T> response, Throwable error);
}
