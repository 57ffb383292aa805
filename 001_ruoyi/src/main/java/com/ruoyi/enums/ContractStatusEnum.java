/*
 * Maps each contract status code, a numeric string, to its Chinese display label. The constants
 * are not declared in code order, so lookup goes by the code field rather than by ordinal.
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
    ZZZ("5", "终止中"),
    ZC("0","正常");

    ContractStatusEnum(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    String code;
    String msg;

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
     * Returns null for a null or empty code and for any code no constant holds. Otherwise it
     * returns the label of the first match; for example, "2" yields 审核中 even though SHZ is
     * declared fourth.
     */
    public static String getName(String code) {
        if (StringUtils.isEmpty(code)) {
            return null;
        }
        ContractStatusEnum[] businessModeEnums = ContractStatusEnum.values();
        List<ContractStatusEnum> collect = Arrays.stream(businessModeEnums).filter(d -> code.equals(d.code)).collect(Collectors.toList());
        if (CollectionUtils.isNotEmpty(collect)) {
            return collect.get(0).getMsg();
        }
        return null;
    }

}
