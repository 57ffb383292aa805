/*
 * Smoke checks that the full context starts. A fixed test endpoint answers its payload inside the
 * usual code-0 envelope, and the generated Swagger document lists that endpoint's path.
 */
package com.ruoyi;

import static org.hamcrest.Matchers.containsString;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import org.junit.jupiter.api.Test;

class ProjectBootstrapTest extends ApiTestSupport {

    @Test
    void testEndpointAnswersItsString() throws Exception {
        mockMvc.perform(get("/test/ceshi"))
                .andExpect(jsonPath("$.code").value(0))
                .andExpect(jsonPath("$.data").value("1111111111"));
    }

    @Test
    void apiDocsListTheControllers() throws Exception {
        // The /v2/api-docs JSON lists the mapped paths, so finding /test/ceshi shows the
        // controller was registered.
        mockMvc.perform(get("/v2/api-docs")).andExpect(content().string(containsString("/test/ceshi")));
    }
}
