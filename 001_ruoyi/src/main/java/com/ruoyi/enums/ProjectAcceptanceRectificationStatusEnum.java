/*
 * Maps rectification status codes 0 to 4 to Chinese labels, with a static lookup from code to
 * label.
 */
package com.ruoyi.enums;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;

public enum ProjectAcceptanceRectificationStatusEnum {

    ZERO(0,"待整改"),
    ONE(1,"整改中"),
    TWO(2,"复查中"),
    THREE(3,"未通过"),
    FOUR(4,"已整改");



    ProjectAcceptanceRectificationStatusEnum(Integer code, String name) {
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
     * Compares codes with Integer.equals, so boxed values match by value; for example, 3 gives
     * 未通过. Unknown codes return null, but a null code throws NullPointerException instead of
     * returning null.
     */
    public static String getName(Integer code) {
        ProjectAcceptanceRectificationStatusEnum[] businessModeEnums = ProjectAcceptanceRectificationStatusEnum.values();
        List<ProjectAcceptanceRectificationStatusEnum> collect = Arrays.stream(businessModeEnums).filter(d -> code.equals(d.code)).collect(Collectors.toList());
        if (CollectionUtils.isNotEmpty(collect)) {
            return collect.get(0).getName();
        }
        return null;
    }
}
