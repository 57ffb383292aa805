/*
 * Offers two lookups against a courier-tracking service through KuaiDi100Service, both keyed by a
 * tracking number passed as a query parameter. One guesses candidate carrier codes for the number.
 * The other fetches the shipment's tracking entries, parses the service's JSON reply and returns
 * only the array under its data key. Exceptions from the service or from parsing come back as
 * R.fail with their localized message.
 */
package com.ruoyi.controller.supply;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ruoyi.common.core.domain.R;
import com.ruoyi.dto.supply.KuaiDiCodeDTO;
import com.ruoyi.service.supply.KuaiDi100Service;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/kuaidi100")
@Api(value = "KuaiDi100Controller", tags = "v-1.3 -- 快递100")
public class KuaiDi100Controller {

    @Resource
    private KuaiDi100Service kuaiDi100Service;

    @ApiOperation(value = "输入快递号智能识别快递公司", notes = "按相似度排序,相似度越高越靠前")
    @GetMapping("/findKuaiDiCode")
    public R<List<KuaiDiCodeDTO>> findKuaiDiCode(@RequestParam String orderId) {
        try {
            // Candidates are returned in the order the service gives them, which the operation
            // notes describe as most similar first.
            return R.ok(kuaiDi100Service.findKuaiDiCode(orderId));
        } catch (Exception e) {
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }
    }

    @ApiOperation(value = "根据快递单号查询物流信息", notes = "\r\n" +
            " 1、自动识别单号\r\n" +
            " 2、返回参数查看：https://api.kuaidi100.com/help/doc/?code=5f0ffb5ebc8da837cbd8aefc&openKey=%E5%AE%9E%E6%97%B6%E5%BF%AB%E9%80%92%E6%9F%A5%E8%AF%A2#part2")
    @GetMapping("/findOrder")
    public R findOrder(@RequestParam String orderId) throws Exception {
        try {
            String order = kuaiDi100Service.findOrder(orderId);
            // The reply is a JSON string; only its data field is kept and reparsed as an array, so
            // every other top-level field is dropped. A reply that is not valid JSON throws here
            // and is returned as R.fail.
            JSONObject jsonObject = JSON.parseObject(order);
            String data = jsonObject.getString("data");
            return R.ok(JSON.parseArray(data));
        } catch (Exception e) {
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }
    }
}
