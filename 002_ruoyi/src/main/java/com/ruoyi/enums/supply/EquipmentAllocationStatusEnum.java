package com.ruoyi.enums.supply;

/**
 * 设备调拨状态: code is what the status endpoint receives, msg the text kept in the allocation
 * status column.
 */
public enum EquipmentAllocationStatusEnum {

    inReview("0", "审核中"),
    transfer("1", "调拨中"),
    completed("2", "已完成"),
    canceled("3", "已取消"),
    rejected("4", "已驳回");

    private final String code;
    private final String msg;

    EquipmentAllocationStatusEnum(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
