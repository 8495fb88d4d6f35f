/*
 * Sends asynchronous form POST and query-string GET requests through one shared OkHttp client and
 * hands each outcome to the caller's callback through a shared callback executor. getInstance must
 * run first, because it creates the shared client and executor that both request methods read.
 * Each request carries fixed client, SDK-version and OS-version headers, plus the app package name
 * when ContextHolder.context is set. POST results arrive as the raw body string, and GET results
 * arrive as a one-element list holding that string.
 */
package weather.http;

import weather.sdk.core.api.ContextHolder;
import weather.sdk.core.api.SdkConfig;
import app.weather.forecast.ResultCallback;
import app.weather.forecast.StringCallback;

import android.content.Context;
import android.os.Build;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The type Http client.
 */
public class HttpClient {

    /**
     * Built lazily by getInstance; the private constructor makes that the only way to obtain an
     * instance.
     */
    private static volatile HttpClient instance;

    private static volatile Gson gson;
    /**
     * The request methods call this without a null check, so getInstance must have built it before
     * any request is made.
     */
    private static volatile OkHttpClient okHttpClient;
    /**
     * When this or the caller's callback is null, results are dropped without notice.
     */
    private static volatile CallbackExecutor callbackExecutor;

    private HttpClient() {
    }

    /**
     * Gets instance.
     *
     * @return the instance
     */
    public static HttpClient getInstance() {
        // Double-checked locking: the unlocked check skips the lock once setup is done. Inside the
        // lock the shared fields are built before instance is assigned, so a thread that sees a
        // non-null instance through the volatile read also sees them set.
        if (instance == null) {
            synchronized (HttpClient.class) {
                if (gson == null) {
                    gson = new Gson();
                }
                if (okHttpClient == null) {
                    okHttpClient = new OkHttpClient.Builder().build();
                }
                if (callbackExecutor == null) {
                    callbackExecutor = CallbackExecutor.getInstance();
                }
                if (instance == null) {
                    instance = new HttpClient();
                }
            }
        }

        return instance;
    }

    /**
     * Post.
     *
     * @param <T>      the type parameter
     * @param url      the url
     * @param params   the params
     * @param callback the callback
     */
    public <T> void post2(String url, Map<String, String> params, final StringCallback callback) {
        // Null params give an empty form body; otherwise each map entry becomes one form field.
        FormBody.Builder formBuilder = new FormBody.Builder();
        if (params != null) {
            for (String key : params.keySet()) {
                formBuilder.add(key, params.get(key));
            }
        }
        Request.Builder requestBuilder = new Request.Builder().post(formBuilder.build()).url(url)
                .addHeader("client", "android")
                .addHeader("SdkVersion", "4.11")
                .addHeader("version", Build.VERSION.RELEASE);
        // The bid header is added only when a context has been stored; unlike get2, this method
        // sends no keyId header.
        Context context = ContextHolder.context;
        if (context != null) {
            requestBuilder.addHeader("bid", context.getPackageName());
        }
        Request request = requestBuilder.build();
        // enqueue returns at once; OkHttp later calls one of the two methods below on its own
        // thread, and each forwards its result through callbackExecutor.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                if (callback != null && callbackExecutor != null) {
                    callbackExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(new RuntimeException(" Request weather data occurred IOException ", e));
                        }
                    });
                }
            }

            @Override
            public void onResponse(Call call, final Response response) {
                if (callback != null && callbackExecutor != null) {
                    callbackExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // The body is read inside the executor task, where the callback
                                // runs. onSuccess receives the text for any completed response,
                                // whatever its HTTP status.
                                String content = response.body().string();
                                callback.onSuccess(content);
                            } catch (Exception e) {
                                callback.onError(e);
                            } finally {
                                // Close failures are ignored so they cannot produce a second
                                // callback after onSuccess or onError.
                                try {
                                    response.close();
                                } catch (Exception e) {
                                }
                            }
                        }
                    });
                } else {
                    // With no one to notify, the response is still closed so its connection is
                    // released.
                    response.close();
                }
            }
        });
    }

    /**
     * Get 2.
     *
     * @param <T>      the type parameter
     * @param url      the url
     * @param params   the params
     * @param callback the callback
     */
    public <T> void get2(String url, Map<String, String> params, final ResultCallback<T> callback) {
        try {
            if (params != null) {
                // Example: url "base" with entries a=1 and b=2 becomes "base?a=1&b=2". The first
                // key gets "?" and the rest get "&", in the map's iteration order.
                StringBuilder urlBuilder = new StringBuilder(url);
                boolean first = true;
                for (String key : params.keySet()) {
                    if (first) {
                        urlBuilder.append("?").append(key).append("=").append(params.get(key));
                        first = false;
                    } else {
                        urlBuilder.append("&").append(key).append("=").append(params.get(key));
                    }
                }
                url = urlBuilder.toString();
            }
            Request.Builder builder = new Request.Builder().get().url(url)
                    .addHeader("client", "android")
                    .addHeader("SdkVersion", "4.11")
                    .addHeader("version", Build.VERSION.RELEASE);
            Context context = ContextHolder.context;
            if (context != null) {
                builder.addHeader("bid", context.getPackageName());
                // Sent only together with bid, when a context is stored; the value is whatever
                // SdkConfig.setCredentials last stored.
                builder.addHeader("keyId", SdkConfig.getApiKey());
            }
            Request request = builder.build();
            okHttpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, final IOException e) {
                    if (callback != null && callbackExecutor != null) {
                        callbackExecutor.execute(new Runnable() {
                            @Override
                            public void run() {
                                callback.onError(new RuntimeException(" Request weather data occurred IOException ", e));
                            }
                        });
                    }
                }

                @Override
                public void onResponse(Call call, final Response response) {
                    // Stays null when the response has no body, in which case the callback
                    // receives a list holding one null.
                    String content = null;
                    try {
                        if (response.body() != null) {
                            content = response.body().string();
                        }
                        // The list holds exactly one element, the raw body text. The (T) cast is
                        // unchecked, so the element is a String whatever T is declared as.
                        final List<T> list = new ArrayList<>();
                        list.add((T)content);
                        if (callback != null && callbackExecutor != null) {
                            callbackExecutor.execute(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onSuccess(list);
                                }
                            });
                        }
                    } catch (final Exception e) {
                        // Reached when reading the body fails; the error is delivered through the
                        // executor in the same way as a success.
                        if (callback != null && callbackExecutor != null) {
                            callbackExecutor.execute(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onError(new RuntimeException(" Parse weather data (json format) occurred JSONException ", e));
                                }
                            });
                        }
                    } finally {
                        try {
                            // The body was already fully read on OkHttp's thread, so closing here
                            // is safe. post2, by contrast, reads and closes inside the executor
                            // task.
                            response.close();
                        } catch (Exception e) {
                        }
                    }
                }
            });
        } catch (final Exception e) {
            // Catches exceptions thrown while building or enqueuing the request, such as a
            // malformed URL rejected by Request.Builder.url, and reports them through the same
            // executor.
            if (callback != null && callbackExecutor != null) {
                callbackExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(new RuntimeException(" Request weather data occurred unexpected exception ", e));
                    }
                });
            }
        }
    }
}
