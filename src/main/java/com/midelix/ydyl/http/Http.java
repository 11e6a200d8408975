package com.midelix.ydyl.http;

import com.midelix.ydyl.BuildConfig;
import com.midelix.ydyl.tools.ConfigUtils;
import com.midelix.ydyl.tools.Constans;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One HttpService per base URL. Every request carries the headers token, uid, device and version.
 */
public class Http {
    /**
     * One service per base URL, built on first use. Guarded by the synchronized getter, since
     * HashMap is not thread-safe.
     */
    private static final Map<String, HttpService> services = new HashMap<>();

    public static synchronized HttpService getHttpService(String baseUrl) {
        HttpService service = services.get(baseUrl);
        if (service == null) {
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    // Token and uid are read on every request, not when the service is built, so a
                    // later login also applies to services already cached.
                    Request request = chain.request().newBuilder()
                            .header("token", value(ConfigUtils.getToken()))
                            .header("uid", value(ConfigUtils.getUid()))
                            .header("device", value(Constans.uuid))
                            .header("version", BuildConfig.VERSION_NAME)
                            .build();
                    return chain.proceed(request);
                }
            }).build();
            service = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(HttpService.class);
            // Later calls with the same base URL get this instance, and with it the same client
            // and interceptor.
            services.put(baseUrl, service);
        }
        return service;
    }

    // OkHttp refuses a null header value.
    private static String value(String s) {
        // A missing value is sent as an empty header rather than left off.
        return s == null ? "" : s;
    }
}
