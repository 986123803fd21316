package com.valmerix.retrofit2;

import com.valmerix.remote.api.ApiService;
import com.google.gson.GsonBuilder;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's one Retrofit client for the backend's .asmx web methods.
 */
public final class RestClient {
    /**
     * The backend base; the system property "valmerix.api.baseUrl" points a run or a test at
     * another host (it must end with "/").
     */
    public static final String BASE_URL = System.getProperty("valmerix.api.baseUrl",
            "https://api.example/00000000-0000-0000-0000-000000000000.asmx/");

    private static ApiService apiService;

    private RestClient() {
    }

    private static final class MainThreadExecutor implements Executor {
        @Override
        public void execute(Runnable command) {
            new Handler(Looper.getMainLooper()).post(command);
        }
    }

    /**
     * The shared service; connect and read time out after 15 seconds.
     */
    public static synchronized ApiService getApiService() {
        if (apiService == null) {
            apiService = create(15);
        }
        return apiService;
    }

    /**
     * A service whose connect and read time out after the given seconds, for slow calls.
     */
    public static ApiService getApiService(int timeoutSeconds) {
        return create(timeoutSeconds);
    }

    private static ApiService create(int timeoutSeconds) {
        OkHttpClient client = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .build();
        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(client)
                // Callbacks run on the main thread, as Retrofit does by itself on a device.
                .callbackExecutor(new MainThreadExecutor())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }
}
