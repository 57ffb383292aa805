/*
 * Exercises the purchase-receipt endpoints against a fresh material and an approved purchase order
 * that @BeforeEach seeds for each test. Each test adds a receipt through add or added, drives the
 * approval callback, and checks the entry, its detail, the purchase order, stock and unique codes
 * with JdbcTemplate. The static insert helper writes any row from column-value pairs and answers
 * the generated id. The remaining tests cover listing, export, printing, the linked-order lookups,
 * and reading unique codes from an uploaded template or a scanned string.
 */
package com.ruoyi.supply;

import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.hasItem;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.ruoyi.ApiTestSupport;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.simple.SimpleJdbcInsert;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.ResultActions;

class InWarehouseManagementControllerTest extends ApiTestSupport {

    private static final String URL = "/inWarehouseManagement/";

    @Autowired
    private JdbcTemplate jdbc;

    /** Names, numbers, codes and the project code of this test's rows. */
    private final String key = "K" + System.nanoTime();
    /**
     * Ids of the material and purchase order seeded by purchaseOrder before each test; add and the
     * assertions read them.
     */
    private long material;
    private long order;

    /** A one-code-per-item material and an approved purchase order of 2 of it at 2.5. */
    @BeforeEach
    void purchaseOrder() {
        material = insert(jdbc, "supplier_material_archives", "material_name", key, "material_number", key,
                "one_yard_per_object", "启用", "is_deleted", 0);
        // The order starts with status 0, and a successful receipt flips it to 1, as
        // addStoresTheEntryAndItsDetailAndStartsItsWorkflow checks.
        order = insert(jdbc, "supplier_purchase_order", "purchase_number", key, "project_code", key, "purchase_status", 3,
                "status", 0, "is_deleted", 0, "create_time", new Date());
        insert(jdbc, "supplier_purchase_order_demand_detail", "main_id", order, "material_id", material, "material_name", key,
                "purchase_count", 2, "price", 2.5, "is_deleted", 0);
    }

    /** Inserts a row of the given columns and values; answers its id. */
    static long insert(JdbcTemplate jdbc, String table, Object... columnsAndValues) {
        // Arguments alternate column name and value. A LinkedHashMap keeps the pairs in order, a
        // repeated column keeps its last value, and an odd count throws
        // ArrayIndexOutOfBoundsException on the missing value.
        Map<String, Object> row = new LinkedHashMap<>();
        for (int i = 0; i < columnsAndValues.length; i += 2) {
            row.put((String) columnsAndValues[i], columnsAndValues[i + 1]);
        }
        // usingColumns restricts the INSERT to the given columns, and the generated id comes back
        // as a Number turned into long.
        return new SimpleJdbcInsert(jdbc).withTableName(table).usingColumns(row.keySet().toArray(new String[0]))
                .usingGeneratedKeyColumns("id").executeAndReturnKey(row).longValue();
    }

    private ResultActions add(long purchaseCount, long quantity, String codes) throws Exception {
        // purchaseCount is the count the receipt claims was ordered and quantity is the count
        // actually received; codes is one comma-separated string whose entries must match
        // quantity.
        return postJson(mockMvc, URL + "addInWarehouseManagement", "{'inWarehouseType':'采购入库','attn':'" + key
                + "','purchaseOrderId':" + order + ",'projectName':'项目甲','projectCode':'" + key
                + "','inWarehouseManagementDetailDTOList':[{'materialId':" + material + ",'materialName':'" + key
                + "','purchaseCount':" + purchaseCount + ",'actualWarehouseingQuantity':" + quantity
                + ",'oneYardPerObject':'启用','uniqueCodeCollection':'" + codes + "'}]}");
    }

    /** Adds the entry of the whole order with two fresh codes; answers its row. */
    private Map<String, Object> added() throws Exception {
        // Receives the full 2 of 2 with two distinct fresh codes, which passes every check in
        // addRefusesWrongUniqueCodesOrTooMuch.
        add(2, 2, key + "a," + key + "b").andExpect(jsonPath("$.data").value("新增成功"));
        return jdbc.queryForMap("select * from supplier_in_warehouse_management where purchase_order_id = ?", order);
    }

    @Test
    void addStoresTheEntryAndItsDetailAndStartsItsWorkflow() throws Exception {
        Map<String, Object> entry = added();
        assertThat(entry).containsEntry("in_warehouse_type", "采购入库").containsEntry("prints_count", 0)
                .containsEntry("project_code", key);
        assertThat(entry.get("process_inst_id")).isNotNull();
        assertThat(jdbc.queryForMap("select actual_warehouseing_quantity q, unique_code_collection c from "
                + "supplier_in_warehouse_management_detail where main_id = ?", entry.get("id")))
                .containsEntry("q", 2L).containsEntry("c", key + "a," + key + "b");
        // Receiving marks the purchase order with status 1 and writes a handling row keyed by the
        // new receipt number, carrying the order's purchase number.
        assertThat(jdbc.queryForObject("select status from supplier_purchase_order where id = ?", Integer.class, order)).isEqualTo(1);
        assertThat(jdbc.queryForObject("select purchase_number from supplier_materials_application_handle_detail "
                + "where in_warehouse_number = ?", String.class, entry.get("in_warehouse_number"))).isEqualTo(key);
    }

    @Test
    void addRefusesWrongUniqueCodesOrTooMuch() throws Exception {
        insert(jdbc, "supplier_material_code", "material_code", key + "x", "material_id", material, "is_deleted", 0);
        // Two identical codes are refused as duplicates, one code for quantity 2 as a count
        // mismatch, and an empty string as missing data.
        add(2, 2, key + "a," + key + "a").andExpect(jsonPath("$.msg").value("新增入库失败,唯一码采集存在重复数据"));
        add(2, 2, key + "a").andExpect(jsonPath("$.msg").value("新增入库失败,实际入库数与唯一码采集数量不一致"));
        add(2, 1, "").andExpect(jsonPath("$.msg").value("新增入库失败,唯一码采集数据为空"));
        // A code already registered for the material is refused with the material name and the
        // code; receiving 2 against an ordered 1 is refused as too much.
        add(2, 1, key + "x").andExpect(jsonPath("$.msg").value("新增入库失败，物资名称：" + key + ",唯一采集码：" + key + "x,已存在"));
        add(1, 2, key + "a," + key + "b").andExpect(jsonPath("$.msg").value("入库量大于采购量，入库失败"));
        // No refused call leaves a receipt row behind.
        assertThat(jdbc.queryForObject("select count(*) from supplier_in_warehouse_management where purchase_order_id = ?",
                Integer.class, order)).isZero();
    }

    @Test
    void callBackRejectsOrPutsTheGoodsIntoStock() throws Exception {
        Object id = added().get("id");
        String callBack = URL + "callBack";
        // A TASK_COMPLETED event with approveStatus 2 sets form status 2; the later
        // PROCESS_COMPLETED sets status 1 and books the goods.
        postJson(mockMvc, callBack, "{'event':'TASK_COMPLETED','body':{'businessKey':'" + id + "','taskVariables':{'approveStatus':2}}}")
                .andExpect(jsonPath("$.data").value("操作成功!"));
        String status = "select in_warehouse_form_status from supplier_in_warehouse_management where id = ?";
        assertThat(jdbc.queryForObject(status, Integer.class, id)).isEqualTo(2);
        postJson(mockMvc, callBack, "{'event':'PROCESS_COMPLETED','body':{'businessKey':'" + id + "','taskVariables':{}}}");
        assertThat(jdbc.queryForObject(status, Integer.class, id)).isEqualTo(1);
        // Stock becomes the 2 received, tagged with the order's project code.
        assertThat(jdbc.queryForMap("select current_stock s, project_code p from supplier_stock_list where material_id = ?", material))
                .containsEntry("s", 2L).containsEntry("p", key);
        // cg_id holds the purchase order id as text, hence String.valueOf, and both received codes
        // become live codes.
        assertThat(jdbc.queryForList("select material_code from supplier_material_code where cg_id = ? and is_deleted = 0",
                String.class, String.valueOf(order))).containsExactlyInAnyOrder(key + "a", key + "b");
    }

    @Test
    void listAndExportShowTheEntry() throws Exception {
        Map<String, Object> entry = added();
        // The same filter feeds the page query and the export, so both should find just this
        // receipt.
        String filter = "{'pageNum':1,'pageSize':5,'inWarehouseNumber':'" + entry.get("in_warehouse_number") + "','attn':'" + key + "'}";
        postJson(mockMvc, URL + "pageQueryInWarehouseManagement", filter)
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.data[0].id").value(entry.get("id").toString()));
        // exportedRows yields each sheet row as a list of cell values; contains only requires
        // these cells to be present.
        assertThat(exportedRows(postJson(mockMvc, URL + "exportInWarehouseManagement", filter)))
                .singleElement().asList().contains(entry.get("in_warehouse_number"), key, "采购入库");
    }

    @Test
    void linkedPurchaseOrdersAndApplicationsAreListed() throws Exception {
        long application = insert(jdbc, "supplier_materials_application_material_order", "item_requisition_number", key,
                "subject_name", key, "is_deleted", 0);
        postJson(mockMvc, URL + "getLinkProjectPurchaseOrder", "{'projectCode':'" + key + "'}")
                .andExpect(jsonPath("$.data[*].id").value(hasItem(String.valueOf(order))));
        postJson(mockMvc, URL + "getMaterialApplicationOrder", "{}")
                .andExpect(jsonPath("$.data[?(@.itemRequisitionNumber == '" + key + "')].id").value(String.valueOf(application)));
    }

    @Test
    void inWarehouseDetailPricesTheOrderLinesIntoTheArchive() throws Exception {
        // Worked example: 2 ordered at 2.5 gives a line total of 5.0, and the call also writes 2.5
        // as the material's price in the archive.
        postJson(mockMvc, URL + "getInWarehouseDetail", "{'id':" + order + "}")
                .andExpect(jsonPath("$.data[0].materialName").value(key)).andExpect(jsonPath("$.data[0].oneYardPerObject").value("启用"))
                .andExpect(jsonPath("$.data[0].totalPrice").value(5.0));
        assertThat(jdbc.queryForObject("select price from supplier_material_archives where id = ?", Double.class, material)).isEqualTo(2.5);
    }

    @Test
    void selectDetailAndItsExportShowTheLines() throws Exception {
        Object id = added().get("id");
        postJson(mockMvc, URL + "selectDetail", "{'id':" + id + "}").andExpect(jsonPath("$.data.purchaseOrder").value(key))
                .andExpect(jsonPath("$.data.inWarehouseManagementDetailVOList[0].uniqueCodeCollection").value(key + "a," + key + "b"));
        // Cells are compared as text, so the received quantity appears as "2".
        assertThat(exportedRows(postJson(mockMvc, URL + "exportGetInWarehouseDetail", "{'id':" + id + "}")))
                .singleElement().asList().contains(key, "2", key + "a," + key + "b");
    }

    @Test
    void printCountsAndHandlersAreListed() throws Exception {
        Object id = added().get("id");
        // One print click raises prints_count from 0 to 1.
        postJson(mockMvc, URL + "clickToPrint", "{'ids':[" + id + "]}").andExpect(jsonPath("$.data").value("成功"));
        assertThat(jdbc.queryForObject("select prints_count from supplier_in_warehouse_management where id = ?", Integer.class, id)).isEqualTo(1);
        postJson(mockMvc, URL + "getTheHandlers", "{}").andExpect(jsonPath("$.data").value(hasItem(key)));
    }

    @Test
    void uniqueCodesComeFromTheTemplateOrAScan() throws Exception {
        // Fills the downloaded template below its first row with two codes and uploads it back;
        // the endpoint answers them in row order.
        byte[] template = mockMvc.perform(signedIn(post(URL + "downloadTemplate"))).andReturn().getResponse().getContentAsByteArray();
        Workbook workbook = WorkbookFactory.create(new ByteArrayInputStream(template));
        Sheet sheet = workbook.getSheetAt(0);
        sheet.createRow(1).createCell(0).setCellValue(key + "a");
        sheet.createRow(2).createCell(0).setCellValue(key + "b");
        ByteArrayOutputStream filled = new ByteArrayOutputStream();
        workbook.write(filled);
        // The upload is named codes.xls whatever format the template workbook was written in.
        mockMvc.perform(signedIn(multipart(URL + "uniqueCodeStock").file(new MockMultipartFile("file", "codes.xls", null, filled.toByteArray()))))
                .andExpect(jsonPath("$.data[0]").value(key + "a")).andExpect(jsonPath("$.data[1]").value(key + "b"));
        // A scanned string with a prefix answers only its trailing digits, while a string too
        // short for that answers code 500.
        mockMvc.perform(signedIn(get(URL + "uniqueCodeCollection")).param("uniqueCode", "SCAN-123456789012"))
                .andExpect(jsonPath("$.data").value("123456789012"));
        mockMvc.perform(signedIn(get(URL + "uniqueCodeCollection")).param("uniqueCode", "SHORT")).andExpect(jsonPath("$.code").value(500));
    }
}
