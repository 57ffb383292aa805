package com.ruoyi.enums.supply;

/**
 * Inbound types offered by the list filter; totalType is the "all types" choice, which filters
 * nothing.
 */
public enum InWarhouseTypeEnum {
    totalType("全部"),
    ;

    String msg;

    InWarhouseTypeEnum(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
