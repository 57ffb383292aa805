package com.ruoyi.dto.contract;

import cn.afterturn.easypoi.excel.annotation.Excel;

import lombok.Data;

/**
 * One row of the imported broadband sheet, each field read from the sheet column of its name.
 */
@Data
public class SupplineExporDTO {

    /**
     * fixedIndex is zero-based: A is 0, F is 5, Q is 16, R is 17 and T is 19. Columns not listed
     * are ignored.
     */
    @Excel(name = "A", fixedIndex = 0)
    private String a;

    @Excel(name = "F", fixedIndex = 5)
    private String f;

    @Excel(name = "Q", fixedIndex = 16)
    private String q;

    @Excel(name = "R", fixedIndex = 17)
    private String r;

    @Excel(name = "T", fixedIndex = 19)
    private String t;
}
