package com.client.ytkorean.library_base.net;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.client.ytkorean.library_base.base.view.IBaseView;
import com.client.ytkorean.library_base.module.BaseDataT;
import com.client.ytkorean.library_base.utils.RxSchedulers;
import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.sun.net.httpserver.HttpServer;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;

/**
 * A presenter asks the server through ApiClient and its screen gets the answer, or the error.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiClientRoundTripTest {

    interface PingService {
        @GET("api/ping")
        Observable<BaseDataT<String>> ping();
    }

    static class RecordingView implements IBaseView {
        final List<String> shown = new ArrayList<>();

        @Override
        public void showToast(String msg) {
            shown.add(msg);
        }

        @Override
        public void showProgress() {
        }

        @Override
        public void dismissLoadingDialog() {
        }

        @Override
        public void onDataEmpty() {
        }
    }

    static class PingPresenter extends BasePresenter<RecordingView> {
        PingPresenter(RecordingView view) {
            super(view);
        }

        void ping(String baseUrl) {
            addDisposable(ApiClient.getRetrofit(baseUrl).create(PingService.class).ping()
                    .compose(RxSchedulers.ioMain())
                    .subscribe(data -> view.showToast(data.getMsg() + ":" + data.getData()),
                            error -> view.showToast("failed")));
        }
    }

    private HttpServer server;
    private String baseUrl;
    private int status = 200;

    @Before
    public void startServer() throws Exception {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api/ping", exchange -> {
            String token = exchange.getRequestHeaders().getFirst("token");
            byte[] body = ("{\"msg\":\"success\",\"data\":\"" + token + "\"}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private List<String> ping() throws InterruptedException {
        RecordingView view = new RecordingView();
        new PingPresenter(view).ping(baseUrl);
        for (int i = 0; i < 200 && view.shown.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return view.shown;
    }

    @Test
    public void answerReachesTheViewWithTheSignedInToken() throws Exception {
        SharedPreferenceUtil.getInstance().put("token", "user-7");
        assertEquals("success:user-7", ping().get(0));
    }

    @Test
    public void errorAnswerReachesTheViewAsFailure() throws Exception {
        status = 500;
        assertEquals("failed", ping().get(0));
    }
}
