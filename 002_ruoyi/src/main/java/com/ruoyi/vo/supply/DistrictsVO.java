package com.ruoyi.vo.supply;

import lombok.Data;

import java.util.List;

/**
 * 省市区树的一个节点（MapUtyils.getDistricts 的结构），districts 是下级节点
 */
@Data
public class DistrictsVO {

    private String code;

    private String name;

    private List<DistrictsVO> districts;
}
