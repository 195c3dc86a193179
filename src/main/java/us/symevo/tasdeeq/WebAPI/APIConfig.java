/*
 * Holds the web API's base address in a mutable static field.
 */
package us.symevo.tasdeeq.WebAPI;

public class APIConfig {

    public static String BASE_URL  ="https://api.example/app/";


}
