/*
 * Drives the /acceptanceCheck endpoints through MockMvc as a signed-in user and checks their
 * effects through the services and plain SQL. Each test creates its own check under a topic unique
 * to its instance, so queries by topic see only that test's rows. The callback tests walk the
 * workflow: task completion events change the status, an isRectification of "0" opens a
 * rectification, and the process completion event finishes both the check and the rectification.
 */
package com.ruoyi.construction;

import static org.hamcrest.MatcherAssert.assertThat;
import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.matchesPattern;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.ruoyi.ApiTestSupport;
import com.ruoyi.entity.construction.ProjectAcceptanceCheckEntity;
import com.ruoyi.entity.construction.ProjectAcceptanceRectificationEntity;
import com.ruoyi.entity.construction.ProjectAcceptanceStageEntity;
import com.ruoyi.service.construction.ProjectAcceptanceCheckService;
import com.ruoyi.service.construction.ProjectAcceptanceRectificationService;
import com.ruoyi.service.construction.ProjectAcceptanceStageService;
import com.ruoyi.service.workFlow.WorkFlowService;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.ResultActions;

class ProjectAcceptanceCheckControllerTest extends ApiTestSupport {

    @Autowired
    private ProjectAcceptanceCheckService checkService;

    @Autowired
    private ProjectAcceptanceStageService stageService;

    @Autowired
    private ProjectAcceptanceRectificationService rectificationService;

    @Autowired
    private WorkFlowService workFlowService;

    @Autowired
    private JdbcTemplate jdbc;

    /**
     * JUnit makes a new instance for each test method, so each test gets a different nanoTime
     * suffix. Its rows therefore never collide with rows left in the database by earlier runs.
     */
    private final String topic = "验收" + System.nanoTime();

    /**
     * Every POST goes through signedIn, so the service sees user 2 of department 102 with the JSON
     * body as the request content.
     */
    private ResultActions call(String path, String json) throws Exception {
        return mockMvc.perform(signedIn(post("/acceptanceCheck" + path)).contentType(MediaType.APPLICATION_JSON).content(json));
    }

    /** Creates an acceptance check of this test's topic with one stage and one inventory line. */
    private ProjectAcceptanceCheckEntity create() throws Exception {
        // The expectation on code 0 and data true fails the test here, before any lookup, if
        // creation fails.
        call("/create", "{\"topicName\":\"" + topic + "\",\"projectName\":\"测试项目\",\"projectCode\":\"P-" + topic + "\",\"belongingBrand\":\"魔方\",\"cityNo\":\"SH\","
                + "\"acceptanceStageVOS\":[{\"stageEngineering\":\"一期\"}],\"acceptanceInventoryVOS\":[{\"materialName\":\"光猫\"}]}")
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data").value(true));
        // one() needs exactly one matching row, and the unique topic provides it.
        return checkService.lambdaQuery().eq(ProjectAcceptanceCheckEntity::getTopicName, topic).one();
    }

    private List<String> stages(Long id) {
        // Stage names come back in the order the query returns them, and the update tests compare
        // that order with the order they sent.
        return stageService.lambdaQuery().eq(ProjectAcceptanceStageEntity::getProjectAcceptanceId, id).list().stream()
                .map(ProjectAcceptanceStageEntity::getStageEngineering).collect(Collectors.toList());
    }

    @Test
    void createNumbersTheCheckSavesItsLinesAndStartsTheCheckProcess() throws Exception {
        ProjectAcceptanceCheckEntity check = create();
        // The number is a fixed prefix followed by eight digits and then four more.
        assertThat(check.getAcceptanceNumber(), matchesPattern("JGYSMFCSXMSH\\d{8}\\d{4}"));
        assertEquals(0, check.getStatus());
        // createId 2 comes from the user_id header set by signedIn, not from anything in the JSON.
        assertEquals(2L, check.getCreateId());
        // A non-null processInstId means create started a workflow instance for the check.
        assertNotNull(check.getProcessInstId());
        assertEquals(List.of("一期"), stages(check.getId()));
        // Inventory lines are counted directly in SQL, with is_deleted = 0 leaving out removed
        // rows.
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM project_acceptance_inventory WHERE is_deleted = 0 AND material_name = '光猫' AND project_acceptance_id = ?", Integer.class, check.getId()));
    }

    @Test
    void getPageListsTheCheckWithItsStatusName() throws Exception {
        ProjectAcceptanceCheckEntity check = create();
        // The topic filter makes the total exactly 1. Status 0 shows as 仓库复核中, and a check with no
        // rectification shows 无 as its number.
        call("/getPage", "{\"pageNum\":1,\"pageSize\":10,\"topicName\":\"" + topic + "\"}")
                .andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.data[0].acceptanceNumber").value(check.getAcceptanceNumber()))
                .andExpect(jsonPath("$.data.data[0].statusString").value("仓库复核中"))
                .andExpect(jsonPath("$.data.data[0].acceptanceRectificationNumber").value("无"));
    }

    @Test
    void exportWritesTheListedChecks() throws Exception {
        ProjectAcceptanceCheckEntity check = create();
        // Three rows are expected, with the check in the third row after two rows that come before
        // the data.
        List<List<String>> rows = ProjectProgressStatisticsControllerTest.rows(call("/export", "{\"topicName\":\"" + topic + "\"}"));
        assertEquals(3, rows.size());
        assertThat(rows.get(2), hasItem(check.getAcceptanceNumber()));
        assertThat(rows.get(2), hasItem("仓库复核中"));
    }

    @Test
    void getByIdAnswersStagesScoresAndTheRectification() throws Exception {
        ProjectAcceptanceCheckEntity check = create();
        // The score, rectification and child rows are written directly. The child attaches to the
        // rectification just inserted, which MAX(id) finds among the rows with this number.
        jdbc.update("INSERT INTO project_acceptance_score(project_acceptance_id, serial_number, actual_score, is_deleted) VALUES (?, '1', '8', 0)", check.getId());
        jdbc.update("INSERT INTO project_acceptance_rectification(acceptance_rectification_number, status, is_deleted) VALUES (?, 0, 0)", "ZG" + topic);
        jdbc.update("INSERT INTO project_acceptance_rectification_child(acceptance_rectification_id, details, is_deleted) SELECT MAX(id), '线乱', 0 FROM project_acceptance_rectification WHERE acceptance_rectification_number = ?", "ZG" + topic);
        // The check is linked to the rectification only through this number, which getById uses to
        // nest rectificationDetailsVO.
        jdbc.update("UPDATE project_acceptance_check SET acceptance_rectification_number = ? WHERE id = ?", "ZG" + topic, check.getId());
        mockMvc.perform(signedIn(get("/acceptanceCheck/getById").param("id", check.getId().toString())))
                .andExpect(jsonPath("$.data.topicName").value(topic))
                .andExpect(jsonPath("$.data.statusString").value("仓库复核中"))
                .andExpect(jsonPath("$.data.acceptanceStageVOS[*].stageEngineering").value(contains("一期")))
                .andExpect(jsonPath("$.data.acceptanceInventoryVOS[*].materialName").value(contains("光猫")))
                .andExpect(jsonPath("$.data.acceptanceScoreVOS[*].actualScore").value(contains("8")))
                .andExpect(jsonPath("$.data.rectificationDetailsVO.rectificationChildVOS[*].details").value(contains("线乱")));
    }

    @Test
    void getInventoryVOAnswersTheMaterialLinesOfTheProjectsProgramme() throws Exception {
        // The programme's project_code is the topic, so the projectCode parameter below matches
        // this row and its one material line.
        jdbc.update("INSERT INTO project_programme(project_code, is_deleted) VALUES (?, 0)", topic);
        jdbc.update("INSERT INTO project_programme_entitys(project_programme_id, material_name, specifications, price, is_deleted) "
                + "SELECT MAX(id), '交换机', 'S24', '100.5', 0 FROM project_programme WHERE project_code = ?", topic);
        mockMvc.perform(signedIn(get("/acceptanceCheck/getInventoryVO").param("projectCode", topic)))
                .andExpect(jsonPath("$.data[*].materialName").value(contains("交换机")))
                .andExpect(jsonPath("$.data[0].specifications").value("S24"))
                .andExpect(jsonPath("$.data[0].price").value("100.5"));
    }

    @Test
    void getScoreModelAnswersTheTemplateRows() throws Exception {
        // The model table is shared, so the JSONPath filter picks out the row whose details equal
        // this test's topic.
        jdbc.update("INSERT INTO project_acceptance_score_model(serial_number, details, should_score, is_deleted) VALUES ('1', ?, '10', 0)", topic);
        mockMvc.perform(signedIn(get("/acceptanceCheck/getScoreModel")))
                .andExpect(jsonPath("$.data[?(@.details == '" + topic + "')].shouldScore").value(contains("10")));
    }

    @Test
    void updateChangesTheCheckAndReplacesItsStages() throws Exception {
        ProjectAcceptanceCheckEntity check = create();
        // The update sends two new stages and not the old one; the assertion below shows the
        // existing stage is replaced rather than kept.
        call("/update", "{\"id\":" + check.getId() + ",\"projectLocation\":\"上海路1号\",\"acceptanceStageVOS\":[{\"stageEngineering\":\"二期\"},{\"stageEngineering\":\"三期\"}]}")
                .andExpect(jsonPath("$.data").value(true));
        ProjectAcceptanceCheckEntity updated = checkService.getById(check.getId());
        assertEquals("上海路1号", updated.getProjectLocation());
        // updateName is checked against a display name rather than the username header value, so
        // it is resolved for the signed-in user.
        assertEquals("张三", updated.getUpdateName());
        assertEquals(List.of("二期", "三期"), stages(check.getId()));
    }

    @Test
    void deleteRemovesTheCheck() throws Exception {
        ProjectAcceptanceCheckEntity check = create();
        mockMvc.perform(signedIn(delete("/acceptanceCheck/delete/" + check.getId()))).andExpect(jsonPath("$.data").value(true));
        // After the delete, getById no longer finds the row.
        assertNull(checkService.getById(check.getId()));
    }

    @Test
    void callBackUpdateAtTheWarehouseStepRewritesTheCheckAndItsLines() throws Exception {
        ProjectAcceptanceCheckEntity check = create();
        // The body names the task key and carries only buildUnit and one stage, with no inventory
        // list.
        call("/callBackUpdate", "{\"id\":" + check.getId() + ",\"taskKey\":\"Activity_0fkpom0\",\"buildUnit\":\"甲方\",\"acceptanceStageVOS\":[{\"stageEngineering\":\"复核期\"}]}")
                .andExpect(jsonPath("$.data").value(true));
        assertEquals("甲方", checkService.getById(check.getId()).getBuildUnit());
        assertEquals(List.of("复核期"), stages(check.getId()));
        // With no inventory in the request, the check ends up with none, so the callback rewrites
        // the lines rather than merging them.
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM project_acceptance_inventory WHERE is_deleted = 0 AND project_acceptance_id = ?", Integer.class, check.getId()));
    }

    @Test
    void setProcessVariablesSendsTheDecisionToTheCheckProcess() throws Exception {
        ProjectAcceptanceCheckEntity check = create();
        mockMvc.perform(signedIn(post("/acceptanceCheck/setProcessVariables")).param("processInstanceId", check.getProcessInstId())
                        .contentType(MediaType.APPLICATION_JSON).content("{\"isRectification\":\"0\"}"))
                .andExpect(jsonPath("$.data").value("成功"));
        // Calling setProcessVariables with an empty map answers the instance's variables under
        // data.variables, which is how the value just sent is read back.
        assertEquals("0", workFlowService.setProcessVariables(check.getProcessInstId(), Map.of()).getJSONObject("data").getJSONObject("variables").getString("isRectification"));
    }

    private void callBack(Long id, String event, String taskKey, int approveStatus, String formData) throws Exception {
        // Builds the engine event. businessKey carries the check id, taskVariables carries
        // approveStatus, and processVariables carries a fromUrl and formData. The fromUrl's
        // taskKey and id query parameters name the step and the check, and formData holds the form
        // values. The endpoint must answer success.
        call("/callBack", "{\"event\":\"" + event + "\",\"body\":{\"businessKey\":" + id + ",\"taskComment\":\"通过_1\",\"taskVariables\":{\"approveStatus\":" + approveStatus + "},"
                + "\"processVariables\":{\"fromUrl\":\"/approval?taskKey=" + taskKey + "&id=" + id + "\",\"formData\":" + formData + "}}}")
                .andExpect(jsonPath("$.data").value("success"));
    }

    @Test
    void callBackMovesTheStatusAndOpensARectificationWhenOneIsNeeded() throws Exception {
        ProjectAcceptanceCheckEntity check = create();
        // Completing task Activity_0r15fd4 with approveStatus 1 moves the status from 0 to 2.
        callBack(check.getId(), "TASK_COMPLETED", "Activity_0r15fd4", 1, "{}");
        assertEquals(2, checkService.getById(check.getId()).getStatus());
        // Completing task Activity_05uhac1 with approveStatus 2 and isRectification "0" in
        // formData moves the status to 6 and opens a rectification from the form values.
        callBack(check.getId(), "TASK_COMPLETED", "Activity_05uhac1", 2, "{\"isRectification\":\"0\",\"projectCode\":\"P1\",\"projectName\":\"测试项目\",\"createId\":2,\"createName\":\"张三\","
                + "\"scoringPersonnelId\":\"3\",\"scoringPersonnelName\":\"李四\",\"rectificationDetailsVO\":{\"rectificationSuggestions\":\"重新布线\"}}");
        check = checkService.getById(check.getId());
        assertEquals(6, check.getStatus());
        // The new rectification is found by the number the callback stored on the check.
        ProjectAcceptanceRectificationEntity rectification = rectificationService.lambdaQuery()
                .eq(ProjectAcceptanceRectificationEntity::getAcceptanceRectificationNumber, check.getAcceptanceRectificationNumber()).one();
        assertEquals("重新布线", rectification.getRectificationSuggestions());
        // The inspector name comes from the form's scoringPersonnelName and the suggestion from
        // the nested rectificationDetailsVO. A new rectification starts with status 0.
        assertEquals("李四", rectification.getInspectPersonnelName());
        assertEquals(0, rectification.getStatus());
        // The PROCESS_COMPLETED event has no task key. Its formData names the rectification, so
        // both records are closed: the check goes to 10 and the rectification to 4.
        callBack(check.getId(), "PROCESS_COMPLETED", "", 2, "{\"acceptanceRectificationNumber\":\"" + check.getAcceptanceRectificationNumber() + "\"}");
        assertEquals(10, checkService.getById(check.getId()).getStatus());
        assertEquals(4, rectificationService.getById(rectification.getId()).getStatus());
    }

    @Test
    void callBackCompletesACheckThatNeedsNoRectification() throws Exception {
        ProjectAcceptanceCheckEntity check = create();
        // With isRectification "1", no rectification number is set, and process completion alone
        // takes the check to 10.
        callBack(check.getId(), "TASK_COMPLETED", "Activity_05uhac1", 2, "{\"isRectification\":\"1\"}");
        assertNull(checkService.getById(check.getId()).getAcceptanceRectificationNumber());
        // An empty formData is enough here because there is no rectification to close.
        callBack(check.getId(), "PROCESS_COMPLETED", "", 2, "{}");
        assertEquals(10, checkService.getById(check.getId()).getStatus());
    }
}
