/*
 * Streams queued audio chunks to a speech-recognition service over a WebSocket and posts results
 * to a listener on the main thread. The first sendASRMessage queues its chunk and starts
 * connecting. On open the client sends its unlock parameters as event -1. The server answers -2,
 * the client replies with the serialized config as event 1, and event 50 marks the session ready,
 * which starts a background loop that drains the queue. Event 352 carries results, and one with a
 * negative sequence ends the session. Volatile flags and the current socket are shared by the
 * caller thread, the socket callbacks and the send loop; frames are encrypted and decrypted with
 * the salt header once one arrives.
 */
package com.bytedance.sdk.pai.model.asr;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

import com.bytedance.sdk.commonsdk.biz.proguard.params.CommonParams;
import com.bytedance.sdk.commonsdk.biz.proguard.report.WsReporter;
import com.bytedance.sdk.commonsdk.biz.proguard.response.CommonResponse;
import com.bytedance.sdk.commonsdk.biz.proguard.ws.WsListenerWrapper;
import com.bytedance.sdk.commonsdk.biz.proguard.ws.WsRequest;
import com.bytedance.sdk.commonsdk.biz.proguard.ws.WsUrls;
import com.bytedance.sdk.djx.net.io.ByteString;
import com.bytedance.sdk.djx.net.k3.HttpUrl;
import com.bytedance.sdk.djx.net.k3.Request;
import com.bytedance.sdk.djx.net.k3.Response;
import com.bytedance.sdk.djx.net.k3.WebSocket;
import com.bytedance.sdk.djx.net.k3.WebSocketListener;
import com.bytedance.sdk.djx.utils.thread.TTExecutor;
import com.bytedance.sdk.djx.utils.thread.TTRunnable;
import com.bytedance.sdk.pai.interfaces.IPAIAsrConnection;
import com.bytedance.sdk.pai.interfaces.IPAIAsrListener;
import com.bytedance.sdk.pai.model.PAIError;
import com.bytedance.sdk.pai.model.PAIOthers;
import com.bytedance.sdk.pai.model.PAIUnlockModel;
import com.bytedance.sdk.pai.model.RetryConfig;
import com.bytedance.sdk.pai.model.WSEndStatus;
import com.bytedance.sdk.pai.utils.CryptoUtils;
import com.bytedance.sdk.pai.utils.JSON;
import com.bytedance.sdk.pai.utils.Logger;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.Map;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

public class PAIASRConnection implements IPAIAsrConnection {

    Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Session phase: 0 before any send, 1 while connecting (also after a retry reset), 150 once
     * event 50 arrives, or the received code for events 51 and -3; code here tests it only against
     * 0 and 150.
     */
    private volatile int state = 0;
    private long startTime = 0;
    private final AtomicInteger sendCount = new AtomicInteger();
    private String logId = "";
    private String salt = null;
    private long wsConnectCost = 0;
    /**
     * Both codes are written into the end-of-request report. wsResult is 2, 1 once ready or 3 on
     * event -3. endStatus is 2, 1 on normal end, 3 via retryOrFinish, 6 on event -99 or 7 on event
     * -98.
     */
    private int wsResult = 2;
    private int endStatus = 2;


    /**
     * Buffers chunks from the caller until the send loop takes them; the loop can push one back at
     * the front so order is kept across a retry.
     */
    private final LinkedBlockingDeque<PAIASRMessage> messageQueue = new LinkedBlockingDeque<>();
    private volatile WebSocket webSocket = null;
    /**
     * Cleared once the last chunk (hasMore false) is queued or the connection shuts down; after
     * that, sendASRMessage silently drops chunks.
     */
    private volatile boolean sending = true;
    /**
     * Set only by shutdown; stops both message handling and every send loop.
     */
    private volatile boolean closed = false;
    private WsRequest httpTask;
    private RetryConfig retryConfig;

    PAIUnlockModel unlockModel;
    PAIASRConfig config;

    IPAIAsrListener listener;

    public PAIASRConnection(PAIUnlockModel unlockModel, PAIASRConfig config, IPAIAsrListener listener) {
        this.unlockModel = unlockModel;
        this.config = config;
        this.listener = listener;
        this.retryConfig = config.getRetryConfig();
    }

    @Override
    public boolean isValid() {
        return false;
    }

    @Override
    public void sendASRMessage(PAIASRMessage message, Boolean hasMore) {
        message.hasMore = hasMore;
        if (!sending) {
            return;
        }
        try {
            messageQueue.put(message);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Only the first accepted chunk finds state 0, so connect runs once per connection object;
        // retries go through the request task instead.
        if (state == 0) {
            // 发起连接
            state = 1;
            startTime = System.currentTimeMillis();
            connect();
        }
        if (!hasMore) {
            sending = false;
        }
        // 只是加入到了发送队列，不保证真正发送成功
        sendCount.addAndGet(1);
    }

    /**
     * Builds the socket URL from the ASR path plus the common query parameters (empty keys
     * skipped), reports the request start, and hands the request, a new listener and the retry
     * settings to WsRequest.
     */
    private void connect() {
        String relativePath = WsUrls.getAsrUrl();
        Map<String, String> params = CommonParams.getUrlParams();
        HttpUrl.Builder urlBuilder = HttpUrl.parse(relativePath).newBuilder();
        for (String key : params.keySet()) {
            if (!TextUtils.isEmpty(key)) {
                urlBuilder.addQueryParameter(key, params.get(key));
            }
        }
        WsReporter.onRequestStart(relativePath);
        Request request = new Request.Builder().get().url(urlBuilder.build()).build();
        httpTask = new WsRequest(request, createListener(), retryConfig);
        httpTask.start();

    }

    /**
     * Each connection attempt gets its own wrapper. On a retry the current wrapper is disabled and
     * a fresh one from this method is passed to the retried task.
     */
    private WebSocketListener createListener() {
        WsListenerWrapper wrapper = new WsListenerWrapper();
        wrapper.setListener(new WebSocketListener() {

            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                // Keeps the new socket as the current one. The salt read here is already used to
                // encrypt the unlock event sent next.
                PAIASRConnection.this.webSocket = webSocket;
                logId = response.header("X-Tt-Logid", "");
                salt = response.header("X-Salt");
                wsConnectCost = System.currentTimeMillis() - startTime;
                webSocket.send(sendEvent(-1, buildUnlockParams()));
                Logger.debug("PAIASRConnection", "PAIASRConnection onOpen: logId = " + logId);
            }

            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {
                super.onMessage(webSocket, bytes);
                // After shutdown, late frames are ignored so no listener callback fires twice.
                if (closed) {
                    return;
                }
                // A frame that does not yield a JSON object after decryption falls to
                // finishRequest below.
                String responseText = decryptPayload(bytes.utf8(), salt);
                JSONObject jsonObject = JSON.build(responseText);
                if (jsonObject != null) {
                    int event = jsonObject.optInt("event");
                    String payload = jsonObject.optString("payload");
                    Logger.debug("PAIASRConnection", "asr conn receive event code = " + event);
                    // The server requests configuration; the config is sent as event 1.
                    if (event == -2) {
                        PAIASRConnection.this.webSocket.send(sendEvent(1, buildConfigJson()));
                    } else if (event == 50) {
                        // wss ready
                        state = 150;
                        // The start notice is posted to the main thread, while the send loop runs
                        // on a background executor bound to the socket open at this moment.
                        wsResult = 1;
                        mainHandler.post(() -> notifyStart());
                        startSendLoop();
                    } else if (event == 51) {
                        // Closes without any listener callback.
                        state = event;
                        closeConnection();
                    } else if (event == 352) {
                        // Results are posted in arrival order; a negative sequence marks the
                        // server's final result, which is delivered before the normal-end notice.
                        PAIAsrResponse response = parseResponse(responseText);
                        if (response == null) {
                            // 返回体不是标准的 PAIAsrResponse ,按照未知异常处理
                            finishRequest();
                        } else {
                            // 服务端最后一条数据也会返回正常的 PAIAsrResponse ,且 Sequence 为负数
                            mainHandler.post(() -> notifyMessage(response));
                            if (response.getSequence() < 0) {
                                mainHandler.post(() -> notifyEndNormal());
                                endStatus = 1;
                                closeConnection();
                            }
                        }
                    } else if (event == -99) {
                        // Before readiness the payload is parsed as a common error so its own code
                        // reaches the listener; after readiness, or when parsing fails, a generic
                        // connection error (-8) is reported.
                        endStatus = 6;
                        // 服务器错误
                        if (state != 150) {
                            CommonResponse<Object> commError = new CommonResponse<>();
                            try {
                                commError.parseComm(new JSONObject(payload));
                                mainHandler.post(() -> notifyCommError(commError));
                            } catch (JSONException e) {
                                // An empty or malformed payload reports a connection error.
                                mainHandler.post(() -> notifyConnectError());
                            }
                        } else {
                            mainHandler.post(() -> notifyConnectError());
                        }
                        closeConnection();
                    } else if (event == -3) {
                        // Rejected parameters report error -6 and close; no retry is attempted.
                        state = event;
                        wsResult = 3;
                        mainHandler.post(() -> notifyParamsError());
                        closeConnection();
                    } else if (event == -98) {
                        endStatus = 7;
                        // Retrying disables this wrapper, resets per-attempt state (closing the
                        // old socket) and restarts through the task. Otherwise the listener gets
                        // end status 10001.
                        if (!closed && httpTask != null && httpTask.canRetry(event)) {
                            Logger.debug("PAIASRConnection", "can retry event = " + event);
                            wrapper.setEnabled(false);
                            resetState();
                            httpTask.retry(event, createListener());
                        } else {
                            mainHandler.post(() -> notifyEnd());
                            closeConnection();
                        }
                    } else {
                        // Any other code is retried if the task allows it, or ends the request
                        // through retryOrFinish.
                        if (!closed && httpTask != null && httpTask.canRetry(event)) {
                            Logger.debug("PAIASRConnection", "can retry event = " + event);
                            wrapper.setEnabled(false);
                            resetState();
                            httpTask.retry(event, createListener());
                        } else {
                            finishRequest();
                        }
                    }
                } else {
                    finishRequest();
                }

            }

            // Shadows the outer notifyEnd, so calls inside this listener report 10001, not the
            // outer 10003.
            private void notifyEnd() {
                listener.onEnd(new WSEndStatus(10001));
            }

            private void notifyCommError(CommonResponse<Object> commError) {
                listener.onError(commError.getError());
            }

            private void notifyConnectError() {
                listener.onError(PAIError.build(-8, PAIError.msg(-8)));
            }

            private void notifyParamsError() {
                listener.onError(PAIError.build(-6, "web socket params error"));
            }

            private void notifyEndNormal() {
                listener.onEnd(new WSEndStatus(10000));
            }

            private void notifyStart() {
                listener.onStart(new PAIOthers().setRequestId(logId));
            }

            private void notifyMessage(PAIAsrResponse response) {
                listener.onMessage(response);
            }

        });
        return wrapper;
    }

    /**
     * Returns to the connecting phase and per-attempt defaults. Closing and clearing the socket
     * makes isOpen false for the old send loop, which then ends; queued chunks, sending and closed
     * are left as they are.
     */
    private void resetState() {
        state = 1;
        wsConnectCost = 0;
        wsResult = 2;
        endStatus = 2;
        if (this.webSocket != null) {
            webSocket.close(1000, "disconnect");
            webSocket = null;
        }
    }

    /**
     * Closes first, then reports end status 10003 if the session never became ready, or error -2
     * if it did.
     */
    private void retryOrFinish() {
        endStatus = 3;
        closeConnection();
        mainHandler.post(state != 150 ? () -> notifyEnd() : () -> notifyError());
    }

    private void notifyEnd() {
        listener.onEnd(new WSEndStatus(10003));
    }

    private void notifyError() {
        listener.onError(PAIError.build(-2, PAIError.msg(-2)));
    }

    /**
     * One task is started per event 50 and sends over the socket that was open then. It waits for
     * chunks in short polls; chunks are sent while hasMore is set and that socket is still the open
     * one, then the final chunk is sent. After shutdown, or once a retry has replaced the socket,
     * the task ends within one poll and puts back a chunk it took but did not send, so the next
     * attempt's task sends it.
     */
    private void startSendLoop() {
        // The socket is captured so this loop stops sending once a retry installs a different one.
        final WebSocket socket = webSocket;
        // 在 SendLoop 中循环发送已经缓存的数据
        TTExecutor.get().executeDefaultTask(new TTRunnable() {

            @Override
            public void run() {
                try {
                    PAIASRMessage message = nextMessage(socket);
                    // With queued chunks a, b (hasMore) and c (last), it sends a and b, leaves the
                    // loop holding c, and sends c. If the socket is replaced while b is held, b is
                    // put back first for the next loop.
                    while (message != null && message.hasMore && isOpen(socket)) {
                        socket.send(encodeMessage(message));
                        message = nextMessage(socket);
                    }
                    if (message != null && isOpen(socket)) {
                        socket.send(encodeMessage(message));
                    } else if (message != null) {
                        messageQueue.putFirst(message);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * True only while not shut down and while the given socket is still the current one.
     */
    private boolean isOpen(WebSocket socket) {
        return !closed && socket == webSocket;
    }

    /** The next queued chunk, or null once {@code socket} is no longer the open one. */
    private PAIASRMessage nextMessage(WebSocket socket) throws InterruptedException {
        // Polls in 100 ms steps so a closed or replaced socket is noticed within one poll even
        // when no chunk arrives.
        PAIASRMessage message = null;
        while (message == null && isOpen(socket)) {
            message = messageQueue.poll(100, TimeUnit.MILLISECONDS);
        }
        return message;
    }

    /**
     * Chunks go out as event 200 with event_flag 1 on the last chunk and 0 otherwise. The payload
     * is a JSON string, not a nested object, holding the audio bytes in Base64.
     */
    private String encodeMessage(PAIASRMessage message) {
        JSONObject json = new JSONObject();
        JSONObject payload = new JSONObject();
        try {
            json.put("event", 200);
            if (!message.hasMore) {
                json.put("event_flag", 1);
            } else {
                json.put("event_flag", 0);
            }
            payload.put("binary_data_base64", Base64.encodeToString(message.data, Base64.DEFAULT));
            json.put("payload", payload.toString());
        } catch (JSONException ignored) {
        }
        return signPayload(json.toString(), salt);
    }

    private void closeConnection() {
        shutdown();
    }

    /**
     * Reports before clearing the task so retry_cnt is still readable, and sets closed before
     * closing the socket so callbacks and send loops stop at once.
     */
    private void shutdown() {
        reportRequestEnd();
        closed = true;
        sending = false;
        if (webSocket != null) {
            webSocket.close(1000, "disconnect");
            webSocket = null;
        }
        httpTask = null;
    }

    /**
     * Sends one summary per request: connect time, total time since the first send, accepted chunk
     * count, the two result codes and the retry count.
     */
    private void reportRequestEnd() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("event_name", "csj_ai_sdk_ws_request_end");
            obj.put("relativePath", WsUrls.getAsrUrl());
            obj.put("ws_conn_cost", wsConnectCost);
            obj.put("end_cost", (System.currentTimeMillis() - startTime));
            obj.put("msg_send_cnt", sendCount.get());
            obj.put("ws_result", wsResult);
            obj.put("end_status", endStatus);
            obj.put("retry_cnt", httpTask != null ? httpTask.getRetryCount() : 0);
        } catch (JSONException ignored) {
        }
        Logger.info("PAIASRConnection", "onWSRequestEnd : " + obj);
        WsReporter.report(obj);
    }

    /**
     * The payload field is itself a JSON string whose data field holds the result. A Gson syntax
     * error gives null, which the caller treats as a failed request.
     */
    private PAIAsrResponse parseResponse(String response) {
        try {
            JSONObject object = JSON.build(response);
            if (object != null) {
                JSONObject payload = JSON.build(object.optString("payload"));
                String data = payload != null ? payload.optString("data") : null;
                return new Gson().fromJson(data, PAIAsrResponse.class);
            }
        } catch (JsonSyntaxException e) {
            // ignore
        }
        return null;
    }

    private void finishRequest() {
        retryOrFinish();
    }

    /**
     * Serializes the whole config with Gson; if the text cannot be reparsed, an empty object is
     * sent instead.
     */
    private JSONObject buildConfigJson() {
        String jsonStr = new Gson().toJson(config);
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj = new JSONObject(jsonStr);
        } catch (JSONException ignored) {
        }
        return jsonObj;
    }

    /**
     * Starts from the common body parameters (empty keys skipped) and adds unlock_type and
     * order_id only when the unlock model has non-empty values.
     */
    private JSONObject buildUnlockParams() {
        Map<String, String> solarMap = CommonParams.getBodyParams();
        JSONObject jsonObj = new JSONObject();
        try {
            for (String key : solarMap.keySet()) {
                if (!TextUtils.isEmpty(key)) {
                    jsonObj.put(key, solarMap.get(key));
                }
            }
            if (!TextUtils.isEmpty(unlockModel.getUnlockType())) {
                jsonObj.put("unlock_type", unlockModel.getUnlockType());
            }
            if (!TextUtils.isEmpty(unlockModel.getMediaConsumeId())) {
                jsonObj.put("order_id", unlockModel.getMediaConsumeId());
            }
        } catch (JSONException ignored) {
        }
        return jsonObj;
    }

    /**
     * The payload is embedded as a string; a null payload sends only the event code.
     */
    private String sendEvent(int event, JSONObject payload) {

        JSONObject json = new JSONObject();
        try {
            json.put("event", event);
            if (payload != null) {
                json.put("payload", payload.toString());
            }
        } catch (JSONException ignored) {
        }
        Logger.debug("PAIASRConnection", "PAIASRConnection send event code = " + event);
        return signPayload(json.toString(), salt);
    }

    /**
     * Before onOpen stores a non-empty salt, frames go out as plain text.
     */
    private String signPayload(String src, String salt) {
        return !TextUtils.isEmpty(salt) ? CryptoUtils.encrypt(src, salt) : src;
    }

    /**
     * Mirrors signPayload: incoming text is decrypted only when a salt is known.
     */
    private String decryptPayload(String src, String key) {
        return !TextUtils.isEmpty(key) ? CryptoUtils.decrypt(src, key) : src;
    }

}
