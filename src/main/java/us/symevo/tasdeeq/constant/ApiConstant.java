/*
 * Two static strings: a fixed header scheme prefix and a token that any code may reassign.
 */
package us.symevo.tasdeeq.constant;

/**
 * The session of the older screens: the bearer token they send, set at sign-in (WebAPI.Auth_Services)
 * and cleared to "" at logout, deactivation and reactivation.
 */
public class ApiConstant {

    public static final String Bearer = "Bearer ";

    public static String ACCESS_TOKEN = "";
}
