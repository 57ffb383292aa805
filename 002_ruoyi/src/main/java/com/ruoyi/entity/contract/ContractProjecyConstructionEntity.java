/*
 * Maps one row of contract_projecy_construction through MyBatis-Plus: audit fields, a status code,
 * the signed room count and the survey and construction details, linked to an approval record by
 * contactId.
 */
package com.ruoyi.entity.contract;

import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

@TableName(value = "contract_projecy_construction")
@Data
public class ContractProjecyConstructionEntity {
    /**
     * 创建人id
     */
    private Long createId;
    /**
     * 创建人名
     */
    private String createName;
    /**
     * 更新人id
     */
    private Long updateId;
    /**
     * 更新人姓名
     */
    private String updateName;
    /**
     * 状态
     */
    private Integer status;
    /**
     * 签约房数
     */
    private String signedRooms;
    /**
     * 调查施工
     */
    private String surveyConstruction;
    /**
     * 施工方式
     */
    private String constructionMethod;
    /**
     * 施工内容
     */
    private String constructionContent;
    /**
     * 审批表id
     */
    private Long contactId;
}
