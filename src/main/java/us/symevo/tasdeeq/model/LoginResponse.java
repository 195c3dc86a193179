/*
 * Gson model of the sign-in reply; only the snake_case access_token key is mapped, onto
 * accessToken.
 */
package us.symevo.tasdeeq.model;

import com.google.gson.annotations.SerializedName;

/**
 * The token of the password grant (the same reply as WebAPI.Auth_Services reads).
 */
public class LoginResponse {
    @SerializedName("access_token")
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
