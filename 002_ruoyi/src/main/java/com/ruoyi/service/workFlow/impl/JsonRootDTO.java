package com.ruoyi.service.workFlow.impl;

import lombok.Data;

import java.util.List;

/**
 * To-do task pushed to the workflow service (pushUndoTask).
 */
@Data
public class JsonRootDTO {

    private String name;

    private String projectName;

    private String businessKey;

    private String senderId;

    private String senderName;

    private List<String> receiverIds;

    private String targetUrl;
}
