/*
 * Covers the equipment profit-and-loss endpoints: adding orders of 益 (gain) and 损 (loss) lines
 * with collected unique codes, amending them, listing and exporting them, and the workflow
 * callbacks that move stock and codes. Order bodies are assembled by line and add, and the
 * resulting rows are read back with JdbcTemplate. Codes are registered directly in
 * supplier_material_code to set up the loss cases. Fresh key() values keep each test's attn, codes
 * and materials apart. The in-warehouse helper seeds the rows read by the two endpoints that look
 * up warehouse orders.
 */
package com.ruoyi.supply;

import static com.ruoyi.supply.EquipmentAllocationControllerTest.callBack;
import static com.ruoyi.supply.EquipmentAllocationControllerTest.exported;
import static com.ruoyi.supply.EquipmentAllocationControllerTest.insert;
import static com.ruoyi.supply.EquipmentAllocationControllerTest.material;
import static com.ruoyi.supply.EquipmentAllocationControllerTest.stock;
import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.ruoyi.ApiTestSupport;
import com.ruoyi.entity.supply.EquipmentProfitLossMaterialListDO;
import com.ruoyi.vo.supply.EquipmentProfitLossVO;

import java.util.Map;

import org.hamcrest.Matchers;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.ResultActions;

class EquipmentProfitLossControllerTest extends ApiTestSupport {

    private static final String URL = "/equipmentProfitLoss/";

    @Autowired
    private JdbcTemplate jdbc;

    /** One material line: way 益 or 损, the quantity, the collected codes. */
    private static String line(Long materialId, String way, int quantity, String codes) {
        // Codes travel as one comma-separated string. The material name is built from the id, and
        // actualWarehouseingQuantity is always sent as 0.
        return "{'materialId':" + materialId + ",'materialName':'物资" + materialId + "','lossProfitWay':'" + way + "','lossProfitQuantity':"
                + quantity + ",'actualWarehouseingQuantity':0,'oneYardPerObject':'启用','uniqueCodeCollection':'" + codes + "'}";
    }

    private ResultActions add(String attn, String isRelated, String... lines) throws Exception {
        // isRelated is sent as 'yes' or 'no'. With 'yes', a 损 code that is not registered for the
        // material is refused as missing, as addChecksTheCollectedCodes shows.
        return postJson(mockMvc, URL + "add", "{'attn':'" + attn + "','department':'工程部','isRelated':'" + isRelated
                + "','equipmentProfitLossMaterialListDTOList':[" + String.join(",", lines) + "]}");
    }

    /** Adds a manual order of one 益 line of two new codes of a new material; answers its id. */
    private String addOne(String attn) throws Exception {
        // One 益 line of 2 with two fresh codes on a new material of stock 5. The unique attn is
        // the only way back to the order row.
        add(attn, "no", line(material(jdbc, null, key(), 5), "益", 2, key() + "," + key())).andExpect(jsonPath("$.data").value("新增成功"));
        return jdbc.queryForObject("select id from supplier_equipment_profit_loss where attn = ?", String.class, attn);
    }

    private Map<String, Object> order(String id) {
        return jdbc.queryForMap("select * from supplier_equipment_profit_loss where id = ?", id);
    }

    private void registerCode(Long materialId, String code) {
        // Registers an existing code for the material, which is what 损 lines consume and what a
        // repeated 益 code collides with.
        insert(jdbc, "insert into supplier_material_code (material_code, material_id, is_deleted) values (?, ?, 0)", code, materialId);
    }

    @Test
    void addSavesAManualOrderWithItsLinesAndStartsTheWorkflow() throws Exception {
        String id = addOne(key());
        // A manual order is typed 手工损益 and given a number starting with SBSY-.
        assertThat(order(id)).containsEntry("loss_profit_type", "手工损益").containsEntry("is_related", "no")
                .hasEntrySatisfying("number", v -> assertThat((String) v).startsWith("SBSY-"))
                .hasEntrySatisfying("process_inst_id", v -> assertThat(v).isNotNull());
        assertThat(jdbc.queryForMap("select * from supplier_equipment_profit_loss_material_list where main_id = ?", id))
                .containsEntry("loss_profit_way", "益").containsEntry("loss_profit_quantity", 2L);
    }

    @Test
    void addChecksTheCollectedCodes() throws Exception {
        Long material = material(jdbc, null, key(), 5);
        String code = key();
        registerCode(material, code);
        // Five refusals, none of which saves an order. A code given twice is a duplicate. Quantity
        // 3 with one code is a count mismatch.
        add(key(), "no", line(material, "益", 2, "A" + code + ",A" + code)).andExpect(jsonPath("$.msg").value("新增损益失败,唯一码存在重复数据"));
        add(key(), "no", line(material, "益", 3, key())).andExpect(jsonPath("$.msg").value("新增损益失败,损益数量与采集唯一码数量不一致"));
        // The already-registered code is reported as existing. Under 'yes', a loss naming an
        // unregistered code, alone or beside a registered one, is reported as missing by name.
        add(key(), "no", line(material, "损", 1, code)).andExpect(jsonPath("$.msg", Matchers.endsWith("唯一采集码：[" + code + "]已存在")));
        add(key(), "yes", line(material, "损", 2, code + ",B" + code)).andExpect(jsonPath("$.msg", Matchers.endsWith(",唯一采集码：B" + code + ",不存在")));
        add(key(), "yes", line(material, "损", 1, "C" + code)).andExpect(jsonPath("$.msg", Matchers.endsWith(",唯一采集码：C" + code + ",不存在")));
    }

    @Test
    void updateAfterRejectionReplacesTheLines() throws Exception {
        String id = addOne(key());
        String attn = key();
        // An amendment sent with isRelated 'yes' retypes the order as 调单损益 and swaps in a single
        // line of 1.
        postJson(mockMvc, URL + "update", "{'id':" + id + ",'attn':'" + attn + "','isRelated':'yes','equipmentProfitLossMaterialListDTOList':["
                + line(material(jdbc, null, key(), 5), "益", 1, key()) + "]}").andExpect(jsonPath("$.data").value("新增成功"));
        assertThat(order(id)).containsEntry("attn", attn).containsEntry("loss_profit_type", "调单损益");
        // Filtering on is_deleted = 0 shows that the old line of 2 is soft-deleted and only the
        // new line of 1 remains live.
        assertThat(jdbc.queryForList("select loss_profit_quantity from supplier_equipment_profit_loss_material_list where main_id = ? and is_deleted = 0",
                Long.class, id)).containsExactly(1L);
    }

    @Test
    void listFindsByHandler() throws Exception {
        String attn = key();
        String id = addOne(attn);
        postJson(mockMvc, URL + "pageList", "{'pageNum':1,'pageSize':5,'attn':'" + attn + "'}").andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.data[0].id").value(id));
    }

    @Test
    void handlersListNamesEachHandler() throws Exception {
        String attn = key();
        addOne(attn);
        // The handler list is a plain array of names, so the test checks membership only.
        mockMvc.perform(signedIn(get(URL + "getAttnList"))).andExpect(jsonPath("$.data", Matchers.hasItem(attn)));
    }

    @Test
    void exportIsAnXlsxOfTheListedOrders() throws Exception {
        String attn = key();
        addOne(attn);
        assertThat(exported(postJson(mockMvc, URL + "exportExcel", "{'attn':'" + attn + "'}"), EquipmentProfitLossVO.class)).singleElement()
                .extracting("attn", "department", "lossProfitType").containsExactly(attn, "工程部", "手工损益");
    }

    @Test
    void materialsExportIsAnXlsxOfTheOrdersLines() throws Exception {
        String id = addOne(key());
        String name = jdbc.queryForObject("select material_name from supplier_equipment_profit_loss_material_list where main_id = ?",
                String.class, id);
        assertThat(exported(postJson(mockMvc, URL + "getMaterialListExcel", "{'id':" + id + "}"), EquipmentProfitLossMaterialListDO.class))
                .singleElement().extracting("materialName").isEqualTo(name);
    }

    @Test
    void detailHasTheLines() throws Exception {
        String attn = key();
        String id = addOne(attn);
        postJson(mockMvc, URL + "queryDetail", "{'id':" + id + "}").andExpect(jsonPath("$.data.attn").value(attn))
                .andExpect(jsonPath("$.data.equipmentProfitLossMaterialListDOList[0].lossProfitWay").value("益"));
    }

    @Test
    void lineDetailHasItsOrder() throws Exception {
        String attn = key();
        String id = addOne(attn);
        String line = jdbc.queryForObject("select id from supplier_equipment_profit_loss_material_list where main_id = ?", String.class, id);
        postJson(mockMvc, URL + "getEquipmentProfitLossMaterialListDOs", "{'id':" + line + "}").andExpect(jsonPath("$.data.id").value(id))
                .andExpect(jsonPath("$.data.attn").value(attn))
                .andExpect(jsonPath("$.data.equipmentProfitLossMaterialListDOList[*].id", Matchers.contains(line)));
    }

    /** An in-warehouse order of today with one line of a new material of stock 6; answers its id. */
    private Long inWarehouseOrder() {
        // create_time now() is what puts this order among the recent ones that
        // getInWarehouseManagementOrder answers.
        Long id = insert(jdbc, "insert into supplier_in_warehouse_management (subject_name, create_time, is_deleted) values (?, now(), 0)", key());
        // The detail stores 3 received at 10 each, for a total of 30, on a new material whose
        // stock is 6.
        insert(jdbc, "insert into supplier_in_warehouse_management_detail (main_id, material_id, material_name, purchase_count,"
                + " actual_warehouseing_quantity, price, total_price, is_deleted) values (?, ?, '光猫', 3, 3, 10, 30, 0)",
                id, material(jdbc, null, key(), 6));
        return id;
    }

    @Test
    void recentInWarehouseOrdersIncludeTodays() throws Exception {
        Long id = inWarehouseOrder();
        mockMvc.perform(signedIn(get(URL + "getInWarehouseManagementOrder"))).andExpect(jsonPath("$.data[*].id", Matchers.hasItem(id.toString())));
    }

    @Test
    void materialsOfAnOrderCarryTheirStock() throws Exception {
        Long id = inWarehouseOrder();
        // The material list merges the order detail (3 received, total 30) with the material's
        // current stock of 6.
        postJson(mockMvc, URL + "getMaterialList", "{'inWarehouseOrderID':" + id + "}").andExpect(jsonPath("$.data[0].materialName").value("光猫"))
                .andExpect(jsonPath("$.data[0].actualWarehouseingQuantity").value(3)).andExpect(jsonPath("$.data[0].totalPrice").value(30))
                .andExpect(jsonPath("$.data[0].currentStock").value(6));
    }

    @Test
    void completionAddsTheProfitAndTakesTheLossFromStockAndCodes() throws Exception {
        Long material = material(jdbc, null, key(), 5);
        String lost = key();
        String gained = key();
        registerCode(material, lost);
        String attn = key();
        // Worked example: stock 5 plus the 益 line of 2 minus the 损 line of 1 gives 6 after
        // completion.
        add(attn, "yes", line(material, "益", 2, gained + ",B" + gained), line(material, "损", 1, lost)).andExpect(jsonPath("$.data").value("新增成功"));
        String id = jdbc.queryForObject("select id from supplier_equipment_profit_loss where attn = ?", String.class, attn);
        // PROCESS_STARTED marks the order 等待审批; only PROCESS_COMPLETED applies the lines and marks
        // it 已完成.
        callBack(mockMvc, URL + "callBack", "PROCESS_STARTED", id, null);
        assertThat(order(id)).containsEntry("equipment_profit_loss_form_status", "等待审批");
        callBack(mockMvc, URL + "callBack", "PROCESS_COMPLETED", id, null);
        assertThat(order(id)).containsEntry("equipment_profit_loss_form_status", "已完成");
        assertThat(stock(jdbc, material)).isEqualTo(6);
        // The lost code leaves the live codes, and the two gained codes join them.
        assertThat(jdbc.queryForList("select material_code from supplier_material_code where material_id = ? and is_deleted = 0",
                String.class, material)).containsExactlyInAnyOrder(gained, "B" + gained);
    }

    @Test
    void secondCallBackOnlyCompletes() throws Exception {
        String id = addOne(key());
        Long material = jdbc.queryForObject("select material_id from supplier_equipment_profit_loss_material_list where main_id = ?", Long.class, id);
        // callBacktwo marks the order 已完成 but moves no stock, so the 益 line of 2 leaves the stock
        // at 5.
        callBack(mockMvc, URL + "callBacktwo", "PROCESS_COMPLETED", id, null);
        assertThat(order(id)).containsEntry("equipment_profit_loss_form_status", "已完成");
        assertThat(stock(jdbc, material)).isEqualTo(5);
    }
}
