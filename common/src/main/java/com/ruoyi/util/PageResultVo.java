package com.ruoyi.util;

import com.baomidou.mybatisplus.core.metadata.IPage;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A page of results: the page asked for (also the paging fields of the queries) and its rows.
 */
@Data
@NoArgsConstructor
public class PageResultVo<T> {

    /**
     * The defaults of page 1 and 10 rows apply when a query leaves these fields out.
     */
    @ApiModelProperty("当前页")
    private long pageNum = 1;

    @ApiModelProperty("每页条数")
    private long pageSize = 10;

    @ApiModelProperty("总条数")
    private long total;

    @ApiModelProperty("总页数")
    private long totalPageNum;

    @ApiModelProperty("数据")
    private List<T> data;

    /**
     * getPages rounds up: 21 rows at size 10 give 3 pages. data is the page's own list.
     */
    public PageResultVo(IPage<T> page) {
        this.pageNum = page.getCurrent();
        this.pageSize = page.getSize();
        this.total = page.getTotal();
        this.totalPageNum = page.getPages();
        this.data = page.getRecords();
    }
}
