/*
 * Calls the /finance/test endpoints with signed-in GET requests. It checks which users the role
 * and department-plus-role lookups return from the existing user data, and that the plot and
 * Excel-parsing endpoints answer OK.
 */
package com.ruoyi.contract;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.ruoyi.ApiTestSupport;

import org.junit.jupiter.api.Test;

class TestControllerTest extends ApiTestSupport {

    @Test
    void usersOfARole() throws Exception {
        // containsInAnyOrder passes only if role 121 yields exactly users 2 and 4, in either
        // order, read from the list under data.data.
        mockMvc.perform(signedIn(get("/finance/test/getUserByRoleId")).param("roleId", "121"))
                .andExpect(jsonPath("$.data.data[*].userId", containsInAnyOrder(2, 4)));
    }

    @Test
    void usersOfADepartmentAndRole() throws Exception {
        // Adding department 102 to role 121 must narrow the result to user 4 alone; contains fails
        // on any extra or missing element.
        mockMvc.perform(signedIn(get("/finance/test/getUserList")).param("deptId", "102").param("roleId", "121"))
                .andExpect(jsonPath("$.data.data[*].userId", contains(4)));
    }

    @Test
    void plotNewTakesTwoTimes() throws Exception {
        mockMvc.perform(signedIn(get("/finance/test/plotNew")).param("startTime", "2024-01-01 00:00:00")
                .param("endTime", "2024-01-02 00:00:00")).andExpect(status().isOk());
    }

    @Test
    void jiexiExcelBrandRunsWithoutItsFile() throws Exception {
        // The test expects an OK status from this endpoint even when it has no file to parse.
        mockMvc.perform(signedIn(get("/finance/test/jiexiExcelBrand"))).andExpect(status().isOk());
    }
}
