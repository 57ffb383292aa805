package com.kuaidi100.sdk.request;

import com.kuaidi100.sdk.response.BaseResponse;

import java.util.Map;

/**
 * Stands in for the kuaidi100 SDK's BaseRequest: the address a request is posted to, its form
 * fields, and the class its answer is read into.
 */
public class BaseRequest<T extends BaseResponse> {

    private final String url;

    private final Map<String, String> params;

    private final Class<T> responseClass;

    public BaseRequest(String url, Map<String, String> params, Class<T> responseClass) {
        this.url = url;
        this.params = params;
        this.responseClass = responseClass;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public Class<T> getResponseClass() {
        return responseClass;
    }
}
