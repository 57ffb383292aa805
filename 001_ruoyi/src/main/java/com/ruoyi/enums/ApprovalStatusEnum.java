package com.ruoyi.enums;

import java.util.Arrays;

/**
 * Approval statuses of surveys, programmes, plans and logs: a new record starts at TWO, the
 * workflow moves it to THREE when the process completes, or to FOUR when a step rejects it.
 */
public enum ApprovalStatusEnum {

    /**
     * There is no constant for 0 or 1, so getName(0) or getName(1) returns null.
     */
    TWO(2, "审批中"),
    THREE(3, "审批通过"),
    FOUR(4, "已驳回");

    ApprovalStatusEnum(Integer code, String name) {
        this.code = code;
        this.name = name;
    }

    Integer code;

    String name;

    public Integer getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the label for a code, or null when the code is null or unmatched.
     */
    public static String getName(Integer code) {
        // The lookup uses equals, not ==, so Integer codes compare by value.
        return Arrays.stream(values()).filter(d -> d.code.equals(code)).map(ApprovalStatusEnum::getName).findFirst().orElse(null);
    }
}
