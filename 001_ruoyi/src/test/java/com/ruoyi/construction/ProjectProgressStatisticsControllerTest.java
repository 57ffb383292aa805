/*
 * Checks the progress statistics reports (project information, apartment, business and sales) and
 * their .xlsx exports against rows written straight into the database with JdbcTemplate. Before
 * each test two projects are seeded under a nanoTime suffix. Every report call filters projectName
 * by that suffix, so only the seeded projects count. Each export is read back with Apache POI and
 * compared with the matching JSON report. The assertions cover derived fields: joined payment
 * modes, counts by sales category, and material figures built from the seeded quantities and
 * price.
 */
package com.ruoyi.construction;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;
import com.ruoyi.ApiTestSupport;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.ResultActions;

/**
 * Two projects of this test's own suffix: an apartment project through every stage, with a contract, material
 * applications and outbound orders; a business project with only a survey, a terminated contract, its renewal
 * and three sales objects.
 */
class ProjectProgressStatisticsControllerTest extends ApiTestSupport {

    @Autowired
    private JdbcTemplate jdbc;

    /**
     * JUnit makes a new instance for each test, so every test seeds and reads its own pair of
     * projects under a fresh suffix.
     */
    private final String sfx = String.valueOf(System.nanoTime());

    private final String flat = "A" + sfx;

    private final String office = "B" + sfx;

    @BeforeEach
    void projects() {
        survey(flat, "公寓宽带项目");
        // Only the apartment project gets programme, plan, acceptance, rectification and log rows;
        // the business project has just its survey and is reported as 勘察中.
        jdbc.update("INSERT INTO project_programme(project_code, is_deleted) VALUES (?, 0)", flat);
        jdbc.update("INSERT INTO project_plan(project_code, is_deleted) VALUES (?, 0)", flat);
        jdbc.update("INSERT INTO project_acceptance_check(project_code, acceptance_number, status, is_deleted, create_time) VALUES (?, ?, 10, 0, NOW())", flat, "YS" + sfx);
        jdbc.update("INSERT INTO project_acceptance_rectification(project_code, acceptance_rectification_number, rectification_suggestions, status, is_deleted, create_time) "
                + "VALUES (?, ?, '换线', 4, 0, NOW())", flat, "ZG" + sfx);
        // The log's actual_date 2024-03-01 is what projectInformation reports as startDate.
        jdbc.update("INSERT INTO project_construction_logs(project_code, external_place, external_launch, floor_construction, actual_date, actual_completion, is_deleted, create_time) "
                + "VALUES (?, '已安装', '已上线', '80%', '2024-03-01', '2024-04-01', 0, NOW())", flat);
        // Status 0 and no reason: the apartment project's one live contract, whose end 2026-12-31
        // appears as contactsEndTime.
        long c = contract(flat, "0", "2024-01-01", "2026-12-31", null);
        // Construction and package rows hang off the contract by contact_id; the 128 signed rooms
        // appear as roomQuantity and apartmentDormitory.
        jdbc.update("INSERT INTO contract_projecy_construction(status, contact_id, signed_rooms) VALUES (0, ?, '128')", c);
        // Modes 月付, 年付, 月付 are reported as 月付,年付: each mode once, in first-seen order.
        jdbc.update("INSERT INTO contract_package_sales(status, contact_id, payment_mode) VALUES (0, ?, '月付'), (0, ?, '年付'), (0, ?, '月付')", c, c, c);
        // One material priced 50, named after the project code so order() can look up its id.
        jdbc.update("INSERT INTO supplier_material_archives(material_name, price, is_deleted) VALUES (?, 50, 0)", flat);
        // Two application orders, demand 10 (已完成) and 5 (等待审批); the apartment report's apply of 2
        // matches the two orders.
        order("supplier_materials_application_material_order", "current_progress", "已完成", "supplier_materials_application_demand_detail", "demand_count", 10);
        order("supplier_materials_application_material_order", "current_progress", "等待审批", "supplier_materials_application_demand_detail", "demand_count", 5);
        // Outbound quantities 3, 7 and 1. The report's invoicing of 200.00 matches price 50 times
        // 4, the 已出库 plus 已签收 quantities. Its material of 40.0% matches 4 over the completed
        // demand of 10.
        for (String[] out : new String[][]{{"已出库", "3"}, {"待出库", "7"}, {"已签收", "1"}}) {
            order("supplier_out_warehouse_management", "out_warehouse_status", out[0], "supplier_out_warehouse_management_demand_detail", "delivery_from_storage_count", Integer.parseInt(out[1]));
        }
        // Copies project_code into associated_projects, so the apartment project's outbound orders
        // carry the project in both columns.
        jdbc.update("UPDATE supplier_out_warehouse_management SET associated_projects = project_code WHERE project_code = ?", flat);

        survey(office, "商务宽带项目");
        // Terminated contract (status 4, reason 客户退租) ending 2024-06-30, reported as the business
        // project's exitDate and exitReason.
        contract(office, "4", "2023-01-01", "2024-06-30", "客户退租");
        // The renewal starts the day after the exit; its dates are the renewalDate and
        // expirationDate reported.
        long renewal = contract(office, "0", "2024-07-01", "2027-06-30", null);
        // Two 企业 and one 厂房 give the business report 2, 1 and 3. Each becomes a sales row named by
        // its address, with its broadband count as roomCount.
        jdbc.update("INSERT INTO contract_business_information(status, contact_id, business_category, broadband_access_address, broadband_count) "
                + "VALUES (0, ?, '企业', 'C座', 30), (0, ?, '厂房', 'D区', 5), (0, ?, '企业', 'E座', 12)", renewal, renewal, renewal);
    }

    /**
     * Survey with approval status 3, named 项目 plus the code so the suffix filter finds it,
     * numbered KC plus the code.
     */
    private void survey(String code, String type) {
        jdbc.update("INSERT INTO project_survey(project_code, project_type, belonging_brand, citys, project_name, approval_status, survey_number, is_deleted, create_time) "
                + "VALUES (?, ?, '魔方', '上海', ?, 3, ?, 0, NOW())", code, type, "项目" + code, "KC" + code);
    }

    /** A live project contract of the project code, signed (and created) on the start date; a reason marks a termination. */
    private long contract(String code, String status, String start, String end, String reason) {
        // The id is computed up front as the largest id plus one, so contract_detail can reference
        // it; an empty table gives 1.
        long id = jdbc.queryForObject("SELECT IFNULL(MAX(id), 0) + 1 FROM contract", Long.class);
        jdbc.update("INSERT INTO contract(id, status, contract_status, contract_category, contract_signing_date, create_time, update_time, contract_reason_termination) "
                + "VALUES (?, 0, ?, 'project', ?, ?, ?, ?)", id, status, start, start, end, reason);
        jdbc.update("INSERT INTO contract_detail(status, contact_id, customer_code, contacts_start_time, contacts_end_time) VALUES (0, ?, ?, ?, ?)", id, code, start, end);
        return id;
    }

    /** An order of the apartment project in the given state, with one detail line of the given quantity of its material. */
    private void order(String table, String stateColumn, String state, String detailTable, String countColumn, int count) {
        // The head row must come first: the detail insert takes main_id as the largest id of this
        // project's rows in the table.
        jdbc.update("INSERT INTO " + table + "(project_code, " + stateColumn + ", is_deleted) VALUES (?, ?, 0)", flat, state);
        // The material id is the newest archive named after the apartment code, the one seeded
        // with price 50.
        jdbc.update("INSERT INTO " + detailTable + "(main_id, " + countColumn + ", material_id, is_deleted) SELECT MAX(id), ?, "
                + "(SELECT MAX(id) FROM supplier_material_archives WHERE material_name = ?), 0 FROM " + table + " WHERE project_code = ?", count, flat, flat);
    }

    /**
     * Page 1 of 10 holds all two or three seeded rows; the suffix goes in as projectName.
     */
    private ResultActions report(String path) throws Exception {
        return mockMvc.perform(signedIn(post("/progressStatistics/" + path)).contentType(MediaType.APPLICATION_JSON)
                .content("{\"pageNum\":1,\"pageSize\":10,\"projectName\":\"" + sfx + "\"}"));
    }

    /** The cells of an answered .xlsx, row by row, as shown. */
    static List<List<String>> rows(ResultActions export) throws Exception {
        byte[] xlsx = export.andReturn().getResponse().getContentAsByteArray();
        // Every .xlsx is a zip archive, whose bytes start with PK.
        assertEquals("PK", new String(xlsx, 0, 2));
        List<List<String>> rows = new ArrayList<>();
        try (Workbook workbook = new XSSFWorkbook(new ByteArrayInputStream(xlsx))) {
            for (Row row : workbook.getSheetAt(0)) {
                List<String> cells = new ArrayList<>();
                // Cells are read by index up to getLastCellNum, so gaps become empty strings and
                // columns stay aligned.
                for (int c = 0; c < row.getLastCellNum(); c++) {
                    cells.add(new DataFormatter().formatCellValue(row.getCell(c)));
                }
                rows.add(cells);
            }
        }
        return rows;
    }

    /** The export's column under the header holds the report's field, row for row. */
    private void exportMatchesReport(String path, String header, String field) throws Exception {
        // The report's field for each row, in order, read from the JSON with JsonPath.
        List<Object> listed = JsonPath.read(report(path).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8), "$.data.data[*]." + field);
        List<List<String>> rows = rows(report(path + "Export"));
        // Row 0 is the title and row 1 the header, so the column is found by its header text and
        // data starts at row 2; JSON nulls compare as empty cells.
        int column = rows.get(1).indexOf(header);
        assertEquals(listed.stream().map(v -> v == null ? "" : v.toString()).collect(Collectors.toList()),
                rows.subList(2, rows.size()).stream().map(r -> r.get(column)).collect(Collectors.toList()));
    }

    @Test
    void listStatusAnswersProjectStatusesForType1AndStageStatusesOtherwise() throws Exception {
        // Type 1 answers six project statuses in this order, ending 计费中 and 项目结束; type 2 answers
        // five ending 验收完成.
        mockMvc.perform(signedIn(get("/progressStatistics/listStatus").param("type", "1")))
                .andExpect(jsonPath("$.data[*].name").value(contains("勘察中", "技术方案中", "施工中", "验收中", "计费中", "项目结束")));
        mockMvc.perform(signedIn(get("/progressStatistics/listStatus").param("type", "2")))
                .andExpect(jsonPath("$.data[*].name").value(contains("勘察中", "技术方案中", "施工中", "验收中", "验收完成")));
    }

    @Test
    void projectInformationJoinsStagesContractsLogsAndExits() throws Exception {
        // Business project first, apartment second; total 2 shows the suffix filter leaves out
        // every other project.
        report("projectInformation")
                .andExpect(jsonPath("$.data.total").value(2))
                .andExpect(jsonPath("$.data.data[0].projectCode").value(office))
                .andExpect(jsonPath("$.data.data[0].status").value("勘察中"))
                .andExpect(jsonPath("$.data.data[0].contractStatus").value("正常"))
                .andExpect(jsonPath("$.data.data[0].renewalDate").value("2024-07-01"))
                .andExpect(jsonPath("$.data.data[0].expirationDate").value("2027-06-30"))
                .andExpect(jsonPath("$.data.data[0].exitDate").value("2024-06-30"))
                .andExpect(jsonPath("$.data.data[0].exitReason").value("客户退租"))
                .andExpect(jsonPath("$.data.data[1].status").value("计费中"))
                .andExpect(jsonPath("$.data.data[1].isOperate").value("是"))
                .andExpect(jsonPath("$.data.data[1].roomQuantity").value("128"))
                .andExpect(jsonPath("$.data.data[1].paymentMethod").value("月付,年付"))
                .andExpect(jsonPath("$.data.data[1].startDate").value("2024-03-01"))
                .andExpect(jsonPath("$.data.data[1].contactsEndTime").value("2026-12-31"));
    }

    @Test
    void apartmentJoinsSurveyLogsMaterialInvoicingAndAcceptance() throws Exception {
        report("apartment")
                .andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.data[0].status").value("验收完成"))
                .andExpect(jsonPath("$.data.data[0].surveyStatus").value("审批通过"))
                .andExpect(jsonPath("$.data.data[0].apartmentDormitory").value("128"))
                .andExpect(jsonPath("$.data.data[0].apply").value("2"))
                .andExpect(jsonPath("$.data.data[0].outbound").value("3"))
                .andExpect(jsonPath("$.data.data[0].material").value("40.0%"))
                .andExpect(jsonPath("$.data.data[0].invoicing").value("200.00"))
                .andExpect(jsonPath("$.data.data[0].network").value("100%"))
                .andExpect(jsonPath("$.data.data[0].isCharging").value("是"))
                .andExpect(jsonPath("$.data.data[0].certificateStatus").value("已完成"))
                .andExpect(jsonPath("$.data.data[0].rectificationNumber").value("ZG" + sfx))
                .andExpect(jsonPath("$.data.data[0].resolveSituation").value("已整改"));
    }

    @Test
    void businessCountsTheSalesObjectsByType() throws Exception {
        report("business")
                .andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.data[0].status").value("勘察中"))
                .andExpect(jsonPath("$.data.data[0].enterprise").value("2"))
                .andExpect(jsonPath("$.data.data[0].workshop").value("1"))
                .andExpect(jsonPath("$.data.data[0].total").value("3"))
                .andExpect(jsonPath("$.data.data[0].contactsStartTime").value("2024-07-01"));
    }

    @Test
    void salesAnswersARowPerSalesObject() throws Exception {
        // Row order is not fixed, so names and counts are matched in any order.
        report("sales")
                .andExpect(jsonPath("$.data.total").value(3))
                .andExpect(jsonPath("$.data.data[*].salesName").value(containsInAnyOrder("C座", "D区", "E座")))
                .andExpect(jsonPath("$.data.data[*].roomCount").value(containsInAnyOrder("30", "5", "12")));
    }

    @Test
    void projectInformationExportHoldsTheReportRows() throws Exception {
        exportMatchesReport("projectInformation", "退场原因", "exitReason");
    }

    @Test
    void apartmentExportHoldsTheReportRows() throws Exception {
        exportMatchesReport("apartment", "物资", "material");
    }

    @Test
    void businessExportHoldsTheReportRows() throws Exception {
        exportMatchesReport("business", "企业", "enterprise");
    }

    @Test
    void salesExportHoldsTheReportRows() throws Exception {
        exportMatchesReport("sales", "销售对象名称", "salesName");
    }
}
