package com.ruoyi;

import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.hasSize;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import org.junit.jupiter.api.Test;

/**
 * Smoke tests for the region tree, its nationwide wrapper and the Swagger docs.
 */
class FinanceBootstrapTest extends ApiTestSupport {

    @Test
    void provinceListHasCitiesAndCounties() throws Exception {
        // Expects 32 top-level entries, each nesting districts two deep, with levels 1, 2 and 3
        // from the top down.
        mockMvc.perform(get("/provinceCityDistrict/getProvinceCityDistrict"))
                .andExpect(jsonPath("$.code").value(200))
                .andExpect(jsonPath("$.data", hasSize(32)))
                .andExpect(jsonPath("$.data[0].level").value(1))
                .andExpect(jsonPath("$.data[0].districts[0].level").value(2))
                .andExpect(jsonPath("$.data[0].districts[0].districts[0].level").value(3));
    }

    @Test
    void nationwideNodeWrapsTheProvinces() throws Exception {
        // The same 32 entries, nested under one root whose code is "000000".
        mockMvc.perform(get("/provinceCityDistrict/getProvinceCityDistrictAndNationwide"))
                .andExpect(jsonPath("$.data.code").value("000000"))
                .andExpect(jsonPath("$.data.name").value("全国"))
                .andExpect(jsonPath("$.data.districts", hasSize(32)));
    }

    @Test
    void apiDocsListTheControllers() throws Exception {
        // The v2 api-docs must list the region endpoint.
        mockMvc.perform(get("/v2/api-docs"))
                .andExpect(content().string(containsString("/provinceCityDistrict/getProvinceCityDistrict")));
    }
}
