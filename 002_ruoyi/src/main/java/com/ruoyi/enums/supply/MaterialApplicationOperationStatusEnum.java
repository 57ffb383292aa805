package com.ruoyi.enums.supply;

/**
 * Operating status of a material application, stored as its msg text (approval, query, editor).
 */
public enum MaterialApplicationOperationStatusEnum {
    approval("approval"),
    ;

    String msg;

    MaterialApplicationOperationStatusEnum(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
