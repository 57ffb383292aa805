package com.ruoyi.enums.supply;

/**
 * 领用归还状态，msg is the text kept in the return status column.
 */
public enum AdoptionReturnStatusEnum {

    returned("已归还");

    private final String msg;

    AdoptionReturnStatusEnum(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
