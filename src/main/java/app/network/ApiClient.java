/*
 * Lazily builds one shared OkHttp client and one Retrofit-backed ApiService behind a process-wide
 * singleton. getApiService builds Retrofit on its first call from Constants.baseUrl, with Gson
 * conversion and RxJava3 call adapters, and takes its client from getHttpClient, so all service
 * calls share that one client. Both getters are synchronized on the instance, so concurrent first
 * calls still build only one of each.
 */
package app.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    /**
     * volatile makes the double-checked locking in getInstance safe: a thread that reads a
     * non-null value also sees the fully constructed object.
     */
    private static volatile ApiClient instance;
    private Retrofit retrofit;
    private ApiService apiService;
    private OkHttpClient httpClient;

    private ApiClient() {
        // private constructor to prevent instantiation
    }

    private Interceptor createHeaderInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                Request.Builder builder = request.newBuilder();
                Request newRequest = builder.build();
                return chain.proceed(newRequest);
            }
        };
    }

    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                // The second check inside the lock stops two threads that both saw null outside it
                // from each creating an instance.
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    private Interceptor createLoggingInterceptor() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Nothing is logged: every URL carries the session token, and bodies carry personal data.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        return loggingInterceptor;
    }

    public synchronized ApiService getApiService() {
        if (retrofit == null) {
            // Constants.baseUrl is read only here, so a later change to it does not affect the
            // Retrofit already built.
            retrofit = new Retrofit.Builder().baseUrl(Constants.baseUrl).addConverterFactory(
                            GsonConverterFactory.create()).addCallAdapterFactory(RxJava3CallAdapterFactory.create()).client(
                            getHttpClient()).build();
        }

        // The proxy from Retrofit.create is cached, so every caller gets the same ApiService
        // object.
        if (apiService == null) {
            apiService = retrofit.create(ApiService.class);
        }

        return apiService;
    }

    public synchronized OkHttpClient getHttpClient() {
        if (httpClient == null) {
            // OkHttp runs application interceptors in the order they were added, so the header
            // interceptor handles each request before the logging interceptor.
            httpClient = new OkHttpClient().newBuilder()
                    .addInterceptor(createHeaderInterceptor())
                    .addInterceptor(createLoggingInterceptor())
                    .build();
        }

        return httpClient;
    }
}
