/*
 * Drives the construction log controller through MockMvc with the shared Jobs helper, bound to
 * /projectConstructionLogs and the project_construction_logs table, checking paging, export,
 * detail, numbering, update, soft delete and workflow callbacks. Each test makes its own project
 * name with Jobs.key, so rows from other tests never match its filters. Unlike the other records,
 * a log pushes a to-do task on creation when it enters acceptance.
 */
package com.ruoyi.construction;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.ruoyi.ApiTestSupport;
import com.ruoyi.construction.ProjectSurveyControllerTest.Jobs;
import com.ruoyi.service.workFlow.JsonRootDTO;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;

class ProjectConstructionLogsControllerTest extends ApiTestSupport {

    @Autowired
    private ApplicationContext context;

    private Jobs jobs;

    @BeforeEach
    void jobs() {
        // Rebuilt before each test so it uses this test's MockMvc; the helper takes its
        // JdbcTemplate from the context.
        jobs = new Jobs(mockMvc, context, "/projectConstructionLogs", "project_construction_logs");
    }

    /**
     * Fields every log here shares; the update test relies on isAcceptance 是 surviving an update
     * that leaves it out.
     */
    private static final String FIELDS = "'topicName':'日志','projectType':'gy','isAcceptance':'是','isCoordinate':'否','actualDate':'2026-01-05'";

    /** A log of the named apartment (gy) project that enters acceptance; answers its id. */
    private long create(String name) throws Exception {
        return jobs.create(name, FIELDS);
    }

    @Test
    void getPageFiltersByFieldsAndDatesNewestFirstNamingTheType() throws Exception {
        String name = Jobs.key();
        jobs.assertPagedByCreateDate(name, create(name + "A"), create(name + "B"), "'isAcceptance':'是','createName':'张三'");
        // Same names but isCoordinate 是 where the logs hold 否, so the total must fall to zero.
        jobs.page("'projectName':'" + name + "','isCoordinate':'是'").andExpect(jsonPath("$.data.total").value(0));
        // The page names the type, turning gy into 公寓, while getById below answers the stored gy.
        jobs.page("'projectName':'" + name + "'").andExpect(jsonPath("$.data.data[0].projectType").value("公寓"));
    }

    @Test
    void exportIsAnXlsxOfTheFilteredRowsNumberedFromOne() throws Exception {
        String name = Jobs.key();
        long id = create(name);
        assertThat(jobs.exported("'projectName':'" + name + "'")).singleElement().asList()
                .startsWith("1", jobs.row(id).get("project_number")).contains(name, "公寓", "张三");
    }

    @Test
    void getByIdAnswersTheLog() throws Exception {
        String name = Jobs.key();
        long id = create(name);
        jobs.detail(id).andExpect(jsonPath("$.data.projectName").value(name)).andExpect(jsonPath("$.data.projectType").value("gy"))
                .andExpect(jsonPath("$.data.actualDate").value("2026-01-05"));
    }

    @Test
    void createNumbersTheLogAndPushesItsAcceptanceTaskToActiveRole113Users() throws Exception {
        // Numbers count today's rows, so with 6 logs already created today this one ends in
        // today's date then 0007.
        int before = jobs.todayCount();
        String name = Jobs.key();
        List<JsonRootDTO> pushed = new ArrayList<>();
        // postKeepingTasks swaps the workflow client for a proxy that records each pushed task and
        // answers an empty JSON object, then puts the client back.
        jobs.postKeepingTasks("/create", Jobs.body(name, FIELDS), pushed).andExpect(jsonPath("$.data").value(true));
        long id = jobs.id(name);
        jobs.assertNumbered(id, "project_number", "SGRZYF" + name + "0571", before);
        assertThat(pushed).singleElement().satisfies(task -> {
            assertThat(task.getBusinessKey()).isEqualTo(String.valueOf(id));
            assertThat(task.getReceiverIds()).containsExactly("2", "4");
            assertThat(task.getTargetUrl()).endsWith("constructionLog/components/approval?id=" + id);
        });
        pushed.clear();
        // A log that does not enter acceptance pushes no task.
        jobs.postKeepingTasks("/create", Jobs.body(Jobs.key(), "'isAcceptance':'否'"), pushed).andExpect(jsonPath("$.data").value(true));
        assertThat(pushed).isEmpty();
    }

    @Test
    void updateChangesTheLogAndKeepsItsCreator() throws Exception {
        long id = create(Jobs.key());
        jobs.update(id, "'notes':'补记'");
        // is_acceptance stays 是 although the update body does not send it.
        assertThat(jobs.row(id)).containsEntry("notes", "补记").containsEntry("is_acceptance", "是");
    }

    @Test
    void deleteMarksTheLogDeleted() throws Exception {
        jobs.assertDeleted(create(Jobs.key()));
    }

    @Test
    void callBackApprovesOnlyWhenTheProcessEnds() throws Exception {
        long id = create(Jobs.key());
        // A rejecting task completion leaves the approval status empty; only the process end sets
        // 3.
        assertThat(jobs.callBack(id, "Activity_0r4aaw6", 2)).isNull();
        assertThat(jobs.completed(id)).isEqualTo(3);
    }
}
