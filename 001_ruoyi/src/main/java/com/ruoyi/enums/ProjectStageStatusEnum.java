/*
 * Maps project stage codes 0 to 4 to Chinese labels. Codes 0 to 3 carry the same labels as
 * ProjectStatusEnum, but 4 here is 验收完成 rather than 计费中.
 */
package com.ruoyi.enums;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;

public enum ProjectStageStatusEnum {

    ZERO(0,"勘察中"),
    ONE(1,"技术方案中"),
    TWO(2,"施工中"),
    THREE(3,"验收中"),
    FOUR(4,"验收完成");


    ProjectStageStatusEnum(Integer code, String name) {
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
     * Returns the label of the first constant whose code equals the argument; for example, 2 gives
     * 施工中. Unmatched codes yield null, and a null argument throws NullPointerException.
     */
    public static String getName(Integer code) {
        ProjectStageStatusEnum[] businessModeEnums = ProjectStageStatusEnum.values();
        List<ProjectStageStatusEnum> collect = Arrays.stream(businessModeEnums).filter(d -> code.equals(d.code)).collect(Collectors.toList());
        if (CollectionUtils.isNotEmpty(collect)) {
            return collect.get(0).getName();
        }
        return null;
    }
}
