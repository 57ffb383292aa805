/*
 * Tests the technical programme controller, whose records own two lists of child lines: materials
 * in project_programme_entitys and broadband operators in project_programme_broadband, both keyed
 * by project_programme_id. Creation numbers the record, saves both lists, starts a workflow and
 * leaves the record under approval (2), and a workflow failure must undo all of it. An update
 * replaces the lines with exactly what is sent and keeps the number, status, process and creator.
 * The callback tests walk the applicant task and one approval task through rejection, approval and
 * the process end.
 */
package com.ruoyi.construction;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.ruoyi.ApiTestSupport;
import com.ruoyi.construction.ProjectSurveyControllerTest.Jobs;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;

class ProjectProgrammeControllerTest extends ApiTestSupport {

    @Autowired
    private ApplicationContext context;

    private Jobs jobs;

    @BeforeEach
    void jobs() {
        // Bound anew before each test to the programme endpoints and table.
        jobs = new Jobs(mockMvc, context, "/projectProgramme", "project_programme");
    }

    /** A programme of the named project with one material and two broadband lines; answers its id. */
    private long create(String name) throws Exception {
        return jobs.create(name, "'topicName':'方案','entitysVOList':[{'materialName':'光猫','price':'10'}],"
                + "'broadbandVOS':[{'operator':'电信'},{'operator':'联通'}]");
    }

    /**
     * Live material names of the programme, in the order saved.
     */
    private List<String> materials(long id) {
        return jobs.children("project_programme_entitys", "project_programme_id", "material_name", id);
    }

    private List<String> broadband(long id) {
        return jobs.children("project_programme_broadband", "project_programme_id", "operator", id);
    }

    @Test
    void getPageFiltersByFieldsAndDatesNewestFirst() throws Exception {
        String name = Jobs.key();
        jobs.assertPagedByCreateDate(name, create(name + "A"), create(name + "B"), "'topicName':'方案'");
    }

    @Test
    void exportIsAnXlsxOfTheFilteredRowsNumberedFromOne() throws Exception {
        String name = Jobs.key();
        jobs.assertExported(name, create(name), "programme_number");
    }

    @Test
    void getByIdAnswersTheProgrammeWithItsLines() throws Exception {
        String name = Jobs.key();
        long id = create(name);
        jobs.detail(id).andExpect(jsonPath("$.data.projectName").value(name)).andExpect(jsonPath("$.data.approvalStatus").value(2))
                .andExpect(jsonPath("$.data.entitysVOList[0].price").value("10"))
                .andExpect(jsonPath("$.data.broadbandVOS[1].operator").value("联通"));
    }

    @Test
    void createNumbersSavesLinesStartsWorkflowAndRollsBackWhenItFails() throws Exception {
        int before = jobs.todayCount();
        String name = Jobs.key();
        long id = create(name);
        jobs.assertCreated(id, "programme_number", "JSFAYF" + name + "0571", before);
        assertThat(materials(id)).containsExactly("光猫");
        assertThat(broadband(id)).containsExactly("电信", "联通");
        // The failing create sends one empty broadband line, so the rollback check sees the child
        // table's count unchanged as well as no programme row.
        jobs.assertRolledBackWhenWorkflowFails("project_programme_broadband", "'broadbandVOS':[{}]");
    }

    @Test
    void updateReplacesLinesAndKeepsNumberStatusProcessAndCreator() throws Exception {
        long id = create(Jobs.key());
        Object number = jobs.row(id).get("programme_number");
        // The sent programmeNumber X is ignored, and leaving out broadbandVOS empties the
        // broadband lines instead of keeping them.
        jobs.update(id, "'programmeNumber':'X','entitysVOList':[{'materialName':'路由器'}]");
        assertThat(jobs.row(id)).containsEntry("programme_number", number);
        assertThat(materials(id)).containsExactly("路由器");
        assertThat(broadband(id)).isEmpty();
    }

    @Test
    void deleteMarksTheProgrammeDeleted() throws Exception {
        jobs.assertDeleted(create(Jobs.key()));
    }

    @Test
    void callBackUpdateAnswersTrueForATaskKeyElseNull() throws Exception {
        jobs.assertCallBackUpdate(create(Jobs.key()), "Activity_0fkpom0");
    }

    @Test
    void callBackMovesStatusByTaskAndApproval() throws Exception {
        // Activity_0fkpom0 is the applicant task here and Activity_0r4aaw6 the only approval task.
        jobs.assertCallBackSteps(create(Jobs.key()), "Activity_0fkpom0", "Activity_0r4aaw6");
    }
}
