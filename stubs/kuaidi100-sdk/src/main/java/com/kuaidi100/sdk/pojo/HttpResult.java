package com.kuaidi100.sdk.pojo;

/**
 * Stands in for the kuaidi100 SDK's HttpResult: the body of one answer from the courier API.
 */
public class HttpResult {

    private final String body;

    public HttpResult(String body) {
        this.body = body;
    }

    public String getBody() {
        return body;
    }
}
