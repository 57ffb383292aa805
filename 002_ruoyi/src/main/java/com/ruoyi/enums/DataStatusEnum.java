package com.ruoyi.enums;

/**
 * Codes of the status column of the contract tables: 0 is a live row, 1 a deleted one (see the
 * "数据状态 0是正常，1是删除" fields).
 */
public enum DataStatusEnum {

    INVALID(0),
    VALID(1);

    private final Integer code;

    DataStatusEnum(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
