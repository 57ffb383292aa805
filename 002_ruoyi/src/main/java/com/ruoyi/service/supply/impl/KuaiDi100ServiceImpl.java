package com.ruoyi.service.supply.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kuaidi100.sdk.pojo.HttpResult;
import com.kuaidi100.sdk.request.BaseRequest;
import com.kuaidi100.sdk.response.BaseResponse;
import com.ruoyi.common.core.exception.ServiceException;
import com.ruoyi.dto.supply.KuaiDiCodeDTO;
import com.ruoyi.kuaidi100.core.BaseClient;
import com.ruoyi.kuaidi100.core.IBaseClient;
import com.ruoyi.kuaidi100.utils.SignUtils;
import com.ruoyi.service.supply.KuaiDi100Service;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * 快递查询 服务实现: asks the kuaidi100 API, each request signed with the account's key and customer.
 */
@Service
public class KuaiDi100ServiceImpl implements KuaiDi100Service {

    @Value("${kuaidi100.key}")
    private String key;

    @Value("${kuaidi100.customer}")
    private String customer;

    @Value("${kuaidi100.base-url}")
    private String baseUrl;

    private final IBaseClient baseClient = new BaseClient();

    /**
     * Finds the courier company of the number first, then queries the number with the likeliest
     * one; answers the API's JSON, whose "data" array holds the tracking events.
     */
    @Override
    public String findOrder(String expressNo) throws Exception {
        List<KuaiDiCodeDTO> codes = findKuaiDiCode(expressNo);
        if (codes == null || codes.isEmpty()) {
            throw new ServiceException("未能识别快递单号的快递公司: " + expressNo);
        }
        JSONObject param = new JSONObject();
        param.put("com", codes.get(0).getComCode());
        param.put("num", expressNo);
        HttpResult result = baseClient.execute(request("/poll/query.do", param, BaseResponse.class));
        BaseResponse response = JSON.parseObject(result.getBody(), BaseResponse.class);
        if (!"200".equals(response.getStatus())) {
            throw new ServiceException(response.getMessage());
        }
        return result.getBody();
    }

    @Override
    public List<KuaiDiCodeDTO> findKuaiDiCode(String name) {
        JSONObject param = new JSONObject();
        param.put("num", name);
        AutoNumberResponse response;
        try {
            response = baseClient.executeToObject(request("/autonumber/auto", param, AutoNumberResponse.class));
        } catch (Exception e) {
            throw new ServiceException(e.getLocalizedMessage());
        }
        if (!"200".equals(response.getStatus())) {
            throw new ServiceException(response.getMessage());
        }
        return response.getData();
    }

    private <T extends BaseResponse> BaseRequest<T> request(String path, JSONObject param, Class<T> responseClass) {
        String paramJson = param.toJSONString();
        Map<String, String> form = new HashMap<>();
        form.put("customer", customer);
        form.put("param", paramJson);
        form.put("sign", SignUtils.querySign(paramJson, key, customer));
        return new BaseRequest<>(baseUrl + path, form, responseClass);
    }

    /**
     * The answer to an auto-number request: the companies the number may belong to.
     */
    public static class AutoNumberResponse extends BaseResponse {

        private List<KuaiDiCodeDTO> data;

        public List<KuaiDiCodeDTO> getData() {
            return data;
        }

        public void setData(List<KuaiDiCodeDTO> data) {
            this.data = data;
        }
    }
}
