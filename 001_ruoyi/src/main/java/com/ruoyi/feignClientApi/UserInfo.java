package com.ruoyi.feignClientApi;

import lombok.Data;

/**
 * A user row of the system service's role user list (/role/authUser/allocatedList).
 */
@Data
public class UserInfo {

    /**
     * status is a string, so compare it with "0", not the number 0.
     */
    private Long userId;

    /** 帐号状态（0正常 1停用） */
    private String status;
}
