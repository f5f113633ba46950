/*
 * Runs a text chat over a WebSocket: onCreateView inflates and binds the layout once, then init
 * sets up the more-options grid, the message list and the input watchers, and opens the socket on
 * a background thread. Typed text is sent from onViewClicked as JSON built by setSendBean and
 * appended to imAdapter; each incoming message is parsed and appended on mHandler's thread. Once
 * the socket opens, heartBeatRunnable runs every HEART_BEAT_RATE on mHandler, reconnecting a
 * closed client or creating one when client is null, until onDestroy removes it and closes the
 * client.
 */
package com.school.bicycle.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.school.bicycle.R;
import com.school.bicycle.dagger.component.fragment.DaggerFragmentCommonConponent;
import com.school.bicycle.dagger.module.fragment.FragmentPresenterModule;
import com.school.bicycle.model.net.bean.ImChatMsgBean;
import com.school.bicycle.model.net.bean.ImSendBean;
import com.school.bicycle.ui.adapter.ImMoreAdapter;
import com.school.bicycle.ui.adapter.OrangeStringAdapter;
import com.school.bicycle.ui.base.BaseFragment;
import com.school.bicycle.ui.widgte.EmojiKeyboard;
import com.school.bicycle.utils.SpUtils;
import com.school.bicycle.utils.ToastUtils;
import com.school.bicycle.utils.wsutils.JWebSocketClient;

import java.net.URI;
import java.util.ArrayList;

import org.java_websocket.enums.ReadyState;
import org.java_websocket.handshake.ServerHandshake;

public class OnlineServiceFragment extends BaseFragment {
    /**
     * These eight fields are filled by OnlineServiceFragment$$ViewInjector through field access,
     * so they stay package-private and are null before injection.
     */
    RecyclerView rvMore;
    LinearLayout llContent;
    RecyclerView rvIm;
    TextView tvSend;
    ImageView ivMore;
    ImageView ivClosemore;
    EditText etMessage;
    LinearLayout llMore;
    /**
     * Cached root view; because it is kept, init and the socket setup run only on the first
     * onCreateView of this instance.
     */
    private View view;
    private ArrayList<String> moreList = new ArrayList<>();
    private ImMoreAdapter imMoreAdapter;
    /** The conversation in rvIm: each message sent and each answer, in order. */
    private OrangeStringAdapter imAdapter = new OrangeStringAdapter(new ArrayList<String>());
    private InputMethodManager mInputManager;
    private EmojiKeyboard emojiKeyboard;

    /**
     * Assigned on the connection thread in initSocketClient and null until then, which is why
     * onViewClicked and heartBeatRunnable check it for null.
     */
    private JWebSocketClient client;
    private String TAG = "OnlineServiceFragment";
    /**
     * Bound to the looper of the thread that creates the fragment; onMessage posts adapter updates
     * through it and the heartbeat reschedules itself on it.
     */
    private Handler mHandler = new Handler();
    /**
     * Ten seconds in milliseconds: the delay before the first heartbeat after the handshake and
     * between later runs.
     */
    private static final long HEART_BEAT_RATE = 10 * 1000;
    /**
     * Read in init from SpUtils under "token" with an empty default, and sent as senderId in every
     * bean setSendBean builds.
     */
    private String token;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs on every onCreateView, including calls that return the cached view.
        DaggerFragmentCommonConponent.builder().fragmentPresenterModule(new FragmentPresenterModule(OnlineServiceFragment.this)).build().in(OnlineServiceFragment.this);
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_onlineservice, container, false);
            ButterKnife.inject(this, view);
            init();
        }
        return view;
    }

    @Override
    public void onDestroy() {
        // The heartbeat is stopped first so that a run after close cannot find the client closed
        // and reconnect it.
        mHandler.removeCallbacks(heartBeatRunnable);
        if (client != null) {
            client.close();
        }
        super.onDestroy();
    }

    private void init() {
        token = SpUtils.getData(getActivity(), "token", "").toString();
        mInputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        emojiKeyboard = new EmojiKeyboard(getActivity(), etMessage, llMore, ivMore, rvIm);
        // Keeps the ivMore icon in step with the panel: the close icon while it shows, the more
        // icon once it hides.
        emojiKeyboard.setEmoticonPanelVisibilityChangeListener(new EmojiKeyboard.OnEmojiPanelVisibilityChangeListener() {
            @Override
            public void onShowEmojiPanel() {
                Log.e(TAG, "onShowEmojiPanel");
                ivMore.setImageResource(R.mipmap.close_icon_im);
            }

            @Override
            public void onHideEmojiPanel() {
                Log.e(TAG, "onHideEmojiPanel");
                ivMore.setImageResource(R.mipmap.more_icon_im);
            }
        });
        moreList.add("相册");
        moreList.add("拍照");
        // Four columns, so the two entries added above fill half of a single row.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 4);
        rvMore.setLayoutManager(manager);
        imMoreAdapter = new ImMoreAdapter(moreList, getActivity());
        rvMore.setAdapter(imMoreAdapter);
        rvIm.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvIm.setAdapter(imAdapter);
        // Opened on its own thread, because connectBlocking waits for the handshake.
        new Thread() {
            @Override
            public void run() {
                initSocketClient();
            }
        }.start();
        // A touch-down on the root view hides the more panel and the soft keyboard and resets the
        // more icon; returning false leaves the event unconsumed.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    llMore.setVisibility(View.GONE);
                    ivMore.setImageResource(R.mipmap.more_icon_im);
                    // hideSoftInputFromWindow needs a window token, so both the focused view and
                    // its token must exist.
                    if (getActivity().getCurrentFocus() != null && getActivity().getCurrentFocus().getWindowToken() != null) {
                        imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
                return false;
            }
        });
        // Shows only one of ivMore and tvSend: send while the box holds any text, spaces included,
        // and more when it is empty.
        etMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    ivMore.setVisibility(View.GONE);
                    tvSend.setVisibility(View.VISIBLE);
                } else {
                    ivMore.setVisibility(View.VISIBLE);
                    tvSend.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Sending needs an OPEN client and non-blank trimmed text; a missing or unopened client only
     * logs, and blank text shows a toast instead.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send:
                // Until the connection thread has assigned client and the handshake has finished,
                // a tap here only logs.
                if (client == null || !client.getReadyState().equals(ReadyState.OPEN)) {
                    Log.i(TAG, "连接中···请稍后");
                } else {
                    String message = etMessage.getText().toString().trim();
                    if (TextUtils.isEmpty(message)) {
                        ToastUtils.showShort("请输入您的问题");
                        return;
                    }
                    Log.i("text", "pullBean  " + message);
                    String receiverId="10010";
                    // Sends action 2 with the trimmed text, then echoes that text into the list
                    // and clears the input, which the watcher turns back into the more icon.
                    client.send(setSendBean(2, message,receiverId));
                    imAdapter.addData(message);
                    etMessage.setText("");
                }
                break;
            case R.id.iv_more:
                break;
            case R.id.iv_closemore:
                break;
        }
    }


    /**
     * Called from the thread started in init, and from heartBeatRunnable when client is null.
     */
    private void initSocketClient() {
        URI uri = URI.create("wss://192.168.2.237:8080/ws");
        client = new JWebSocketClient(uri) {
            @Override
            public void onMessage(final String message) {
                Log.i(TAG, message);
                // onMessage arrives on the socket's own thread, so the adapter update is posted to
                // mHandler.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Expects a JSON object whose chatMsg object holds a string msg; only that
                        // text is shown, and a message of any other shape makes this posted step
                        // throw.
                        imAdapter.addData(new Gson().fromJson(message, JsonObject.class).getAsJsonObject("chatMsg").get("msg").getAsString());
                    }
                });
            }

            @Override
            public void onOpen(ServerHandshake handshakedata) {
                super.onOpen(handshakedata);
                Log.i(TAG, "onOpen");
                String pullBean = setSendBean(1, "", "");
                // From here the heartbeat reposts itself, so this single post starts the whole
                // cycle.
                mHandler.postDelayed(heartBeatRunnable, HEART_BEAT_RATE);//开启心跳检测
            }
        };
        try {
            // Blocks this thread until the handshake succeeds or fails; an interrupt is only
            // printed.
            client.connectBlocking();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }


    private void reconnectWs() {
        // Called from heartBeatRunnable, this removal does not end the cycle, because the runnable
        // posts itself again right after.
        mHandler.removeCallbacks(heartBeatRunnable);
        // reconnectBlocking waits for the new handshake, so it runs on a fresh thread rather than
        // on mHandler's.
        new Thread() {
            @Override
            public void run() {
                try {
                    //重连
                    client.reconnectBlocking();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();

    }

    //每隔10秒进行一次对长连接的心跳检测
    private Runnable heartBeatRunnable = new Runnable() {
        @Override
        public void run() {
            Log.i(TAG, "heartBeatRunnable");
            // A null client is created anew and a closed one reconnected; in every case the check
            // is rescheduled ten seconds later.
            if (client != null) {
                if (client.isClosed()) {
                    reconnectWs();
                } else {
                    String heartBeat = setSendBean(4, "", "");
                }
            } else {
                //如果client已为空，重新初始化连接
                initSocketClient();
            }
            //每隔一定的时间，对长连接进行一次心跳检测
            mHandler.postDelayed(this, HEART_BEAT_RATE);
        }
    };

    /**
     * Serializes an ImSendBean to JSON with the given action, empty extand and msgId, token as
     * senderId, and the given receiver and text. Actions used here are 1 on open, 2 for a message
     * and 4 for the heartbeat; only 2 carries text and a receiver.
     */
    private String setSendBean(int action, String msg, String receiverId) {
        ImSendBean imSendBean = new ImSendBean();
        imSendBean.setAction(action);
        imSendBean.setExtand("");
        ImChatMsgBean chatMsg = new ImChatMsgBean();
        chatMsg.setSenderId(token);
        chatMsg.setReceiverId(receiverId);
        chatMsg.setMsg(msg);
        chatMsg.setMsgId("");
        imSendBean.setChatMsg(chatMsg);

        Gson gson = new Gson();
        String json = gson.toJson(imSendBean).toString();
        return json;
    }
}
