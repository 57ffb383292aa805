/*
 * Defines the inbound-warehouse status codes "0" to "5" with their labels and a static
 * code-to-label lookup; the set and the lookup match the equipment profit-and-loss statuses value
 * for value.
 */
package com.ruoyi.enums.supply;

import com.alibaba.druid.util.StringUtils;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;

public enum InWarehouseStatusEnum {

    QDZ("1", "签订中"),
    YZZ("4", "已终止"),
    BQZ("3", "补签中"),
    SHZ("2", "审核中"),
    ZZZ("5", "终止中"),
    ZC("0", "正常"),
    ;
    String code;
    String msg;

    InWarehouseStatusEnum(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }


    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
    /**
     * Filters all constants for an exact code match and returns the first label; null, empty or
     * unknown codes give null, e.g. "2" gives "审核中".
     */
    public static String getName(String code) {
        if (StringUtils.isEmpty(code)) {
            return null;
        }
        InWarehouseStatusEnum[] businessModeEnums = values();
        List<InWarehouseStatusEnum> collect = Arrays.stream(businessModeEnums).filter(d -> code.equals(d.code)).collect(Collectors.toList());
        if (CollectionUtils.isNotEmpty(collect)) {
            return collect.get(0).getMsg();
        }
        return null;
    }
}
