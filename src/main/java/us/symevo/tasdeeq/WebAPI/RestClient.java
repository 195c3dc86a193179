/*
 * Builds and caches one Retrofit client for the backend and declares every endpoint the app calls
 * on it. get() reads APIConfig.BASE_URL on each call and rebuilds the cached service only when
 * that string differs from the one it was built with, so callers reach the current host without
 * holding a reference. retrofit() fixes the converters and the callback thread shared by all
 * requests. ApiService is the Retrofit interface: each method only builds a Call, and nothing goes
 * over the network until the caller runs execute() or enqueue() on it.
 */
package us.symevo.tasdeeq.WebAPI;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;

import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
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

/**
 * Holds the Retrofit service of the app's backend. Callers use {@code RestClient.get().X(...)}.
 * The service is built against {@link APIConfig#BASE_URL} and rebuilt whenever that value changes.
 * Callbacks are delivered on the main looper.
 */
public class RestClient {

    /**
     * Header name shared by every authenticated endpoint. Retrofit sends the caller's string as
     * the whole header value, with nothing prefixed here, and leaves the header out when that
     * string is null.
     */
    private static final String AUTH = "Authorization";

    /**
     * The cached service and the base URL it was built for always change together, under the class
     * lock in get().
     */
    private static ApiService service;
    private static String serviceBaseUrl;

    public static synchronized ApiService get() {
        String baseUrl = APIConfig.BASE_URL;
        // Example: if BASE_URL switches from one host to another between calls, the next get()
        // sees the mismatch and builds a fresh service, while Calls made earlier keep the client
        // they were made with.
        if (service == null || !baseUrl.equals(serviceBaseUrl)) {
            service = retrofit(baseUrl).create(ApiService.class);
            serviceBaseUrl = baseUrl;
        }
        return service;
    }

    /** A Retrofit on baseUrl whose callbacks come on the main looper (also webapi.RestClient's). */
    public static Retrofit retrofit(String baseUrl) {
        // Retrofit runs execute() on the calling thread; only enqueue() callbacks are posted to
        // this main-looper handler, so those callbacks may touch views directly.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // Retrofit requires the base URL to end with a slash and throws otherwise. The endpoint
        // paths below have no leading slash, so they resolve under the base URL's path instead of
        // replacing it. Converters are tried in the order added: Scalars takes String and
        // primitive types, and Gson takes the JsonObject responses, maps and model bodies.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(new OkHttpClient())
                // text and number parts go as plain text, not JSON-quoted
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(mainHandler::post)
                .build();
    }

    public interface ApiService {

        // --- sign-in and session
        @FormUrlEncoded
        @POST("auth/otp")
        Call<JsonObject> SendLoginOtp(@Field("phoneNumber") String phoneNumber);

        /**
         * The body goes out exactly as the given RequestBody, with its own content type. No
         * converter touches it, unlike the map bodies below, which Gson writes as JSON objects.
         */
        @POST("auth/token")
        Call<JsonObject> AuthToken(@Body RequestBody body);

        /**
         * The number is a path segment here rather than a query, so a null number makes the
         * request fail instead of being dropped.
         */
        @GET("users/by-phone/{phoneNumber}")
        Call<JsonObject> GetUserByPhoneNumber(@Header(AUTH) String auth, @Path("phoneNumber") String phoneNumber);

        /**
         * The coordinates go as form fields exactly as the strings passed; nothing here formats or
         * rounds them.
         */
        @FormUrlEncoded
        @PUT("users/{id}/coordinates")
        Call<JsonObject> UpdateLocationCoordinates(@Header(AUTH) String auth, @Path("id") String id,
                                                   @Field("latitude") String latitude, @Field("longitude") String longitude);

        /**
         * The int ids are written as their decimal text; for example, cityId 12 and provinceId 3
         * give the form body cityId=12&provinceId=3.
         */
        @FormUrlEncoded
        @PUT("users/{id}/city-province")
        Call<JsonObject> UpdateCityAndProvince(@Header(AUTH) String auth, @Path("id") String id,
                                               @Field("cityId") int cityId, @Field("provinceId") int provinceId);

        /**
         * Gson writes the map as a flat JSON object; for example, a map {a=1} is sent as
         * {"a":"1"}.
         */
        @POST("trusted-devices")
        Call<JsonObject> AddTrustedDevice(@Header(AUTH) String auth, @Body HashMap<String, String> body);

        /**
         * Sends no Authorization header, and neither do getProvince and GetCitiesByProvince below.
         */
        @GET("voice-overs")
        Call<JsonObject> GetVoiceOvers();

        // --- locations
        @GET("provinces")
        Call<JsonObject> getProvince();

        @GET("cities")
        Call<JsonObject> GetCities(@Header(AUTH) String auth);

        /**
         * The path takes a boxed Long, so a null id compiles but fails the request when it runs.
         */
        @GET("provinces/{provinceId}/cities")
        Call<JsonObject> GetCitiesByProvince(@Path("provinceId") Long provinceId);

        // --- professions
        @GET("professions")
        Call<JsonObject> GetAllProfessions(@Header(AUTH) String auth);

        @GET("users/professions")
        Call<JsonObject> GetSelectedProfessionStatus(@Header(AUTH) String auth, @Query("phoneNumber") String phoneNumber);

        /**
         * The map values are Object, so Gson writes each by its runtime type: numbers stay JSON
         * numbers and lists become arrays.
         */
        @POST("users/professions")
        Call<JsonObject> SaveUserProfessions(@Header(AUTH) String auth, @Body HashMap<String, Object> body);

        /**
         * The profession id is an int here, but it is passed as the String professionIds in the
         * find endpoints below.
         */
        @GET("professions/{professionId}/workers")
        Call<JsonObject> AllWorkersByProfession(@Header(AUTH) String auth, @Path("professionId") int professionId);

        // --- jobs
        @Multipart
        @POST("jobs/task")
        Call<JsonObject> PostTaskJob(@Header(AUTH) String auth, @Part("latitude") double latitude,
                                     @Part("longitude") double longitude, @Part("professionId") int professionId,
                                     @Part("posterUserId") String posterUserId, @Part("englishDescription") String description,
                                     @Part("taskTime") String taskTime, @Part("taskDate") String taskDate,
                                     @Part("address") String address, @Part MultipartBody.Part audio,
                                     @Part("extra1") String extra1, @Part("extra2") String extra2);

        /**
         * Retrofit skips a null audio part, so the job can be posted without a recording. The
         * double coordinates go as plain-text parts; for example, 31.5 is sent as the text 31.5.
         */
        @Multipart
        @POST("jobs/full-time")
        Call<JsonObject> PostFullTimeJob(@Header(AUTH) String auth, @Part("latitude") double latitude,
                                         @Part("longitude") double longitude, @Part("professionId") int professionId,
                                         @Part("posterUserId") String posterUserId, @Part("englishDescription") String description,
                                         @Part("address") String address, @Part("salary") String salary,
                                         @Part MultipartBody.Part audio, @Part("extra1") String extra1,
                                         @Part("extra2") String extra2);

        /**
         * Uses the same part rules as the full-time post; schedule and salary are strings passed
         * through unchanged.
         */
        @Multipart
        @POST("jobs/part-time")
        Call<JsonObject> PostPartTimeJob(@Header(AUTH) String auth, @Part("latitude") double latitude,
                                         @Part("longitude") double longitude, @Part("professionId") int professionId,
                                         @Part("posterUserId") String posterUserId, @Part("englishDescription") String description,
                                         @Part("address") String address, @Part("salary") String salary,
                                         @Part("schedule") String schedule, @Part MultipartBody.Part audio,
                                         @Part("extra1") String extra1, @Part("extra2") String extra2);

        /**
         * In these three find signatures longitude comes before latitude, the reverse of the post
         * methods, so callers must match argument order to the parameter names.
         */
        @GET("jobs/task/find")
        Call<JsonObject> GetFindTaskJobs(@Header(AUTH) String auth, @Query("professionIds") String professionIds,
                                         @Query("longitude") double longitude, @Query("latitude") double latitude,
                                         @Query("userId") String userId);

        @GET("jobs/part-time/find")
        Call<JsonObject> GetFindPartTimeJob(@Header(AUTH) String auth, @Query("professionIds") String professionIds,
                                            @Query("longitude") double longitude, @Query("latitude") double latitude,
                                            @Query("userId") String userId);

        @GET("jobs/full-time/find")
        Call<JsonObject> GetFindFullTime(@Header(AUTH) String auth, @Query("professionIds") String professionIds,
                                         @Query("longitude") double longitude, @Query("latitude") double latitude,
                                         @Query("userId") String userId);

        /**
         * Each job type has its own apply path, and Gson serializes the map body as it does for
         * the other map endpoints.
         */
        @POST("jobs/task/apply")
        Call<JsonObject> ApplyForTaskJob(@Header(AUTH) String auth, @Body HashMap<String, Object> body);

        @POST("jobs/part-time/apply")
        Call<JsonObject> ApplyForPartTimeJob(@Header(AUTH) String auth, @Body HashMap<String, Object> body);

        @POST("jobs/full-time/apply")
        Call<JsonObject> ApplyForFullTimeJob(@Header(AUTH) String auth, @Body HashMap<String, Object> body);

        @GET("jobs/applied")
        Call<JsonObject> GetAllAppliedJob(@Header(AUTH) String auth, @Query("phoneNumber") String phoneNumber);

        @POST("jobs/applications/cancel")
        Call<JsonObject> CancelJobRequestByWorker(@Header(AUTH) String auth, @Body HashMap<String, Object> body);

        @GET("jobs/posted")
        Call<JsonObject> GetAllPostedJob(@Header(AUTH) String auth, @Query("phoneNumber") String phoneNumber);

        /**
         * jobType goes as a form field here, while the end endpoints below put the job type in the
         * path instead.
         */
        @FormUrlEncoded
        @PUT("jobs/{jobId}/repost")
        Call<JsonObject> JobRepost(@Header(AUTH) String auth, @Path("jobId") String jobId, @Field("jobType") String jobType);

        @PUT("jobs/task/{jobId}/end")
        Call<JsonObject> EndTaskJob(@Header(AUTH) String auth, @Path("jobId") String jobId);

        @PUT("jobs/part-time/{jobId}/end")
        Call<JsonObject> EndPartTimeJob(@Header(AUTH) String auth, @Path("jobId") String jobId);

        @PUT("jobs/full-time/{jobId}/end")
        Call<JsonObject> EndFullTimeJob(@Header(AUTH) String auth, @Path("jobId") String jobId);

        /**
         * jobId fills the path and must not be null, while a null jobType is simply left out of
         * the query.
         */
        @GET("jobs/{jobId}/applicants")
        Call<JsonObject> GetAllApplicants(@Header(AUTH) String auth, @Path("jobId") String jobId, @Query("jobType") String jobType);

        // --- hires and ratings
        @POST("jobs/hire")
        Call<JsonObject> GetWorkerHiredForPostedJob(@Header(AUTH) String auth, @Body HashMap<String, Object> body);

        @POST("jobs/quick-hire")
        Call<JsonObject> GetHiredFromQuickJob(@Header(AUTH) String auth, @Body HashMap<String, Object> body);

        @GET("jobs/{jobId}/hired")
        Call<JsonObject> GetAllHiredApplicants(@Header(AUTH) String auth, @Path("jobId") String jobId, @Query("jobType") String jobType);

        @GET("hires/my-workers")
        Call<JsonObject> GetMyWorkers(@Header(AUTH) String auth, @Query("userId") String userId);

        /**
         * These are form fields, so a null workerId is dropped from the body rather than sent
         * empty.
         */
        @FormUrlEncoded
        @PUT("hires/end")
        Call<JsonObject> SetEndEmployment(@Header(AUTH) String auth, @Field("jobId") String jobId,
                                          @Field("jobType") String jobType, @Field("workerId") String workerId);

        @POST("hires/rating")
        Call<JsonObject> SetWorkerRating(@Header(AUTH) String auth, @Body HashMap<String, Object> body);

        /** A job seeker by CNIC (digits, or the raw text of a scanned QR code). */
        @GET("workers/by-cnic")
        Call<JsonObject> GetWorkerDetails(@Header(AUTH) String auth, @Query("cnic") String cnic);

        // --- Tasdeeq card, documents and own profile
        @GET("users/verified-documents")
        Call<JsonObject> GetUserVerifiedDocuments(@Header(AUTH) String auth, @Query("phoneNumber") String phoneNumber);

        @GET("tasdeeq-card/verify-cnic")
        Call<JsonObject> GetVerifyUserCnic(@Header(AUTH) String auth, @Query("cnic") String cnic, @Query("phoneNumber") String phoneNumber);

        /**
         * Both images are raw parts that must already carry their own form name and file name,
         * since the annotation names no part.
         */
        @Multipart
        @POST("tasdeeq-card/cnic-check")
        Call<JsonObject> UploadCNICtoVerify(@Header(AUTH) String auth, @Part MultipartBody.Part userImage,
                                            @Part MultipartBody.Part userCnicImage);

        /**
         * isEmployer, isEmployerCard and the coordinates are strings here, sent as plain-text
         * parts exactly as given.
         */
        @Multipart
        @POST("tasdeeq-card")
        Call<JsonObject> SubmitTasdeeqCard(@Header(AUTH) String auth, @Part("phoneNumber") String phoneNumber,
                                           @Part MultipartBody.Part userImage, @Part MultipartBody.Part cnicFront,
                                           @Part MultipartBody.Part cnicBack, @Part("isEmployer") String isEmployer,
                                           @Part("latitude") String latitude, @Part("longitude") String longitude,
                                           @Part("cnic") String cnic, @Part("isEmployerCard") String isEmployerCard);

        @POST("users/profile")
        Call<JsonObject> UpdateUserProfile(@Header(AUTH) String auth, @Body RequestBody body);

        @Multipart
        @POST("users/profile/picture")
        Call<JsonObject> UpdateUserProfilePicture(@Header(AUTH) String auth, @Part("phoneNumber") String phoneNumber,
                                                  @Part MultipartBody.Part userImage);

        @POST("users/employer-profile")
        Call<JsonObject> UpdateTapEmployer(@Header(AUTH) String auth, @Body HashMap<String, Object> body);

        // --- workers registered by an employer
        @GET("worker-categories/{categoryId}/trades")
        Call<JsonObject> GetWorkerTrade(@Header(AUTH) String auth, @Path("categoryId") Long categoryId);

        /**
         * The long ids and double coordinates go as plain-text parts and the three pictures as raw
         * parts. Argument order must follow this signature, since several neighbouring parameters
         * share a type.
         */
        @Multipart
        @POST("tasdeeq-workers")
        Call<JsonObject> AddWorker(@Header(AUTH) String auth, @Part("cnic") String cnic,
                                   @Part MultipartBody.Part picture, @Part MultipartBody.Part cnicFrontPicture,
                                   @Part MultipartBody.Part cnicBackPicture, @Part("phoneNumber") String phoneNumber,
                                   @Part("address") String address, @Part("fullName") String name,
                                   @Part("fatherName") String fatherName, @Part("latitude") double latitude,
                                   @Part("longitude") double longitude, @Part("workerTypeId") long tradeId,
                                   @Part("cityId") long cityId, @Part("provinceId") long provinceId,
                                   @Part("workDuration") String workDuration, @Part("city") String cityName,
                                   @Part("workerCategoryId") long categoryId);

        /**
         * GetWorkerDetails below overloads the CNIC lookup, and Java picks by argument type: a
         * String selects the query version and a Long this path version, while a bare null does
         * not compile.
         */
        @GET("tasdeeq-workers")
        Call<JsonObject> GetAllWorkers(@Header(AUTH) String auth);

        /** A worker registered by the employer, by id. */
        @GET("tasdeeq-workers/{workerId}")
        Call<JsonObject> GetWorkerDetails(@Header(AUTH) String auth, @Path("workerId") Long workerId);

        /**
         * Gson writes the WorkerDataUpdate object from its fields into the JSON body.
         */
        @PUT("tasdeeq-workers")
        Call<JsonObject> workerupdate(@Header(AUTH) String auth, @Body WorkerDataUpdate update);

        @POST("tasdeeq-workers/{workerId}/end-employment")
        Call<JsonObject> WorkerEndEmployment(@Header(AUTH) String auth, @Path("workerId") Long workerId);

        @POST("ratings")
        Call<JsonObject> AddRating(@Header(AUTH) String auth, @Body HashMap<String, Object> body);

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
         * The invoice id is in the path, while invoiceNumber travels again as a text part.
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

        @Streaming
        @GET("invoices/transactions/pdf")
        Call<ResponseBody> GetPDFTransactionFile(@Header(AUTH) String auth, @Query("phoneNumber") String phoneNumber);

        // --- notifications
        @GET("notifications/count")
        Call<JsonObject> NotificationCount(@Header(AUTH) String auth, @Query("phoneNumber") String phoneNumber);

        @GET("notifications")
        Call<JsonObject> Notification(@Header(AUTH) String auth, @Query("phoneNumber") String phoneNumber);
    }
}
