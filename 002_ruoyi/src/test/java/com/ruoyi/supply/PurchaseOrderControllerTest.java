/*
 * Exercises the purchase-order endpoints under /purchaseOrder/ through MockMvc and checks their
 * effect by reading the supplier_purchase_order tables directly with JdbcTemplate. Most tests
 * create a fresh order through the shared Supply helper, call one endpoint, and then assert either
 * the JSON answer (its data or msg field) or the rows that call wrote. Export tests read the
 * returned workbook back into rows of cell text. Each order gets a project name from key(), so
 * tests do not pick up each other's rows.
 */
package com.ruoyi.supply;

import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.hasItem;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.ruoyi.ApiTestSupport;
import com.ruoyi.supply.MaterialsApplicationMaterialOrderControllerTest.Material;
import com.ruoyi.supply.MaterialsApplicationMaterialOrderControllerTest.Supply;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.ResultActions;

class PurchaseOrderControllerTest extends ApiTestSupport {

    /**
     * Every endpoint path is appended to this prefix, which is why it ends in a slash.
     */
    private static final String URL = "/purchaseOrder/";

    @Autowired
    private JdbcTemplate jdbc;

    /**
     * The lambda reads mockMvc only when the helper sends a request, so the helper uses whatever
     * instance the base class holds at that moment rather than the value present during field
     * initialisation.
     */
    private final Supply s = new Supply(() -> mockMvc);

    /** A purchase order of a project of its own, of no application, its line named as the material. */
    private String order(Material m) throws Exception {
        return s.purchase(m, key(), null, m.name());
    }

    private Map<String, Object> order(String id) {
        // Keys are the snake_case column names, such as purchase_status, not the camelCase JSON
        // names.
        return s.row("supplier_purchase_order", id);
    }

    private void status(String id, int status) {
        // Sets the status column directly, bypassing the API, so a test can start from a state
        // such as 2 without driving the workflow to it.
        jdbc.update("update supplier_purchase_order set purchase_status = ? where id = ?", status, id);
    }

    @Test
    void applySavesTheOrderItsLinesAndParcelsAndStartsItsWorkflow() throws Exception {
        String id = order(s.material());
        Map<String, Object> row = order(id);
        // Today's date in the yyyy-MM-dd form that both the purchase number and the subject embed.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // The number is CGDD-, then the date, then a suffix this test does not check.
        assertThat((String) row.get("purchase_number")).startsWith("CGDD-" + today + "-");
        assertThat(row).containsEntry("purchaser", "张三").containsEntry("purchase_status", 0).containsEntry("subject_name", "张三" + today + "发起采购申请");
        assertThat(row.get("process_inst_id")).isNotNull();
        // queryForObject fails unless exactly one row matches, so this also proves the order has a
        // single line, with a purchase count of 4.
        assertThat(jdbc.queryForObject("select purchase_count from supplier_purchase_order_demand_detail where main_id = ?", Long.class, id)).isEqualTo(4);
        // The same single-row rule holds for the parcel, whose tracking number is kept as sent.
        assertThat(jdbc.queryForObject("select tracking_number from supplier_purchase_order_logistics_information where main_id = ?", String.class, id))
                .isEqualTo("SF1300000000001");
        // This second order has type 2 and an empty parcel list, and it still gets a workflow
        // instance; its fresh project name is the only handle used to find it.
        String project = key();
        s.post(URL + "purchaseApplication", "{'purchaseType':2,'projectName':'" + project + "','purchaseOrderLogisticsInformationDTOList':[],"
                + "'purchaseOrderDemandDetailDTOList':[{'materialName':'宽带','demandCount':1}]}").andExpect(jsonPath("$.data").value("申请成功"));
        assertThat(jdbc.queryForObject("select process_inst_id from supplier_purchase_order where project_name = ?", String.class, project)).isNotNull();
        // An empty body is refused, and the required-lines message is reported in msg.
        s.post(URL + "purchaseApplication", "{}").andExpect(jsonPath("$.msg").value("需求明细不能为空"));
    }

    @Test
    void initiatingPutsTheOrderBackToBePurchased() throws Exception {
        String id = order(s.material());
        // Starting from 2 makes the reset to 0 visible.
        status(id, 2);
        s.perform(post(URL + "initiatingOperation").param("id", id)).andExpect(jsonPath("$.data").value("发起成功"));
        assertThat(order(id)).containsEntry("purchase_status", 0);
    }

    @Test
    void approvalSetsTheStatusAndTellsTheApplication() throws Exception {
        Material m = s.material();
        String application = s.apply(m, key());
        String id = s.purchase(m, key(), application, m.name());
        // Approving with status 2 and a reason stores both on the order.
        s.post(URL + "executiveApproval", "{'id':" + id + ",'purchaseStatus':2,'rejectReason':'无'}").andExpect(jsonPath("$.data").value("审批成功"));
        assertThat(order(id)).containsEntry("purchase_status", 2).containsEntry("reject_reason", "无");
        // The linked application gets a handle-detail line carrying this order's purchase number;
        // the not-null filter picks that line out from the application's other lines.
        assertThat(jdbc.queryForObject("select purchase_number from supplier_materials_application_handle_detail where main_id = ? and purchase_number is not null",
                String.class, application)).isEqualTo(order(id).get("purchase_number"));
        // An unknown id is answered with the not-found message instead of an error.
        s.post(URL + "executiveApproval", "{'id':-1}").andExpect(jsonPath("$.msg").value("该采购订单不存在"));
    }

    @Test
    void editRewritesTheOrderAndReplacesItsLinesAndParcels() throws Exception {
        String id = order(s.material());
        // Two lines and one parcel are sent in place of the helper's one line and one parcel.
        s.post(URL + "executiveEditor", "{'id':" + id + ",'remark':'改','purchaseOrderLogisticsInformationDTOList':[{'trackingNumber':'JDK000000000001'}],"
                + "'purchaseOrderDemandDetailDTOList':[{'materialName':'甲','demandCount':2},{'materialName':'乙','demandCount':1}]}")
                .andExpect(jsonPath("$.data").value("编辑成功"));
        assertThat(order(id)).containsEntry("remark", "改");
        // The live rows (is_deleted = 0) are exactly the new lines, in the order they were sent.
        assertThat(jdbc.queryForList("select material_name from supplier_purchase_order_demand_detail where main_id = ? and is_deleted = 0", String.class, id))
                .containsExactly("甲", "乙");
        assertThat(jdbc.queryForList("select tracking_number from supplier_purchase_order_logistics_information where main_id = ? and is_deleted = 0",
                String.class, id)).containsExactly("JDK000000000001");
    }

    @Test
    void workflowEditSetsTheEngineerAndEnclosures() throws Exception {
        String id = order(s.material());
        s.post(URL + "callBackEditor", "{'id':" + id + ",'engineerId':5,'engineerName':'王工','enclosures':'a.pdf'}").andExpect(jsonPath("$.data").value("编辑成功"));
        // The driver returns engineer_id as a Long, so the expected value must be 5L; an int 5
        // would not match.
        assertThat(order(id)).containsEntry("engineer_id", 5L).containsEntry("engineer_name", "王工").containsEntry("enclosures", "a.pdf");
    }

    @Test
    void pageQueryFiltersByNumber() throws Exception {
        String id = order(s.material());
        // Filtering by the order's own number must give one hit, and that hit is this order; the
        // JSON carries ids as strings, which is why the String id matches.
        s.post(URL + "getPurchaseOrderPageQuery", "{'pageNum':1,'pageSize':5,'purchaseNumber':'" + order(id).get("purchase_number") + "'}")
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.data[0].id").value(id));
    }

    @Test
    void detailHasTheLinesAndParcels() throws Exception {
        Material m = s.material();
        String id = order(m);
        // The detail embeds the order's lines and parcels as the two DOList arrays.
        s.post(URL + "getDetail", "{'id':" + id + "}").andExpect(jsonPath("$.data.purchaseOrderDemandDetailDOList[0].materialName").value(m.name()))
                .andExpect(jsonPath("$.data.purchaseOrderLogisticsInformationDOList[0].trackingNumber").value("SF1300000000001"));
        // An unknown id gets the same not-found message that approval gives.
        s.post(URL + "getDetail", "{'id':-1}").andExpect(jsonPath("$.msg").value("该采购订单不存在"));
    }

    @Test
    void exportIsAnXlsxOfTheListedOrders() throws Exception {
        String id = order(s.material());
        Map<String, Object> row = order(id);
        // Three rows come back for one listed order, and the order's row is last. Codes are
        // exported as labels: the type appears as its label, status 0 appears as the
        // to-be-purchased label, and the department is 部 followed by the project name.
        assertThat(Supply.rows(s.post(URL + "exportPurchaseOrder", "{'ids':[" + id + "]}"))).hasSize(3).last().asList()
                .contains(row.get("purchase_number"), "项目采购", "张三", "部" + row.get("project_name"), "待采购", "2025-03-02");
    }

    @Test
    void detailExportsOfEachType() throws Exception {
        Material m = s.material();
        String id = order(m);
        // For type 1 the row is name, demand 5 and purchase 4. No trailing cell is written for the
        // empty remark, so the row has three cells under a four-column header.
        assertThat(Supply.rows(s.post(URL + "getDetailExport/1", "{'id':" + id + "}")))
                .containsExactly(List.of("物资名称", "需求量", "采购量", "备注"), List.of(m.name(), "5", "4"));
        // Type 2 adds the line's stored price, written with four decimals.
        assertThat(Supply.rows(s.post(URL + "getDetailExport/2", "{'id':" + id + "}")).get(1)).containsExactly(m.name(), "5", "4", "10.0000");
        // The type 3 header brings in specification and actual-received columns.
        assertThat(Supply.rows(s.post(URL + "getDetailExport/3", "{'id':" + id + "}")).get(0)).contains("物资规格", "实际领用数");
    }

    @Test
    void detailExportsOfTheGivenLines() throws Exception {
        // The lines are posted directly instead of being read from an order. Type 1 leaves out
        // price and supplier; type 2 keeps them, and there the price 3 prints as plain 3.
        String lines = "[{'materialName':'甲','demandCount':2,'purchaseCount':1,'price':3,'supplier':'乙'}]";
        assertThat(Supply.rows(s.post(URL + "getDetailExportByAdd/1", lines))).containsExactly(List.of("物资名称", "需求量", "采购量", "备注"), List.of("甲", "2", "1"));
        assertThat(Supply.rows(s.post(URL + "getDetailExportByAdd/2", lines)).get(1)).containsExactly("甲", "2", "1", "3", "乙");
    }

    @Test
    void importReadsEachDownloadedTemplate() throws Exception {
        Material m = s.material();
        // The template is downloaded first and then filled in, so each import reads the same
        // layout the server hands out.
        ResultActions first = s.perform(post(URL + "downloadTemplate/1"));
        assertThat(Supply.rows(first)).containsExactly(List.of("物资名称", "需求量", "采购量", "备注"));
        // The material is named by its path. The answer is the list of parsed lines, not a saved
        // order, and materialId comes back as a string.
        s.perform(multipart(URL + "importMaterialsApplication/1").file(Supply.filled(first, m.path(), 5, 4, "急")))
                .andExpect(jsonPath("$.data[0].materialId").value(String.valueOf(m.id()))).andExpect(jsonPath("$.data[0].purchaseCount").value(4))
                .andExpect(jsonPath("$.data[0].remark").value("急"));
        ResultActions second = s.perform(post(URL + "downloadTemplate/2"));
        assertThat(Supply.rows(second)).containsExactly(List.of("物资名称", "需求量", "采购量", "单价", "供应商", "备注"));
        // The sheet carries no unit column, so the unit 台 in the answer must come from the
        // material's own record.
        s.perform(multipart(URL + "importMaterialsApplication/2").file(Supply.filled(second, m.path(), 5, 4, 9.5, "乙")))
                .andExpect(jsonPath("$.data[0].price").value(9.5)).andExpect(jsonPath("$.data[0].supplier").value("乙"))
                .andExpect(jsonPath("$.data[0].unit").value("台"));
    }

    @Test
    void relatedApplicationsAreTheApprovedOnesOfTheProject() throws Exception {
        Material m = s.material();
        String project = key();
        String approved = s.apply(m, project);
        // Only the first application is completed through its callback; the second one, made
        // below, stays unapproved, so the list holds exactly one entry.
        s.post("/materialsApplicationMaterialOrder/callBack", "{'event':'PROCESS_COMPLETED','body':{'businessKey':'" + approved + "'}}");
        s.apply(m, project);
        s.post(URL + "getRelationMaterialApplication", "{'projectCode':'" + project + "'}").andExpect(jsonPath("$.data.length()").value(1))
                .andExpect(jsonPath("$.data[0].id").value(approved))
                .andExpect(jsonPath("$.data[0].materialsApplicationDemandDetailDOList[0].supplier").value("供" + m.name().substring(1)));
    }

    @Test
    void projectDemandIsWhatTheWarehouseDidNotDeliver() throws Exception {
        Material m = s.material();
        String application = s.apply(m, key());
        String out = s.outWarehouse(m, application, m.path());
        // A stock row for the material is inserted, carrying supplier 丙 and unit 台.
        jdbc.update("insert into supplier_stock_list(material_id, material_name, associated_supplier, unit_measurement) values (?, ?, '丙', '台')", m.id(), m.name());
        // The remaining demand is 3, and supplier and unit come from the stock row just inserted
        // rather than from the application.
        s.perform(post(URL + "getProjectMaterialDemandDetail").param("associatedMaterialApplicationOrderId", application).param("outWarehouseNumber", out))
                .andExpect(jsonPath("$.data[0].materialName").value(m.name())).andExpect(jsonPath("$.data[0].demandCount").value(3))
                .andExpect(jsonPath("$.data[0].supplier").value("丙")).andExpect(jsonPath("$.data[0].unit").value("台"));
    }

    @Test
    void purchaseNamesAreTheSubjectsById() throws Exception {
        String id = order(s.material());
        // The name list is a map keyed by order id, and each value is that order's subject.
        s.perform(get(URL + "getPurchaseNameList")).andExpect(jsonPath("$.data['" + id + "']").value(order(id).get("subject_name")));
    }

    @Test
    void paymentsPriceEachLineByItsMaterial() throws Exception {
        Material m = s.material();
        // The line is named by the material's path instead of its name; the price 12.5 times the
        // quantity 4 gives the total 50.0.
        String id = s.purchase(m, key(), null, m.path());
        s.post(URL + "getPaymentDetails", "{'id':" + id + "}").andExpect(jsonPath("$.data[0].user").value("张三"))
                .andExpect(jsonPath("$.data[0].quantity").value(4)).andExpect(jsonPath("$.data[0].price").value(12.5))
                .andExpect(jsonPath("$.data[0].totalPrice").value(50.0));
    }

    @Test
    void departmentsAndProjectsOfTheOrders() throws Exception {
        // The department asserted below is 部 followed by this same project name.
        String project = (String) order(order(s.material())).get("project_name");
        // hasItem is used because orders from other tests appear in the same lists.
        s.perform(get(URL + "getPurchaseOrderDepartment")).andExpect(jsonPath("$.data", hasItem("部" + project)));
        s.perform(get(URL + "getPurchaseOrderProject")).andExpect(jsonPath("$.data", hasItem(project)));
    }

    /** Calls the workflow callback at the path and answers the order's purchase status after it. */
    private Object callBack(String path, String id, String event, String body) throws Exception {
        // Every call answers the same success text, so the status read afterwards is the only
        // evidence of what the callback did.
        s.post(URL + path, "{'event':'" + event + "','body':{'businessKey':'" + id + "'," + body + "}}").andExpect(jsonPath("$.data").value("操作成功!"));
        return order(id).get("purchase_status");
    }

    @Test
    void workflowCallbackStepsTheStatus() throws Exception {
        String id = order(s.material());
        // These calls run on one order in sequence, each starting from the status the previous one
        // left: approveStatus 1 gives 1, the two targetNode cases give 0 and then 1, and process
        // completion gives 3.
        assertThat(callBack("callBack", id, "TASK_COMPLETED", "'taskVariables':{'approveStatus':1}")).isEqualTo(1);
        assertThat(callBack("callBack", id, "TASK_COMPLETED", "'taskVariables':{'approveStatus':2,'targetNode':'Activity_0onlffm'}")).isEqualTo(0);
        assertThat(callBack("callBack", id, "TASK_COMPLETED", "'taskVariables':{'approveStatus':2,'targetNode':'Activity_1szw46j'}")).isEqualTo(1);
        assertThat(callBack("callBack", id, "PROCESS_COMPLETED", "'taskVariables':{}")).isEqualTo(3);
    }

    @Test
    void broadbandCallbackSetsTheStatusOfTheNode() throws Exception {
        String id = order(s.material());
        // On this callback, approveStatus 2 at the Activity_11fqrtm node gives 2, and
        // approveStatus 1 with taskKey Activity_1grnf27 in fromUrl gives 0.
        assertThat(callBack("callBackTwo", id, "TASK_COMPLETED", "'taskVariables':{'approveStatus':2,'targetNode':'Activity_11fqrtm'}")).isEqualTo(2);
        assertThat(callBack("callBackTwo", id, "TASK_COMPLETED", "'taskVariables':{'approveStatus':1},"
                + "'processVariables':{'fromUrl':'/backend/#/x?id=1&taskKey=Activity_1grnf27&t=1'}")).isEqualTo(0);
        assertThat(callBack("callBackTwo", id, "TASK_COMPLETED", "'taskVariables':{'approveStatus':2,'targetNode':'Activity_11fqrtm'}")).isEqualTo(2);
        // Here the taskKey comes last in the URL, whereas above another parameter followed it; the
        // result is 0 either way, and completion then gives 3.
        assertThat(callBack("callBackTwo", id, "TASK_COMPLETED", "'taskVariables':{'approveStatus':1},"
                + "'processVariables':{'fromUrl':'/backend/#/x?id=1&taskKey=Activity_1grnf27'}")).isEqualTo(0);
        assertThat(callBack("callBackTwo", id, "PROCESS_COMPLETED", "'taskVariables':{}")).isEqualTo(3);
    }
}
