/*
 * Pairs each contract status code with its Chinese label and converts in either direction by a
 * linear scan over the constants. Codes "0" to "5" and "7" are defined, declared out of numeric
 * order. Both lookups read the code and msg fields, so the setters change what later lookups
 * return for every caller.
 */
package com.ruoyi.enums;

import com.alibaba.druid.util.StringUtils;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;

public enum ContractStatusEnum {

    QDZ("1", "签订中"),
    YZZ("4", "已终止"),
    BQZ("3", "补签中"),
    SHZ("2", "审核中"),
    BH("7", "驳回"),
    ZZZ("5", "终止中"),
    ZC("0", "正常"),
    ;
    String code;
    String msg;

    ContractStatusEnum(String code, String msg) {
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
     * Returns the label for a code, e.g. "7" gives "驳回"; a null, empty or unknown code gives null.
     */
    public static String getName(String code) {
        if (StringUtils.isEmpty(code)) {
            return null;
        }
        ContractStatusEnum[] businessModeEnums = values();
        List<ContractStatusEnum> collect = Arrays.stream(businessModeEnums).filter(d -> code.equals(d.code)).collect(Collectors.toList());
        if (CollectionUtils.isNotEmpty(collect)) {
            return collect.get(0).getMsg();
        }
        return null;
    }

    /**
     * Reverse lookup by exact label, e.g. "正常" gives "0"; null, empty or unmatched input gives
     * null.
     */
    public static String getCode(String name) {
        if (StringUtils.isEmpty(name)) {
            return null;
        }
        ContractStatusEnum[] businessModeEnums = values();
        List<ContractStatusEnum> collect = Arrays.stream(businessModeEnums).filter(d -> name.equals(d.msg)).collect(Collectors.toList());
        if (CollectionUtils.isNotEmpty(collect)) {
            return collect.get(0).getCode();
        }
        return null;
    }
}
