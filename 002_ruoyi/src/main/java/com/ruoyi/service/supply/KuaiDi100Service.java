package com.ruoyi.service.supply;

import com.ruoyi.dto.supply.KuaiDiCodeDTO;

import java.util.List;

/**
 * 快递查询 服务类
 */
public interface KuaiDi100Service {

    /**
     * 返回快递订单查询结果
     *
     * @param expressNo 快递单号
     * @return 快递查询结果
     */
    String findOrder(String expressNo)  throws Exception;

    /**
     * 按名称查询快递公司编码
     * @param name
     * @return
     */
    List<KuaiDiCodeDTO> findKuaiDiCode(String name);

}
