/*
 * Generic envelope that Gson fills from a reply, with T fixed by the Retrofit call's declared
 * type; keys missing from the reply leave 0 or null.
 */
package us.symevo.tasdeeq.model;

/**
 * The server's envelope, {"status", "message", "data"}, as Gson reads it (error bodies too).
 */
public class MyResponse<T> {
    private int status;
    private String message;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
