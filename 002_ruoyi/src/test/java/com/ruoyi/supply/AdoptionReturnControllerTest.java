/*
 * Drives the adoption-return endpoints end to end. Each test posts an adoption of a fresh
 * material, plays workflow callbacks or item actions against it, and then reads
 * supplier_adoption_return, its item rows and the stock back through JdbcTemplate. Material
 * creation, stock reading, callbacks and xlsx parsing come from static helpers of
 * EquipmentAllocationControllerTest. Every project name comes from key(), so a lookup by project
 * name or main_id only meets the calling test's rows.
 */
package com.ruoyi.supply;

import static com.ruoyi.supply.EquipmentAllocationControllerTest.callBack;
import static com.ruoyi.supply.EquipmentAllocationControllerTest.exported;
import static com.ruoyi.supply.EquipmentAllocationControllerTest.material;
import static com.ruoyi.supply.EquipmentAllocationControllerTest.stock;
import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.ruoyi.ApiTestSupport;
import com.ruoyi.vo.supply.AdoptionReturnExportVO;

import java.util.Map;

import org.hamcrest.Matchers;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.ResultActions;

class AdoptionReturnControllerTest extends ApiTestSupport {

    private static final String URL = "/adoptionReturn/";

    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Posts an adoption with one line. currentCount is the on-hand figure the client sends and
     * adoptionCount is the amount taken; the server checks both against each other and against the
     * real stock, as addRefusesMoreThanThereIs shows.
     */
    private ResultActions add(String project, Long materialId, long currentCount, long adoptionCount) throws Exception {
        return postJson(mockMvc, URL + "addAdoptionReturn", "{'type':'领用','mold':1,'projectName':'" + project + "','applicants':'zhangsan',"
                + "'department':'工程部','collectionDate':'2025-01-04','adoptionReturnItemListDTOList':[{'materialId':" + materialId
                + ",'materialName':'光猫','currentCount':" + currentCount + ",'adoptionCount':" + adoptionCount + ",'unit':'台'}]}");
    }

    /** Adoption of 2 of a new material of stock 5 for the project; answers its id. */
    private String addOne(String project) throws Exception {
        add(project, material(jdbc, null, key(), 5), 5, 2).andExpect(jsonPath("$.data").value("新建成功"));
        // The unique project name is the only handle back to the new row, so reusing one would
        // make queryForObject see two rows and fail.
        return jdbc.queryForObject("select id from supplier_adoption_return where project_name = ?", String.class, project);
    }

    private Map<String, Object> adoption(String id) {
        return jdbc.queryForMap("select * from supplier_adoption_return where id = ?", id);
    }

    private Map<String, Object> item(String adoptionId) {
        // queryForMap needs exactly one matching row, which holds because every adoption here
        // carries a single line.
        return jdbc.queryForMap("select * from supplier_adoption_return_item_list where main_id = ?", adoptionId);
    }

    @Test
    void addTakesTheCountFromStockAndStartsTheWorkflow() throws Exception {
        Long material = material(jdbc, null, key(), 5);
        String project = key();
        add(project, material, 5, 2).andExpect(jsonPath("$.data").value("新建成功"));
        String id = jdbc.queryForObject("select id from supplier_adoption_return where project_name = ?", String.class, project);
        // The new adoption waits in 审核中 with a workflow instance attached.
        assertThat(adoption(id)).containsEntry("return_status", "审核中").hasEntrySatisfying("process_inst_id", v -> assertThat(v).isNotNull());
        // Worked example: stock 5 minus adoption 2 leaves current_count 3 on the item, and the
        // material's stock drops to the same 3.
        assertThat(item(id)).containsEntry("current_count", 3L).containsEntry("return_status", 1).containsEntry("unit_measurement", "台");
        assertThat(stock(jdbc, material)).isEqualTo(3);
    }

    @Test
    void addRefusesMoreThanThereIs() throws Exception {
        Long material = material(jdbc, null, key(), 2);
        // The material holds 2. Asking 6 against a claimed 5 fails on the claimed count. Asking 3
        // passes that check but exceeds the real stock of 2, so it fails on stock. Neither call
        // changes the stock.
        add(key(), material, 5, 6).andExpect(jsonPath("$.msg").value("新建失败，物资名称：光猫,领用累计数量大于当前数量"));
        add(key(), material, 5, 3).andExpect(jsonPath("$.msg").value("物资库存少于领取数，领取失败"));
        assertThat(stock(jdbc, material)).isEqualTo(2);
    }

    @Test
    void approvalMakesItNotReturned() throws Exception {
        String id = addOne(key());
        // A PROCESS_COMPLETED callback keyed by the adoption id moves it from 审核中 to 未归还.
        callBack(mockMvc, URL + "callBack", "PROCESS_COMPLETED", id, null);
        assertThat(adoption(id)).containsEntry("return_status", "未归还");
    }

    @Test
    void returningAnItemStartsItsWorkflow() throws Exception {
        String id = addOne(key());
        // The return is requested with the item id, not the adoption id, and it marks both the
        // item and its adoption with status 1.
        postJson(mockMvc, URL + "updateAdoptionReturnItemList", "{'id':" + item(id).get("id") + "}").andExpect(jsonPath("$.data").value("true"));
        assertThat(adoption(id)).containsEntry("status", 1);
        assertThat(item(id)).containsEntry("status", 1).hasEntrySatisfying("process_inst_id", v -> assertThat(v).isNotNull());
    }

    @Test
    void returnApprovalPutsTheCountBackAndEndsTheAdoption() throws Exception {
        String id = addOne(key());
        Map<String, Object> item = item(id);
        // This callback is keyed by the item id. The item's current_count goes from 3 back to 5,
        // the stock goes from 3 back to 5, and the adoption ends as 已归还.
        callBack(mockMvc, URL + "callBackReturn", "PROCESS_COMPLETED", item.get("id"), null);
        assertThat(item(id)).containsEntry("return_status", 0).containsEntry("current_count", 5L);
        assertThat(adoption(id)).containsEntry("return_status", "已归还");
        assertThat(stock(jdbc, (Long) item.get("material_id"))).isEqualTo(5);
    }

    @Test
    void returnItemEndsAnAdoptionWhoseItemsAreAllReturned() throws Exception {
        String id = addOne(key());
        // Marks the item returned straight in the table, so returnItem sees nothing outstanding
        // and closes the adoption.
        jdbc.update("update supplier_adoption_return_item_list set return_status = 0 where main_id = ?", id);
        postJson(mockMvc, URL + "returnItem", "{'id':" + id + "}").andExpect(jsonPath("$.data").value("归还成功"));
        assertThat(adoption(id)).containsEntry("return_status", "已归还");
    }

    @Test
    void profitAndLossOfAnItemMakesALossOrder() throws Exception {
        String id = addOne(key());
        Map<String, Object> item = item(id);
        postJson(mockMvc, URL + "clickProfitAndLoss", "{'id':" + item.get("id") + "}").andExpect(jsonPath("$.data").value("生成损益成功"));
        Map<String, Object> line = jdbc.queryForMap("select * from supplier_equipment_profit_loss_material_list where material_id = ?",
                item.get("material_id"));
        // The loss line takes the adopted 2 as its quantity and the post-adoption stock of 3 as
        // current_stock; its order takes the applicant as attn.
        assertThat(line).containsEntry("loss_profit_way", "损").containsEntry("loss_profit_quantity", 2L).containsEntry("current_stock", 3L);
        assertThat(jdbc.queryForMap("select * from supplier_equipment_profit_loss where id = ?", line.get("main_id")))
                .containsEntry("attn", "zhangsan").hasEntrySatisfying("process_inst_id", v -> assertThat(v).isNotNull());
        assertThat(item(id)).containsEntry("status", 1);
    }

    @Test
    void listFindsByProject() throws Exception {
        String project = key();
        String id = addOne(project);
        postJson(mockMvc, URL + "queryPageAdoptionReturn", "{'pageNum':1,'pageSize':5,'projectName':'" + project + "'}")
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.data[0].id").value(id));
    }

    @Test
    void detailHasTheItems() throws Exception {
        String project = key();
        String id = addOne(project);
        postJson(mockMvc, URL + "queryAdoptionReturnDetail", "{'id':" + id + "}").andExpect(jsonPath("$.data.projectName").value(project))
                .andExpect(jsonPath("$.data.adoptionReturnItemListVOList[0].adoptionCount").value(2));
    }

    @Test
    void itemDetailHasItsAdoption() throws Exception {
        String project = key();
        String id = addOne(project);
        Object item = item(id).get("id");
        // The item lookup answers the parent adoption holding just this item. Ids come back as
        // JSON strings, hence the toString comparison.
        postJson(mockMvc, URL + "getAdoptionReturnItemList", "{'id':" + item + "}").andExpect(jsonPath("$.data.id").value(id))
                .andExpect(jsonPath("$.data.adoptionReturnItemListDOList[*].id", Matchers.contains(item.toString())));
    }

    @Test
    void itemsOfAnAdoption() throws Exception {
        String id = addOne(key());
        postJson(mockMvc, URL + "selectAdoptionReturnItemList", "{'id':" + id + "}").andExpect(jsonPath("$.data.id").value(id))
                .andExpect(jsonPath("$.data.adoptionReturnItemListVOList[*].id", Matchers.contains(item(id).get("id").toString())));
    }

    @Test
    void exportIsAnXlsxOfTheListedAdoptions() throws Exception {
        String project = key();
        addOne(project);
        // The unique project name makes the export filter match one adoption, so singleElement
        // holds.
        assertThat(exported(postJson(mockMvc, URL + "exportAdoptionReturn", "{'projectName':'" + project + "'}"), AdoptionReturnExportVO.class))
                .singleElement().extracting("projectName", "applicants", "returnStatus").containsExactly(project, "zhangsan", "审核中");
    }
}
