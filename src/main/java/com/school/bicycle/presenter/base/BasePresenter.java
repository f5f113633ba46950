package com.school.bicycle.presenter.base;

import com.school.bicycle.MyApplication;
import com.school.bicycle.httputils.Api;
import com.school.bicycle.ui.iview.IBaseView;
import com.school.bicycle.utils.PackageUtils;
import com.school.bicycle.utils.SpUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Base of every presenter: the Retrofit instance, the stored token and the app version. Every
 * Retrofit call names its full address with @Url, so the base url only satisfies the builder.
 * When the system property bicycle.backend holds a base URL, each request's scheme, host and port
 * are replaced by it and the path and query are kept.
 */
public class BasePresenter {

    private static Retrofit retrofit;

    protected Retrofit retrofitrx;
    protected String token;
    public String versionName;
    private IBaseView view;

    public BasePresenter(IBaseView view) {
        this.view = view;
        this.retrofitrx = getRetrofit();
        this.token = SpUtils.getData(MyApplication.getContext(), "token", "").toString();
        this.versionName = PackageUtils.getVersionName(MyApplication.getContext());
    }

    private static synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            Request request = chain.request();
                            String backend = System.getProperty("bicycle.backend");
                            HttpUrl base = backend == null ? null : HttpUrl.parse(backend);
                            if (base != null) {
                                HttpUrl url = request.url().newBuilder()
                                        .scheme(base.scheme()).host(base.host()).port(base.port()).build();
                                request = request.newBuilder().url(url).build();
                            }
                            return chain.proceed(request);
                        }
                    })
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(Api.Url)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }

    /**
     * The request runs on an io thread and its result is delivered on the main thread.
     */
    public <T> Observable<T> subscribeToRequest(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * A request has ended (answered, refused or failed): the view's progress is hidden.
     */
    public void requestCompleted() {
        if (view != null) {
            view.hideProgress();
        }
    }

    public void setToken(String token) {
        this.token = token;
    }
}
