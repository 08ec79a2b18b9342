/*
 * A data holder whose fields a JSON decoder fills by name and callers read through getters; only
 * orderId can be set after decoding.
 */
package response;

/**
 * The envelope of every server reply: {"code": int, "message": string, "data": payload}. Code 0 is
 * success; 103 and 1003 mean the session is no longer valid.
 */
public class ApiResponse<T> {
    /**
     * Fields missing from the reply keep their defaults: 0 for code, null for message and data.
     */
    private int code;

    private String message;

    private T data;

    /**
     * Set on the client only (ApiPresenter.pay), never sent or read on the wire.
     */
    private transient String orderId;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * The server's message, shown as the title of the page a reply opens.
     */
    public String getTitle() {
        return getMessage();
    }
}
