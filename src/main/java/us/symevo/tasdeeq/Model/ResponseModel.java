/*
 * Read-only fields filled by Gson from an error body; no setters or constructor are needed.
 */
package us.symevo.tasdeeq.Model;

/**
 * Gson model of a server error body: {"status": ..., "message": ...}.
 */
public class ResponseModel {
    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
