/*
 * Stand-in for the outside Retrofit-style HTTP library: create() turns an annotated interface into
 * real HTTP calls made with the JDK's HttpURLConnection, bodies read and written with Gson. A
 * Call<String> gets the raw body text.
 */
package com.bytedance.retrofit2;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.retrofit2.http.AddCommonParam;
import com.bytedance.retrofit2.http.Body;
import com.bytedance.retrofit2.http.FieldMap;
import com.bytedance.retrofit2.http.FormUrlEncoded;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.HeaderList;
import com.bytedance.retrofit2.http.Headers;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.Query;
import com.bytedance.retrofit2.http.QueryMap;
import com.bytedance.retrofit2.http.Url;
import com.google.gson.Gson;

import g.main.Response;
import g.main.RetrofitCallback;
import g.main.amr;
import g.main.ang;
import g.main.auc;
import g.main.aud;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Retrofit {

    private static final Gson GSON = new Gson();
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private final String baseUrl;

    public Retrofit(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @SuppressWarnings("unchecked")
    public <T> T create(Class<T> service) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                (proxy, method, args) -> method.getDeclaringClass() == Object.class
                        ? method.invoke(this, args) : new HttpCall<>(method, args));
    }

    private static void append(StringBuilder out, Object name, Object value, boolean encode) {
        if (out.length() > 0) {
            out.append('&');
        }
        String text = String.valueOf(value);
        out.append(name).append('=').append(encode ? URLEncoder.encode(text, StandardCharsets.UTF_8) : text);
    }

    private final class HttpCall<T> implements Call<T> {
        private final List<amr> headers = new ArrayList<>();
        private final Type type;
        private final String httpMethod;
        private String url;
        private String contentType;
        private byte[] body;
        private volatile HttpURLConnection connection;

        @SuppressWarnings("unchecked")
        HttpCall(Method method, Object[] args) throws Exception {
            type = ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0];
            GET get = method.getAnnotation(GET.class);
            httpMethod = get != null ? "GET" : "POST";
            String path = get != null ? get.value() : method.getAnnotation(POST.class).value();
            Headers fixed = method.getAnnotation(Headers.class);
            if (fixed != null) {
                for (String header : fixed.value()) {
                    int colon = header.indexOf(':');
                    headers.add(new amr(header.substring(0, colon).trim(), header.substring(colon + 1).trim()));
                }
            }
            boolean common = false;
            StringBuilder query = new StringBuilder();
            StringBuilder form = new StringBuilder();
            Annotation[][] annotations = method.getParameterAnnotations();
            for (int i = 0; i < annotations.length; i++) {
                Object arg = args[i];
                for (Annotation a : annotations[i]) {
                    if (a instanceof Url) {
                        path = (String) arg;
                    } else if (a instanceof AddCommonParam) {
                        common = (Boolean) arg;
                    } else if (a instanceof Query) {
                        append(query, ((Query) a).value(), arg, true);
                    } else if (a instanceof QueryMap) {
                        for (Map.Entry<?, ?> e : ((Map<?, ?>) arg).entrySet()) {
                            append(query, e.getKey(), e.getValue(), !((QueryMap) a).encode());
                        }
                    } else if (a instanceof FieldMap) {
                        for (Map.Entry<?, ?> e : ((Map<?, ?>) arg).entrySet()) {
                            append(form, e.getKey(), e.getValue(), true);
                        }
                    } else if (a instanceof HeaderList && arg != null) {
                        headers.addAll((List<amr>) arg);
                    } else if (a instanceof Body && arg instanceof ang) {
                        contentType = ((ang) arg).mimeType();
                        body = ((ang) arg).getBytes();
                    } else if (a instanceof Body) {
                        contentType = "application/json; charset=UTF-8";
                        body = GSON.toJson(arg).getBytes(StandardCharsets.UTF_8);
                    }
                }
            }
            if (method.isAnnotationPresent(FormUrlEncoded.class)) {
                contentType = "application/x-www-form-urlencoded";
                body = form.toString().getBytes(StandardCharsets.UTF_8);
            }
            url = new URL(new URL(baseUrl), path).toString();
            if (query.length() > 0) {
                url += (url.contains("?") ? "&" : "?") + query;
            }
            auc appLog = aud.Fy().q(auc.class);
            if (common && appLog != null) {
                url = appLog.addCommonParams(url, "POST".equals(httpMethod));
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public Response<T> execute() throws Exception {
            // Nothing stops a second run here. Retrofit throws IllegalStateException when a call
            // is executed or enqueued twice; here each run sends the request again.
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            connection = c;
            c.setRequestMethod(httpMethod);
            c.setConnectTimeout(10_000);
            c.setReadTimeout(30_000);
            if (contentType != null) {
                c.setRequestProperty("Content-Type", contentType);
            }
            for (amr header : headers) {
                c.setRequestProperty(header.getName(), header.getValue());
            }
            if (body != null) {
                c.setDoOutput(true);
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body);
                }
            }
            int code = c.getResponseCode();
            InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream();
            String text = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
            T value = code >= 300 ? null : type == String.class ? (T) text : GSON.fromJson(text, type);
            return new Response<>(code, c.getResponseMessage(), value);
        }

        @Override
        public void enqueue(RetrofitCallback<T> callback) {
            Handler main = new Handler(Looper.getMainLooper());
            EXECUTOR.execute(() -> {
                try {
                    Response<T> response = execute();
                    main.post(() -> callback.onResponse(this, response));
                } catch (Throwable t) {
                    main.post(() -> callback.onFailure(this, t));
                }
            });
        }

        @Override
        public void cancel() {
            // Only an already opened connection is closed. A cancel before execute leaves a later
            // execute free to send, unlike Retrofit, where a canceled call fails with an
            // IOException.
            HttpURLConnection c = connection;
            if (c != null) {
                c.disconnect();
            }
        }
    }
}
