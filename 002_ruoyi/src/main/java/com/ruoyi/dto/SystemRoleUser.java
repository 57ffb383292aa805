package com.ruoyi.dto;

import lombok.Data;

/**
 * One user of the system service's user-by-department-and-role answer.
 */
@Data
public class SystemRoleUser {

    /**
     * Both the record id and the user id are kept as text.
     */
    private String id;

    private String userId;
}
