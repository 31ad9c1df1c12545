/*
 * Posts the login JSON to LOGIN_URL on a new background thread and delivers the outcome to an
 * HttpCallBack on the main thread. Only HTTP 200 goes to onSuccess, with the body. Any other
 * status goes to onFail with the error body. A network failure before any status arrives goes to
 * onFail with code -1 and the exception text.
 */
package com.common.sdk.m.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.common.sdk.framework.http.HttpCallBack;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class MReqPublic {

    /** 登录服务器地址 */
    public static String LOGIN_URL = "http://localhost:8080/login";

    /**
     * 在后台线程上送登录信息, 在主线程回调应答
     *
     * @param json        登录信息
     * @param showLoading 是否显示加载框 (此渠道无界面)
     */
    public static void mLogin(Context context, final String json, final HttpCallBack callBack, boolean showLoading) {
        // The Handler is built on the calling thread but bound to the main looper, so the result
        // runs on the main thread whichever thread called mLogin.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                int code = -1;
                String answer;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(LOGIN_URL).openConnection();
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/json");
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(json.getBytes(StandardCharsets.UTF_8));
                    }
                    code = connection.getResponseCode();
                    try (InputStream in = code == HttpURLConnection.HTTP_OK
                            ? connection.getInputStream() : connection.getErrorStream()) {
                        // An error status can arrive without an error stream, and then the answer
                        // is empty text.
                        answer = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
                    }
                } catch (IOException e) {
                    // For example, a refused connection leaves code at -1 and sets answer to text
                    // starting "java.net.ConnectException".
                    answer = e.toString();
                }
                final int finalCode = code;
                final String finalAnswer = answer;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (finalCode == HttpURLConnection.HTTP_OK) {
                            callBack.onSuccess(finalAnswer);
                        } else {
                            callBack.onFail(finalCode, finalAnswer);
                        }
                    }
                });
            }
        }).start();
    }
}
