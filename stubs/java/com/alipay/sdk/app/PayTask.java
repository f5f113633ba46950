// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app): a billing service, not rebuilt. It answers unpaid:
// resultStatus "6001" (the user left the payment). Only tests may set testPaid, which makes it answer "9000" with a
// result that names the order (out_trade_no and total_amount read from the order string), after telling the order's
// notify_url (the merchant's server) that it is paid, as Alipay's server does.
package com.alipay.sdk.app;

import android.app.Activity;
import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** Set by tests alone. */
    public static boolean testPaid;

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        if (!testPaid) {
            result.put("resultStatus", "6001");
            result.put("result", "");
            result.put("memo", "user cancelled");
            return result;
        }
        JSONObject paid = new JSONObject();
        try {
            JSONObject order = bizContent(orderInfo);
            paid.put("out_trade_no", order.optString("out_trade_no"));
            paid.put("total_amount", order.optString("total_amount"));
        } catch (JSONException e) {
            result.put("resultStatus", "4000");
            result.put("result", "");
            result.put("memo", "order string unreadable");
            return result;
        }
        notifyMerchant(orderInfo, paid.optString("out_trade_no"));
        result.put("resultStatus", "9000");
        result.put("result", paid.toString());
        result.put("memo", "");
        return result;
    }

    /** Alipay's server tells the merchant's notify_url (a parameter of the order string) that the order is paid. */
    private static void notifyMerchant(String orderInfo, String outTradeNo) {
        String url = Uri.parse("?" + orderInfo).getQueryParameter("notify_url");
        if (url == null) {
            return;
        }
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url + "?trade_status=TRADE_SUCCESS&out_trade_no="
                    + URLEncoder.encode(outTradeNo, "UTF-8")).openConnection();
            c.getResponseCode();
            c.disconnect();
        } catch (IOException e) {
            // the merchant's server is unreachable: the app still hears the paid result
        }
    }

    /** The order's fields: the biz_content JSON of the order string, else its own parameters. */
    private static JSONObject bizContent(String orderInfo) throws JSONException {
        Uri order = Uri.parse("?" + (orderInfo == null ? "" : orderInfo));
        String content = order.getQueryParameter("biz_content");
        if (content != null) {
            return new JSONObject(content);
        }
        JSONObject fields = new JSONObject();
        fields.put("out_trade_no", order.getQueryParameter("out_trade_no"));
        fields.put("total_amount", order.getQueryParameter("total_amount"));
        return fields;
    }
}
