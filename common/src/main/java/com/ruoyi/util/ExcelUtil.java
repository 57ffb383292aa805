/*
 * Streams a POI workbook into the HTTP response as an .xlsx attachment, then closes the workbook.
 */
package com.ruoyi.util;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import javax.servlet.http.HttpServletResponse;

import org.apache.poi.ss.usermodel.Workbook;

/**
 * Excel 导出: writes a workbook to the response as an .xlsx download.
 */
public class ExcelUtil {

    public static void ExcelExport(HttpServletResponse response, Workbook workbook, String fileName) throws IOException {
        response.setCharacterEncoding("UTF-8");
        response.setContentType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        // The name is URL-encoded so that non-ASCII names survive the header. URLEncoder turns a
        // space into +, so "a b" gives a+b.xlsx.
        response.setHeader("Content-Disposition",
                "attachment;filename=" + URLEncoder.encode(fileName, StandardCharsets.UTF_8.name()) + ".xlsx");
        try (OutputStream out = response.getOutputStream()) {
            workbook.write(out);
        } finally {
            // Closes the workbook even when writing fails. Try-with-resources has already closed
            // the response stream by then.
            workbook.close();
        }
    }
}
