/*
 * Exercises the material-application endpoints end to end: applying, editing, cancelling,
 * approving, listing, detail views, lookups of materials and stock, Excel export and import, and
 * the workflow callback. Each test seeds what it needs through the nested Supply helper, which
 * either calls the application's own endpoints or inserts rows straight into the supply tables and
 * hands back their generated ids. Project names come from key(), so lookups by project, applicant
 * or department find this test's rows. Results are checked in the JSON answer, in the database
 * rows, or by reading the answered workbook through POI.
 */
package com.ruoyi.supply;

import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.hasItem;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;
import com.ruoyi.ApiTestSupport;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.support.GeneratedKeyHolder;
import org.springframework.jdbc.support.KeyHolder;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

class MaterialsApplicationMaterialOrderControllerTest extends ApiTestSupport {

    private static final String URL = "/materialsApplicationMaterialOrder/";

    @Autowired
    private JdbcTemplate jdbc;

    /**
     * The lambda reads mockMvc at each call rather than once here, when the field initialiser
     * runs.
     */
    private final Supply s = new Supply(() -> mockMvc);

    /** A material of its own category path. */
    record Material(long id, String name, String path, long top, long leaf) {
    }

    /** What this class and PurchaseOrderControllerTest share: requests, and rows the supply jobs start from. */
    static final class Supply {

        /**
         * This supplier is read anew at every use rather than stored as a MockMvc.
         */
        private final Supplier<MockMvc> mvc;

        Supply(Supplier<MockMvc> mvc) {
            this.mvc = mvc;
        }

        /**
         * Supply is static and has no injected fields, so the JdbcTemplate is taken from the
         * application context behind the dispatcher servlet at each use.
         */
        private JdbcTemplate jdbc() {
            return mvc.get().getDispatcherServlet().getWebApplicationContext().getBean(JdbcTemplate.class);
        }

        /** Posts JSON written with single quotes. */
        ResultActions post(String url, String body) throws Exception {
            return postJson(mvc.get(), url, body);
        }

        ResultActions perform(MockHttpServletRequestBuilder request) throws Exception {
            return mvc.get().perform(signedIn(request));
        }

        static String data(ResultActions result) throws Exception {
            // The cast selects String.valueOf(Object) for JsonPath's generic result, so a null
            // data field yields the text null.
            return String.valueOf((Object) JsonPath.read(result.andReturn().getResponse().getContentAsString(), "$.data"));
        }

        Map<String, Object> row(String table, Object id) {
            // The table name is spliced into the SQL text, so callers pass literal table names,
            // while the id is bound as a parameter.
            return jdbc().queryForMap("select * from " + table + " where id = ?", id);
        }

        long insert(String sql, Object... args) {
            KeyHolder keys = new GeneratedKeyHolder();
            jdbc().update(c -> {
                // RETURN_GENERATED_KEYS lets the key holder collect the new row's id, and
                // parameters are bound 1-based from args in order.
                PreparedStatement ps = c.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS);
                for (int i = 0; i < args.length; i++) {
                    ps.setObject(i + 1, args[i]);
                }
                return ps;
            }, keys);
            // getKey expects exactly one generated key column and fails when the insert yields
            // several.
            return keys.getKey().longValue();
        }

        /** A material (reference price 12.5, 24口, 台, 启用) under two new categories. */
        Material material() {
            // One key suffixes every name made here, which ties the two categories, the material
            // and its supplier together.
            String k = key();
            long top = insert("insert into item_category(parent_id, menu_name) values (0, ?)", "类" + k);
            long leaf = insert("insert into item_category(parent_id, menu_name) values (?, ?)", top, "型" + k);
            long id = insert("insert into supplier_material_archives(material_name, material_specification, material_category_id,"
                    + " material_category_id_list, unit_measurement, reference_price, associated_supplier, one_yard_per_object)"
                    + " values (?, '24口', ?, ?, '台', 12.5, ?, '启用')", "物" + k, leaf, "[\"" + top + "\",\"" + leaf + "\"]", "供" + k);
            // The path joins the top, leaf and material names with >>, which is the form the
            // application endpoints take and answer as the material name.
            return new Material(id, "物" + k, "类" + k + ">>型" + k + ">>物" + k, top, leaf);
        }

        /** Applies for 5 of the material through the job, in the project (also code, applicant and department key); answers its id. */
        String apply(Material m, String project) throws Exception {
            // The project value doubles as applicant, project name and project code, and with a
            // prefix as the department, so later lookups by any of them can find this application.
            post(URL + "materialsApplication", "{'applicant':'" + project + "','department':'部" + project + "','projectName':'"
                    + project + "','projectCode':'" + project + "','address':'上海市','recipient':'李四','demandDetailDTOList':"
                    + "[{'materialId':" + m.id() + ",'materialName':'" + m.path() + "','demandCount':5}]}")
                    .andExpect(jsonPath("$.data").value("申请成功"));
            // max(id) picks the newest application of the project, which matters when the same
            // project is applied for twice.
            return jdbc().queryForObject("select max(id) from supplier_materials_application_material_order where project_name = ?",
                    String.class, project);
        }

        /** An out-warehouse order (status 0) of the application: one line of the material (5 asked, 2 out), one parcel. */
        String outWarehouse(Material m, String applicationId, String lineName) {
            // The number is also stored as the associated project, giving each order its own
            // project value.
            String no = "WZCK-" + key();
            long id = insert("insert into supplier_out_warehouse_management(out_warehouse_number, related_material_application_form_id,"
                    + " status, associated_projects) values (?, ?, 0, ?)", no, applicationId, no);
            // The line asks for 5 and has delivered 2, counted both as delivered and as from
            // storage; later tests sum these deliveries across orders.
            jdbc().update("insert into supplier_out_warehouse_management_demand_detail(main_id, material_id, material_name, demand_count,"
                    + " delivered_count, delivery_from_storage_count) values (?, ?, ?, 5, 2, 2)", id, m.id(), lineName);
            // The parcel reuses the tracking number whose courier events the logistics test
            // expects.
            jdbc().update("insert into supplier_out_warehouse_management_logistics_information(main_id, tracking_number)"
                    + " values (?, 'SF1300000000001')", id);
            return no;
        }

        /** A purchase order (type 3) through the job: 4 of the material (price 10) and a parcel, in the project, for the application; answers its id. */
        String purchase(Material m, String project, String applicationId, String lineName) throws Exception {
            // A null applicationId is spliced in as JSON null, giving a purchase tied to no
            // application.
            post("/purchaseOrder/purchaseApplication", "{'purchaseType':3,'department':'部" + project + "','projectName':'" + project
                    + "','projectCode':'" + project + "','purchaseDate':'2025-03-02','associatedMaterialApplicationOrderId':" + applicationId
                    + ",'purchaseOrderLogisticsInformationDTOList':[{'logisticName':'顺丰','trackingNumber':'SF1300000000001'}],"
                    + "'purchaseOrderDemandDetailDTOList':[{'materialId':" + m.id() + ",'materialName':'" + lineName
                    + "','demandCount':5,'purchaseCount':4,'price':10}]}").andExpect(jsonPath("$.data").value("申请成功"));
            // queryForObject needs exactly one purchase order in the project, so each call must
            // use a fresh project.
            return jdbc().queryForObject("select id from supplier_purchase_order where project_name = ?", String.class, project);
        }

        /** All rows of the first sheet of an answered workbook, as cell texts without the blank ones at the end. */
        static List<List<String>> rows(ResultActions result) throws Exception {
            byte[] bytes = result.andReturn().getResponse().getContentAsByteArray();
            List<List<String>> rows = new ArrayList<>();
            DataFormatter formatter = new DataFormatter();
            // Only the first sheet is read, and WorkbookFactory detects the workbook format from
            // the response bytes.
            for (Row row : WorkbookFactory.create(new ByteArrayInputStream(bytes)).getSheetAt(0)) {
                List<String> cells = new ArrayList<>();
                // The row iterator visits only cells that exist, and DataFormatter gives each one
                // as displayed text, so a number 5 reads as "5".
                row.forEach(cell -> cells.add(formatter.formatCellValue(cell)));
                // Trailing blanks are dropped, so a row with an empty remark compares equal to a
                // two-item list, as the demand export test expects.
                while (!cells.isEmpty() && cells.get(cells.size() - 1).isEmpty()) {
                    cells.remove(cells.size() - 1);
                }
                rows.add(cells);
            }
            return rows;
        }

        /** The downloaded template with one row of cells below its header, as an upload. */
        static MockMultipartFile filled(ResultActions template, Object... cells) throws Exception {
            Workbook book = WorkbookFactory.create(new ByteArrayInputStream(template.andReturn().getResponse().getContentAsByteArray()));
            // Row index 1 is the line just below header row 0, which the import reports as row 2.
            Row row = book.getSheetAt(0).createRow(1);
            for (int i = 0; i < cells.length; i++) {
                // Numbers become numeric cells so the import sees a real count, and everything
                // else is written as text.
                if (cells[i] instanceof Number n) {
                    row.createCell(i).setCellValue(n.doubleValue());
                } else {
                    row.createCell(i).setCellValue(String.valueOf(cells[i]));
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            book.write(out);
            // The multipart part is named file, with an .xls name and an Excel content type.
            return new MockMultipartFile("file", "t.xls", "application/vnd.ms-excel", out.toByteArray());
        }
    }

    private Map<String, Object> application(String id) {
        return s.row("supplier_materials_application_material_order", id);
    }

    @Test
    void applySavesTheApplicationItsDemandAndStartsItsWorkflow() throws Exception {
        Material m = s.material();
        String id = s.apply(m, key());
        Map<String, Object> row = application(id);
        // The requisition number starts with the prefix and today's date, so this assertion fails
        // if the clock crosses midnight during the test.
        assertThat((String) row.get("item_requisition_number")).startsWith("WZSQ-" + new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        assertThat(row).containsEntry("current_progress", "等待审批").containsEntry("operating_status", "approval")
                .containsEntry("subject_name", "张三" + new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + "发起物资申请");
        assertThat(row.get("process_inst_id")).isNotNull();
        assertThat(jdbc.queryForMap("select * from supplier_materials_application_demand_detail where main_id = ?", id))
                .containsEntry("material_name", m.path()).containsEntry("demand_count", 5L).containsEntry("outstanding_count", 5L)
                .containsEntry("delivered_count", 0L).containsEntry("price", new java.math.BigDecimal("12.5000"));
        // Applying also writes a handling row that carries the same requisition number.
        assertThat(jdbc.queryForObject("select material_application_number from supplier_materials_application_handle_detail where main_id = ?",
                String.class, id)).isEqualTo(row.get("item_requisition_number"));
    }

    @Test
    void applyNeedsDemandAndTheSignedInDepartment() throws Exception {
        s.post(URL + "materialsApplication", "{'address':'x'}").andExpect(jsonPath("$.msg").value("需求明细不能为空"));
        // Built without signedIn and carrying only a user_id header, this request gets the
        // department error. The single empty demand line only gets it past the empty-list check.
        mockMvc.perform(MockMvcRequestBuilders.post(URL + "materialsApplication").header("user_id", "2")
                        .contentType(MediaType.APPLICATION_JSON).content("{\"demandDetailDTOList\":[{}]}"))
                .andExpect(jsonPath("$.msg").value("申请失败,登录人部门获取异常"));
    }

    @Test
    void numbersFollowOnWithinTheDay() throws Exception {
        Material m = s.material();
        String first = (String) application(s.apply(m, key())).get("item_requisition_number");
        String second = (String) application(s.apply(m, key())).get("item_requisition_number");
        // The first 16 characters hold the prefix (5), the date (10) and one more. The rest parses
        // as a sequence that the second application raises by exactly 1, for example 3 then 4.
        assertThat(Integer.parseInt(second.substring(16))).isEqualTo(Integer.parseInt(first.substring(16)) + 1);
    }

    @Test
    void editRewritesTheApplicationAndReplacesItsDemand() throws Exception {
        Material m = s.material();
        String id = s.apply(m, key());
        // Editing posts a whole new demand list; only lines with is_deleted 0 count, and the one
        // left must hold the new count 7.
        s.post(URL + "edtiorMaterialsApplication", "{'id':" + id + ",'address':'北京市','demandDetailDTOList':[{'materialId':"
                + m.id() + ",'materialName':'" + m.path() + "','demandCount':7}]}").andExpect(jsonPath("$.data").value("success"));
        assertThat(application(id)).containsEntry("address", "北京市");
        assertThat(jdbc.queryForList("select demand_count from supplier_materials_application_demand_detail where main_id = ? and is_deleted = 0",
                Long.class, id)).containsExactly(7L);
    }

    @Test
    void cancelMarksTheApplicationCancelled() throws Exception {
        String id = s.apply(s.material(), key());
        s.post(URL + "cancelApplication", "{'id':" + id + "}").andExpect(jsonPath("$.data").value("取消成功"));
        assertThat(application(id)).containsEntry("current_progress", "已取消");
        // A body without an id is refused with its own message.
        s.post(URL + "cancelApplication", "{}").andExpect(jsonPath("$.msg").value("id不能为空"));
    }

    @Test
    void approvalPassesOrRejectsAndWritesTheHandling() throws Exception {
        Material m = s.material();
        String passed = s.apply(m, key());
        String rejected = s.apply(m, key());
        s.post(URL + "executiveApproval", "{'id':" + passed + ",'approveStatus':'approve'}").andExpect(jsonPath("$.data").value("success"));
        // The reject answer is not checked; only the rows below show its effect.
        s.post(URL + "executiveApproval", "{'id':" + rejected + ",'approveStatus':'reject','rejectReason':'数量不对'}");
        // Approval moves the application to the finished progress with status query, and rejection
        // moves it to rejected with status editor.
        assertThat(application(passed)).containsEntry("current_progress", "已完成").containsEntry("operating_status", "query");
        assertThat(application(rejected)).containsEntry("current_progress", "被驳回").containsEntry("operating_status", "editor");
        String handling = "select handle_information from supplier_materials_application_handle_detail where main_id = ?";
        // queryForObject means exactly one handling row is found per application after the
        // decision, and its text records the outcome, the rejection together with its reason.
        assertThat(jdbc.queryForObject(handling, String.class, passed)).isEqualTo("物资申请审批通过，流转至仓库进行出库");
        assertThat(jdbc.queryForObject(handling, String.class, rejected)).isEqualTo("物资申请被驳回，驳回原因：数量不对");
    }

    @Test
    void listPageFiltersByProject() throws Exception {
        String project = key();
        String id = s.apply(s.material(), project);
        // The project filter is this test's own key, so total is 1 and the only entry is the new
        // application, still waiting.
        s.post(URL + "getMaterialsApplicationListPage", "{'pageNum':1,'pageSize':5,'project':'" + project + "'}")
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.data[0].id").value(id))
                .andExpect(jsonPath("$.data.data[0].currentProgress").value("等待审批"));
    }

    @Test
    void detailHasTheDemandAndTheHandlingWithItsNumber() throws Exception {
        Material m = s.material();
        String id = s.apply(m, key());
        s.post(URL + "getMaterialsApplicationDetail", "{'id':" + id + "}")
                .andExpect(jsonPath("$.data.materialsApplicationDemandDetailDOList[0].materialName").value(m.path()))
                .andExpect(jsonPath("$.data.materialsApplicationHandleDetailVOList[0].materialNumber")
                        .value(application(id).get("item_requisition_number")));
    }

    @Test
    void detailNewAddsOutWarehousePurchaseAndInWarehouse() throws Exception {
        Material m = s.material();
        String id = s.apply(m, key());
        String out = s.outWarehouse(m, id, m.path());
        String project = key();
        s.purchase(m, project, id, m.name());
        // The in-warehouse order links back to the application through material_order_id and
        // receives 3 of the material.
        long in = s.insert("insert into supplier_in_warehouse_management(in_warehouse_number, material_order_id) values (?, ?)", key(), id);
        jdbc.update("insert into supplier_in_warehouse_management_detail(main_id, material_id, actual_warehouseing_quantity) values (?, ?, 3)", in, m.id());
        // The new detail gathers the out-warehouse, purchase and in-warehouse orders of the
        // application, with specifications filled from the material archive.
        s.post(URL + "getMaterialsApplicationDetailNew", "{'id':" + id + "}")
                .andExpect(jsonPath("$.data.outWarehouseManagementDOList[0].outWarehouseNumber").value(out))
                .andExpect(jsonPath("$.data.outWarehouseManagementDOList[0].outWarehouseManagementDemandDetailDOList[0].materialSpecification").value("24口"))
                .andExpect(jsonPath("$.data.purchaseOrderDOList[0].projectName").value(project))
                .andExpect(jsonPath("$.data.purchaseOrderDOList[0].purchaseOrderDemandDetailDOList[0].materialSpecifications").value("24口"))
                .andExpect(jsonPath("$.data.inWarehouseManagementDOList[0].warehouseManagementDetailDOList[0].actualWarehouseingQuantity").value(3));
    }

    @Test
    void latestApplicationOfAnApplicant() throws Exception {
        Material m = s.material();
        String applicant = key();
        s.apply(m, applicant);
        String latest = s.apply(m, applicant);
        // With two applications from one applicant, the answer is the newer one, the id that apply
        // returned second.
        s.post(URL + "materialsApplicationMaterialOrderDOs", "{'applicant':'" + applicant + "'}").andExpect(jsonPath("$.data.id").value(latest));
    }

    @Test
    void departmentsOfTheApplications() throws Exception {
        String project = key();
        s.apply(s.material(), project);
        // hasItem lets the departments of other tests appear as well; only this one's must be
        // there.
        s.post(URL + "getApplicationDepartment", "{}").andExpect(jsonPath("$.data", hasItem("部" + project)));
    }

    @Test
    void subjectNameIsTodayAndTheProject() throws Exception {
        s.perform(MockMvcRequestBuilders.post(URL + "getSubjectName").param("projectName", "项目甲"))
                .andExpect(jsonPath("$.data").value(new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + "-项目甲"));
    }

    @Test
    void demandCountOfADemandLine() throws Exception {
        String id = s.apply(s.material(), key());
        // The application has a single demand line, so queryForObject finds its id, and its count
        // is the 5 that apply asked for.
        String line = jdbc.queryForObject("select id from supplier_materials_application_demand_detail where main_id = ?", String.class, id);
        s.perform(MockMvcRequestBuilders.post(URL + "getMaterialsApplicationDemandCount").param("id", line)).andExpect(jsonPath("$.data").value(5));
    }

    @Test
    void materialNamesAreTheCategoryTreeWithMaterialsAndStock() throws Exception {
        Material m = s.material();
        // The path descends from the top category to its first child, the leaf, and then to that
        // leaf's first material; a fresh top has only these.
        String leaf = "$.data[?(@.materialId == '" + m.top() + "')].materialNameListVOList[0].materialNameListVOList[0]";
        s.post(URL + "getMaterialNameList", "{}").andExpect(jsonPath(leaf + ".materialName").value(m.name()))
                .andExpect(jsonPath(leaf + ".currentCount").value(0)).andExpect(jsonPath(leaf + ".unitMeasurement").value("台"));
    }

    @Test
    void materialListIsTheCategoryTree() throws Exception {
        Material m = s.material();
        s.post(URL + "getMaterialList", "{}")
                .andExpect(jsonPath("$.data[?(@.id == '" + m.top() + "')].authMenuList[0].id").value(String.valueOf(m.leaf())));
    }

    @Test
    void specificationUnitPriceAndStockOfAMaterial() throws Exception {
        Material m = s.material();
        // The stock row of 9 is what currentCount reports, while specification, unit and reference
        // price come from the archive row.
        jdbc.update("insert into supplier_stock_list(material_id, material_name, current_stock) values (?, ?, 9)", m.id(), m.path());
        s.post(URL + "getMaterialSpecificationAndUnit", "{'materialId':" + m.id() + "}")
                .andExpect(jsonPath("$.data.materialName").value(m.path())).andExpect(jsonPath("$.data.materialSpecification").value("24口"))
                .andExpect(jsonPath("$.data.unitMeasurement").value("台")).andExpect(jsonPath("$.data.referencePrice").value(12.5))
                .andExpect(jsonPath("$.data.currentCount").value(9));
    }

    @Test
    void linkedProjectsOfTheApplications() throws Exception {
        String project = key();
        s.apply(s.material(), project);
        s.perform(MockMvcRequestBuilders.get(URL + "getLinkProject")).andExpect(jsonPath("$.data", hasItem(project)));
    }

    @Test
    void outWarehouseDetailByNumber() throws Exception {
        Material m = s.material();
        String out = s.outWarehouse(m, s.apply(m, key()), m.path());
        // Looked up by the out-warehouse number, the line shows the 2 delivered of the 5 asked.
        s.perform(MockMvcRequestBuilders.post(URL + "getOutWarehouseDetail").param("outWarehouseNumber", out))
                .andExpect(jsonPath("$.data[0].materialName").value(m.path())).andExpect(jsonPath("$.data[0].deliveredCount").value(2));
    }

    @Test
    void purchaseDetailAddsWhatEachOutWarehouseOrderDelivered() throws Exception {
        Material m = s.material();
        String id = s.apply(m, key());
        // Two out-warehouse orders each deliver 2, and they are named with the bare material name,
        // as the purchase line is.
        s.outWarehouse(m, id, m.name());
        s.outWarehouse(m, id, m.name());
        String project = key();
        String order = s.purchase(m, project, id, m.name());
        s.post(URL + "getPurchaseDetail", "{'purchaseNumber':'" + s.row("supplier_purchase_order", order).get("purchase_number") + "'}")
                .andExpect(jsonPath("$.data[0].purchaseCount").value(4)).andExpect(jsonPath("$.data[0].deliveredCount").value(4));
    }

    @Test
    void inWarehouseDetailByNumber() throws Exception {
        String no = key();
        // The in-warehouse order here has no application, so the lookup goes by its number alone.
        long in = s.insert("insert into supplier_in_warehouse_management(in_warehouse_number) values (?)", no);
        jdbc.update("insert into supplier_in_warehouse_management_detail(main_id, material_name, actual_warehouseing_quantity) values (?, 'x', 3)", in);
        s.post(URL + "getInWarehouseDetail", "{'inWarehouseNumber':'" + no + "'}")
                .andExpect(jsonPath("$.data[0].materialName").value("x")).andExpect(jsonPath("$.data[0].actualWarehouseingQuantity").value(3));
    }

    @Test
    void logisticsOfAnOutWarehouseOrderFromTheCourier() throws Exception {
        Material m = s.material();
        String out = s.outWarehouse(m, s.apply(m, key()), m.path());
        // The answer pairs the order's tracking number with its courier events, with the
        // signed-for event first.
        s.post(URL + "getLogisticsInformation", "{'purchaseOrOutWarehouseNumber':'" + out + "'}")
                .andExpect(jsonPath("$.data[0].trackingNumber").value("SF1300000000001"))
                .andExpect(jsonPath("$.data[0].logisticsInformation[0].context").value("快件已签收，签收人：前台"));
    }

    @Test
    void exportIsAnXlsxOfTheListedApplications() throws Exception {
        String project = key();
        String id = s.apply(s.material(), project);
        List<List<String>> rows = Supply.rows(s.post(URL + "exportMaterialsApplicationList", "{'project':'" + project + "'}"));
        // The workbook has three rows, with the application's values in the third.
        assertThat(rows).hasSize(3);
        assertThat(rows.get(2)).contains((String) application(id).get("item_requisition_number"), project, "部" + project, "等待审批");
    }

    @Test
    void demandExportIsAnXlsxOfTheApplicationsDemand() throws Exception {
        Material m = s.material();
        String id = s.apply(m, key());
        assertThat(Supply.rows(s.post(URL + "selcetExportMaterialsApplicationList", "{'id':" + id + "}")))
                .containsExactly(List.of("物资名称", "需求量", "备注"), List.of(m.path(), "5"));
    }

    @Test
    void demandExportOfTheGivenLines() throws Exception {
        // This endpoint takes the lines themselves as a JSON array rather than an application id.
        assertThat(Supply.rows(s.post(URL + "selcetExportMaterialsApplicationListByAdd", "[{'materialName':'甲','demandCount':3,'remark':'急'}]")))
                .containsExactly(List.of("物资名称", "需求量", "备注"), List.of("甲", "3", "急"));
    }

    @Test
    void importReadsTheDownloadedTemplate() throws Exception {
        Material m = s.material();
        ResultActions template = s.perform(MockMvcRequestBuilders.post(URL + "downloadTemplate"));
        // The template holds just the header row.
        assertThat(Supply.rows(template)).containsExactly(List.of("物资名称", "需求量", "备注"));
        s.perform(MockMvcRequestBuilders.multipart(URL + "importMaterialsApplication").file(Supply.filled(template, m.path(), 4, "急")))
                .andExpect(jsonPath("$.data[0].materialId").value(String.valueOf(m.id())))
                .andExpect(jsonPath("$.data[0].materialIdLevel").value("[\"" + m.top() + "\",\"" + m.leaf() + "\",\"" + m.id() + "\"]"))
                .andExpect(jsonPath("$.data[0].demandCount").value(4)).andExpect(jsonPath("$.data[0].unit").value("台"));
        // An unknown name on the data row is refused with a message naming spreadsheet row 2.
        s.perform(MockMvcRequestBuilders.multipart(URL + "importMaterialsApplication").file(Supply.filled(template, "无此类", 4)))
                .andExpect(jsonPath("$.msg").value("第2行物资名称未配置系统数据"));
    }

    @Test
    void workflowCallbacksMoveTheProgress() throws Exception {
        String id = s.apply(s.material(), key());
        // The moves run in order on one application, and each starts from the progress the
        // previous one left. approveStatus 4 cancels it, and a following PROCESS_COMPLETED keeps
        // it cancelled. approveStatus 2 sets it waiting, and PROCESS_COMPLETED then approves it.
        // PROCESS_CANCELLED cancels it and PROCESS_STARTED sets it waiting again.
        String[][] moves = {{"TASK_COMPLETED", "{'approveStatus':4}", "已取消"}, {"PROCESS_COMPLETED", "{}", "已取消"},
                {"TASK_COMPLETED", "{'approveStatus':2}", "等待审批"}, {"PROCESS_COMPLETED", "{}", "审批通过"},
                {"PROCESS_CANCELLED", "{}", "已取消"}, {"PROCESS_STARTED", "{}", "等待审批"}};
        for (String[] move : moves) {
            // The application id is the workflow business key that ties the callback to its row.
            s.post(URL + "callBack", "{'event':'" + move[0] + "','body':{'businessKey':'" + id + "','taskVariables':" + move[1] + "}}")
                    .andExpect(jsonPath("$.data").value("操作成功!"));
            // The description names the move being checked in any failure message.
            assertThat(application(id)).as(move[0] + move[1]).containsEntry("current_progress", move[2]);
        }
    }

    @Test
    void testEndpointPutsTheCategoryPathBeforePurchaseLineNames() throws Exception {
        Material m = s.material();
        // This is a purchase tied to no application, with its line named by the bare material
        // name.
        String order = s.purchase(m, key(), null, m.name());
        s.perform(MockMvcRequestBuilders.get(URL + "test")).andExpect(jsonPath("$.code").value(200));
        // After the test endpoint runs, the line name is the full category path,
        // top>>leaf>>material.
        assertThat(jdbc.queryForObject("select material_name from supplier_purchase_order_demand_detail where main_id = ?", String.class, order))
                .isEqualTo(m.path());
    }
}
