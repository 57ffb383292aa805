/*
 * Drives the acceptance-rectification endpoints through MockMvc as a signed-in user, then checks
 * the saved rows through the MyBatis-Plus services. Most tests begin with create(), which posts
 * one rectification with one detail row under this instance's project name. Queries by that name
 * therefore see only this test's rows. call() wraps the signed-in JSON post, and children() reads
 * the detail texts back. The concurrency check reuses the survey test's Jobs helper, and the
 * export check reuses the progress-statistics test's sheet reader.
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

import com.jayway.jsonpath.JsonPath;
import com.ruoyi.ApiTestSupport;
import com.ruoyi.entity.construction.ProjectAcceptanceRectificationChildEntity;
import com.ruoyi.entity.construction.ProjectAcceptanceRectificationEntity;
import com.ruoyi.service.construction.ProjectAcceptanceRectificationChildService;
import com.ruoyi.service.construction.ProjectAcceptanceRectificationService;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.ResultActions;

class ProjectAcceptanceRectificationControllerTest extends ApiTestSupport {

    @Autowired
    private ProjectAcceptanceRectificationService rectificationService;

    @Autowired
    private ProjectAcceptanceRectificationChildService childService;

    /**
     * Only the concurrency test uses the context, handing it to Jobs, which takes its JdbcTemplate
     * from it.
     */
    @Autowired
    private ApplicationContext context;

    /**
     * JUnit builds a new instance for each test method by default, so each test gets its own
     * nanoTime-based name. create() relies on this to find exactly one row.
     */
    private final String project = "整改项目" + System.nanoTime();

    /**
     * The path is appended to /acceptanceRectification. The JSON must already use double quotes,
     * unlike Jobs.post, which swaps single quotes for them.
     */
    private ResultActions call(String path, String json) throws Exception {
        return mockMvc.perform(signedIn(post("/acceptanceRectification" + path)).contentType(MediaType.APPLICATION_JSON).content(json));
    }

    /** Creates a rectification of this test's project with one detail row. */
    private ProjectAcceptanceRectificationEntity create() throws Exception {
        // The create response carries the generated rectification number in data. Code 0 is
        // asserted first, so a failed create stops here rather than at the query.
        String number = JsonPath.read(call("/create", "{\"projectName\":\"" + project + "\",\"projectCode\":\"P1\",\"belongingBrand\":\"魔方\",\"cityNo\":\"BJ\",\"rectificationSuggestions\":\"换线\","
                + "\"inspectPersonnelName\":\"李四\",\"rectificationChildVOS\":[{\"details\":\"线乱\",\"shouldScore\":\"5\"}]}")
                .andExpect(jsonPath("$.code").value(0)).andReturn().getResponse().getContentAsString(), "$.data");
        // one() expects a single match, which the per-instance project name provides.
        ProjectAcceptanceRectificationEntity rectification = rectificationService.lambdaQuery().eq(ProjectAcceptanceRectificationEntity::getProjectName, project).one();
        // Ties the number the endpoint answered to the number actually stored.
        assertEquals(number, rectification.getAcceptanceRectificationNumber());
        return rectification;
    }

    /**
     * Answers the details texts of the rectification's detail rows. No ordering is requested, so
     * comparisons in order rely on the query's natural order.
     */
    private List<String> children(Long id) {
        return childService.lambdaQuery().eq(ProjectAcceptanceRectificationChildEntity::getAcceptanceRectificationId, id).list().stream()
                .map(ProjectAcceptanceRectificationChildEntity::getDetails).collect(Collectors.toList());
    }

    @Test
    void listStatusAnswersTheStatusEnum() throws Exception {
        // The status list must hold exactly codes 0 to 4 in order, with 0 named 待整改 and 4 named
        // 已整改.
        mockMvc.perform(signedIn(get("/acceptanceRectification/listStatus")))
                .andExpect(jsonPath("$.data[*].code").value(contains(0, 1, 2, 3, 4)))
                .andExpect(jsonPath("$.data[0].name").value("待整改"))
                .andExpect(jsonPath("$.data[4].name").value("已整改"));
    }

    @Test
    void createAnswersTheNumberOfTheSavedRectification() throws Exception {
        ProjectAcceptanceRectificationEntity rectification = create();
        // The number is a fixed prefix, digits, the sent cityNo BJ, today's date as yyyyMMdd and
        // four digits. Created on 2026-01-05 it would read like …BJ20260105 followed by four
        // digits such as 0001.
        assertThat(rectification.getAcceptanceRectificationNumber(), matchesPattern("JGZGMFZGXM\\d+BJ" + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + "\\d{4}"));
        // A new rectification starts at status 0, which listStatus names 待整改.
        assertEquals(0, rectification.getStatus());
        // Creator id 2 is the user the signed-in requests are recorded under, as Jobs also
        // assumes.
        assertEquals(2L, rectification.getCreateId());
        assertEquals(List.of("线乱"), children(rectification.getId()));
    }

    @Test
    void concurrentCreationsGetDifferentNumbers() throws Exception {
        // Binds Jobs to this controller's path and table, then checks nine creations for distinct
        // numbers: one alone, then eight released together by a barrier. The fields use single
        // quotes, which Jobs.post turns into double quotes.
        new ProjectSurveyControllerTest.Jobs(mockMvc, context, "/acceptanceRectification", "project_acceptance_rectification")
                .assertConcurrentCreationsNumberedApart(project, "'rectificationSuggestions':'换线'", "acceptance_rectification_number");
    }

    @Test
    void getPageListsTheRectificationWithItsStatusName() throws Exception {
        ProjectAcceptanceRectificationEntity rectification = create();
        // The unique project name makes the total exactly 1. statusString must be the name of the
        // new record's status 0.
        call("/getPage", "{\"pageNum\":1,\"pageSize\":10,\"projectName\":\"" + project + "\"}")
                .andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.data[0].acceptanceRectificationNumber").value(rectification.getAcceptanceRectificationNumber()))
                .andExpect(jsonPath("$.data.data[0].statusString").value("待整改"));
    }

    @Test
    void exportWritesTheListedRectifications() throws Exception {
        ProjectAcceptanceRectificationEntity rectification = create();
        // The sheet must hold three rows, with the record in the third. So two rows precede the
        // data row.
        List<List<String>> rows = ProjectProgressStatisticsControllerTest.rows(call("/export", "{\"projectName\":\"" + project + "\"}"));
        assertEquals(3, rows.size());
        assertThat(rows.get(2), hasItem(rectification.getAcceptanceRectificationNumber()));
        assertThat(rows.get(2), hasItem("待整改"));
    }

    @Test
    void getByIdAnswersTheRectificationWithItsDetails() throws Exception {
        ProjectAcceptanceRectificationEntity rectification = create();
        mockMvc.perform(signedIn(get("/acceptanceRectification/getById").param("id", rectification.getId().toString())))
                .andExpect(jsonPath("$.data.projectName").value(project))
                .andExpect(jsonPath("$.data.rectificationSuggestions").value("换线"))
                .andExpect(jsonPath("$.data.rectificationChildVOS[*].details").value(contains("线乱")));
    }

    @Test
    void updatePutsTheRectificationInProgressAndReplacesItsDetails() throws Exception {
        ProjectAcceptanceRectificationEntity rectification = create();
        call("/update", "{\"id\":" + rectification.getId() + ",\"status\":4,\"rectificationChildVOS\":[{\"details\":\"线已理\"},{\"details\":\"已贴标\"}]}")
                .andExpect(jsonPath("$.data").value(true));
        rectification = rectificationService.getById(rectification.getId());
        assertEquals(1, rectification.getStatus());
        assertNotNull(rectification.getRectificationTime());
        assertEquals(List.of("线已理", "已贴标"), children(rectification.getId()));
    }

    @Test
    void submitPutsTheRectificationUnderReview() throws Exception {
        ProjectAcceptanceRectificationEntity rectification = create();
        // Submit answers code 0 and true, moves the status to 2 and replaces the details with the
        // one sent.
        call("/submit", "{\"id\":" + rectification.getId() + ",\"rectificationChildVOS\":[{\"details\":\"完成\"}]}").andExpect(jsonPath("$.code").value(0))
                .andExpect(jsonPath("$.data").value(true));
        assertEquals(2, rectificationService.getById(rectification.getId()).getStatus());
        assertEquals(List.of("完成"), children(rectification.getId()));
    }

    @Test
    void deleteRemovesTheRectification() throws Exception {
        ProjectAcceptanceRectificationEntity rectification = create();
        // Deletes by path variable, after which getById finds no record.
        mockMvc.perform(signedIn(delete("/acceptanceRectification/delete/" + rectification.getId()))).andExpect(jsonPath("$.data").value(true));
        assertNull(rectificationService.getById(rectification.getId()));
    }

    @Test
    void callBackAcceptsAWorkflowEventAndLeavesTheRectificationAsItIs() throws Exception {
        ProjectAcceptanceRectificationEntity rectification = create();
        // A TASK_COMPLETED event without task variables answers success but leaves the status at
        // 0.
        call("/callBack", "{\"event\":\"TASK_COMPLETED\",\"body\":{\"businessKey\":" + rectification.getId() + "}}").andExpect(jsonPath("$.data").value("success"));
        assertEquals(0, rectificationService.getById(rectification.getId()).getStatus());
    }
}
