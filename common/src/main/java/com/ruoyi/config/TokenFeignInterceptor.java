/*
 * Copies the current token from SecurityUtils.getToken into the header named by
 * Constant.TOKEN_HEADER on each Feign request this interceptor is applied to.
 */
package com.ruoyi.config;

import com.ruoyi.common.security.utils.SecurityUtils;
import com.ruoyi.constant.Constant;

import feign.RequestInterceptor;
import feign.RequestTemplate;

public class TokenFeignInterceptor implements RequestInterceptor {
    @Override
    public void apply(RequestTemplate requestTemplate) {

        requestTemplate.header(Constant.TOKEN_HEADER, SecurityUtils.getToken());
    }
}
