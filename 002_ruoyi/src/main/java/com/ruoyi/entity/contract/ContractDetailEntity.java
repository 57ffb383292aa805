/*
 * Maps one row of the contract_detail table through MyBatis-Plus and also serves as the JSON and
 * Swagger model for it; Lombok @Data generates the getters, setters, equals, hashCode and
 * toString, so the class declares only fields. Each row points back to its parent contract through
 * contactId. Besides the audit fields and the status flag, it holds customer, partner, supplier
 * and contract details, all as plain strings. Long ids are written to JSON as strings, so
 * JavaScript clients, whose numbers lose precision above 2^53, read them intact.
 */
package com.ruoyi.entity.contract;

import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

/**
 * 合同从表
 */
@Data
@TableName("contract_detail")
public class ContractDetailEntity {
    /**创建人id*/
    @ApiModelProperty("创建人id")//swagger接口
    @JsonSerialize(using = ToStringSerializer.class)
    private Long createId;
    /**创建人名称*/
    @ApiModelProperty("创建人名称")//swagger接口
    private String createName;
    /**更新人id*/
    @ApiModelProperty("更新人id")//swagger接口
    @JsonSerialize(using = ToStringSerializer.class)
    private Long updateId;
    /**更新人名称*/
    @ApiModelProperty("更新人名称")//swagger接口
    private String updateName;
    /**创建时间*/
    @ApiModelProperty("创建时间")//swagger接口
    private Date  createTime;
    /**更新时间*/
    @ApiModelProperty("更新时间")//swagger接口
    private Date  updateTime;
    /**数据状态 0是正常，1是删除*/
    @ApiModelProperty("数据状态 0是正常，1是删除")//swagger接口
    private Integer status;
    /**合同ID**/
    @ApiModelProperty("合同表ID")//swagger接口
    @JsonSerialize(using = ToStringSerializer.class)
    private Long contactId;

    /**
     * The business fields from here on are plain strings, so no type check constrains their
     * content.
     */
    @ApiModelProperty(value = "签约单位")
    private String signingUnit;
    @ApiModelProperty(value = "客户名称*")
    private String customerName;
    @ApiModelProperty(value = "客户编码*-就是项目编码")
    private String customerCode;
    @ApiModelProperty(value = "品牌名称")
    private String brand;
    @ApiModelProperty(value = "地址")
    private String address;
    @ApiModelProperty(value = "联系人")
    private String contacts;
    @ApiModelProperty(value = "联系电话")
    private String contactsPhone;
    /**
     * Dates are kept as text rather than Date, unlike createTime and updateTime, so their format
     * is whatever the caller supplies and any comparison is between strings.
     */
    @ApiModelProperty(value = "合同开始日期")
    private String contactsStartTime;
    @ApiModelProperty(value = "合同结束日期")
    private String contactsEndTime;
    @ApiModelProperty(value = "合同年份")
    private String contractYear;
    @ApiModelProperty(value = "合同签订人")
    private String contractSignPerson;
    @ApiModelProperty(value = "合同业务员")
    private String contractSalesperson;
    @ApiModelProperty(value = "合同备注")
    private String contractRemarks;
    @ApiModelProperty(value = "风险描述")
    private String riskDescription;

    @ApiModelProperty(value = "合作方单位")
    private String collaboratingUnit;
    @ApiModelProperty(value = "赠送期限")
    private String giftPeriod;
    @ApiModelProperty(value = "合同签订日期")
    private String contractSigningDate;
    @ApiModelProperty(value = "合作方名称")
    private String partnerName;
    @ApiModelProperty(value = "身份信息")
    private String identityInformation;
    /**
     * The upload fields hold text only; no file content lives in this entity.
     */
    @ApiModelProperty(value = "上传身份证")
    private String uploadIdCard;
    @ApiModelProperty(value = "上传营业执照")
    private String uploadBusinessLicense;
    @ApiModelProperty(value = "外包方式")
    private String outsourcingMethod;

    /**
     * This field has the same Swagger label as brand but is a separate property and column; the
     * same holds for contractAddress and address.
     */
    @ApiModelProperty(value = "品牌名称")
    private String brandName;
    @ApiModelProperty(value = "地址")
    private String contractAddress;
    @ApiModelProperty(value = "上传报价单")
    private String uploadQuotation;

    @ApiModelProperty(value = "合同编码")
    private String contractNo;
    @ApiModelProperty(value = "合同名称")
    private String contractName;
    /**
     * The value is a string, so sorting by it is textual: "10" sorts before "2".
     */
    @ApiModelProperty(value = "补签序号")
    private String contractSupplementarySignatureNumber;
    @ApiModelProperty(value = "合同类型")
    private String contractType;
    @ApiModelProperty(value = "签订类型")
    private String signingType;
    @ApiModelProperty(value = "我方签约单位")
    private String ourContractingUnit;
    @ApiModelProperty(value = "供应商名称")
    private String supplier;
    /**
     * This is a separate property from contactsEndTime, and each is mapped to its own column.
     */
    @ApiModelProperty(value = "结束日期")
    private String contractEndTime;
    @ApiModelProperty(value = "联系人邮箱")
    private String emailAddress;
    @ApiModelProperty(value = "合同补充说明")
    private String contractSupplementaryExplanation;

}
