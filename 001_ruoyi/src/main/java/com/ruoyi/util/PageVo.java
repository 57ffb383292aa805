/*
 * Carries a page number and page size between requests and MyBatis-Plus pages. The defaults are 10
 * rows and page 0. The Page constructors copy size and current, narrowing the long values to int.
 */
package com.ruoyi.util;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

public class PageVo<T> {

    @ApiModelProperty("分页显示条数")
    private int pageSize = 10;

    @ApiModelProperty("分页条数")
    private int pageNum = 0;

    public PageVo() {
    }

    public PageVo(Page page, List<T> items) {
        this.pageSize = (int) page.getSize();
        this.pageNum = (int) page.getCurrent();
    }

    public PageVo(Page page) {
        this.pageSize = (int) page.getSize();
        this.pageNum = (int) page.getCurrent();
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }
}
