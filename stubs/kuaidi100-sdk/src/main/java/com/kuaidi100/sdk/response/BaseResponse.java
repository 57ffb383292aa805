package com.kuaidi100.sdk.response;

/**
 * Stands in for the kuaidi100 SDK's BaseResponse: what every courier API answer carries, its
 * status ("200" on success) and message.
 */
public class BaseResponse {

    private String status;

    private String message;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
