package com.ruoyi.system.api.domain;

import lombok.Data;

/**
 * 文件信息: a file that the file service stored.
 */
@Data
public class SysFile {

    private String name;

    /**
     * The address where the stored file can be fetched, as the file service answered.
     */
    private String url;
}
