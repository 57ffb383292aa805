package com.ruoyi.kuaidi100.core;

import com.kuaidi100.sdk.pojo.HttpResult;
import com.kuaidi100.sdk.request.BaseRequest;
import com.kuaidi100.sdk.response.BaseResponse;

/**
 * Client for the kuaidi100 SDK requests; execute returns the raw HttpResult, executeToObject maps
 * the body to the request's response type.
 */
public interface IBaseClient {


    /**
     * 具体的请求处理
     * @param request
     * @return
     * @throws Exception
     * @param <T>
     */
     <T extends BaseResponse> HttpResult execute(BaseRequest<T> request) throws Exception;

    /**
     * 具体的请求处理
     * @param request
     * @return
     * @throws Exception
     */
     <T extends BaseResponse> T executeToObject(BaseRequest<T> request) throws Exception;

    /**
     * 设置请求超时时间
     * @param connectTimeout
     * @param readTimeout
     */
    void setTimeOut(int connectTimeout, int readTimeout);

}
