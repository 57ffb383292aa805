/*
 * Carries a related material application form as a JSON-facing view: its label and id, request
 * date, recipient name and number, address parts, and a list of demand detail rows. Jackson
 * annotations fix the wire format of the id and the date, and Swagger annotations describe each
 * property. Callers populate it through the setters. equals, hashCode and toString cover all eight
 * fields, including the nested detail list.
 */
package com.ruoyi.vo.supply;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import com.ruoyi.dto.supply.OutWarehouseManagementDemandDetailDTO;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;
import java.util.List;

/**
 * 物资出库_采购订单_关联物资申请单视图对象
 */
public class RelatedMaterialApplicationFormVO {

    /**
     * Display text of the related form. Its numeric key is held separately in the id field below.
     */
    @ApiModelProperty("关联物资申请单")
    private String relatedMaterialApplicationForm;

    /**
     * ToStringSerializer writes the Long as a JSON string; for example, 1790000000000000001 goes
     * out as "1790000000000000001". This matters because JavaScript numbers are exact only up to
     * 2^53 and would round such ids. The annotation affects serialization only.
     */
    @JsonSerialize(using = ToStringSerializer.class)
    @ApiModelProperty("关联物资申请单ID")
    private Long relatedMaterialApplicationFormId;

    /**
     * On output, Jackson writes only the date part in yyyy-MM-dd, so any time of day is not sent
     * to clients.
     */
    @ApiModelProperty("需求日期")
    @JsonFormat(pattern = "yyyy-MM-dd")
    private Date requestDate;

    @ApiModelProperty("收件人")
    private String recipient;

    @ApiModelProperty("收件人号码")
    private String recipientNumber;

    @ApiModelProperty("地址")
    private String address;

    @ApiModelProperty("详细地址")
    private String addressDetail;

    /**
     * Demand detail rows for the form. The setter and getter pass the list reference through
     * without copying.
     */
    @ApiModelProperty("需求明细")
    private List<OutWarehouseManagementDemandDetailDTO> outWarehouseManagementDemandDetailDTOList;

    /**
     * All fields start null, including the detail list, so code must set a list before iterating
     * it.
     */
    public RelatedMaterialApplicationFormVO() {
    }

    public String getRelatedMaterialApplicationForm() {
        return this.relatedMaterialApplicationForm;
    }

    public Long getRelatedMaterialApplicationFormId() {
        return this.relatedMaterialApplicationFormId;
    }

    public Date getRequestDate() {
        return this.requestDate;
    }

    public String getRecipient() {
        return this.recipient;
    }

    public String getRecipientNumber() {
        return this.recipientNumber;
    }

    public String getAddress() {
        return this.address;
    }

    public String getAddressDetail() {
        return this.addressDetail;
    }

    /**
     * Returns the stored list itself. Adding or removing rows through it changes this object's
     * equality and hash code.
     */
    public List<OutWarehouseManagementDemandDetailDTO> getOutWarehouseManagementDemandDetailDTOList() {
        return this.outWarehouseManagementDemandDetailDTOList;
    }

    public void setRelatedMaterialApplicationForm(String relatedMaterialApplicationForm) {
        this.relatedMaterialApplicationForm = relatedMaterialApplicationForm;
    }

    public void setRelatedMaterialApplicationFormId(Long relatedMaterialApplicationFormId) {
        this.relatedMaterialApplicationFormId = relatedMaterialApplicationFormId;
    }

    /**
     * Repeats the field's pattern so that incoming text written as yyyy-MM-dd is parsed through
     * this setter. Keep both annotations in step if the format changes.
     */
    @JsonFormat(pattern = "yyyy-MM-dd")
    public void setRequestDate(Date requestDate) {
        this.requestDate = requestDate;
    }

    public void setRecipient(String recipient) {
        this.recipient = recipient;
    }

    public void setRecipientNumber(String recipientNumber) {
        this.recipientNumber = recipientNumber;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public void setOutWarehouseManagementDemandDetailDTOList(List<OutWarehouseManagementDemandDetailDTO> outWarehouseManagementDemandDetailDTOList) {
        this.outWarehouseManagementDemandDetailDTOList = outWarehouseManagementDemandDetailDTOList;
    }

    /**
     * Compares the id first and then the other seven fields, each null-safely. The order only
     * decides which mismatch ends the check early, not the result. The detail lists are compared
     * with List.equals, which matches sizes and then each element in order using the element's own
     * equals.
     */
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof RelatedMaterialApplicationFormVO)) return false;
        final RelatedMaterialApplicationFormVO other = (RelatedMaterialApplicationFormVO) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$relatedMaterialApplicationFormId = this.getRelatedMaterialApplicationFormId();
        final Object other$relatedMaterialApplicationFormId = other.getRelatedMaterialApplicationFormId();
        if (this$relatedMaterialApplicationFormId == null ? other$relatedMaterialApplicationFormId != null : !this$relatedMaterialApplicationFormId.equals(other$relatedMaterialApplicationFormId))
            return false;
        final Object this$relatedMaterialApplicationForm = this.getRelatedMaterialApplicationForm();
        final Object other$relatedMaterialApplicationForm = other.getRelatedMaterialApplicationForm();
        if (this$relatedMaterialApplicationForm == null ? other$relatedMaterialApplicationForm != null : !this$relatedMaterialApplicationForm.equals(other$relatedMaterialApplicationForm))
            return false;
        final Object this$requestDate = this.getRequestDate();
        final Object other$requestDate = other.getRequestDate();
        if (this$requestDate == null ? other$requestDate != null : !this$requestDate.equals(other$requestDate))
            return false;
        final Object this$recipient = this.getRecipient();
        final Object other$recipient = other.getRecipient();
        if (this$recipient == null ? other$recipient != null : !this$recipient.equals(other$recipient)) return false;
        final Object this$recipientNumber = this.getRecipientNumber();
        final Object other$recipientNumber = other.getRecipientNumber();
        if (this$recipientNumber == null ? other$recipientNumber != null : !this$recipientNumber.equals(other$recipientNumber))
            return false;
        final Object this$address = this.getAddress();
        final Object other$address = other.getAddress();
        if (this$address == null ? other$address != null : !this$address.equals(other$address)) return false;
        final Object this$addressDetail = this.getAddressDetail();
        final Object other$addressDetail = other.getAddressDetail();
        if (this$addressDetail == null ? other$addressDetail != null : !this$addressDetail.equals(other$addressDetail))
            return false;
        final Object this$outWarehouseManagementDemandDetailDTOList = this.getOutWarehouseManagementDemandDetailDTOList();
        final Object other$outWarehouseManagementDemandDetailDTOList = other.getOutWarehouseManagementDemandDetailDTOList();
        if (this$outWarehouseManagementDemandDetailDTOList == null ? other$outWarehouseManagementDemandDetailDTOList != null : !this$outWarehouseManagementDemandDetailDTOList.equals(other$outWarehouseManagementDemandDetailDTOList))
            return false;
        return true;
    }

    /**
     * Called on the other object by equals, so a subclass can narrow equality and still keep it
     * symmetric.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof RelatedMaterialApplicationFormVO;
    }

    /**
     * Uses the same fields in the same order as equals, so equal objects hash alike: result =
     * result*59 + field hash, with 43 for null. With id 5, Long.hashCode gives 5 and the first
     * step yields 1*59+5 = 64. The list's hash depends on every element, so it shifts whenever the
     * list is edited.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $relatedMaterialApplicationFormId = this.getRelatedMaterialApplicationFormId();
        result = result * PRIME + ($relatedMaterialApplicationFormId == null ? 43 : $relatedMaterialApplicationFormId.hashCode());
        final Object $relatedMaterialApplicationForm = this.getRelatedMaterialApplicationForm();
        result = result * PRIME + ($relatedMaterialApplicationForm == null ? 43 : $relatedMaterialApplicationForm.hashCode());
        final Object $requestDate = this.getRequestDate();
        result = result * PRIME + ($requestDate == null ? 43 : $requestDate.hashCode());
        final Object $recipient = this.getRecipient();
        result = result * PRIME + ($recipient == null ? 43 : $recipient.hashCode());
        final Object $recipientNumber = this.getRecipientNumber();
        result = result * PRIME + ($recipientNumber == null ? 43 : $recipientNumber.hashCode());
        final Object $address = this.getAddress();
        result = result * PRIME + ($address == null ? 43 : $address.hashCode());
        final Object $addressDetail = this.getAddressDetail();
        result = result * PRIME + ($addressDetail == null ? 43 : $addressDetail.hashCode());
        final Object $outWarehouseManagementDemandDetailDTOList = this.getOutWarehouseManagementDemandDetailDTOList();
        result = result * PRIME + ($outWarehouseManagementDemandDetailDTOList == null ? 43 : $outWarehouseManagementDemandDetailDTOList.hashCode());
        return result;
    }

    /**
     * Prints the nested list through its toString, which calls toString on every detail element,
     * so long lists produce long output.
     */
    public String toString() {
        return "RelatedMaterialApplicationFormVO(relatedMaterialApplicationForm=" + this.getRelatedMaterialApplicationForm() + ", relatedMaterialApplicationFormId=" + this.getRelatedMaterialApplicationFormId() + ", requestDate=" + this.getRequestDate() + ", recipient=" + this.getRecipient() + ", recipientNumber=" + this.getRecipientNumber() + ", address=" + this.getAddress() + ", addressDetail=" + this.getAddressDetail() + ", outWarehouseManagementDemandDetailDTOList=" + this.getOutWarehouseManagementDemandDetailDTOList() + ")";
    }
}
