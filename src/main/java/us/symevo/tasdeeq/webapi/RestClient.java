/*
 * Keeps one lazily built Retrofit ApiService and declares the backend endpoints the older screens
 * call. get() builds the service through WebAPI.RestClient.retrofit for the current
 * APIConfig.BASE_URL, and builds a fresh one whenever that value differs from the one in use.
 * Authenticated methods take the whole Authorization header value as an argument, since nothing
 * here adds a prefix. Replies come back as raw JsonObject, as the MyResponse envelope, or as a
 * streamed body.
 */
package us.symevo.tasdeeq.webapi;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

import us.symevo.tasdeeq.Model.WorkerDataUpdate;
import us.symevo.tasdeeq.Model.Worker_Item;
import us.symevo.tasdeeq.WebAPI.APIConfig;
import us.symevo.tasdeeq.model.MyResponse;
import us.symevo.tasdeeq.model.general.CitiesDTO;
import us.symevo.tasdeeq.model.general.DistrictDTO;
import us.symevo.tasdeeq.model.general.PoliceDTO;
import us.symevo.tasdeeq.model.general.ProvinceDTO;
import us.symevo.tasdeeq.model.empolyment.EmploymentHistory;
import us.symevo.tasdeeq.model.user.ChangePass;
import us.symevo.tasdeeq.model.user.EditProfile;
import us.symevo.tasdeeq.model.user.Newpass;
import us.symevo.tasdeeq.model.user.UserSignup;
import us.symevo.tasdeeq.model.worker.EditWorker;
import us.symevo.tasdeeq.model.worker.RatingWorker;
import us.symevo.tasdeeq.model.worker.WorkerType;

/**
 * The older screens' Retrofit service of the app's backend, on {@link APIConfig#BASE_URL} like
 * WebAPI.RestClient (rebuilt when it changes). An endpoint both services call has the same path.
 */
public class RestClient {

    /**
     * Header name shared by every authenticated method; the string passed with it is sent
     * unchanged.
     */
    private static final String AUTH = "Authorization";

    /**
     * Both fields change only inside get(), under the class lock; serviceBaseUrl records the URL
     * service was built for.
     */
    private static ApiService service;
    private static String serviceBaseUrl;

    /**
     * Synchronized so two threads cannot build services at once or see service and serviceBaseUrl
     * out of step. Example: BASE_URL changes from A to B; the next get() finds B unequal to A and
     * builds a new service.
     */
    public static synchronized ApiService get() {
        String baseUrl = APIConfig.BASE_URL;
        if (service == null || !baseUrl.equals(serviceBaseUrl)) {
            // Built from the other client's retrofit(baseUrl), so its converters and client
            // settings are whatever that method sets up.
            service = us.symevo.tasdeeq.WebAPI.RestClient.retrofit(baseUrl).create(ApiService.class);
            serviceBaseUrl = baseUrl;
        }
        return service;
    }

    public interface ApiService {

        // --- account (phone + password)
        @POST("auth/login")
        Call<JsonObject> Login(@Body RequestBody body);

        /**
         * The app's version string goes in the version query parameter; the reply is read as raw
         * JSON.
         */
        @GET("version-check")
        Call<JsonObject> versionNumber(@Query("version") String appVersion);

        /**
         * The profile arrives as the envelope's data, typed EditProfile, which can be edited and
         * sent to the PUT on the same path.
         */
        @GET("users/me")
        Call<MyResponse<EditProfile>> GetProfile(@Header(AUTH) String auth);

        @PUT("users/me")
        Call<JsonObject> EditProfile(@Header(AUTH) String auth, @Body EditProfile edit);

        @PUT("users/me/password")
        Call<MyResponse<JsonElement>> ChangePassword(@Header(AUTH) String auth, @Body ChangePass change);

        /**
         * Gson writes the map as one JSON object whose keys are the map's keys.
         */
        @POST("account/deactivate")
        Call<JsonObject> AccountDeactivate(@Header(AUTH) String auth, @Body HashMap<String, Object> body);

        /** Callers pass both a HashMap of Strings and one of Objects. */
        @SuppressWarnings("rawtypes")
        @POST("account/reactivate")
        Call<JsonObject> AccountReactivate(@Body Map body);

        // --- sign-up and its code
        @GET("signup/phone-status")
        Call<JsonObject> GetPhoneStatus(@Query("phoneNumber") String phoneNumber);

        /**
         * Raw MyResponse: with no type argument, Gson reads data into its generic forms (maps,
         * lists, strings, and numbers as Double).
         */
        @POST("signup/send-otp")
        Call<MyResponse> smsVerification(@Query("phoneNumber") String phoneNumber);

        @POST("signup/resend-otp")
        Call<MyResponse> resendotp(@Query("phoneNumber") String phoneNumber);

        /**
         * All three values travel in the query string; Retrofit leaves out any query parameter
         * whose value is null.
         */
        @POST("signup/verify-otp")
        Call<JsonObject> verifyPin(@Query("phoneNumber") String phoneNumber, @Query("pin") String pin,
                                   @Query("reactivate") String reactivate);

        @POST("signup")
        Call<MyResponse> Signup(@Body UserSignup user);

        // --- forgotten password
        @POST("password/forgot")
        Call<MyResponse> SendNumber(@Query("phoneNumber") String phoneNumber);

        /**
         * data is a JsonElement, so the caller reads whatever shape it has.
         */
        @POST("password/forgot/verify")
        Call<MyResponse<JsonElement>> SendOtp(@Query("otp") String otp, @Query("phoneNumber") String phoneNumber);

        @POST("password/reset")
        Call<MyResponse> SendNewPass(@Body Newpass body);

        // --- locations
        @GET("provinces")
        Call<MyResponse<List<ProvinceDTO>>> getProvince();

        /**
         * provinceId is an id from getProvince's list; Retrofit rejects a null path value with an
         * exception before sending.
         */
        @GET("provinces/{provinceId}/cities")
        Call<MyResponse<List<CitiesDTO>>> getCities(@Path("provinceId") Long provinceId);

        /**
         * The same chain continues one level down: a city id gives its districts, and a district
         * id gives its police stations.
         */
        @GET("cities/{cityId}/districts")
        Call<MyResponse<List<DistrictDTO>>> getAllDistricts(@Path("cityId") Long cityId);

        @GET("districts/{districtId}/police-stations")
        Call<MyResponse<List<PoliceDTO>>> getAllPoliceStations(@Path("districtId") Long districtId);

        // --- workers registered by the employer
        @GET("worker-categories/{categoryId}/trades")
        Call<MyResponse<List<WorkerType>>> GetWorkerTrade(@Header(AUTH) String auth, @Path("categoryId") Long categoryId);

        @GET("tasdeeq-workers")
        Call<MyResponse<List<Worker_Item>>> GetAllWorkers(@Header(AUTH) String auth);

        @GET("tasdeeq-workers/{workerId}")
        Call<MyResponse<EditWorker>> GetWorkerDetails(@Header(AUTH) String auth, @Path("workerId") Long workerId);

        /**
         * Unlike the read above, no id is in the path; everything sent is in the WorkerDataUpdate
         * body.
         */
        @PUT("tasdeeq-workers")
        Call<MyResponse> workerupdate(@Header(AUTH) String auth, @Body WorkerDataUpdate update);

        /** Ends the worker's employment; data is the employment's id. */
        @POST("tasdeeq-workers/{workerId}/end-employment")
        Call<MyResponse<JsonElement>> GetWorker(@Header(AUTH) String auth, @Path("workerId") Long workerId);

        @GET("tasdeeq-workers/{workerId}/status")
        Call<MyResponse<JsonElement>> GetStatus(@Header(AUTH) String auth, @Path("workerId") Long workerId);

        @GET("tasdeeq-workers/check-cnic/{cnic}")
        Call<MyResponse<JsonElement>> GetVerification(@Header(AUTH) String auth, @Path("cnic") String cnic);

        /**
         * Two envelopes nest: the outer data is itself a MyResponse whose data is the
         * EmploymentHistory, so callers unwrap twice.
         */
        @GET("tasdeeq-workers/{workerId}/employment-timeline")
        Call<MyResponse<MyResponse<EmploymentHistory>>> getEmploymentTimeline(@Header(AUTH) String auth, @Path("workerId") Long workerId);

        @POST("ratings")
        Call<MyResponse> AddRating(@Header(AUTH) String auth, @Body RatingWorker rating);

        /**
         * Takes a map of strings only, unlike ReVerifyWorker below, whose map may hold any values
         * Gson can write.
         */
        @POST("verifications/quick")
        Call<JsonObject> QuickVerify(@Header(AUTH) String auth, @Body HashMap<String, String> body);

        @POST("tasdeeq-workers/re-verify")
        Call<JsonObject> ReVerifyWorker(@Header(AUTH) String auth, @Body HashMap<String, Object> body);

        // --- verification credits and invoices
        @GET("verifications/summary")
        Call<JsonObject> GetUserVerificationDetails(@Header(AUTH) String auth, @Query("phoneNumber") String phoneNumber);

        @POST("invoices")
        Call<JsonObject> PostUserInvoice(@Header(AUTH) String auth, @Body HashMap<String, Object> body);

        @GET("invoices")
        Call<JsonObject> GetUserInvoiceHistory(@Header(AUTH) String auth, @Query("phoneNumber") String phoneNumber);

        /**
         * Multipart: invoiceNumber goes as a part of its own, and invoiceSlip is the file part
         * built by the caller, such as the one Worker holds; invoice ids are int here, while
         * worker ids are Long.
         */
        @Multipart
        @POST("invoices/{id}/slip")
        Call<JsonObject> UploadInvoiceSlip(@Header(AUTH) String auth, @Path("id") int id,
                                           @Part("invoiceNumber") String invoiceNumber, @Part MultipartBody.Part invoiceSlip);

        @DELETE("invoices/{id}")
        Call<JsonObject> DeleteInvoiceSlip(@Header(AUTH) String auth, @Path("id") int id);

        @Streaming
        @GET("invoices/{invoiceNumber}/pdf")
        Call<ResponseBody> GetPDFFile(@Header(AUTH) String auth, @Path("invoiceNumber") String invoiceNumber);

        /**
         * Streamed like the invoice PDF, but picked by phone number in the query.
         */
        @Streaming
        @GET("invoices/transactions/pdf")
        Call<ResponseBody> GetPDFTransactionFile(@Header(AUTH) String auth, @Query("phoneNumber") String phoneNumber);

        // --- notifications
        @GET("notifications/count")
        Call<JsonObject> NotificationCount(@Header(AUTH) String auth, @Query("phoneNumber") String phoneNumber);
    }
}
