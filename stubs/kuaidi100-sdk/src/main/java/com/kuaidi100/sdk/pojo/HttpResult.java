package com.kuaidi100.sdk.pojo;

/**
 * Stands in for the kuaidi100 SDK's HttpResult: the HTTP status and body of one answer from the
 * courier API.
 */
public class HttpResult {

    private final int status;

    private final String body;

    public HttpResult(int status, String body) {
        this.status = status;
        this.body = body;
    }

    public int getStatus() {
        return status;
    }

    public String getBody() {
        return body;
    }
}
