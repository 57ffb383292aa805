/*
 * Tests the outbound endpoints against the database. Before each test, rows are inserted directly:
 * a one-code-per-item material with 5 in stock, three unique codes and an approved application
 * that demands 2. Each test then drives an endpoint and checks stock, remaining codes, application
 * progress and outbound status with SQL. ship() sends the full outbound form used by
 * deliveryFromStorage, partialDeliveryWarehouse and outOfStock, while outbound() writes a finished
 * record straight into the tables so that the status-changing jobs can be tested without shipping.
 * The nanoTime key doubles as the project code that latest() and the count checks filter on, and
 * purchaseOrder stays null unless a test sets it.
 */
package com.ruoyi.supply;

import static com.ruoyi.supply.InWarehouseManagementControllerTest.insert;
import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.matchesPattern;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.ruoyi.ApiTestSupport;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.ResultActions;

class OutWarehouseManagementControllerTest extends ApiTestSupport {

    /**
     * Each job name is appended to this prefix by postJson; getRelationProject is built on it
     * directly.
     */
    private static final String URL = "/outWarehouseManagement/";

    @Autowired
    private JdbcTemplate jdbc;

    /** Names, numbers, codes and the project code of this test's rows. */
    private final String key = "K" + System.nanoTime();
    private long material;
    private long application;
    /** The purchase order that the shipments name, if any. */
    private Long purchaseOrder;

    /** A one-code-per-item material with 5 in stock (codes key1..key3 known) and an approved application for 2. */
    @BeforeEach
    void stockAndApplication() {
        // insert takes alternating column names and values and answers the new row's id, which the
        // tests keep as plain longs.
        material = insert(jdbc, "supplier_material_archives", "material_name", key, "one_yard_per_object", "启用", "is_deleted", 0);
        // Stock starts at 5, the baseline every stock assertion counts from.
        insert(jdbc, "supplier_stock_list", "material_id", material, "material_name", key, "current_stock", 5, "is_deleted", 0);
        for (int i = 1; i <= 3; i++) {
            // Three live codes, key1 to key3; shipping uses some of them and codesLeft() counts
            // what remains.
            insert(jdbc, "supplier_material_code", "material_code", key + i, "material_id", material, "is_deleted", 0);
        }
        // The application starts as 审批通过; the jobs under test move this progress, and its
        // recipient 李四 is read back by the relation-information test.
        application = insert(jdbc, "supplier_materials_application_material_order", "item_requisition_number", key,
                "subject_name", key, "project_name", key, "project_code", key, "current_progress", "审批通过",
                "recipient", "李四", "is_deleted", 0, "create_time", new Date());
        insert(jdbc, "supplier_materials_application_demand_detail", "main_id", application, "material_id", material,
                "material_name", key, "unit", "米", "demand_count", 2, "is_deleted", 0);
    }

    /**
     * Answers the result of InWarehouseManagementControllerTest.postJson, called with this class's
     * URL prefix.
     */
    private ResultActions postJson(String url, String body) throws Exception {
        return InWarehouseManagementControllerTest.postJson(mockMvc, URL + url, body);
    }

    /** Ships the given count of the material with the given codes through the given job. */
    private ResultActions ship(String job, long count, String codes) throws Exception {
        // Codes are one comma-separated string, for example key1,key2 for a count of 2. When
        // purchaseOrder is null, string concatenation writes the word null into the body.
        // demandCount 2 and inventoryCount 5 are fixed here, so any stock refusal must come from
        // the stock table itself.
        return postJson(job, "{'associatedProjects':'" + key + "','projectCode':'" + key + "','suppliesApplicants':'张三',"
                + "'suppliesApplicantsId':'2','relatedMaterialApplicationFormId':" + application + ",'associatedPurchaseOrdersId':" + purchaseOrder
                + ",'outWarehouseManagementLogisticsInformationDTOList':[{'logisticName':'顺丰','trackingNumber':'SF1300000000001'}],"
                + "'outWarehouseManagementDemandDetailDTOList':[{'materialId':" + material + ",'materialName':'" + key
                + "','demandCount':2,'inventoryCount':5,'deliveryFromStorageCount':" + count + ",'unit':'米',"
                + "'oneYardPerObject':'启用','uniqueCodeCollection':'" + codes + "'}]}");
    }

    /** An outbound record of this project in the given status, with one line shipping 2 with code key1; answers its id. */
    private long outbound(String status) {
        // The record claims 2 shipped with code key1, but stock and codes are not touched, so any
        // change to them afterwards comes from the job under test. Its leaders 张三,李四 let the
        // signing test succeed.
        long id = insert(jdbc, "supplier_out_warehouse_management", "out_warehouse_number", key, "associated_projects", key,
                "project_code", key, "project_leader", "张三,李四", "out_warehouse_status", status,
                "related_material_application_form_id", application, "is_deleted", 0, "create_time", new Date());
        insert(jdbc, "supplier_out_warehouse_management_demand_detail", "main_id", id, "material_id", material,
                "material_name", key, "demand_count", 2, "delivered_count", 2, "delivery_from_storage_count", 2, "unique_code_collection", key + "1", "is_deleted", 0);
        insert(jdbc, "supplier_out_warehouse_management_logistics_information", "main_id", id, "tracking_number",
                "SF1300000000001", "is_deleted", 0);
        return id;
    }

    private Map<String, Object> latest() {
        // Only records carrying this test's project code count; the newest one is taken.
        return jdbc.queryForMap("select * from supplier_out_warehouse_management where project_code = ? order by id desc limit 1", key);
    }

    private long stock() {
        return jdbc.queryForObject("select current_stock from supplier_stock_list where material_id = ?", Long.class, material);
    }

    private String progress() {
        return jdbc.queryForObject("select current_progress from supplier_materials_application_material_order where id = ?",
                String.class, application);
    }

    private String status(long id) {
        return jdbc.queryForObject("select out_warehouse_status from supplier_out_warehouse_management where id = ?", String.class, id);
    }

    /**
     * Counts only codes not marked deleted, so a shipped code drops out of this count.
     */
    private int codesLeft() {
        return jdbc.queryForObject("select count(*) from supplier_material_code where material_id = ? and is_deleted = 0",
                Integer.class, material);
    }

    /** Runs the job on the outbound: it answers done and moves the status, and a second run is refused. */
    private void onceOnly(String job, long id, String done, String status, String refused) throws Exception {
        // Success is read from $.data and refusal from $.msg. The second call is refused because
        // the first one moved the status.
        postJson(job, "{'id':" + id + "}").andExpect(jsonPath("$.data").value(done));
        assertThat(status(id)).isEqualTo(status);
        postJson(job, "{'id':" + id + "}").andExpect(jsonPath("$.msg").value(refused));
    }

    @Test
    void deliveryFromStorageShipsAndLowersTheStock() throws Exception {
        // A nonzero price makes the zero inbound_amount checked at the end meaningful: shipping
        // adds to outbound_count, not to the inbound amount.
        jdbc.update("update supplier_material_archives set reference_price = 3 where id = ?", material);
        // Ships the whole demand of 2 with two distinct existing codes.
        ship("deliveryFromStorage", 2, key + "1," + key + "2").andExpect(jsonPath("$.data").value("success"));
        Map<String, Object> out = latest();
        // The form status 1 and the link back to the application are stored on the new record.
        assertThat(out).containsEntry("out_warehouse_status", "已出库").containsEntry("out_warehouse_form_status", 1)
                .containsEntry("related_material_application_form_id", application);
        // 5 in stock minus 2 shipped leaves 3; the two codes used leave 1 of 3.
        assertThat(stock()).isEqualTo(3);
        assertThat(codesLeft()).isEqualTo(1);
        // Shipping the full demand completes the application.
        assertThat(progress()).isEqualTo("已完成");
        // On the application's line, delivered 2 leaves 2 - 2 = 0 outstanding, and inventory_count
        // follows the new stock of 3.
        assertThat(jdbc.queryForMap("select delivered_count d, outstanding_count o, inventory_count i from "
                + "supplier_materials_application_demand_detail where main_id = ?", application))
                .containsEntry("d", 2L).containsEntry("o", 0L).containsEntry("i", 3L);
        assertThat(jdbc.queryForObject("select tracking_number from supplier_out_warehouse_management_logistics_information "
                + "where main_id = ?", String.class, out.get("id"))).isEqualTo("SF1300000000001");
        // A handling-detail row ties the application to the new outbound number.
        assertThat(jdbc.queryForObject("select material_application_number from supplier_materials_application_handle_detail "
                + "where main_id = ? and out_warehouse_number = ?", String.class, application, out.get("out_warehouse_number"))).isEqualTo(key);
        assertThat(jdbc.queryForMap("select outbound_count c, inbound_amount i from supplier_invoicing_statistics where material_id = ?", material))
                .containsEntry("c", 2L).hasEntrySatisfying("i", i -> assertThat((BigDecimal) i).isZero());
    }

    @Test
    void deliveryWritesWhatWasShippedToTheLinesOfThePurchaseOrder() throws Exception {
        // The order has two lines: one named like the material and one with another name.
        purchaseOrder = insert(jdbc, "supplier_purchase_order", "purchase_number", key, "is_deleted", 0);
        long line = insert(jdbc, "supplier_purchase_order_demand_detail", "main_id", purchaseOrder, "material_name", key, "is_deleted", 0);
        long other = insert(jdbc, "supplier_purchase_order_demand_detail", "main_id", purchaseOrder, "material_name", "乙" + key, "is_deleted", 0);
        String delivered = "select delivered_count from supplier_purchase_order_demand_detail where id = ?";
        // Shipping 1 writes 1 only to the line whose material_name matches; the other line stays
        // null.
        ship("deliveryFromStorage", 1, key + "1").andExpect(jsonPath("$.data").value("success"));
        assertThat(jdbc.queryForObject(delivered, Long.class, line)).isEqualTo(1);
        assertThat(jdbc.queryForObject(delivered, Long.class, other)).isNull();
        // A pending outbound linked to the same order is completed through the callback instead of
        // being shipped.
        long pending = outbound("待出库");
        jdbc.update("update supplier_out_warehouse_management set associated_purchase_orders_id = ? where id = ?", purchaseOrder, pending);
        // The callback's businessKey is the outbound id as a string, and taskVariables are empty.
        postJson("workFromCallBack", "{'event':'PROCESS_COMPLETED','body':{'businessKey':'" + pending + "','taskVariables':{}}}");
        // After completion the matching line reads 2, the count on the completed outbound's line.
        assertThat(jdbc.queryForObject(delivered, Long.class, line)).isEqualTo(2);
    }

    @Test
    void partialDeliveryShipsPartAndMarksTheApplication() throws Exception {
        // Shipping 1 of the 2 demanded takes stock 5 to 4 and codes 3 to 2, and the application is
        // marked partly shipped rather than complete.
        ship("partialDeliveryWarehouse", 1, key + "1").andExpect(jsonPath("$.data").value("success"));
        assertThat(stock()).isEqualTo(4);
        assertThat(codesLeft()).isEqualTo(2);
        assertThat(progress()).isEqualTo("部分出库（采购中）");
    }

    @Test
    void deliveryRefusesWrongCodesOrMoreThanTheStock() throws Exception {
        // Each refusal below is checked while stock is still 5: a repeated code, a count that
        // disagrees with the number of codes, and a code (key9) that does not exist.
        ship("deliveryFromStorage", 2, key + "1," + key + "1").andExpect(jsonPath("$.msg").value("新增出库失败,唯一码存在重复数据"));
        ship("partialDeliveryWarehouse", 2, key + "1").andExpect(jsonPath("$.msg").value("新增出库失败,出库数量与唯一码采集数量不一致"));
        ship("deliveryFromStorage", 1, key + "9")
                .andExpect(jsonPath("$.msg").value("新增出库失败，物资名称：" + key + ",唯一采集码：" + key + "9,不存在"));
        // None of the refused calls may leave an outbound record behind.
        assertThat(jdbc.queryForObject("select count(*) from supplier_out_warehouse_management where project_code = ?", Integer.class, key)).isZero();
        // With stock cut to 1, a correct shipment of 2 is refused and stock stays 1, so the stock
        // check does not lower stock partway.
        jdbc.update("update supplier_stock_list set current_stock = 1 where material_id = ?", material);
        ship("deliveryFromStorage", 2, key + "1," + key + "2").andExpect(jsonPath("$.msg").value("当前库存小于出库量，请进行修改"));
        assertThat(stock()).isEqualTo(1);
        assertThat(jdbc.queryForObject("select count(*) from supplier_out_warehouse_management where project_code = ?", Integer.class, key)).isZero();
    }

    @Test
    void outOfStockWaitsAndOrdersThePurchase() throws Exception {
        // outOfStock with count 0 and no codes leaves stock at 5, keeps the record pending and
        // creates a purchase order for the application.
        ship("outOfStock", 0, "").andExpect(jsonPath("$.data").value("自动生成采购订单成功！"));
        assertThat(latest()).containsEntry("out_warehouse_status", "待出库");
        assertThat(stock()).isEqualTo(5);
        assertThat(progress()).isEqualTo("无货（采购中）");
        Map<String, Object> order = jdbc.queryForMap("select * from supplier_purchase_order where associated_material_application_order_id = ?", application);
        // The order is stored with type 3 and status 1 and carries the project code; a process
        // instance id must have been recorded for it.
        assertThat(order).containsEntry("purchase_type", 3).containsEntry("purchase_status", 1).containsEntry("project_code", key);
        assertThat(order.get("process_inst_id")).isNotNull();
        // The order's line copies the material name and the demand of 2.
        assertThat(jdbc.queryForMap("select material_name n, demand_count c from supplier_purchase_order_demand_detail where main_id = ?",
                order.get("id"))).containsEntry("n", key).containsEntry("c", 2L);
    }

    @Test
    void cancelDeliveryCancelsOnlyAPendingOutboundAndGivesBackItsStock() throws Exception {
        // outOfStock with a count of 2 still takes 2 off the stock, leaving 3 while the record is
        // pending.
        ship("outOfStock", 2, "");
        assertThat(stock()).isEqualTo(3);
        // Cancelling gives the 2 back (3 to 5); a second cancel is refused because the record is
        // already 已取消. The id goes through Number because the driver decides the map value's type.
        onceOnly("cancelDelivery", ((Number) latest().get("id")).longValue(), "取消成功", "已取消", "取消失败");
        assertThat(stock()).isEqualTo(5);
    }

    @Test
    void executiveEditorEditsOnlyCancelledOrRejected() throws Exception {
        // The edit may change the main record, one of its lines and one logistics row, each
        // addressed by its id, and can put the status back to 待出库.
        long id = outbound("已取消");
        long line = jdbc.queryForObject("select id from supplier_out_warehouse_management_demand_detail where main_id = ?", Long.class, id);
        long logistics = jdbc.queryForObject("select id from supplier_out_warehouse_management_logistics_information where main_id = ?", Long.class, id);
        postJson("executiveEditor", "{'id':" + id + ",'recipient':'王五','outWarehouseStatus':'待出库',"
                + "'outWarehouseManagementDemandDetailDTOList':[{'id':" + line + ",'remark':'改'}],"
                + "'outWarehouseManagementLogisticsInformationDTOList':[{'id':" + logistics + ",'trackingNumber':'JDK000000000001'}]}")
                .andExpect(jsonPath("$.data").value("编辑成功"));
        assertThat(latest()).containsEntry("recipient", "王五").containsEntry("out_warehouse_status", "待出库");
        assertThat(jdbc.queryForObject("select remark from supplier_out_warehouse_management_demand_detail where id = ?", String.class, line)).isEqualTo("改");
        assertThat(jdbc.queryForObject("select tracking_number from supplier_out_warehouse_management_logistics_information where id = ?",
                String.class, logistics)).isEqualTo("JDK000000000001");
        // A shipped record cannot be edited.
        postJson("executiveEditor", "{'id':" + outbound("已出库") + "}").andExpect(jsonPath("$.msg").value("该状态不支持编辑"));
    }

    @Test
    void signingNeedsAShippedOutboundOrTheProjectLeader() throws Exception {
        // Signing works once; afterwards the status is 已签收, so a second signing fails the 已出库
        // check.
        onceOnly("haveBeenSigned", outbound("已出库"), "签收成功", "已签收", "状态不是已出库，签收失败");
        long other = outbound("已出库");
        // 张三丰 contains 张三 and 李四 is listed, yet signing is refused, so the leader check matches
        // whole comma-separated names, not substrings, and the caller is not 李四.
        jdbc.update("update supplier_out_warehouse_management set project_leader = '李四,张三丰' where id = ?", other);
        postJson("haveBeenSigned", "{'id':" + other + "}").andExpect(jsonPath("$.msg").value("只有项目负责人才能执行签收操作"));
        // The projectLeader sent in the body does not override the stored list.
        postJson("executionBeenSigned", "{'id':" + other + ",'projectLeader':'李四'}").andExpect(jsonPath("$.msg").value("只有项目负责人才能执行已完成操作"));
        jdbc.update("update supplier_out_warehouse_management set project_leader = '李四,张三' where id = ?", other);
        // Once 张三 is a listed leader, executionBeenSigned succeeds and also leaves the record 已签收.
        postJson("executionBeenSigned", "{'id':" + other + "}").andExpect(jsonPath("$.data").value("成功"));
        assertThat(status(other)).isEqualTo("已签收");
    }

    @Test
    void clickToPrintCountsThePrints() throws Exception {
        ship("deliveryFromStorage", 1, key + "1");
        Object id = latest().get("id");
        postJson("clickToPrint", "{'id':" + id + "}").andExpect(jsonPath("$.data").value("成功"));
        // One print call raises prints_number from unset to 1.
        assertThat(latest()).containsEntry("prints_number", 1);
    }

    @Test
    void listExportAndProjectsShowTheOutbound() throws Exception {
        long id = outbound("已出库");
        // A second record with no project code must not appear in the filtered list.
        insert(jdbc, "supplier_out_warehouse_management", "out_warehouse_number", key + "n", "is_deleted", 0);
        postJson("pageList", "{'pageNum':1,'pageSize':5,'projectCode':'" + key + "'}")
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.data[0].id").value(String.valueOf(id)));
        // The export filtered by project code holds a single row containing the number (the key)
        // and the status.
        assertThat(exportedRows(postJson("exportList", "{'projectCode':'" + key + "'}"))).singleElement().asList().contains(key, "已出库");
        mockMvc.perform(signedIn(get(URL + "getRelationProject"))).andExpect(jsonPath("$.data[*].projectCode").value(hasItem(key)));
        // The delivery date is answered as a yyyy-MM-dd HH:mm:ss string.
        postJson("getDeliveryDate", "{}").andExpect(jsonPath("$.data").value(matchesPattern("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d")));
    }

    @Test
    void queryDetailAndItsExportShowTheLines() throws Exception {
        long id = outbound("已出库");
        // The detail nests the lines, with their codes, and the logistics rows.
        postJson("queryDetail", "{'id':" + id + "}").andExpect(jsonPath("$.data.outWarehouseNumber").value(key))
                .andExpect(jsonPath("$.data.outWarehouseManagementDemandDetailVOList[0].uniqueCodeCollection").value(key + "1"))
                .andExpect(jsonPath("$.data.outWarehouseManagementLogisticsInformationVOList[0].trackingNumber").value("SF1300000000001"));
        // A missing id is refused with a msg instead of an empty detail.
        postJson("queryDetail", "{}").andExpect(jsonPath("$.msg").value("id不能为空"));
        // The exported line row carries the key, the shipped count as the text "2", and the code
        // key1.
        assertThat(exportedRows(postJson("exportRelatedMaterialApplicationFormList", "{'id':" + id + "}")))
                .singleElement().asList().contains(key, "2", key + "1");
    }

    @Test
    void relatedApplicationsAndPurchasesAreListed() throws Exception {
        // Looked up by project code, the application comes with its lines, whose inventory 5 is
        // read from the stock list and whose setting comes from the material.
        postJson("getRelatedMaterialApplicationFormList", "{'projectCode':'" + key + "'}")
                .andExpect(jsonPath("$.data[0].relatedMaterialApplicationFormId").value(String.valueOf(application)))
                .andExpect(jsonPath("$.data[0].outWarehouseManagementDemandDetailDTOList[0].inventoryCount").value(5))
                .andExpect(jsonPath("$.data[0].outWarehouseManagementDemandDetailDTOList[0].oneYardPerObject").value("启用"));
        postJson("getMaterialApplicationRelationInformation", "{'id':" + application + "}")
                .andExpect(jsonPath("$.data.recipient").value("李四"))
                .andExpect(jsonPath("$.data.outWarehouseManagementDemandDetailDTOList[0].materialName").value(key))
                .andExpect(jsonPath("$.data.outWarehouseManagementDemandDetailDTOList[0].inventoryCount").value(5));
        // The purchase list is unfiltered, so the order is picked out by its unique purchase
        // number; ids are answered as strings.
        long order = insert(jdbc, "supplier_purchase_order", "purchase_number", key, "subject_name", key, "is_deleted", 0);
        postJson("getRelatedPurchaseFormList", "{}")
                .andExpect(jsonPath("$.data[?(@.purchaseNumber == '" + key + "')].associatedPurchaseOrdersId").value(String.valueOf(order)));
    }

    @Test
    void orderLogisticsAreThoseOfThePurchaseOrder() throws Exception {
        long order = insert(jdbc, "supplier_purchase_order", "purchase_number", key, "is_deleted", 0);
        insert(jdbc, "supplier_purchase_order_logistics_information", "main_id", order, "logistic_name", "顺丰",
                "tracking_number", "SF1300000000001", "is_deleted", 0);
        // Only the order's own logistics row is answered.
        postJson("getOrderLogisticsInformation", "{'associatedPurchaseOrdersId':" + order + "}")
                .andExpect(jsonPath("$.data.length()").value(1)).andExpect(jsonPath("$.data[0].trackingNumber").value("SF1300000000001"));
    }

    @Test
    void workFromCallBackMovesTheStatusAndTheStock() throws Exception {
        // The format fills in the event, the outbound id as businessKey, and the text inside
        // taskVariables.
        String body = "{'event':'%s','body':{'businessKey':'%d','taskVariables':{%s}}}";
        long id = outbound("已出库");
        // PROCESS_STARTED puts even a shipped record back to 待出库 with form status 3.
        postJson("workFromCallBack", String.format(body, "PROCESS_STARTED", id, "")).andExpect(jsonPath("$.data").value("操作成功!"));
        assertThat(latest()).containsEntry("out_warehouse_status", "待出库").containsEntry("out_warehouse_form_status", 3);
        // A completed task with approveStatus 4 cancels the record.
        postJson("workFromCallBack", String.format(body, "TASK_COMPLETED", id, "'approveStatus':4"));
        assertThat(status(id)).isEqualTo("已取消");
        postJson("workFromCallBack", String.format(body, "PROCESS_COMPLETED", id, ""));
        // Completing the cancelled record returns its line's 2 to stock: 5 + 2 = 7.
        assertThat(stock()).isEqualTo(7);
        long pending = outbound("待出库");
        // Completing a pending record ships it: the status becomes 已出库 with form status 1, code
        // key1 is used up (3 to 2), and the application is completed.
        postJson("workFromCallBack", String.format(body, "PROCESS_COMPLETED", pending, ""));
        assertThat(latest()).containsEntry("out_warehouse_status", "已出库").containsEntry("out_warehouse_form_status", 1);
        assertThat(codesLeft()).isEqualTo(2);
        assertThat(progress()).isEqualTo("已完成");
    }
}
