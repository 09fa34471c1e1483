package app.network;

import h.i0.a_2;
import h.x;

import java.util.concurrent.TimeUnit;

import k.s;
import k.x.a.h_2;

public class RetrofitClient {

    public static RetrofitClient instance;

    public s retrofit;
    public a_2 loggingInterceptor;

    /**
     * Logging is set to NONE, so requests and responses are not logged.
     */
    public RetrofitClient() {

        loggingInterceptor = new a_2();
        loggingInterceptor.a(a_2.a_3.NONE);

        new x.b_2()
                .a(loggingInterceptor)
                .b(60, TimeUnit.SECONDS)
                .c(60, TimeUnit.SECONDS)
                .a(60, TimeUnit.SECONDS)
                .a();

        s.b_2 builder = new s.b_2();
        // The base ends in "/" so the relative endpoint names in ReportApi are appended after v1/.
        builder.a("https://api.example/api/v1/");

        builder.a(k.y.a.a_2.a());
        builder.a(h_2.a());
        builder.a(createHttpClient());

        retrofit = builder.a();
    }

    /**
     * Created on first call; all later calls share the same base URL and client.
     */
    public static RetrofitClient getInstance() {
        if (instance == null) {
            instance = new RetrofitClient();
        }
        return instance;
    }

    /**
     * Connect, read and write each time out after 60 seconds.
     */
    public x createHttpClient() {
        return new x.b_2()
                .a(loggingInterceptor)
                .b(60, TimeUnit.SECONDS)
                .c(60, TimeUnit.SECONDS)
                .a(60, TimeUnit.SECONDS)
                .a();
    }

    public static ReportApi getApi() {
        return getInstance().retrofit.a(ReportApi.class);
    }


}
