/*
 * Maps acceptance-check status codes to Chinese labels. The codes run from 0 to 6 and then jump to
 * 10 for the final state.
 */
package com.ruoyi.enums;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;

public enum ProjectAcceptanceCheckStatusEnum {

    ZERO(0,"仓库复核中"),
    ONE(1,"盘点调整"),
    TWO(2,"指派人员中"),
    THREE(3,"人员评分中"),

    FOUR(4,"技术复核中"),
    FIVE(5,"工程复核中"),
    SIX(6,"整改中"),
    TEN(10,"已完成");


    ProjectAcceptanceCheckStatusEnum(Integer code, String name) {
        this.code = code;
        this.name = name;
    }

    Integer code;
    String name;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


    /**
     * Scans every constant for one whose Integer code equals the argument and returns its name;
     * for example, 10 gives 已完成. Codes 7 to 9, or any other unlisted value, give null, while a
     * null code throws NullPointerException from code.equals.
     */
    public static String getName(Integer code) {
        ProjectAcceptanceCheckStatusEnum[] businessModeEnums = ProjectAcceptanceCheckStatusEnum.values();
        List<ProjectAcceptanceCheckStatusEnum> collect = Arrays.stream(businessModeEnums).filter(d -> code.equals(d.code)).collect(Collectors.toList());
        if (CollectionUtils.isNotEmpty(collect)) {
            return collect.get(0).getName();
        }
        return null;
    }
}
