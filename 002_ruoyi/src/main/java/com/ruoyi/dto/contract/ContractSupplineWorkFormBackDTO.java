/*
 * Declares no fields, so Lombok's @Data adds only equals, hashCode and toString.
 */
package com.ruoyi.dto.contract;

import lombok.Data;

@Data
public class ContractSupplineWorkFormBackDTO {
}
