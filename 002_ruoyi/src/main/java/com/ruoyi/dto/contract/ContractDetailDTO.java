/*
 * Carries one contract's detail record through the API. It pairs audit fields (creator, updater,
 * timestamps, status flag) with contract, customer, partner and tariff attributes. Lombok
 * generates the accessors, equals, hashCode and toString. Jackson writes every Long id as a JSON
 * string, and the Swagger annotations label each field.
 */
package com.ruoyi.dto.contract;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
@ApiModel("合同详情信息")
public class ContractDetailDTO implements Serializable {
    /**
     * Fixed at 1L, so Java serialization treats field changes as compatible; changing the value
     * makes older serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    @ApiModelProperty("主键")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long id;

    /**
     * 创建人id
     */
    @ApiModelProperty("创建人id")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long createId;

    /**
     * 创建人名称
     */
    @ApiModelProperty("创建人名称")
    private String createName;

    /**
     * 更新人id
     */
    @ApiModelProperty("更新人id")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long updateId;

    /**
     * 更新人名称
     */
    @ApiModelProperty("更新人名称")
    private String updateName;

    /**
     * 创建时间
     */
    @ApiModelProperty("创建时间")
    private Date createTime;

    /**
     * 更新时间
     */
    @ApiModelProperty("更新时间")
    private Date updateTime;

    /**
     * 数据状态  0是正常，1是删除
     */
    @ApiModelProperty("数据状态 0是正常，1是删除")
    private Integer status;

    /**
     * Written as a string, like the other Long ids, so JSON clients that parse numbers as doubles
     * keep every digit above 2^53.
     */
    @ApiModelProperty("合同表ID")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long contactId;

    @ApiModelProperty("签约单位")
    private String signingUnit;

    @ApiModelProperty("客户名称*")
    private String customerName;

    @ApiModelProperty("客户编码*-项目编码")
    private String customerCode;

    @ApiModelProperty("品牌名称")
    private String brand;

    @ApiModelProperty("地址")
    private String address;

    @ApiModelProperty("联系人")
    private String contacts;

    @ApiModelProperty("联系电话")
    private String contactsPhone;

    /**
     * Contract start and end dates are plain Strings, so this class neither parses nor checks
     * their format.
     */
    @ApiModelProperty("合同开始日期")
    private String contactsStartTime;

    @ApiModelProperty("合同结束日期")
    private String contactsEndTime;

    @ApiModelProperty("合同年份")
    private String contractYear;

    @ApiModelProperty("合同签订人")
    private String contractSignPerson;

    @ApiModelProperty("合同业务员")
    private String contractSalesperson;

    @ApiModelProperty("合同备注")
    private String contractRemarks;

    @ApiModelProperty("风险描述")
    private String riskDescription;

    @ApiModelProperty("合作方单位")
    private String collaboratingUnit;

    @ApiModelProperty("赠送期限")
    private String giftPeriod;

    @ApiModelProperty("合同签订日期")
    private String contractSigningDate;

    @ApiModelProperty("合作方名称")
    private String partnerName;

    @ApiModelProperty("身份信息")
    private String identityInformation;

    @ApiModelProperty("上传身份证")
    private String uploadIdCard;

    @ApiModelProperty("上传营业执照")
    private String uploadBusinessLicense;

    @ApiModelProperty("外包方式")
    private String outsourcingMethod;

    /**
     * Has the same label as brand, but is a separate property with its own JSON name; filling one
     * leaves the other untouched.
     */
    @ApiModelProperty("品牌名称")
    private String brandName;

    /**
     * Has the same label as address, but each is serialized under its own name.
     */
    @ApiModelProperty("地址")
    private String contractAddress;

    @ApiModelProperty("上传报价单")
    private String uploadQuotation;

    @ApiModelProperty("合同编码")
    private String contractNo;

    @ApiModelProperty("合同名称")
    private String contractName;

    @ApiModelProperty("补签序号")
    private String contractSupplementarySignatureNumber;

    @ApiModelProperty("合同类型")
    private String contractType;

    @ApiModelProperty("签订类型")
    private String signingType;

    @ApiModelProperty("我方签约单位")
    private String ourContractingUnit;

    @ApiModelProperty("供应商名称")
    private String supplier;

    /**
     * Kept apart from contactsEndTime; the two can hold different values.
     */
    @ApiModelProperty("结束日期")
    private String contractEndTime;

    /**
     * The amount is held as text, so any sum or comparison must parse it first.
     */
    @ApiModelProperty("套餐销售信息-合同金额")
    private String contractAmout;

    @ApiModelProperty("联系人邮箱")
    private String emailAddress;

    @ApiModelProperty("合同补充说明")
    private String contractSupplementaryExplanation;

    @ApiModelProperty("资费信息")
    private String tariffInformation;

}
