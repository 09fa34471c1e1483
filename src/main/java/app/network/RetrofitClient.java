/*
 * Builds one Retrofit instance on first use and creates ReportApi implementations from it. It uses
 * Gson conversion, RxJava 2 call adapters, and an OkHttp client with 60-second connect, read and
 * write timeouts. The api.base.url system property overrides the default base URL.
 */
package app.network;

import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class RetrofitClient {

    public static RetrofitClient instance;

    public Retrofit retrofit;
    public HttpLoggingInterceptor loggingInterceptor;

    public RetrofitClient() {

        loggingInterceptor = new HttpLoggingInterceptor();
        // Level NONE makes the interceptor log nothing; changing it here changes logging for every
        // request.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        new OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();

        Retrofit.Builder builder = new Retrofit.Builder();
        // Retrofit rejects a base URL without a trailing slash, so an override through the
        // property must keep one.
        builder.baseUrl(System.getProperty("api.base.url", "https://api.example/api/v1/"));

        builder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create());
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        // createHttpClient reads loggingInterceptor, so it must run after that field is assigned.
        builder.client(createHttpClient());

        retrofit = builder.build();
    }

    public static RetrofitClient getInstance() {
        if (instance == null) {
            instance = new RetrofitClient();
        }
        return instance;
    }

    public OkHttpClient createHttpClient() {
        return new OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
    }

    /**
     * Builds a new ReportApi proxy on each call; all of them share the one Retrofit and OkHttp
     * client.
     */
    public static ReportApi getApi() {
        return getInstance().retrofit.create(ReportApi.class);
    }


}
