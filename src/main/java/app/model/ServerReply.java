/*
 * Holds the server's answer for one request: response text, request id, an afterTax amount kept as
 * a String, a time, a code, a success flag and a detail. Each is a public field with a plain
 * getter and setter.
 */
package app.model;

/**
 * One withdraw record as the withdraw history lists it.
 */
public class ServerReply {
    public String response;
    public String requestId;
    /**
     * afterTax is a String, not a number, so callers must parse it before doing arithmetic.
     * Nothing here checks its format.
     */
    public String afterTax;
    public long time;
    public String code;
    /**
     * success and code are separate fields. This class never derives one from the other.
     */
    public boolean success;
    public String detail;

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getAfterTax() {
        return afterTax;
    }

    public void setAfterTax(String afterTax) {
        this.afterTax = afterTax;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
