/*
 * Reads one sheet of an .xlsx file into a list of maps, one map per data row below the chosen
 * header row. Each map is keyed by the header cell text in the same column. The header row decides
 * which columns are read, and every value comes back as a string.
 */
package com.ruoyi.util;

import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class ExcelToMap {
    /**
     * 读取Excel文件指定表和行的内容，并将表头和内容存入List集合中，每个键值对放在一个HashMap集合中
     *
     * @param excelFilePath Excel文件路径
     * @param sheetIndex    表索引
     * @param headerRowIndex 表头行索引
     */
    public static List<Map<String, String>> readExcelToMap(String excelFilePath, int sheetIndex, int headerRowIndex) throws Exception {
        List<Map<String, String>> list = new ArrayList<>();
        // Reads .xlsx only. The stream and the workbook are closed even when reading fails.
        FileInputStream in = new FileInputStream(excelFilePath);
        Workbook workbook;
        try {
            // XSSFWorkbook loads the whole file into memory, so the stream can be closed right
            // after loading.
            workbook = new XSSFWorkbook(in);
        } finally {
            in.close();
        }
        try {

        Sheet sheet = workbook.getSheetAt(sheetIndex);
        // DataFormatter renders numbers, dates and formulas as Excel displays them, so a whole
        // number shows as "12" and not "12.0".
        DataFormatter formatter = new DataFormatter();
        // The header row must exist, because a missing row is null here and the column loop then
        // fails.
        Row headerRow = sheet.getRow(headerRowIndex);

        int lastRowNum = sheet.getLastRowNum();

        // 读取每一行的数据
        for (int i = headerRowIndex + 1; i <= lastRowNum; i++) {
            Row currentRow = sheet.getRow(i);
            // A row absent from the sheet adds no map, while a present but blank row adds an empty
            // map.
            if (currentRow != null) {
                Map<String, String> dataMap = new HashMap<>();
                // 将每一列的内容添加到HashMap中
                for (int j = 0; j < headerRow.getLastCellNum(); j++) {
                    Cell headerCell = headerRow.getCell(j);
                    Cell currentCell = currentRow.getCell(j);

                    // A missing header or data cell leaves that key out of the map instead of
                    // storing an empty value.
                    if (headerCell != null && currentCell != null) {
                        String headerValue ;
                        String currentValue ;
                        // Non-text cells go to the catch block and are formatted as Excel shows them;
                        // a non-text header cell throws out of the method.
                        try {
                             headerValue = headerCell.getStringCellValue();
                            currentValue = currentCell.getStringCellValue();
                        }catch (Exception e){
                            headerValue = headerCell.getStringCellValue();
                            currentValue = formatter.formatCellValue(currentCell);
                        }

                        // Repeated header texts share one key, so the rightmost column's value
                        // wins.
                        dataMap.put(headerValue,currentValue);
                    }
                }

                // 将HashMap添加到List集合中
                list.add(dataMap);
            }
        }

        return list;
        } finally {
            workbook.close();
        }
    }


}
