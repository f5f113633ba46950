// Stand-in for XiaoanBle's command answer (com.xiaoantech.sdk.ble.model.Response): code 0 is success; status holds the
// bike's state as JSON (e.g. {"defend":true}) for the state queries.
package com.xiaoantech.sdk.ble.model;

public class Response {
    public final int code;
    public final String status;

    public Response(int code, String status) {
        this.code = code;
        this.status = status;
    }

    @Override
    public String toString() {
        return "Response{code=" + code + ", status=" + status + "}";
    }
}
