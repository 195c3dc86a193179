/*
 * Sends two authenticated worker lookups to the REST service and passes each result to a
 * caller-supplied listener. Each method builds a Retrofit call with a bearer header, enqueues it
 * to run asynchronously and returns at once. The listener later receives either a response or a
 * throwable, with the other argument null.
 */
package us.symevo.tasdeeq.webapi.Worker;

import com.google.gson.JsonElement;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import us.symevo.tasdeeq.constant.ApiConstant;
import us.symevo.tasdeeq.constant.AppConstant;
import us.symevo.tasdeeq.model.MyResponse;
import us.symevo.tasdeeq.webapi.MyApiListener;
import us.symevo.tasdeeq.webapi.RestClient;

public class WorkerAPI {
    public static void getVerification(String cnic, final MyApiListener<MyResponse<JsonElement>> myApiListener) {
        // The header joins the Bearer prefix and the access token without adding a separator.
        Call<MyResponse<JsonElement>> call = RestClient.get().GetVerification(ApiConstant.Bearer + ApiConstant.ACCESS_TOKEN, cnic);
        call.enqueue(new Callback<MyResponse<JsonElement>>() {
            @Override
            public void onResponse(Call<MyResponse<JsonElement>> call, Response<MyResponse<JsonElement>> response) {
                // Retrofit calls onResponse for any HTTP reply, including error status codes, so
                // the listener must check the status itself.
                myApiListener.apiResponse(response, null);
            }

            @Override
            public void onFailure(Call<MyResponse<JsonElement>> call, Throwable t) {
                myApiListener.apiResponse(null, t);
            }
        });
    }
    public static void getWorkerStatus(final MyApiListener< MyResponse<JsonElement> > myApiListener) {
        // The worker ID is read from shared static state when the call is built, so that value
        // must be set beforehand.
        Call< MyResponse<JsonElement> > call = RestClient.get().GetStatus(ApiConstant.Bearer + ApiConstant.ACCESS_TOKEN, AppConstant.workerIDForINsurance);
        call.enqueue(new Callback< MyResponse<JsonElement> >() {
            @Override
            public void onResponse(Call< MyResponse<JsonElement> > call, Response< MyResponse<JsonElement> > response) {
                myApiListener.apiResponse(response, null);
            }

            @Override
            public void onFailure(Call< MyResponse<JsonElement> > call, Throwable t) {
                // Network and conversion failures arrive here, so there is no response to pass on.
                myApiListener.apiResponse(null, t);
            }
        });
    }
}
