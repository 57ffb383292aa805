/*
 * Tests the equipment allocation endpoints through MockMvc against a live database, and provides
 * static helpers that other supply tests reuse. Most tests create an allocation through the add
 * endpoint, find its id by its in-project name, call another endpoint, and then read the stored
 * row back through JdbcTemplate. Project names come from key(), so lookups by in_project match
 * only the current test's row. Status is checked as the stored text, so each test also fixes which
 * transition leads to which text.
 */
package com.ruoyi.supply;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import cn.afterturn.easypoi.excel.ExcelImportUtil;
import cn.afterturn.easypoi.excel.entity.ImportParams;

import com.ruoyi.ApiTestSupport;
import com.ruoyi.vo.supply.EquipmentAllocationExportVO;

import java.io.ByteArrayInputStream;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.util.List;

import org.hamcrest.Matchers;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.support.GeneratedKeyHolder;
import org.springframework.jdbc.support.KeyHolder;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

/** Also holds what the equipment profit and loss and the adoption and return tests share (static helpers). */
class EquipmentAllocationControllerTest extends ApiTestSupport {

    /**
     * Seeds rows and reads back what the endpoints stored, bypassing the API so that assertions do
     * not depend on the query endpoints under test.
     */
    @Autowired
    private JdbcTemplate jdbc;

    /** Calls a callback endpoint as the workflow service does; approveStatus null sends no task variables. */
    static void callBack(MockMvc mvc, String url, String event, Object businessKey, Integer approveStatus) throws Exception {
        // With approveStatus 4 this yields ",'taskVariables':{'approveStatus':4}", which goes
        // inside body after businessKey; with null, body carries only businessKey.
        String variables = approveStatus == null ? "" : ",'taskVariables':{'approveStatus':" + approveStatus + "}";
        // The business key is always sent as a quoted string, even when the caller passes a
        // number.
        postJson(mvc, url, "{'event':'" + event + "','body':{'businessKey':'" + businessKey + "'" + variables + "}}")
                .andExpect(jsonPath("$.data").value("操作成功!"));
    }

    /** Inserts a row; answers its generated id. */
    static Long insert(JdbcTemplate jdbc, String sql, Object... args) {
        // Collects the key the driver returns once the update has run.
        KeyHolder keys = new GeneratedKeyHolder();
        jdbc.update(connection -> {
            // Without RETURN_GENERATED_KEYS the holder stays empty and getKey() has nothing to
            // return, so longValue() below would fail.
            PreparedStatement statement = connection.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS);
            for (int i = 0; i < args.length; i++) {
                // JDBC parameters are 1-based, so args[0] binds the first placeholder.
                statement.setObject(i + 1, args[i]);
            }
            return statement;
        }, keys);
        // getKey() expects exactly one key column, so this helper only suits tables with a single
        // generated id.
        return keys.getKey().longValue();
    }

    static Long category(JdbcTemplate jdbc, Long parentId) {
        // A parentId of 0 marks a root, as the category-tree test uses it; the menu name is a
        // fresh key so categories never collide.
        return insert(jdbc, "insert into item_category (parent_id, menu_name, is_deleted) values (?, ?, 0)", parentId, key());
    }

    /** A one-code-per-item material archive under the category, with a stock row of the project; answers its id. */
    static Long material(JdbcTemplate jdbc, Long categoryId, String projectCode, long stock) {
        // Enables the one-code-per-item flag with the same text the stocktake tests send as
        // oneThingOneCode.
        Long id = insert(jdbc, "insert into supplier_material_archives (material_name, material_category_id, material_specification,"
                + " unit_measurement, one_yard_per_object, is_deleted) values (?, ?, '规格', '台', '启用', 0)", key(), categoryId);
        // Names the stock row after the new id, so id 42 gives "物资42"; the project code ties this
        // stock to that project's allocations.
        insert(jdbc, "insert into supplier_stock_list (material_id, material_name, material_specification, project_code, current_stock,"
                + " is_deleted) values (?, ?, '规格', ?, ?, 0)", id, "物资" + id, projectCode, stock);
        return id;
    }

    static long stock(JdbcTemplate jdbc, Long materialId) {
        // queryForObject needs exactly one row, which holds for materials made by material()
        // because each one gets a single stock row.
        return jdbc.queryForObject("select current_stock from supplier_stock_list where material_id = ?", Long.class, materialId);
    }

    /** The rows of an exported .xlsx (a title row, a header row, then data), read back into the export's row type. */
    static <T> List<T> exported(ResultActions result, Class<T> rowType) throws Exception {
        // Reads the raw response body; the checks below need bytes, not text.
        byte[] xlsx = result.andReturn().getResponse().getContentAsByteArray();
        // Every .xlsx is a zip, which starts with "PK", so a JSON error body fails here with a
        // clear message instead of inside the parser.
        assertThat(new String(xlsx, 0, 2)).isEqualTo("PK");
        ImportParams params = new ImportParams();
        // Skips the title row so that the header row is used to map columns onto rowType's fields.
        params.setTitleRows(1);
        return ExcelImportUtil.importExcel(new ByteArrayInputStream(xlsx), rowType, params);
    }

    /**
     * Ends with a slash so that endpoint names can be appended directly.
     */
    private static final String URL = "/equipmentAllocation/";

    /** Adds an allocation out of project outCode into project `in`, of one line of material 7; answers its id. */
    private String add(String outCode, String in) throws Exception {
        // The out-project name is the code prefixed with "出", which the out-project list test
        // expects back.
        postJson(mockMvc, URL + "addEquipmentAllocation", "{'outProject':'出" + outCode + "','outProjectCode':'" + outCode + "',"
                + "'inProject':'" + in + "','transfereeApplicants':'zhangsan','equipmentAllocationDetailDTOList':"
                + "[{'materialId':7,'materialName':'光猫','allocationCount':2,'uniqueCode':'U1,U2'}]}")
                .andExpect(jsonPath("$.data").value("新增成功"));
        // Finding the id by in_project works only because each caller passes a fresh key; the id
        // comes back as a String so it can be spliced into JSON bodies and request params.
        return jdbc.queryForObject("select id from supplier_equipment_allocation where in_project = ?", String.class, in);
    }

    private String status(String id) {
        return jdbc.queryForObject("select allocation_status from supplier_equipment_allocation where id = ?", String.class, id);
    }

    private void setStatus(String id, String status) {
        jdbc.update("update supplier_equipment_allocation set allocation_status = ? where id = ?", status, id);
    }

    @Test
    void addSavesTheLinesAndStartsTheWorkflowUnderANewNumber() throws Exception {
        // The first allocation exists only so that its number can be compared with the second's.
        String first = add(key(), key());
        String second = add(key(), key());
        // The transferee applicant from the request is stored as the in-project leader, and a
        // workflow instance id must have been recorded.
        assertThat(jdbc.queryForMap("select * from supplier_equipment_allocation where id = ?", second))
                .containsEntry("allocation_status", "审核中").containsEntry("in_project_leader", "zhangsan")
                .hasEntrySatisfying("process_inst_id", v -> assertThat(v).isNotNull());
        assertThat(jdbc.queryForMap("select * from supplier_equipment_allocation_detail where main_id = ?", second))
                .containsEntry("material_id", 7L).containsEntry("allocation_count", 2L).containsEntry("unique_code", "U1,U2");
        List<String> numbers = jdbc.queryForList("select allocation_number from supplier_equipment_allocation where id in (?, ?)",
                String.class, first, second);
        assertThat(numbers).doesNotHaveDuplicates();
    }

    @Test
    void statusCodeSetsItsText() throws Exception {
        String id = add(key(), key());
        // Status code "1" is stored as the same text that a completed process callback produces.
        mockMvc.perform(signedIn(put(URL + "updateEquipmentAllocationStatus")).param("status", "1").param("id", id))
                .andExpect(jsonPath("$.data").value("修改成功"));
        assertThat(status(id)).isEqualTo("调拨中");
    }

    @Test
    void onlyAnAllocationInReviewCanBeCancelled() throws Exception {
        String id = add(key(), key());
        // Cancelling succeeds only from review; the repeat call fails because the row is now
        // cancelled, and the refusal arrives in msg rather than data.
        postJson(mockMvc, URL + "cancelAllocation", "{'id':" + id + "}").andExpect(jsonPath("$.data").value("取消成功"));
        assertThat(status(id)).isEqualTo("已取消");
        postJson(mockMvc, URL + "cancelAllocation", "{'id':" + id + "}").andExpect(jsonPath("$.msg").value("该状态不支持取消调拨"));
    }

    @Test
    void onlyTheInProjectLeaderCompletes() throws Exception {
        String id = add(key(), key());
        // This leader list contains the body's currentLoginPeople, yet the call is refused, so the
        // check ignores that body field; the list also holds a longer name that shares a prefix
        // with the accepted one.
        jdbc.update("update supplier_equipment_allocation set in_project_leader = '李四,张三丰' where id = ?", id);
        postJson(mockMvc, URL + "executionCompleted", "{'id':" + id + ",'currentLoginPeople':'李四'}")
                .andExpect(jsonPath("$.msg").value("只有项目负责人才能执行已完成操作"));
        // Adding the exact accepted name lets a call with no currentLoginPeople succeed, so the
        // match goes by the signed-in user.
        jdbc.update("update supplier_equipment_allocation set in_project_leader = '李四,张三' where id = ?", id);
        postJson(mockMvc, URL + "executionCompleted", "{'id':" + id + "}").andExpect(jsonPath("$.data").value("成功"));
        assertThat(status(id)).isEqualTo("已完成");
    }

    @Test
    void editUpdatesHeaderAndLinesAndPutsItBackInReview() throws Exception {
        String id = add(key(), key());
        // Puts the row into the rejected state directly, because no endpoint in this class rejects
        // an allocation.
        setStatus(id, "已驳回");
        String line = jdbc.queryForObject("select id from supplier_equipment_allocation_detail where main_id = ?", String.class, id);
        // A line that carries an id updates that detail row; a line without an id is inserted as a
        // new one.
        postJson(mockMvc, URL + "executiveEditor", "{'id':" + id + ",'recipient':'王五','equipmentAllocationDetailDTOList':[{'id':" + line
                + ",'allocationCount':5},{'materialName':'网线','allocationCount':3}]}").andExpect(jsonPath("$.data").value("编辑成功"));
        assertThat(jdbc.queryForMap("select * from supplier_equipment_allocation where id = ?", id))
                .containsEntry("recipient", "王五").containsEntry("allocation_status", "审核中");
        assertThat(jdbc.queryForObject("select allocation_count from supplier_equipment_allocation_detail where id = ?", Long.class, line))
                .isEqualTo(5L);
        assertThat(jdbc.queryForObject("select allocation_count from supplier_equipment_allocation_detail where main_id = ? and material_name = '网线'",
                Long.class, id)).isEqualTo(3L);
    }

    @Test
    void listFindsByInProject() throws Exception {
        String in = key();
        String id = add(key(), in);
        // Filtering by the unique in-project name makes a total of exactly 1 the expected result.
        postJson(mockMvc, URL + "pageQueryEquipmentAllocation", "{'pageNum':1,'pageSize':5,'inProject':'" + in + "'}")
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.data[0].id").value(id))
                .andExpect(jsonPath("$.data.data[0].allocationStatus").value("审核中"));
    }

    @Test
    void detailHasTheLines() throws Exception {
        String in = key();
        String id = add(key(), in);
        postJson(mockMvc, URL + "selectEquipmentAllocationDetail", "{'id':" + id + "}").andExpect(jsonPath("$.data.inProject").value(in))
                .andExpect(jsonPath("$.data.equipmentAllocationDetailDTOList[0].materialName").value("光猫"))
                .andExpect(jsonPath("$.data.equipmentAllocationDetailDTOList[0].allocationCount").value(2));
        // With every line deleted, the detail call must still return the header.
        jdbc.update("delete from supplier_equipment_allocation_detail where main_id = ?", id);
        postJson(mockMvc, URL + "selectEquipmentAllocationDetail", "{'id':" + id + "}").andExpect(jsonPath("$.data.inProject").value(in));
    }

    @Test
    void exportIsAnXlsxOfTheListedAllocations() throws Exception {
        String in = key();
        add(key(), in);
        // The export takes the same filter as the list, so the unique in-project name yields
        // exactly one data row.
        assertThat(exported(postJson(mockMvc, URL + "exportEquipmentAllocation", "{'inProject':'" + in + "'}"), EquipmentAllocationExportVO.class))
                .singleElement().extracting("inProject", "transfereeApplicants", "allocationStatus").containsExactly(in, "zhangsan", "审核中");
    }

    @Test
    void projectListsNameTheInAndOutProjects() throws Exception {
        String out = key();
        String in = key();
        add(out, in);
        // The project lists are GET endpoints and need a signed-in request.
        mockMvc.perform(signedIn(get(URL + "getInProjectList"))).andExpect(jsonPath("$.data", Matchers.hasItem(in)));
        mockMvc.perform(signedIn(get(URL + "getOutProjectList"))).andExpect(jsonPath("$.data", Matchers.hasItem("出" + out)));
    }

    @Test
    void allocationDetailHangsEachLeafsOwnMaterialsWithTheOutProjectStock() throws Exception {
        String project = key();
        // Builds a root with two leaves, each leaf holding one material that has stock in the same
        // out-project.
        Long root = category(jdbc, 0L);
        Long leaf1 = category(jdbc, root);
        Long leaf2 = category(jdbc, root);
        Long material1 = material(jdbc, leaf1, project, 3);
        Long material2 = material(jdbc, leaf2, project, 4);
        // JsonPath template: select the root by id, then the leaf whose id replaces %s, then that
        // leaf's child entries; ids are compared as strings, so the response serialises them that
        // way.
        String leaves = "$.data[?(@.id == '" + root + "')].authMenuList[?(@.id == '%s')].authMenuList[*]";
        postJson(mockMvc, URL + "getEquipmentAllocationDetail", "{'outProjectCode':'" + project + "'}")
                .andExpect(jsonPath(String.format(leaves, leaf1) + ".id", Matchers.contains(material1.toString())))
                .andExpect(jsonPath(String.format(leaves, leaf2) + ".id", Matchers.contains(material2.toString())))
                .andExpect(jsonPath(String.format(leaves, leaf2) + ".aterialArchivesDOList[*].currentStock", Matchers.contains(4)));
    }

    @Test
    void callBackMovesToTransferUnlessCancelledAndACancelledProcessCancels() throws Exception {
        String id = add(key(), key());
        // A completed process moves an allocation in review to the transfer status.
        callBack(mockMvc, URL + "callBack", "PROCESS_COMPLETED", id, null);
        assertThat(status(id)).isEqualTo("调拨中");
        // A completed task carrying approveStatus 4 cancels the allocation.
        callBack(mockMvc, URL + "callBack", "TASK_COMPLETED", id, 4);
        assertThat(status(id)).isEqualTo("已取消");
        // A later completed-process event must not pull a cancelled allocation back into transfer.
        callBack(mockMvc, URL + "callBack", "PROCESS_COMPLETED", id, null);
        assertThat(status(id)).isEqualTo("已取消");
        String other = add(key(), key());
        // A cancelled process cancels an allocation that is still in review.
        callBack(mockMvc, URL + "callBack", "PROCESS_CANCELLED", other, null);
        assertThat(status(other)).isEqualTo("已取消");
    }

    @Test
    void keeperCallBackPutsBackInReviewAndLeavesTheEnd() throws Exception {
        String id = add(key(), key());
        setStatus(id, "已驳回");
        // On the keeper callback, a completed task with approveStatus 2 moves a rejected
        // allocation back into review.
        callBack(mockMvc, URL + "callBackKeeper", "TASK_COMPLETED", id, 2);
        assertThat(status(id)).isEqualTo("审核中");
        // A completed-process event on the keeper callback leaves the status as it was.
        callBack(mockMvc, URL + "callBackKeeper", "PROCESS_COMPLETED", id, null);
        assertThat(status(id)).isEqualTo("审核中");
    }
}
